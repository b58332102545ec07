/*
 * Routes JFace dialog validation to InputPrompt.checkInput; a null result means valid, and any
 * other string is the error message.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;

class InputValidatorAdapter implements IInputValidator {
	InputValidatorAdapter(InputPrompt owner) {
		this.owner = owner;
	}

	final InputPrompt owner;

	public String isValid(String text) {
		return InputPrompt.checkInput(owner, text);
	}
}
