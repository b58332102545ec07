/*
 * Makes every text modification of the field it listens to run TwoFieldInputDialog.revalidate on
 * its owning dialog.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class SecondFieldModifyListener implements ModifyListener
{
	final TwoFieldInputDialog owner;

	SecondFieldModifyListener(TwoFieldInputDialog owner)
	{
		super();
		this.owner=owner;
	}

	public void modifyText(ModifyEvent e)
	{
		TwoFieldInputDialog.revalidate(owner);
	}
}
