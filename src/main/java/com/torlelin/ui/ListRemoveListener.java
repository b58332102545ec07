/*
 * Removes the selected row from a panel's table and the item at the same index from its model's
 * list, then selects a neighbouring row. An empty table clears the details and updates the
 * buttons.
 */
package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Event;

class ListRemoveListener extends SelectionAdapter {
	final ItemListPanel owner;

	ListRemoveListener(ItemListPanel owner) {
		super();
		this.owner = owner;
	}

	public void widgetSelected(SelectionEvent event) {
		int index = ItemListPanel.getTable(owner).getSelectionIndex();
		if (index != -1) {
			// The table and the model list are cut at the same index, so row i still matches item
			// i.
			ItemListPanel.getTable(owner).remove(index);
			ItemListModel.getItems(ItemListPanel.getModel(owner)).remove(index);
			// Example: with three rows, removing index 2 leaves two, so index becomes 1. Removing
			// the only row gives -1, which select ignores.
			if (ItemListPanel.getTable(owner).getItemCount() <= index) {
				index--;
			}
			ItemListPanel.getTable(owner).select(index);
			if (index >= 0) {
				// select sends no event: show the row now selected as a click would
				ItemListPanel.getTable(owner).notifyListeners(SWT.Selection, new Event());
			}
		}
		if (ItemListPanel.getTable(owner).getItemCount() == 0) {
			ItemListPanel.clearDetails(owner);
			owner.updateButtons();
		}
	}
}
