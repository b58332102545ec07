package com.torlelin;

/**
 * An error after which the failed work can be tried again.
 */
public class RetryableException extends Exception {

	private static final long serialVersionUID = 1L;

	public RetryableException(String message) {
		super(message);
	}

}
