package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * Revalidates a ComboInputDialog when its name or its value changes.
 */
class DialogModifyListener implements ModifyListener
{
	final ComboInputDialog owner;

	DialogModifyListener(ComboInputDialog owner)
	{
		super();
		this.owner=owner;
	}

	public void modifyText(ModifyEvent e)
	{
		owner.setErrorMessage(ComboInputDialog.ownerOf(owner).isValid(ComboInputDialog.textOf(owner).getText()));
	}
}
