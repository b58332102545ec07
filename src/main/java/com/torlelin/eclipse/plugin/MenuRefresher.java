/*
 * Refreshable that shows the alternate or the default report actions, chosen by
 * Settings.isAlternateMode, and then calls Menus.update.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.Settings;
import com.torlelin.ui.actions.ActionCounter;

public class MenuRefresher implements Refreshable {

	private Settings settings;
	private ReportMenuUpdater menuUpdater;

	public MenuRefresher(Settings settings, ReportMenuUpdater menuUpdater) {
		this.menuUpdater = menuUpdater;
		this.settings = settings;
	}

	@Override
	public void refresh() {
		int depth = ExplorerListenerSet.depth;
		if (settings.isAlternateMode()) {
			menuUpdater.showAlternateActions();
			// When depth is nonzero, the default actions replace the alternate ones that were just
			// shown.
			if (depth != 0) {
				menuUpdater.showDefaultActions();
			}
		} else {
			menuUpdater.showDefaultActions();
		}
		Menus.update();
		// Incrementing the static ExplorerListenerSet.depth changes the branches taken in later
		// refresh and onEvent calls.
		if (ActionCounter.count != 0) {
			depth++;
			ExplorerListenerSet.depth = depth;
		}
	}

}
