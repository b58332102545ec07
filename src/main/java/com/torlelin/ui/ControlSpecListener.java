package com.torlelin.ui;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Text;

/**
 * Tells a field editor's ControlSpec of each value entered in a text or checked in a list, and of Escape in a text.
 */
class ControlSpecListener implements ModifyListener, TraverseListener, ICheckStateListener {
	final ControlSpec spec;

	ControlSpecListener(ControlSpec spec) {
		this.spec = spec;
	}

	public void modifyText(ModifyEvent e) {
		spec.onValue(((Text) e.widget).getText());
	}

	public void keyTraversed(TraverseEvent e) {
		if (e.detail == SWT.TRAVERSE_ESCAPE)
			spec.cancel();
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		spec.onValue((String) event.getElement());
	}
}
