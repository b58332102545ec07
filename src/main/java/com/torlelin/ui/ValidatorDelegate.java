/*
 * Adapts a name validator's static check to JFace's IInputValidator interface.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;

class ValidatorDelegate implements IInputValidator {
	final NameValidator owner;

	ValidatorDelegate(NameValidator owner) {
		super();
		this.owner = owner;
	}

	public String isValid(String text) {
		// Null means the text is accepted, and a message means it is rejected.
		return NameValidator.validateName(owner, text);
	}
}
