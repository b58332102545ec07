package com.torlelin;

/**
 * A row of an item list: a name and its details.
 */
public class ListItem {
	private final String name;
	private final String detail;

	public ListItem(String name, String detail) {
		this.name = name;
		this.detail = detail;
	}

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}
}
