/*
 * Observer that, on any notification, passes a new ViewRefreshTask for this listener to
 * ErrorLog.runInUi. getOwner lets other classes in the package reach the panel through the
 * listener.
 */
package com.torlelin.ui;

import java.util.Observable;
import java.util.Observer;

class ObservedRefreshListener implements Observer {

	final TreeViewPanel owner;

	ObservedRefreshListener(TreeViewPanel owner) {
		this.owner = owner;
	}

	public void update(Observable o, Object arg) {
		ErrorLog.runInUi(new ViewRefreshTask(this));
	}

	static TreeViewPanel getOwner(ObservedRefreshListener o) {
		return o.owner;
	}
}
