package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A combo-like composite around a text; assistive technologies name it by
 * the label in front of it.
 */
class LabeledControl extends Composite {
	private Text text;

	LabeledControl(Composite parent, int style) {
		super(parent, style);
		text = new Text(this, SWT.SINGLE);
		initAccessible();
	}

	private void initAccessible() {
		AccessibleAdapter labelAdapter = new AccessibleLabelAdapter(this);
		getAccessible().addAccessibleListener(labelAdapter);
		text.getAccessible().addAccessibleListener(labelAdapter);
		getAccessible().addAccessibleTextListener(new CaretOffsetAccessible(this));
		getAccessible().addAccessibleControlListener(new AccessibleControlHandler(this));
	}

	String getValueText() {
		return text.getText();
	}

	/**
	 * @return the label just before this control in its parent, or null
	 */
	Label getLabel() {
		Control[] siblings = getParent().getChildren();
		for (int i = 1; i < siblings.length; i++) {
			if (siblings[i] == this && siblings[i - 1] instanceof Label) {
				return (Label) siblings[i - 1];
			}
		}
		return null;
	}

	/**
	 * @return the label text without its mnemonic marks
	 */
	String getAccessibleName(String labelText) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < labelText.length(); i++) {
			char c = labelText.charAt(i);
			if (c == '&') {
				if (++i == labelText.length()) {
					break;
				}
				c = labelText.charAt(i);
			}
			b.append(c);
		}
		return b.toString();
	}

	/**
	 * @return the character after a single '&amp;', or '\0'
	 */
	char findMnemonic(String labelText) {
		int i = labelText.indexOf('&');
		while (i >= 0 && i + 1 < labelText.length()) {
			if (labelText.charAt(i + 1) != '&') {
				return Character.toLowerCase(labelText.charAt(i + 1));
			}
			i = labelText.indexOf('&', i + 2);
		}
		return '\0';
	}

	static Text getTextWidget(LabeledControl control) {
		return control.text;
	}
}
