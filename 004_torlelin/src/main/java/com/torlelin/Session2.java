package com.torlelin;

/** A session opened on the ProjectProvider service, known by the id the service gave it. */
public class Session2 {

	private String id = null;

	public Session2(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
