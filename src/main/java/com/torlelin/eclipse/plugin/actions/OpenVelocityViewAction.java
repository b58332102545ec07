/*
 * Menu action titled Velocity that opens VelocityExplorerView; the no-arg constructor leaves the
 * window null until init supplies it.
 */
package com.torlelin.eclipse.plugin.actions;

import com.torlelin.eclipse.plugin.VelocityExplorerView;

import org.eclipse.ui.IWorkbenchWindow;

public class OpenVelocityViewAction extends OpenViewAction {

	public static final String ID = "com.torlelin.actions.openVelocityView";

	public OpenVelocityViewAction() {
		this(null);
	}

	public OpenVelocityViewAction(IWorkbenchWindow window) {
		super(ID, "Velocity", VelocityExplorerView.ID, window);
	}
}
