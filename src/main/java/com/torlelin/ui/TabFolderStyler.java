package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Gives a tab folder the selection colours while the focus is inside it, and
 * the unselection colours otherwise.
 */
class TabFolderStyler implements Listener {

	final CTabFolder tabFolder;

	TabFolderStyler(CTabFolder tabFolder) {
		this.tabFolder = tabFolder;
		ErrorLog.updateTabFolder(false, tabFolder);
		tabFolder.addListener(SWT.Activate, this);
		tabFolder.addListener(SWT.Deactivate, this);
	}

	public void handleEvent(Event event) {
		ErrorLog.updateTabFolder(event.type == SWT.Activate, tabFolder);
	}
}
