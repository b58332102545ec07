/*
 * SWT modify listener that reports every text change to EditorPanel.textModified for its owner,
 * without inspecting the event.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class TextChangeListener implements ModifyListener {
	final EditorPanel owner;

	TextChangeListener(EditorPanel owner) {
		this.owner = owner;
	}

	public void modifyText(ModifyEvent e) {
		EditorPanel.textModified(owner);
	}
}
