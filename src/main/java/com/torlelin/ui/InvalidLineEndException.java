package com.torlelin.ui;

/**
 * When a CSV line end may not be used.
 */
public class InvalidLineEndException extends IllegalArgumentException {

    /**
     * Serial UID.
     */
    private static final long serialVersionUID = 1L;

}
