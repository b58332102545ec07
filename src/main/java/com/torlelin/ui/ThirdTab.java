package com.torlelin.ui;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * The third tab of the planning editor.
 */
class ThirdTab extends CTabItem {

	ThirdTab(CTabFolder parent, int style) {
		super(parent, style);
	}

	@Override
	protected void checkSubclass() {
	}
}
