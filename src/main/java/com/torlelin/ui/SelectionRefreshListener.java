/*
 * On selection, sets the editor's project to the project it already has, so whatever setProject
 * does on assignment runs again with the same value.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class SelectionRefreshListener extends SelectionAdapter {
	final ItemEditor owner;

	SelectionRefreshListener(ItemEditor owner) {
		super();
		this.owner = owner;
	}

	public void widgetSelected(SelectionEvent e) {
		ItemEditor.setProject(owner, ItemEditor.getProject(owner));
	}
}
