package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * A panel holding one button; a click on the button is reported as a
 * selection of the panel itself.
 */
class ButtonPanel extends Composite {

	ButtonPanel(Composite parent, String text) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		Button button = new Button(this, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(new ButtonSelectionListener(this));
	}

	static void onButtonSelected(ButtonPanel p) {
		p.notifyListeners(SWT.Selection, new Event());
	}
}
