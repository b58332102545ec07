/*
 * Declares a checked exception type that adds no fields or constructors.
 */
package com.torlelin.service;

public class ServiceException extends java.lang.Exception {
}
