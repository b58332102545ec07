package com.torlelin;

/**
 * An error that is reported to the user as a plain message.
 */
public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}

}
