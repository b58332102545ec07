/*
 * Menu listener that rebuilds the workspace menu each time it is about to open, delegating to
 * Workspace.populateMenu with the owner given at construction.
 */
package com.torlelin.ui;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;

class MenuAboutToShowListener implements IMenuListener {

	final Workspace menuOwner;

	MenuAboutToShowListener(Workspace menuOwner) {
		this.menuOwner = menuOwner;
	}

	public void menuAboutToShow(IMenuManager manager) {
		Workspace.populateMenu(menuOwner, manager);
	}
}
