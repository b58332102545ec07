package com.torlelin.ui;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Control;

/** A control listener for resizes that hands the resized control to controlResized(Control). */
public class ResizeAdapter extends ControlAdapter {

	@Override
	public void controlResized(ControlEvent event) {
		controlResized((Control) event.widget);
	}

	public void controlResized(Control control) {
	}
}
