package com.torlelin.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class ActionSelectionListener implements SelectionListener {
	ActionSelectionListener(ActionOwner the_owner) {
		owner = the_owner;
	}

	final ActionOwner owner;

	public void widgetDefaultSelected(SelectionEvent arg0) {
	}

	public void widgetSelected(SelectionEvent arg0) {
		ActionOwner.performAction(owner);
	}
}
