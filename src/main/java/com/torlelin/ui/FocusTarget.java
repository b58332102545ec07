package com.torlelin.ui;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Shows a value; while it has the focus the value is the input of the target
 * viewer.
 */
class FocusTarget extends Composite {
	private final Viewer inputTarget;
	private final Object value;

	FocusTarget(Composite parent, Object value, Viewer inputTarget) {
		super(parent, SWT.NONE);
		this.value = value;
		this.inputTarget = inputTarget;
		setLayout(new FillLayout());
		Text text = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		text.setText(String.valueOf(value));
		text.addFocusListener(new WidgetFocusListener(this));
	}

	static Viewer getInputTarget(FocusTarget f) {
		return f.inputTarget;
	}

	static Object getValue(FocusTarget f) {
		return f.value;
	}
}
