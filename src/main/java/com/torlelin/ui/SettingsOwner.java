package com.torlelin.ui;

/**
 * Applies the settings of the program in the user interface thread.
 */
class SettingsOwner {

	/**
	 * Applies the settings; may be called from any thread.
	 */
	void apply() {
		ErrorLog.runInUi(new SettingsApplier(this));
	}
}
