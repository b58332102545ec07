/*
 * A process-wide set of string properties, read once from preferences.properties in the data
 * folder on first access. setValue changes only memory until flush rewrites the whole file. Read
 * and write errors are printed and swallowed, so a missing or unreadable file leaves callers with
 * their default values.
 */
package com.torlelin;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * Key/value preferences, kept in the data folder.
 */
public class Preferences {

	private static Preferences instance = null;

	private Properties values = new Properties();

	public static Preferences getInstance() {
		if (instance == null) {
			instance = new Preferences();
			// The file is read on first access, so the data folder must already be set at that
			// point.
			instance.load();
		}
		return instance;
	}

	private File getFile() {
		return new File(Settings.getInstance().getDataFolder(), "preferences.properties");
	}

	private void load() {
		File file = getFile();
		if (!file.exists()) {
			return;
		}
		try (Reader reader = new FileReader(file)) {
			values.load(reader);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getValue(String key, String defaultValue) {
		return values.getProperty(key, defaultValue);
	}

	public void setValue(String key, String value) {
		values.setProperty(key, value);
	}

	public void flush() {
		File file = getFile();
		// Creates the data folder so the first flush on a fresh installation can write.
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			values.store(writer, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void copyFrom(Preferences other) {
		// Keys of the other instance overwrite equal keys here, and keys found only here stay;
		// nothing is written until flush.
		values.putAll(other.values);
	}
}
