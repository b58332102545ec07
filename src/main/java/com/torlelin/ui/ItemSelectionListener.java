/*
 * Opens the editor's project for editing when the widget is selected, but only if a project is set
 * and it is not archived; otherwise the selection does nothing.
 */
package com.torlelin.ui;

import com.torlelin.Project;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ItemSelectionListener extends SelectionAdapter {
	final ItemEditor owner;

	ItemSelectionListener(ItemEditor owner) {
		super();
		this.owner = owner;
	}

	public void widgetSelected(SelectionEvent event) {
		Project item = ItemEditor.getProject(owner);
		if (item != null) {
			if (!item.isArchived()) {
				owner.edit(item);
			}
		}
	}
}
