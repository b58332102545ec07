/*
 * Places a LabeledControl's text next to a down-arrow button in a two-column grid. Pressing the
 * button opens a DatePopup, which is made on first use and then reused. getValue parses the text
 * and formats it again, giving null when parsing fails, so callers can treat null as invalid
 * input. The font and colour setters pass their value on to the text and to any existing popup,
 * and keep it for the static accessors.
 */
package com.torlelin.ui;

import java.text.ParseException;
import java.util.Date;

import com.torlelin.DateUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * A date text with a drop-down calendar. Its value is the date in the
 * stored format, or null while the text holds no valid date.
 */
public class DateField extends LabeledControl implements Listener {
	private Button button;
	private DatePopup popup = null;
	private Font font = null;
	private Color foreground = null;
	private Color background = null;

	public DateField(Composite parent, int style) {
		super(parent, style);
		// Zero margins and zero spacing make the text and the arrow sit flush as one control. The
		// text fills the width and the button only the height.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		setLayout(layout);
		getTextWidget(this).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button = new Button(this, SWT.ARROW | SWT.DOWN);
		button.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		button.addListener(SWT.Selection, this);
		// One handleEvent serves both the button's Selection event and this composite's Dispose
		// event.
		addListener(SWT.Dispose, this);
	}

	public void handleEvent(Event event) {
		if (event.type == SWT.Selection) {
			setPopupVisible(true);
		} else if (popup != null && !DatePopup.shellOf(popup).isDisposed()) {
			popup.dispose();
		}
	}

	public void setDate(Date date) {
		getTextWidget(this).setText(DateUtil.format(date));
	}

	/**
	 * Returns the stored formatting of the parsed date rather than the raw text. Text that cannot
	 * be parsed gives null.
	 */
	public String getValue() {
		try {
			return DateUtil.format(DateUtil.parseDate(getTextWidget(this).getText()));
		} catch (ParseException e) {
			return null;
		}
	}

	public void addChangeListener(ModifyListener listener) {
		getTextWidget(this).addModifyListener(listener);
	}

	public void setPopupVisible(boolean visible) {
		if (visible) {
			if (popup == null) {
				popup = new DatePopup(this, getShell(), getStyle());
			}
			DatePopup.openPopup(popup);
		} else if (popup != null && popup.isPopupVisible()) {
			DatePopup.shellOf(popup).setVisible(false);
		}
	}

	public void setFont(Font font) {
		super.setFont(font);
		this.font = font;
		getTextWidget(this).setFont(font);
		if (popup != null) {
			popup.setFont(font);
		}
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		foreground = color;
		getTextWidget(this).setForeground(color);
		if (popup != null) {
			popup.setForeground(color);
		}
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		background = color;
		getTextWidget(this).setBackground(color);
		if (popup != null) {
			popup.setBackground(color);
		}
	}

	static Font fontOf(DateField field) {
		return field.font;
	}

	static Color foregroundOf(DateField field) {
		return field.foreground;
	}

	static Color backgroundOf(DateField field) {
		return field.background;
	}

	static Text textFieldOf(DateField field) {
		return getTextWidget(field);
	}
}
