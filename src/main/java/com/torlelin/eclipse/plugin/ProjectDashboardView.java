/*
 * View under ID that shows only the inherited label with the workspace text.
 */
package com.torlelin.eclipse.plugin;

public class ProjectDashboardView extends ControllerView {

	public static final String ID = "com.torlelin.views.dashboard";
}
