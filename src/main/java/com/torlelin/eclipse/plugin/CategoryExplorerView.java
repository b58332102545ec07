/*
 * View under ID that shows only the inherited workspace label.
 */
package com.torlelin.eclipse.plugin;

public class CategoryExplorerView extends ControllerView {

	public static final String ID = "com.torlelin.views.themes";
}
