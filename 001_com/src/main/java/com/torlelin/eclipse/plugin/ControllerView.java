package com.torlelin.eclipse.plugin;

import org.eclipse.ui.part.ViewPart;

/** A view with a controller that refreshes its contents; the active one is tracked by ActivePartTracker. */
public abstract class ControllerView extends ViewPart {

	private Refreshable controller;

	public Refreshable getController() {
		return controller;
	}

	protected void setController(Refreshable controller) {
		this.controller = controller;
	}
}
