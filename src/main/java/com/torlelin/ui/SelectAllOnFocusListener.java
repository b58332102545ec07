/*
 * Selects all the text of a Text widget as soon as it gains focus, so typing replaces it; focus on
 * other widget types is ignored.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Text;

class SelectAllOnFocusListener extends FocusAdapter {
	SelectAllOnFocusListener(ItemListModel owner) {
		this.owner = owner;
	}

	final ItemListModel owner;

	public void focusGained(FocusEvent event) {
		if (event.widget instanceof Text) {
			((Text) event.widget).selectAll();
		}
	}
}
