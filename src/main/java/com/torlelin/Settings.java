package com.torlelin;

import java.io.File;

/**
 * The settings of the program, read from the preferences. The data folder
 * is named by the system property torlelin.data.
 */
public class Settings {

	private static Settings instance = null;

	public static Settings getInstance() {
		if (instance == null) {
			instance = new Settings();
		}
		return instance;
	}

	private Settings() {
	}

	public File getDataFolder() {
		return new File(System.getProperty("torlelin.data",
				new File(System.getProperty("user.home"), ".torlelin").getPath()));
	}

	private boolean isSet(String key) {
		return Boolean.parseBoolean(Preferences.getInstance().getValue(key, "false"));
	}

	/** Durations are shown in weeks instead of days. */
	public boolean isWeekMode() {
		return isSet("weekMode");
	}

	/** Progress is measured against the branch limit. */
	public boolean isLimitEnabled() {
		return isSet("limitEnabled");
	}

	/** Branches are locked with their whole tree. */
	public boolean isTreeLocking() {
		return isSet("treeLocking");
	}

	/** The schedule starts at the set date, not at the first time entry. */
	public boolean isFixedDate() {
		return isSet("fixedDate");
	}

	/** Scores are counted in days. */
	public boolean usesDays() {
		return isSet("usesDays");
	}

	public boolean isInstructor() {
		return isSet("instructor");
	}

	public boolean isVelocityEnabled() {
		return isSet("velocityEnabled");
	}

	public boolean isAlternateMode() {
		return isSet("alternateMode");
	}
}
