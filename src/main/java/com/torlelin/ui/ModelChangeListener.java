/*
 * Keeps the owning tree panel's workspace in step with the model: an opened workspace is handed to
 * the panel, while closing or disposing one sets it to null.
 */
package com.torlelin.ui;

import com.torlelin.ModelListener;
import com.torlelin.Workspace;

class ModelChangeListener implements ModelListener {
	ModelChangeListener(TreeViewPanel owner) {
		this.owner = owner;
	}

	final TreeViewPanel owner;

	@Override
	public void workspaceOpened(Workspace ws) {
		TreeViewPanel.setWorkspace(owner, ws);
	}

	@Override
	public void workspaceClosed(Workspace ws) {
		TreeViewPanel.setWorkspace(owner, null);
	}

	@Override
	public void workspaceDisposed(Workspace ws) {
		TreeViewPanel.setWorkspace(owner, null);
	}
}
