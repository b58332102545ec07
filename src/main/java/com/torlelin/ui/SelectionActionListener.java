/*
 * Runs the holder's apply when its widget is selected; default selection is ignored.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class SelectionActionListener implements SelectionListener {
	final ItemHolder owner;

	SelectionActionListener(ItemHolder owner) {
		this.owner = owner;
	}

	/**
	 * Default selection, such as pressing Enter, does nothing here.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	public void widgetSelected(SelectionEvent event) {
		owner.apply();
	}
}
