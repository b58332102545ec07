package com.torlelin;

/**
 * The edition of the program. The item limit of the workspace stays in
 * force: no licence key is known to this program.
 */
public class MonthSpinner {

	private static MonthSpinner instance = null;

	public static MonthSpinner getInstance() {
		if (instance == null) {
			instance = new MonthSpinner();
		}
		return instance;
	}

	private MonthSpinner() {
	}

	public boolean isLimited() {
		return true;
	}
}
