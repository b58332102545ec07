/*
 * Reports the text of the radio button just chosen to the ControlSpec.
 */
package com.torlelin.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Tells the ControlSpec of a CheckboxGroupEditor which radio button was chosen.
 */
class RadioSelectionListener extends SelectionAdapter
{
	final CheckboxGroupEditor owner;
	final ControlSpec controlSpec;

	RadioSelectionListener(CheckboxGroupEditor owner, ControlSpec controlSpec)
	{
		super();
		this.owner=owner;
		this.controlSpec=controlSpec;
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		Button button=(Button)e.widget;
		// SWT sends a selection event both to the radio losing the selection and to the one
		// gaining it; only the one now selected is reported.
		if (button.getSelection())
			controlSpec.onValue(button.getText());
	}
}
