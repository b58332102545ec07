/*
 * Menu action titled Themes that opens CategoryExplorerView; the no-arg constructor leaves the
 * window null until init supplies it.
 */
package com.torlelin.eclipse.plugin.actions;

import com.torlelin.eclipse.plugin.CategoryExplorerView;

import org.eclipse.ui.IWorkbenchWindow;

public class OpenThemesViewAction extends OpenViewAction {

	public static final String ID = "com.torlelin.actions.openThemesView";

	public OpenThemesViewAction() {
		this(null);
	}

	public OpenThemesViewAction(IWorkbenchWindow window) {
		super(ID, "Themes", CategoryExplorerView.ID, window);
	}
}
