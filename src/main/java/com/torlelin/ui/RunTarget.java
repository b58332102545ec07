package com.torlelin.ui;

/**
 * Runs a pending run by its id.
 */
public interface RunTarget {

	void run(long id);
}
