package com.torlelin;

/**
 * Has the schedule values (dates and day counts) of the workspace computed
 * anew.
 */
public class ValueUpdater implements Updatable {

	private Settings settings = null;

	public ValueUpdater(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void update() {
		Workspace workspace = AppContext.getInstance().getWorkspace();
		if (workspace != null) {
			workspace.clearCache();
		}
	}
}
