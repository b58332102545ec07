package com.torlelin.ui;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * The second tab of the planning editor.
 */
class SecondTab extends CTabItem {

	SecondTab(CTabFolder parent, int style) {
		super(parent, style);
	}

	@Override
	protected void checkSubclass() {
	}
}
