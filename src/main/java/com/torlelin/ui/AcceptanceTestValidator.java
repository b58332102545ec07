/*
 * Adapts the helper's private name check to JFace's IInputValidator, so the dialog can ask whether
 * a name is valid.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;

class AcceptanceTestValidator implements IInputValidator {
	final AcceptanceTestDialogHelper owner;

	AcceptanceTestValidator(AcceptanceTestDialogHelper owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Returns null to accept the text, or else the message to show.
	 */
	public String isValid(String newText) {
		return AcceptanceTestDialogHelper.validateNameOf(owner, newText);
	}
}
