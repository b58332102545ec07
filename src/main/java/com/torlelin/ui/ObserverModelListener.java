/*
 * Tracks the workspace lifecycle for an observing view. Opening hands the workspace to the view.
 * Closing clears the view's workspace and removes the view's observer from the closed workspace;
 * disposal is handled the same way.
 */
package com.torlelin.ui;

import com.torlelin.ModelListener;
import com.torlelin.Workspace;

/**
 * A Listener that manages Observer and Workspace.
 */
class ObserverModelListener implements ModelListener {
	ObserverModelListener(ObservingView owner) {
		this.owner = owner;
	}

	final ObservingView owner;

	@Override
	public void workspaceOpened(Workspace ws) {
		ObservingView.setWorkspace(owner, ws);
	}

	@Override
	public void workspaceClosed(Workspace ws) {
		ObservingView.setWorkspace(owner, null);
		ws.deleteObserver(ObservingView.getObserver(owner));
	}

	@Override
	public void workspaceDisposed(Workspace ws) {
		workspaceClosed(ws);
	}
}
