package com.torlelin;

/**
 * Thrown when a change may not be applied; its message tells why.
 */
public class ChangeRejectedException extends Exception {

	private static final long serialVersionUID = 1L;

	public ChangeRejectedException(String message) {
		super(message);
	}

}
