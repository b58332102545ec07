/*
 * Error dialog with Close and Retry buttons added ahead of the standard ErrorDialog buttons.
 * Pressing either closes the dialog with that button's id as the return code; other buttons go to
 * ErrorDialog's own handling.
 */
package com.torlelin.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Error dialog that offers to shut down (returns 12), to postpone (OK,
 * returns 0) or to retry (any other return code).
 */
class RetryErrorDialog extends ErrorDialog {

	RetryErrorDialog(Shell parentShell, String dialogTitle, String message, IStatus status, int displayMask) {
		super(parentShell, dialogTitle, message, status, displayMask);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
		createButton(parent, IDialogConstants.RETRY_ID, IDialogConstants.RETRY_LABEL, false);
		// Called after the two createButton calls, so Close and Retry stand before the buttons the
		// superclass adds.
		super.createButtonsForButtonBar(parent);
	}

	@Override
	protected void buttonPressed(int id) {
		if (id == IDialogConstants.CLOSE_ID || id == IDialogConstants.RETRY_ID) {
			setReturnCode(id);
			close();
		} else {
			super.buttonPressed(id);
		}
	}
}
