/*
 * Observer that answers any notification by calling ViewRefresher.refresh on its owner, ignoring
 * the source and the argument.
 */
package com.torlelin.ui;

import java.util.Observable;
import java.util.Observer;

class RefreshObserver implements Observer {
	final ViewRefresher owner;

	RefreshObserver(ViewRefresher owner) {
		this.owner = owner;
	}

	@Override
	public void update(Observable o, Object arg) {
		ViewRefresher.refresh(owner);
	}
}
