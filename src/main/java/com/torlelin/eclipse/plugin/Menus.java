package com.torlelin.eclipse.plugin;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ActionSetContributionItem;
import org.eclipse.ui.internal.WorkbenchWindow;

/** Finds the plug-in's menu (declared in plugin.xml) in the active workbench window's menu bar. */
public class Menus {

	public static final String ID = "com.torlelin.menu";

	public static IWorkbenchWindow getWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	/** The plug-in's menu, or null when the active window has none. */
	public static MenuManager getMenu() {
		IWorkbenchWindow window = getWindow();
		if (!(window instanceof WorkbenchWindow))
			return null;
		IContributionItem item = ((WorkbenchWindow) window).getMenuManager().find(ID);
		if (item instanceof ActionSetContributionItem)
			item = ((ActionSetContributionItem) item).getInnerItem();
		return item instanceof MenuManager ? (MenuManager) item : null;
	}

	public static void update() {
		IWorkbenchWindow window = getWindow();
		if (window instanceof WorkbenchWindow)
			((WorkbenchWindow) window).getMenuManager().updateAll(true);
	}
}
