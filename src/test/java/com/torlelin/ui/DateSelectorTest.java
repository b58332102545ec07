/*
 * Checks that choosing a day in DateSelector's calendar writes it into its text as year-month-day
 * and raises exactly one Selection event on the selector.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

public class DateSelectorTest {

	private Shell shell = new Shell(Display.getDefault());
	private int selections;

	@After
	public void close() {
		shell.dispose();
	}

	@Test
	public void dayChosenInTheCalendarIsWrittenIntoTheText() {
		shell.setLayout(new FillLayout());
		DateSelector selector = new DateSelector(shell, SWT.NONE);
		selector.addListener(SWT.Selection, e -> selections++);
		shell.open();
		// GTK's calendar takes no posted input under a bare Xvfb: the day is set, then reported as chosen
		selector.dateTime.setDate(2026, 4, 11);
		// The counter is reset after the shell opens, so only the notification below is counted.
		selections = 0;
		selector.dateTime.notifyListeners(SWT.Selection, new Event());
		// DateTime months count from zero, so month 4 appears as 05.
		assertEquals("2026-05-11", selector.dateText.getText());
		assertEquals(1, selections);
	}
}
