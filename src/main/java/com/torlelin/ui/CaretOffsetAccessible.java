/*
 * Answers an accessibility client's caret-offset query by reading the caret position of the
 * owner's text widget at the time of each query.
 */
package com.torlelin.ui;

import org.eclipse.swt.accessibility.AccessibleTextAdapter;
import org.eclipse.swt.accessibility.AccessibleTextEvent;

class CaretOffsetAccessible extends AccessibleTextAdapter {
	CaretOffsetAccessible(LabeledControl owner) {
		this.owner = owner;
	}

	final LabeledControl owner;

	public void getCaretOffset(AccessibleTextEvent e) {
		e.offset = LabeledControl.getTextWidget(owner).getCaretPosition();
	}
}
