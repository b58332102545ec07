package com.torlelin.ui;

/**
 * Shows the error dialog for an error; runs in the user interface thread.
 */
class ErrorDialogTask implements Runnable {
	private final String message;
	private final Throwable throwable;

	ErrorDialogTask(String message, Throwable throwable) {
		this.message = message;
		this.throwable = throwable;
	}

	@Override
	public void run() {
		ErrorLog.reportError(message, throwable);
	}
}
