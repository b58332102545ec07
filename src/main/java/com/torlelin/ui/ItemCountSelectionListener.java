/*
 * Refreshes the item holder when its combo is selected, but only if the combo contains items.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class ItemCountSelectionListener implements SelectionListener {

	final ItemHolder holder;

	ItemCountSelectionListener(ItemHolder itemHolder) {
		holder = itemHolder;
	}

	public void widgetDefaultSelected(SelectionEvent event) {
		// empty
	}

	/**
	 * An empty combo is skipped, and a default selection does nothing at all.
	 */
	public void widgetSelected(SelectionEvent event) {
		if (ItemHolder.getCombo(holder).getItemCount() > 0)
			ItemHolder.refresh(holder);
	}
}
