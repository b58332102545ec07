/*
 * Refreshes its view whenever an observed object reports a change, whatever the observable or data
 * passed.
 */
package com.torlelin.ui;

import java.util.Observable;
import java.util.Observer;

class ObserverUpdater implements Observer {
	final ObservingView owner;

	ObserverUpdater(ObservingView owner) {
		super();
		this.owner = owner;
	}

	public void update(Observable observable, Object data) {
		ObservingView.refreshView(owner);
	}
}
