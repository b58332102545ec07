/*
 * View that refreshes its inherited label on model events: its listener is added to AppContext
 * after the superclass has set the controller, and removed again on dispose.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.AppContext;

import org.eclipse.swt.widgets.Composite;

/** Its contents follow the model: a ViewRefreshListener refreshes them on every model event. */
public class VelocityExplorerView extends ControllerView {

	public static final String ID = "com.torlelin.views.velocity";

	private final ViewRefreshListener refreshListener = new ViewRefreshListener(this);

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		// Added only after super.createPartControl has set the controller that refreshContents
		// calls.
		AppContext.getInstance().addListener(refreshListener);
	}

	static void refreshContents(VelocityExplorerView view) {
		view.getController().refresh();
	}

	@Override
	public void dispose() {
		AppContext.getInstance().removeModelListener(refreshListener);
		super.dispose();
	}
}
