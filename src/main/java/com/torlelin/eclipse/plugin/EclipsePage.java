package com.torlelin.eclipse.plugin;

import com.torlelin.ui.Page;

import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/** The UI layer's page for a workbench page: tracks its active part and listens to its perspective. */
class EclipsePage implements Page {

	private final IWorkbenchWindow window;

	private final PerspectiveListener perspectiveListener = new PerspectiveListener(this);

	private ActivePartTracker tracker;

	EclipsePage(IWorkbenchPage page) {
		window = page == null ? null : page.getWorkbenchWindow();
		if (window != null) {
			tracker = new ActivePartTracker(page);
			window.addPerspectiveListener(perspectiveListener);
		}
	}

	ActivePartTracker getTracker() {
		return tracker;
	}

	@Override
	public void dispose() {
		if (window != null) {
			tracker.dispose();
			window.removePerspectiveListener(perspectiveListener);
		}
	}
}
