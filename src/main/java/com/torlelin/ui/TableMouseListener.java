package com.torlelin.ui;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

/**
 * A double-click in a SelectionDialog's table picks the selected project.
 */
class TableMouseListener extends MouseAdapter
{
	final SelectionDialog owner;

	TableMouseListener(SelectionDialog owner)
	{
		super();
		this.owner=owner;
	}

	@Override
	public void mouseDoubleClick(MouseEvent e)
	{
		owner.okPressed();
	}
}
