package com.torlelin.ui;

/**
 * Shared state of the user interface.
 */
class UiState {

	/**
	 * Mode flag shared by the dialogs and panels; 0 in normal use.
	 */
	static int mode = 0;
}
