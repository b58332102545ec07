package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * An editor panel with a text field; editing the text makes it dirty.
 */
class EditorPanel extends Composite {
	private final Text text;
	private boolean dirty;

	EditorPanel(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		text = new Text(this, SWT.BORDER);
		text.addModifyListener(new TextChangeListener(this));
	}

	Text getText() {
		return text;
	}

	boolean isDirty() {
		return dirty;
	}

	static void textModified(EditorPanel o) {
		o.dirty = true;
	}
}
