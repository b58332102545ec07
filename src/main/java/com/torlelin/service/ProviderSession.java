package com.torlelin.service;

import java.util.UUID;

/**
 * A session the server keeps for a client between login and logout, found by
 * its id.
 */
public class ProviderSession {
	private final String id = UUID.randomUUID().toString();
	private Long user;

	public String getId() {
		return id;
	}

	/**
	 * @return The id of the user the session is logged in as, or null.
	 */
	public Long getUser() {
		return user;
	}

	public void setUser(Long user) {
		this.user = user;
	}
}
