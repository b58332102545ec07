package com.torlelin.ui;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * The fourth tab of the planning editor.
 */
class FourthTab extends CTabItem {

	FourthTab(CTabFolder parent, int style) {
		super(parent, style);
	}

	@Override
	protected void checkSubclass() {
	}
}
