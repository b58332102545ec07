package com.torlelin.ui;

import java.util.Observable;

import org.eclipse.jface.viewers.Viewer;

/**
 * Refreshes a viewer, in the UI thread, whenever an observable changes.
 */
class ViewRefresher implements Runnable {
	private final Viewer viewer;

	ViewRefresher(Viewer viewer, Observable source) {
		this.viewer = viewer;
		source.addObserver(new RefreshObserver(this));
	}

	public void run() {
		if (!viewer.getControl().isDisposed()) {
			viewer.refresh();
		}
	}

	static void refresh(ViewRefresher v) {
		ErrorLog.runInUi(v);
	}
}
