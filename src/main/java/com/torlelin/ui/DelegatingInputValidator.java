/*
 * JFace input validator that forwards each check to NameValidator2.validate with its owner and
 * returns that result unchanged.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;

class DelegatingInputValidator implements IInputValidator {
	final NameValidator2 owner;

	DelegatingInputValidator(NameValidator2 owner) {
		this.owner = owner;
	}

	public String isValid(String text) {
		return NameValidator2.validate(owner,text);
	}
}
