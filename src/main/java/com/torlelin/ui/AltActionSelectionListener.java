/*
 * Runs the owner's alternate action through ActionOwner.performAltAction on each plain selection
 * of its widget; default-selection events are ignored.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class AltActionSelectionListener implements SelectionListener {
	AltActionSelectionListener(ActionOwner owner) {
		this.owner = owner;
	}

	final ActionOwner owner;

	public void widgetDefaultSelected(SelectionEvent event) {
	}

	public void widgetSelected(SelectionEvent event) {
		ActionOwner.performAltAction(owner);
	}
}
