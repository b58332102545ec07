package com.torlelin.ui;

import org.eclipse.jface.action.IStatusLineManager;

/**
 * Holds the status bar of the program.
 */
public class UiController {

	private static UiController instance = null;

	private final StatusBar statusBar = new StatusBar();

	/**
	 * The status bar: updates the status line its host hands it.
	 */
	public static class StatusBar {
		private IStatusLineManager manager = null;

		public void setStatusLineManager(IStatusLineManager manager) {
			this.manager = manager;
		}

		public void setMessage(String message) {
			if (manager != null) {
				manager.setMessage(message);
			}
		}

		public void update() {
			if (manager != null) {
				manager.update(true);
			}
		}
	}

	public static UiController getInstance() {
		if (instance == null) {
			instance = new UiController();
		}
		return instance;
	}

	private UiController() {
	}

	public StatusBar getStatusBar() {
		return statusBar;
	}
}
