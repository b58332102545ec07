package com.torlelin.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Enables the OK button of a SelectionDialog while one project is selected.
 */
class ProjectTableSelectionListener extends SelectionAdapter
{
	final SelectionDialog owner;

	ProjectTableSelectionListener(SelectionDialog owner)
	{
		super();
		this.owner=owner;
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		SelectionDialog.buttonAt(owner, 0).setEnabled(SelectionDialog.getTable(owner).getSelectionCount()==1);
	}
}
