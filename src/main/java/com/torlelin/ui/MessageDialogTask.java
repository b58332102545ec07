package com.torlelin.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Shows an error message in a message dialog, unless one is already open;
 * runs in the user interface thread.
 */
class MessageDialogTask implements Runnable {
	private final String message;

	MessageDialogTask(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		if (ErrorLog.getMessageDialog() != null) {
			return;
		}
		MessageDialog dialog = new MessageDialog(ErrorLog.getShell(), null, null, message,
				MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
		ErrorLog.setMessageDialog(dialog);
		try {
			dialog.open();
		} finally {
			ErrorLog.setMessageDialog(null);
		}
	}
}
