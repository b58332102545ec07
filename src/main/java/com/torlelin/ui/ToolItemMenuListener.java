/*
 * Drops the given menu down beneath a tool item when the item is selected.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

class ToolItemMenuListener extends SelectionAdapter {
	ToolItemMenuListener(ProjectPlanningEditor owner, ToolItem toolItem, ToolBar toolBar, Menu menu) {
		this.owner = owner;
		this.toolItem = toolItem;
		this.toolBar = toolBar;
		this.menu = menu;
	}

	final ProjectPlanningEditor owner;

	private final ToolItem toolItem;

	private final ToolBar toolBar;

	private final Menu menu;

	public void widgetSelected(SelectionEvent e) {
		Rectangle itemBounds = toolItem.getBounds();
		// This is the item's bottom-left corner in toolbar coordinates: bounds x=40, y=2,
		// height=22 give (40, 24), which toDisplay then shifts by the toolbar's screen origin.
		Point pt = new Point(itemBounds.x, itemBounds.y + itemBounds.height);
		pt = toolBar.toDisplay(pt);
		menu.setLocation(pt.x, pt.y);
		menu.setVisible(true);
	}
}
