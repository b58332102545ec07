/*
 * Grid form of label and text pairs that tracks one modified flag for all its texts; textModified
 * sets the flag and then runs the owner's callback, so a callback that reads isModified sees true,
 * and the flag stays set until the owner calls setModified.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/** A form of labelled texts; typing in any of them marks the form modified and tells its owner. */
class EditForm {

	private final Composite composite;

	private final Runnable onModified;

	private boolean modified;

	EditForm(Composite parent, Runnable onModified) {
		this.onModified = onModified;
		composite = new Composite(parent, SWT.NONE);
		// Two columns put each label beside its text.
		composite.setLayout(new GridLayout(2, false));
	}

	Text addText(String label, String value) {
		new Label(composite, SWT.NONE).setText(label);
		Text text = new Text(composite, SWT.BORDER);
		text.setText(value);
		// The text fills and grabs the spare width of its column.
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.addModifyListener(new ModifyTextHandler(this));
		return text;
	}

	static void textModified(EditForm form) {
		form.modified = true;
		form.onModified.run();
	}

	boolean isModified() {
		return modified;
	}

	void setModified(boolean modified) {
		this.modified = modified;
	}

	Composite getControl() {
		return composite;
	}
}
