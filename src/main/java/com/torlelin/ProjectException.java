/*
 * Checked exception that carries only a message and has a fixed serialVersionUID.
 */
package com.torlelin;

public class ProjectException extends Exception
{

	private static final long serialVersionUID = -5881732553511389940L;

	public ProjectException(String message)
	{
		super(message);
	}

}
