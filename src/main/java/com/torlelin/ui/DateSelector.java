package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

/**
 * A text showing the date chosen in the calendar below it.
 */
public class DateSelector extends Composite {
	Text dateText;
	DateTime dateTime;

	public DateSelector(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		dateText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		dateText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		dateTime = new DateTime(this, SWT.CALENDAR);
		dateTime.addSelectionListener(new DateSelectionListener(this));
	}

	/**
	 * Tells this selector's selection listeners that a date was chosen.
	 */
	void onDateSelected() {
		notifyListeners(SWT.Selection, new Event());
	}
}
