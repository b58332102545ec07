package com.torlelin;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Singleton that controls the running session: the scheduler of its
 * background work, and its end.
 */
public class SessionManager {

	/** The singleton instance. */
	private static SessionManager instance = null;

	private final Scheduler scheduler = new Scheduler();

	/**
	 * Accesses the singleton instance.
	 */
	public static SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	private SessionManager() {
		super();
	}

	public Scheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Ends the session: stops the background work for good and closes the
	 * windows of the user interface.
	 */
	public void shutdown() {
		scheduler.pauseUntil(Long.MAX_VALUE);
		Display display = Display.getCurrent();
		if (display == null) {
			return;
		}
		Shell[] shells = display.getShells();
		for (int i = 0; i < shells.length; i++) {
			shells[i].close();
		}
	}

	/**
	 * Holds the background work of the session back until a given time.
	 */
	public static class Scheduler {

		private long pausedUntil = 0;

		/**
		 * Holds the background work back until the given time in milliseconds.
		 */
		public synchronized void pauseUntil(long time) {
			pausedUntil = time;
		}
	}

}
