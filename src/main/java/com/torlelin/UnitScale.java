/*
 * Converts between stored units and days: in week mode one unit is seven days, otherwise values
 * pass through, and null stays null.
 */
package com.torlelin;

public class UnitScale {
	public static Integer toScaled(Integer units) {
		if (units == null) {
			return null;
		}

		if (Settings.getInstance().isWeekMode()) {
			return units.intValue() * 7;
		}
		return units;
	}

	public static Integer toUnscaled(Integer days) {
		if (days == null) {
			return null;
		}

		if (Settings.getInstance().isWeekMode()) {
			// Rounds to the nearest week but never below one: 10 days gives 1, 11 gives 2, and 0
			// gives 1.
			return Math.max(1, Math.round(days.intValue() / 7.0f));
		}
		return days;
	}
}
