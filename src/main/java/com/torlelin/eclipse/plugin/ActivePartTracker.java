/*
 * Follows which part is active on one workbench page: the constructor subscribes a part listener
 * and at once hands it the part already active, since that part became active before the listener
 * existed; dispose unsubscribes it.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.ui.IWorkbenchPage;

/** Tracks the controller of a page's active part. */
class ActivePartTracker {

	private final IWorkbenchPage page;

	private final PartListener partListener = new PartListener(this);

	private Refreshable controller;

	ActivePartTracker(IWorkbenchPage page) {
		this.page = page;
		page.addPartListener(partListener);
		if (page.getActivePartReference() != null)
			partListener.partActivated(page.getActivePartReference());
	}

	static void setController(ActivePartTracker tracker, Refreshable controller) {
		tracker.controller = controller;
	}

	Refreshable getController() {
		return controller;
	}

	void dispose() {
		page.removePartListener(partListener);
	}
}
