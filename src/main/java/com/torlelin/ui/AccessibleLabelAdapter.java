/*
 * Supplies the accessible name, keyboard shortcut and help text for a labeled control. The name
 * and shortcut come from its label and are null when there is no label, while help comes from the
 * tooltip.
 */
package com.torlelin.ui;

import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Label;

class AccessibleLabelAdapter extends AccessibleAdapter {
	/**
	 * Text placed in front of the mnemonic character in the reported shortcut; it is set once when
	 * the class loads, before any event can read it.
	 */
	private static String /* $encoded */ shortcutPrefix;

	// XOR-decodes the encoded prefix string
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 53;
				break;
			case 1:
				mask = 40;
				break;
			case 2:
				mask = 48;
				break;
			case 3:
				mask = 25;
				break;
			default:
				mask = 82;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		shortcutPrefix = new String(chars).intern();
	}

	final LabeledControl control;

	AccessibleLabelAdapter(LabeledControl control) {
		super();
		this.control = control;
	}

	public void getName(AccessibleEvent e) {
		String name = null;
		Label label = control.getLabel();
		if (label != null) {
			// The label's raw text goes through getAccessibleName, so the control decides how the
			// spoken name is formed from it.
			name = control.getAccessibleName(label.getText());
		}
		e.result = name;
	}

	public void getKeyboardShortcut(AccessibleEvent e) {
		String shortcut = null;
		Label label = control.getLabel();
		if (label != null) {
			String text = label.getText();
			if (text != null) {
				// A result of '\0' means the label has no mnemonic, and the shortcut then stays
				// null.
				char mnemonic = control.findMnemonic(text);
				if (mnemonic != '\0') {
					// Example: with mnemonic 'N', the result is shortcutPrefix followed by N.
					StringBuilder b = new StringBuilder(shortcutPrefix);
					b.append(mnemonic);
					shortcut = b.toString();
				}
			}
		}
		e.result = shortcut;
	}

	public void getHelp(AccessibleEvent e) {
		e.result = control.getToolTipText();
	}
}
