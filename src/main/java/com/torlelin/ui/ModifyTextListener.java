/*
 * Reports every text modification of the watched widget to the owning form through
 * TextForm.textModified.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class ModifyTextListener implements ModifyListener {
	ModifyTextListener(TextForm owner) {
		this.owner = owner;
	}

	final TextForm owner;

	public void modifyText(ModifyEvent event) {
		TextForm.textModified(owner);
	}
}
