/*
 * Menu action titled Planning that opens PlanningExplorerView; the no-arg constructor leaves the
 * window null until init supplies it.
 */
package com.torlelin.eclipse.plugin.actions;

import com.torlelin.eclipse.plugin.PlanningExplorerView;

import org.eclipse.ui.IWorkbenchWindow;

public class OpenPlanningViewAction extends OpenViewAction {

	public static final String ID = "com.torlelin.actions.openPlanningView";

	public OpenPlanningViewAction() {
		this(null);
	}

	public OpenPlanningViewAction(IWorkbenchWindow window) {
		super(ID, "Planning", PlanningExplorerView.ID, window);
	}
}
