package com.torlelin;

/**
 * Thrown when a card cannot be described, e.g. its path cannot be built.
 */
public class ItemException extends Exception {

	public ItemException(String message) {
		super(message);
	}
}
