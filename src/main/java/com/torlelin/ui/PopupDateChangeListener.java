/*
 * Writes the popup's date, formatted by DateUtil, into its DateField text, or an empty text when
 * the date is cleared, and hides the popup either way.
 */
package com.torlelin.ui;

import com.torlelin.DateUtil;

import datepicker.DateChangeListener;
import datepicker.DateEvent;

class PopupDateChangeListener implements DateChangeListener {
	final DatePopup popup;

	PopupDateChangeListener(DatePopup popup) {
		this.popup = popup;
	}

	public void dateChanged(DateEvent e) {
		setText(DateUtil.format(e.getDate().getTime()));
	}

	public void dateCleared(DateEvent e) {
		setText(""); //$NON-NLS-1$
	}

	private void setText(String text) {
		DateField field = DatePopup.dateFieldOf(popup);
		DateField.textFieldOf(field).setText(text);
		field.setPopupVisible(false);
	}
}
