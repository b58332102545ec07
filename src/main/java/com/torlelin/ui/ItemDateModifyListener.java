/*
 * Calls ItemInputDialog.revalidate on its owner after every change to the watched text, so the
 * dialog's error state follows each edit.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class ItemDateModifyListener implements ModifyListener
{
	final ItemInputDialog owner;

	/**
	 * Constructor 
	 */
	ItemDateModifyListener(ItemInputDialog owner)
	{
		super();
		this.owner=owner;
	}

	public void modifyText(ModifyEvent e)
	{
		ItemInputDialog.revalidate(owner);
	}
}
