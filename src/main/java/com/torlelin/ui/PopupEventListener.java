/*
 * Forwards every SWT event it is registered for to the DatePopup's handleEvent.
 */
package com.torlelin.ui;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class PopupEventListener implements Listener {
	final DatePopup popup;

	PopupEventListener(DatePopup popup) {
		this.popup = popup;
	}

	public void handleEvent(Event event) {
		popup.handleEvent(event);
	}
}
