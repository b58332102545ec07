/*
 * Checked exception with an optional message; errorCount is a public static counter shared by all
 * callers and is not changed inside this class.
 */
package com.torlelin;

public class ErrorException extends Exception
{
	
	private static final long serialVersionUID = -7772816666022901454L;
	
	public static int errorCount = 0;
	
	public ErrorException()
	{
		super();
	}

	public ErrorException(String message)
	{
		super(message);
	}

}
