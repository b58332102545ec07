package com.torlelin;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that applies named changes, each one once.
 */
public class ChangeManager {

	/** The singleton instance. */
	private static ChangeManager instance = null;

	private final List applied = new ArrayList();

	/**
	 * Accesses the singleton instance.
	 */
	public static ChangeManager getInstance() {
		if (instance == null) {
			instance = new ChangeManager();
		}
		return instance;
	}

	private ChangeManager() {
		super();
	}

	/**
	 * Applies the named change; a change that was already applied is rejected.
	 */
	public synchronized void apply(String name) throws ChangeRejectedException {
		if (applied.contains(name)) {
			throw new ChangeRejectedException(name);
		}
		applied.add(name);
	}

}
