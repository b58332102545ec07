/*
 * Reloads the input of the tree panel behind the owning listener, then refreshes its viewer so the
 * reloaded input is shown.
 */
package com.torlelin.ui;

class ViewRefreshTask implements Runnable {
	ViewRefreshTask(ObservedRefreshListener owner) {
		this.owner = owner;
	}

	final ObservedRefreshListener owner;

	public void run() {
		TreeViewPanel.reloadInput(ObservedRefreshListener.getOwner(owner));
		TreeViewPanel.getViewer(ObservedRefreshListener.getOwner(owner)).refresh();
	}
}
