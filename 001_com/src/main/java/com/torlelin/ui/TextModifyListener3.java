package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

class TextModifyListener3 implements ModifyListener {
	final TextValueModel owner;
	private final Text text;

	TextModifyListener3(TextValueModel owner, Text text) {
		super();
		this.owner = owner;
		this.text = text;
	}

	public void modifyText(ModifyEvent e) {
		TextValueModel.setValue(owner, text.getText());
	}
}
