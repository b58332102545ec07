/*
 * Calls TwoFieldInputDialog.revalidate on its owner after every change to the watched text, so the
 * dialog's validation follows each edit.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class FirstFieldModifyListener implements ModifyListener
{
	final TwoFieldInputDialog owner;

	FirstFieldModifyListener(TwoFieldInputDialog owner)
	{
		super();
		this.owner=owner;
	}

	public void modifyText(ModifyEvent e)
	{
		TwoFieldInputDialog.revalidate(owner);
	}
}
