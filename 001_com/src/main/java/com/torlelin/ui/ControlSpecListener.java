package com.torlelin.ui;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Tells a field editor's ControlSpec of each value entered in a text or checked in a list, and of Escape in a text.
 */
class ControlSpecListener implements Listener, ICheckStateListener {
	final ControlSpec spec;

	ControlSpecListener(ControlSpec spec) {
		this.spec = spec;
	}

	public void handleEvent(Event e) {
		if (e.type == SWT.Traverse) {
			if (e.detail == SWT.TRAVERSE_ESCAPE)
				spec.cancel();
		} else
			spec.onValue(((Text) e.widget).getText());
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		spec.onValue((String) event.getElement());
	}
}
