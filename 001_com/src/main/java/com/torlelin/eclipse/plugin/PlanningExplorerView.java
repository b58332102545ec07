package com.torlelin.eclipse.plugin;

public class PlanningExplorerView extends ControllerView {

	public static final String ID = "com.torlelin.views.planning";
}
