/*
 * View under ID whose contents are just the inherited workspace label.
 */
package com.torlelin.eclipse.plugin;

public class ProjectTaskBoardView extends ControllerView {

	public static final String ID = "com.torlelin.views.taskboard";
}
