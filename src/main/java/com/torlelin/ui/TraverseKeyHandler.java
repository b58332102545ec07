/*
 * Before acting on a traversal key, records which control holds focus in the owner's shell, then
 * lets the owner handle the traversal detail.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

class TraverseKeyHandler implements TraverseListener {
	TraverseKeyHandler(TraversableDialog owner) {
		this.owner = owner;
	}

	final TraversableDialog owner;

	public void keyTraversed(TraverseEvent event) {
		TraversableDialog.rememberFocus(owner, owner.getShell().getDisplay().getFocusControl());
		TraversableDialog.handleTraverse(owner, event.detail);
	}
}
