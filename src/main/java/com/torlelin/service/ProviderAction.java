package com.torlelin.service;

/**
 * A command the service runs for a session.
 */
public abstract class ProviderAction {
	// The session the command runs for
	protected ProviderSession session;
	// The user id the client passed with the command
	protected String userId;

	/**
	 * Runs the command.
	 * 
	 * @return The answer sent back to the client.
	 * @throws Exception
	 *             When the command cannot run; its message goes to the client.
	 */
	public abstract String execute() throws Exception;
}
