/*
 * Acts as the validator of its own two-field input dialog, which is built with this object both as
 * its owner and as its validator. The static setters let the package store the two field widgets
 * and the final values. isValid ignores the text it is given and checks both stored fields,
 * returning the message while either one is blank.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for two values in one dialog; OK is allowed only when both are given.
 */
public class TwoFieldPrompt implements IInputValidator {
	private final TwoFieldInputDialog dialog;
	private final String message;
	private Text firstText = null;
	private Text secondText = null;
	private String firstValue = null;
	private String secondValue = null;

	public TwoFieldPrompt(Shell shell, String title, String message) {
		this.message = message;
		dialog = new TwoFieldInputDialog(this, shell, title, message, "", this);
	}

	/**
	 * Opens the dialog; true if it was closed with OK.
	 */
	public boolean open() {
		// firstValue and secondValue are only what the static setters stored; they stay null until
		// set.
		return dialog.open() == Window.OK;
	}

	public String getFirstValue() {
		return firstValue;
	}

	public String getSecondValue() {
		return secondValue;
	}

	public String isValid(String newText) {
		// Both firstText and secondText must be set before the dialog validates. Whitespace-only
		// input counts as blank, so "  " in either field keeps OK refused.
		if (firstText.getText().trim().length() == 0 || secondText.getText().trim().length() == 0)
			return message;
		return null;
	}

	static Text getFirstText(TwoFieldPrompt p) {
		return p.firstText;
	}

	static void setFirstText(TwoFieldPrompt p, Text text) {
		p.firstText = text;
	}

	static Text getSecondText(TwoFieldPrompt p) {
		return p.secondText;
	}

	static void setSecondText(TwoFieldPrompt p, Text text) {
		p.secondText = text;
	}

	static void setFirstValue(TwoFieldPrompt p, String value) {
		p.firstValue = value;
	}

	static void setSecondValue(TwoFieldPrompt p, String value) {
		p.secondValue = value;
	}
}
