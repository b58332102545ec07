/*
 * Observable holder of an item list, its selected item and a modified flag.
 */
package com.torlelin.ui;

import java.util.List;
import java.util.Observable;

import com.torlelin.ListItem;

/**
 * The items of an item list, the selected one and whether it was modified.
 */
class ItemListModel extends Observable {
	private final List items;
	private ListItem selectedItem;
	private boolean modified;

	ItemListModel(List items) {
		// The list is kept by reference, so the caller's changes show through getItems.
		this.items = items;
	}

	ListItem getSelectedItem() {
		return selectedItem;
	}

	boolean isModified() {
		return modified;
	}

	/**
	 * The setters don't notify observers; call fireChanged after them.
	 */
	static void setSelectedItem(ItemListModel m, ListItem item) {
		m.selectedItem = item;
	}

	static void setModified(ItemListModel m, boolean modified) {
		m.modified = modified;
	}

	static void fireChanged(ItemListModel m) {
		// setChanged must come first, otherwise notifyObservers sends nothing.
		m.setChanged();
		m.notifyObservers();
	}

	static List getItems(ItemListModel m) {
		return m.items;
	}
}
