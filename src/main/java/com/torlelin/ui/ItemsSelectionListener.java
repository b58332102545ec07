package com.torlelin.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Unchecks all the items of an ItemEditor (its deselect button)
 */
class ItemsSelectionListener extends SelectionAdapter {

	ItemsSelectionListener(ItemEditor owner) {
		this.owner = owner;
	}

	final ItemEditor owner;

	public void widgetSelected(SelectionEvent event) {
		ItemEditor.setChecked(owner, ItemEditor.getItemList(owner).getItems(), false);
	}
}
