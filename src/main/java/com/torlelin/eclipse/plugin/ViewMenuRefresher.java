package com.torlelin.eclipse.plugin;

/** Shows or hides the velocity view's menu action as the settings say. */
class ViewMenuRefresher implements Refreshable {

	private final ProjectMenuContributor contributor;

	ViewMenuRefresher(ProjectMenuContributor contributor) {
		this.contributor = contributor;
	}

	@Override
	public void refresh() {
		contributor.contributeViewMenu();
	}
}
