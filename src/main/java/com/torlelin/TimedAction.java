/*
 * Measures wall-clock milliseconds from construction to stop(), and toString reports the name with
 * the last measured duration.
 */
package com.torlelin;

/**
 * Times an action from its creation to stop().
 */
public class TimedAction {

	private String name = null;
	private long start = 0;
	/**
	 * Stays -1 until stop() runs; each stop() measures again from the same start.
	 */
	private long elapsed = -1;

	public TimedAction(String name) {
		this.name = name;
		start = System.currentTimeMillis();
	}

	public long stop() {
		elapsed = System.currentTimeMillis() - start;
		return elapsed;
	}

	@Override
	public String toString() {
		return name + " " + elapsed;
	}
}
