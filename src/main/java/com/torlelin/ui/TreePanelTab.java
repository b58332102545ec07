package com.torlelin.ui;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * The tab of the planning editor that shows the tree panel.
 */
class TreePanelTab extends CTabItem {

	TreePanelTab(CTabFolder parent, int style, TreeViewPanel panel) {
		super(parent, style);
		setControl(panel.getControl());
	}

	@Override
	protected void checkSubclass() {
	}
}
