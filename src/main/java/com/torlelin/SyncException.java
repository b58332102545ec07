package com.torlelin;

/**
 * Thrown when the groups of a root cannot be synchronized.
 */
public class SyncException extends Exception {

	public SyncException(String message) {
		super(message);
	}
}
