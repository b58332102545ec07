package com.torlelin;

import java.util.Observable;
import java.util.Observer;

/**
 * Clears a tree's statistics and tells its viewers when the settings change.
 * The tree's own notice comes back through the settings; it is not relayed again.
 */
public class ModelObserver implements Observer {

	private ProjectTree tree = null;
	private boolean busy = false;

	public ModelObserver(ProjectTree a_tree) {
		tree = a_tree;
	}

	public void update(Observable source, Object arg) {
		if (busy) {
			return;
		}
		busy = true;
		try {
			tree.setFilter(tree.getFilter());
		} finally {
			busy = false;
		}
	}
}
