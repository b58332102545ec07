/*
 * When the watched widget is disposed, detaches the owner's observer from the current workspace if
 * one is open, and unregisters the owner's model listener from the application context in every
 * case.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

import com.torlelin.AppContext;

class DisposeObserverListener implements DisposeListener {
	DisposeObserverListener(ObservingView owner) {
		this.owner = owner;
	}

	final ObservingView owner;

	public void widgetDisposed(DisposeEvent event) {
		if (AppContext.getInstance().getWorkspace() != null) {
			AppContext.getInstance().getWorkspace().deleteObserver(ObservingView.getObserver(owner));
		}
		AppContext.getInstance().removeModelListener(ObservingView.getModelListener(owner));
	}
}
