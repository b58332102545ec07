/*
 * Passes a focus target's value to its input target when the widget gains focus, and passes null
 * when focus is lost. When there is no input target, both events do nothing.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;

class WidgetFocusListener implements FocusListener {
	final FocusTarget owner;

	WidgetFocusListener(FocusTarget owner) {
		super();
		this.owner = owner;
	}

	public void focusLost(FocusEvent e) {
		if (FocusTarget.getInputTarget(owner) != null) {
			FocusTarget.getInputTarget(owner).setInput(null);
		}
	}

	public void focusGained(FocusEvent e) {
		if (FocusTarget.getInputTarget(owner) != null) {
			FocusTarget.getInputTarget(owner).setInput(FocusTarget.getValue(owner));
		}
	}
}
