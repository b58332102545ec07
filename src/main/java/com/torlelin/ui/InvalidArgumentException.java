package com.torlelin.ui;

/**
 * When an invalid argument is encountered in a method.
 */
public class InvalidArgumentException extends IllegalArgumentException {

    /**
     * Serial UID.
     */
    private static final long serialVersionUID = -7140123610297114973L;

}
