/*
 * Menu action titled Dashboard that opens ProjectDashboardView; the no-arg constructor leaves the
 * window null until init supplies it.
 */
package com.torlelin.eclipse.plugin.actions;

import com.torlelin.eclipse.plugin.ProjectDashboardView;

import org.eclipse.ui.IWorkbenchWindow;

public class OpenDashboardViewAction extends OpenViewAction {

	public static final String ID = "com.torlelin.actions.openDashboardView";

	public OpenDashboardViewAction() {
		this(null);
	}

	public OpenDashboardViewAction(IWorkbenchWindow window) {
		super(ID, "Dashboard", ProjectDashboardView.ID, window);
	}
}
