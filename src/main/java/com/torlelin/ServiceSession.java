package com.torlelin;

/** A session opened on the ProjectProvider service, known by the id the service gave it. */
public class ServiceSession {

	private String id = null;

	public ServiceSession(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
