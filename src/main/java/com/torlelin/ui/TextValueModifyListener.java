/*
 * Copies the text field's current content into its TextValueModel on every modify event, so the
 * model's value follows each edit.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

class TextValueModifyListener implements ModifyListener {
	final TextValueModel owner;
	private final Text text;

	TextValueModifyListener(TextValueModel owner, Text text) {
		super();
		this.owner = owner;
		this.text = text;
	}

	public void modifyText(ModifyEvent e) {
		TextValueModel.setValue(owner, text.getText());
	}
}
