package com.torlelin.eclipse.plugin;

public interface Refreshable {

	public void refresh();
}
