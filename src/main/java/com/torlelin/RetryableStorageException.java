/*
 * Subtype of StorageException marking a storage failure as retryable; it carries just a message.
 */
package com.torlelin;

public class RetryableStorageException extends StorageException
{
	private static final long serialVersionUID = 1L;

	public RetryableStorageException(String message)
	{
		super(message);
	}

}
