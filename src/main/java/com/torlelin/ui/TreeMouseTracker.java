package com.torlelin.ui;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Shows the label of the tree item under the mouse as the tree's tool tip.
 */
public class TreeMouseTracker extends MouseTrackAdapter {
	private Tree tree = null;

	public TreeMouseTracker(Tree tree) {
		this.tree = tree;
	}

	public void mouseHover(MouseEvent event) {
		TreeItem item = tree.getItem(new Point(event.x, event.y));
		tree.setToolTipText(item == null ? null : item.getText());
	}

	public void mouseExit(MouseEvent event) {
		tree.setToolTipText(null);
	}
}
