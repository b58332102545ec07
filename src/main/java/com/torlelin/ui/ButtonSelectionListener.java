/*
 * Passes each button selection on to the owning ButtonPanel through its static onButtonSelected
 * hook, and ignores default selection.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class ButtonSelectionListener implements SelectionListener
{
	final ButtonPanel owner;

	/**
	 * Constructor 
	 */
	ButtonSelectionListener(ButtonPanel owner)
	{
		super();
		this.owner=owner;
	}
	
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}
	
	@Override
	public void widgetSelected(SelectionEvent e)
	{
		ButtonPanel.onButtonSelected(owner);
	}
}
