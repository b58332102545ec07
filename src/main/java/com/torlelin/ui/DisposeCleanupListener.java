/*
 * Detaches a tree view panel when its widget is disposed: it undoes the panel's registrations in
 * three places and clears the workspace's tree viewer.
 */
package com.torlelin.ui;

import com.torlelin.AppContext;
import com.torlelin.ObservableSettings;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

class DisposeCleanupListener implements DisposeListener {
	final TreeViewPanel owner;

	DisposeCleanupListener(TreeViewPanel owner) {
		super();
		this.owner = owner;
	}

	public void widgetDisposed(DisposeEvent event) {
		// The settings observer, the viewer's selection listener and the model listener are each
		// removed, so the long-lived singletons stop calling into a panel whose widgets are gone.
		ObservableSettings.getInstance().deleteObserver(
				TreeViewPanel.getObserver(owner));
		TreeViewPanel.getViewer(owner).removeSelectionChangedListener(
				TreeViewPanel.getSelectionListener(owner));
		AppContext.getInstance().removeModelListener(
				TreeViewPanel.getAppListener(owner));
		// Clearing this stops the workspace from holding a reference to the disposed viewer.
		Workspace.getInstance().setTreeViewer(null);
	}
}
