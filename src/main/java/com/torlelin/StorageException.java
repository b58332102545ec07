/*
 * Checked exception for storage failures; its only constructor requires a message.
 */
package com.torlelin;

public class StorageException extends Exception
{
	private static final long serialVersionUID = -982785174710870449L;

	public StorageException(String message)
	{
		super(message);
	}

}
