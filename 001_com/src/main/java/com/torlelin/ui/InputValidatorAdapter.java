package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;

class InputValidatorAdapter implements IInputValidator {
	InputValidatorAdapter(InputPrompt the_owner) {
		owner = the_owner;
	}

	final InputPrompt owner;

	public String isValid(String arg0) {
		return InputPrompt.checkInput(owner, arg0);
	}
}
