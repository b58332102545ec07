package com.torlelin.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listens for Selection changes in the Items list
 */
class ItemsSelectionListener extends SelectionAdapter {

	ItemsSelectionListener(ItemEditor owner) {
		this.owner = owner;
	}

	final ItemEditor owner;

	public void widgetSelected(SelectionEvent event) {
		ItemEditor.showItems(owner, ItemEditor.getItemList(owner).getItems(), false);
	}
}
