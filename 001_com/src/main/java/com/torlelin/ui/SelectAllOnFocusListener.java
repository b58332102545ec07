package com.torlelin.ui;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Text;

class SelectAllOnFocusListener extends FocusAdapter {
	SelectAllOnFocusListener(ItemListModel the_owner) {
		owner = the_owner;
	}

	final ItemListModel owner;

	public void focusGained(FocusEvent arg0) {
		if (arg0.widget instanceof Text) {
			((Text) arg0.widget).selectAll();
		}
	}
}
