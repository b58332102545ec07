package com.torlelin.ui;

import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Hands the selected tab of the planning editor's tab folder to the editor.
 */
class TabSelectionListener extends SelectionAdapter {

	final ProjectPlanningEditor owner;

	TabSelectionListener(ProjectPlanningEditor owner) {
		this.owner = owner;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		ProjectPlanningEditor.onTabSelected(owner, (CTabItem) e.item);
	}
}
