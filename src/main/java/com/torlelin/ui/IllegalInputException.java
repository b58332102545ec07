/*
 * Unchecked exception type that extends IllegalArgumentException without adding any state.
 */
package com.torlelin.ui;

public class IllegalInputException extends IllegalArgumentException {

	private static final long serialVersionUID = -8323795322147756669L;
}
