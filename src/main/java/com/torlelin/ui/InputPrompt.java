package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for a name in an input dialog; an empty name is refused.
 */
public class InputPrompt {
	private final InputDialog dialog;
	private final String message;

	public InputPrompt(Shell shell, String title, String message, String initialValue) {
		this.message = message;
		dialog = new InputDialog(shell, title, message, initialValue, createValidator());
	}

	IInputValidator createValidator() {
		return new InputValidatorAdapter(this);
	}

	/**
	 * Opens the dialog; the name entered, or null if it was cancelled.
	 */
	public String open() {
		if (dialog.open() != Window.OK)
			return null;
		return dialog.getValue().trim();
	}

	static String checkInput(InputPrompt p, String text) {
		if (text.trim().length() == 0)
			return p.message;
		return null;
	}
}
