/*
 * Shows the clicked table row in an item list panel. The row's item becomes the model's selected
 * item, the primary button is selected over the secondary, the modified flag is cleared, and the
 * model's listeners are told of the change.
 */
package com.torlelin.ui;

import com.torlelin.ListItem;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class TableSelectionListener extends SelectionAdapter {
	final ItemListPanel owner;

	TableSelectionListener(ItemListPanel owner) {
		super();
		this.owner = owner;
	}

	public void widgetSelected(SelectionEvent event) {
		// Uses the first selected row's data, so at least one row must be selected;
		// getSelection()[0] throws on an empty selection.
		ItemListModel.setSelectedItem(ItemListPanel.getModel(owner), (ListItem) ItemListPanel.getTable(owner).getSelection()[0]
				.getData());
		ItemListPanel.getPrimaryButton(owner).setSelection(true);
		ItemListPanel.getSecondaryButton(owner).setSelection(false);
		ItemListModel.setModified(ItemListPanel.getModel(owner), false);
		// Fired last, so listeners see the new item, the buttons and the cleared flag together.
		ItemListModel.fireChanged(ItemListPanel.getModel(owner));
	}
}
