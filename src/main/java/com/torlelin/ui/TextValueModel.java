package com.torlelin.ui;

import org.eclipse.swt.widgets.Text;

/**
 * Holds the value of a text field, following every edit.
 */
class TextValueModel {
	private String value;

	TextValueModel(Text text) {
		value = text.getText();
		text.addModifyListener(new TextValueModifyListener(this, text));
	}

	String getValue() {
		return value;
	}

	static void setValue(TextValueModel o, String value) {
		o.value = value;
	}
}
