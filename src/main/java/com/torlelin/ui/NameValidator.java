/*
 * Input prompt whose createValidator hook supplies a ValidatorDelegate bound to this prompt;
 * validateName lets other classes run the inherited checkInput on a given prompt.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Shell;

/**
 * A name prompt validated through its ValidatorDelegate.
 */
public class NameValidator extends InputPrompt {
	public NameValidator(Shell shell, String title, String message, String initialValue) {
		super(shell, title, message, initialValue);
	}

	@Override
	IInputValidator createValidator() {
		return new ValidatorDelegate(this);
	}

	static String validateName(NameValidator v, String text) {
		return checkInput(v, text);
	}
}
