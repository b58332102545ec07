package com.torlelin;

/**
 * Has the views show the progress against the limits anew when the limits
 * are enabled.
 */
public class LimitUpdater implements Updatable {

	private Settings settings = null;

	public LimitUpdater(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void update() {
		if (settings.isLimitEnabled()) {
			ObservableSettings.getInstance().update(null, settings);
		}
	}
}
