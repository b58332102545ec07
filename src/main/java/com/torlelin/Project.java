package com.torlelin;

/**
 * A project of a source. Its timestamp carries the permission flags of the
 * project (see SessionState.hasFlag).
 */
public class Project {

	private Integer id = null;
	private String name = null;
	private long timestamp = 0;
	private boolean archived = false;

	public Project(Integer id, String name, long timestamp, boolean archived) {
		this.id = id;
		this.name = name;
		this.timestamp = timestamp;
		this.archived = archived;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean isArchived() {
		return archived;
	}
}
