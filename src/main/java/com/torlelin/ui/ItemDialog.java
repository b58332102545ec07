/*
 * Holds the date and count shown in an ItemInputDialog and validates them as that dialog's
 * IInputValidator. The fields are handed in through setDateField and setCountField. After that,
 * initialize loads the stored date and count into them. setDate and setCount store the accepted
 * values, which getDate and getCount then return.
 */
package com.torlelin.ui;

import com.torlelin.DateUtil;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for a date (stored format) and a count.
 */
public class ItemDialog implements IInputValidator {
	private ItemInputDialog dialog = null;
	private DateField dateField = null;
	private Text countField = null;
	private String date = null;
	private int count = 0;

	public ItemDialog(Shell shell, String title, String message, String date,
			int count) {
		this.date = date;
		this.count = count;
		this.dialog = new ItemInputDialog(this, shell, title, message, null, this);
	}

	public int open() {
		return dialog.open();
	}

	public String getDate() {
		return date;
	}

	public int getCount() {
		return count;
	}

	public String isValid(String newText) {
		// The argument is ignored. Both fields must already be set, and the date is checked before
		// the count.
		if (dateField.getValue() == null) {
			return "Invalid date"; //$NON-NLS-1$
		}
		try {
			// Any int in range passes, including zero and negative numbers. Empty text or "12a"
			// fails.
			Integer.parseInt(countField.getText());
		} catch (NumberFormatException e) {
			return "Invalid count"; //$NON-NLS-1$
		}
		return null;
	}

	private void loadFields() {
		// The stored date string is converted to a Date and then formatted again by setDate.
		dateField.setDate(DateUtil.parseStoredDate(date));
		countField.setText(String.valueOf(count));
	}

	static void initialize(ItemDialog d) {
		d.loadFields();
	}

	static void setDate(ItemDialog d, String date) {
		d.date = date;
	}

	static void setCount(ItemDialog d, int count) {
		d.count = count;
	}

	static DateField getDateField(ItemDialog d) {
		return d.dateField;
	}

	static void setDateField(ItemDialog d, DateField field) {
		d.dateField = field;
	}

	static Text getCountField(ItemDialog d) {
		return d.countField;
	}

	static void setCountField(ItemDialog d, Text field) {
		d.countField = field;
	}
}
