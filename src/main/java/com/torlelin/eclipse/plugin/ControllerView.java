package com.torlelin.eclipse.plugin;

import com.torlelin.AppContext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

/**
 * A view with a controller that refreshes its contents; the active one is tracked by ActivePartTracker.
 * Its plain contents name the open workspace.
 */
public abstract class ControllerView extends ViewPart {

	private Refreshable controller;

	private Composite contents;

	public Refreshable getController() {
		return controller;
	}

	protected void setController(Refreshable controller) {
		this.controller = controller;
	}

	@Override
	public void createPartControl(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		contents = parent;
		setController(() -> label.setText(AppContext.getInstance().getText()));
		controller.refresh();
	}

	@Override
	public void setFocus() {
		contents.setFocus();
	}
}
