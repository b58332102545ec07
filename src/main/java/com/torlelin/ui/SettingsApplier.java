/*
 * Runnable that passes the application context's text to ErrorLog.maskText with ErrorLog disabled
 * around the call.
 */
package com.torlelin.ui;

import com.torlelin.AppContext;

class SettingsApplier implements Runnable {
	final SettingsOwner owner;

	SettingsApplier(SettingsOwner owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Exceptions are swallowed; if maskText throws, ErrorLog stays disabled.
		try {
			ErrorLog.setEnabled(false);
			ErrorLog.maskText(AppContext.getInstance().getText());
			ErrorLog.setEnabled(true);
		} catch (Exception e) {
		}
	}
}
