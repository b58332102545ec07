package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Refuses an edit of a text field when the validator finds the resulting text invalid.
 */
class TextVerifyListener implements VerifyListener {
	final IInputValidator validator;

	TextVerifyListener(IInputValidator validator) {
		this.validator = validator;
	}

	public void verifyText(VerifyEvent e) {
		String old = ((Text) e.widget).getText();
		String newText = old.substring(0, e.start) + e.text + old.substring(e.end);
		e.doit = validator.isValid(newText) == null;
	}
}
