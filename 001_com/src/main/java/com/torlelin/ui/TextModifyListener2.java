package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class TextModifyListener2 implements ModifyListener
{
	final ItemInputDialog owner;

	/**
	 * Constructor 
	 */
	TextModifyListener2(ItemInputDialog owner)
	{
		super();
		this.owner=owner;
	}

	public void modifyText(ModifyEvent e)
	{
		ItemInputDialog.revalidate(owner);
	}
}
