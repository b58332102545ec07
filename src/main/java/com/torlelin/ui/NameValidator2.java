/*
 * Input prompt whose createValidator hook supplies a DelegatingInputValidator bound to this
 * prompt; the static validate method lets other classes run the inherited checkInput on a given
 * prompt.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Shell;

/**
 * A name prompt validated through its DelegatingInputValidator.
 */
public class NameValidator2 extends InputPrompt {
	public NameValidator2(Shell shell, String title, String message, String initialValue) {
		super(shell, title, message, initialValue);
	}

	@Override
	IInputValidator createValidator() {
		return new DelegatingInputValidator(this);
	}

	static String validate(NameValidator2 v, String text) {
		return checkInput(v, text);
	}
}
