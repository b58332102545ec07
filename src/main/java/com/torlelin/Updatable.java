package com.torlelin;

/**
 * A handler that brings itself up to date after a change of the workspace.
 */
public interface Updatable {
	void update();
}
