package com.torlelin.ui;

/**
 * When a CSV field separator may not be used.
 */
public class InvalidSeparatorException extends IllegalArgumentException {

    /**
     * Serial UID.
     */
    private static final long serialVersionUID = 1L;

}
