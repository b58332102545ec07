package com.torlelin;

import java.util.Observable;
import java.util.Observer;

/**
 * Clears a tree's schedule and statistics and tells its viewers when the
 * settings change.
 * The tree's own notice comes back through the settings while they relay the
 * change, so they do not relay it again.
 */
public class ModelObserver implements Observer {

	private ProjectTree tree = null;

	public ModelObserver(ProjectTree a_tree) {
		tree = a_tree;
	}

	public void update(Observable source, Object arg) {
		tree.clearCache();
		tree.setFilter(tree.getFilter());
	}
}
