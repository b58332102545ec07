package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A form with a text field; editing the text makes it dirty.
 */
class TextForm extends Composite {
	private final Text text;
	private boolean dirty;

	TextForm(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		text = new Text(this, SWT.BORDER);
		text.addModifyListener(new ModifyTextListener(this));
	}

	Text getText() {
		return text;
	}

	boolean isDirty() {
		return dirty;
	}

	static void textModified(TextForm o) {
		o.dirty = true;
	}
}
