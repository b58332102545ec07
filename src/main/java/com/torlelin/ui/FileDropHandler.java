/*
 * Forwards drop and drag-over events to static handlers on the card tree panel; the other
 * drop-target callbacks keep the adapter's empty defaults.
 */
package com.torlelin.ui;

import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;

class FileDropHandler extends DropTargetAdapter {
	final CardTreePanel owner;

	FileDropHandler(CardTreePanel owner) {
		super();
		this.owner = owner;
	}

	public void drop(DropTargetEvent event) {
		CardTreePanel.dropOn(owner, event);
	}

	public void dragOver(DropTargetEvent event) {
		CardTreePanel.dragOverOn(owner, event);
	}
}
