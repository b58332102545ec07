/*
 * Asks its ItemInputDialog to revalidate after every change to the watched text, so validation
 * follows each edit.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class CountModifyListener implements ModifyListener {
	final ItemInputDialog owner;

	CountModifyListener(ItemInputDialog owner) {
		this.owner = owner;
	}

	public void modifyText(ModifyEvent e) {
		ItemInputDialog.revalidate(owner);
	}
}
