/*
 * Workbench advisor of Application: opens windows in the planning perspective, hooks the plug-in
 * into the workbench before startup, updates its menus after, closes the workspace at shutdown and
 * can schedule an automatic close for smoke runs.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.application.WorkbenchAdvisor;

class PlanningWorkbenchAdvisor extends WorkbenchAdvisor {

	/** For a smoke start: the workbench closes itself this many milliseconds after it has started. */
	static final String CLOSE_AFTER = "torlelin.closeAfter";

	@Override
	public String getInitialWindowPerspectiveId() {
		return PlanningPerspective.ID;
	}

	@Override
	public void preStartup() {
		TorleLinPlugin.getDefault().hookWorkbench(getWorkbenchConfigurer().getWorkbench());
	}

	@Override
	public void postStartup() {
		TorleLinPlugin.getDefault().updateMenus();
		// An unset or non-numeric system property yields null, so no automatic close is scheduled.
		Integer closeAfter = Integer.getInteger(CLOSE_AFTER);
		if (closeAfter != null) {
			IWorkbench workbench = getWorkbenchConfigurer().getWorkbench();
			workbench.getDisplay().timerExec(closeAfter, workbench::close);
		}
	}

	@Override
	public boolean preShutdown() {
		TorleLinPlugin.getDefault().closeWorkspace();
		return true;
	}
}
