/*
 * Shows a DateField beside a label with a mnemonic, in an open and active shell, and drives it
 * with posted user input from datepicker.UserInput. The tests open the popup through the field's
 * second child and move through months and years. They also pick a day, close the popup with
 * Escape or by focus loss, and type an invalid date. The accessibility listeners are read from
 * Accessible's private lists by reflection. The popup is taken to be the first child shell of the
 * test shell.
 */
package com.torlelin.ui;

import static datepicker.UserInput.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.torlelin.DateUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleControlListener;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.accessibility.AccessibleTextEvent;
import org.eclipse.swt.accessibility.AccessibleTextListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import datepicker.CalendarGrid;
import datepicker.DatePicker;

public class DateFieldTest {

	private Shell shell;
	private DateField field;
	private Text text;

	@Before
	public void open() {
		shell = new Shell(Display.getDefault());
		shell.setLayout(new GridLayout(2, false));
		new Label(shell, SWT.NONE).setText("&Date:");
		field = new DateField(shell, SWT.BORDER);
		text = DateField.textFieldOf(field);
		shell.setBounds(20, 20, 400, 120);
		shell.open();
		shell.forceActive();
		// spin lets the display process events, so the shell is shown and focused before any input
		// is posted to it.
		spin(300);
	}

	@After
	public void close() {
		shell.dispose();
	}

	@Test
	public void dayPickedInThePopupIsShownAndReturned() {
		field.setDate(DateUtil.parseStoredDate("2026-12-18"));
		DatePicker picker = openPopup();
		Composite spinnerArea = (Composite) picker.getChildren()[0];
		// Moving one month forward, then one year back, turns 2026-12-18 into 2027-01-18 and then
		// into 2026-01-18, as the assertion below checks.
		clickCenter(spinnerArea.getChildren()[2]); // next month
		Composite spinners = (Composite) spinnerArea.getChildren()[1];
		Composite yearArrows = (Composite) ((Composite) spinners.getChildren()[1]).getChildren()[1];
		clickCenter(yearArrows.getChildren()[1]); // a year back
		assertEquals("2026-01-18", DateUtil.format(grid(picker).getCalendar().getTime()));

		clickDay(grid(picker), 2, 3);
		Calendar expected = new GregorianCalendar(2026, Calendar.JANUARY, 1);
		// The expected day lies 17 days after the first cell of the week holding January 1, that
		// is 2*7+3. It follows the locale's first day of the week: Jan 1 2026 is a Thursday, so
		// with Sunday first this adds 13 and gives the 14th, and with Monday first it adds 14 and
		// gives the 15th.
		expected.add(Calendar.DAY_OF_MONTH, 17 - (expected.get(Calendar.DAY_OF_WEEK)
				- expected.getFirstDayOfWeek() + 7) % 7);
		String day = DateUtil.format(expected.getTime());
		assertFalse(popupShell().isVisible());
		assertEquals(day, text.getText());
		assertEquals(day, field.getValue());
	}

	@Test
	public void badDateIsRefusedAndEscapeOrFocusLossCloseThePopup() {
		field.setDate(DateUtil.parseStoredDate("2026-05-10"));
		DatePicker picker = openPopup();
		// Escape closes the popup and leaves the text unchanged.
		press(SWT.ESC);
		assertFalse(popupShell().isVisible());
		assertEquals("2026-05-10", text.getText());

		field.setDate(null);
		clickCenter(text);
		type("2026-13-01");
		assertEquals("2026-13-01", text.getText());
		// Month 13 stays in the text as typed, but getValue returns null for it.
		assertNull(field.getValue());
		openPopup();
		// The reopened popup still shows 2026-05-10, the last valid date, although the field was
		// cleared and the text is invalid.
		assertEquals("2026-05-10", DateUtil.format(grid(picker).getCalendar().getTime()));

		shell.forceActive();
		// Activating the main shell takes focus away from the popup, which closes it. The typed
		// text is kept.
		assertTrue(waitFor(() -> !popupShell().isVisible()));
		assertEquals("2026-13-01", text.getText());
	}

	@Test
	public void accessibilityNamesTheFieldByItsLabel() throws Exception {
		field.setDate(DateUtil.parseStoredDate("2026-05-10"));
		// The caret is placed at 4, and the accessible caret offset has to report it.
		text.setSelection(4);
		Accessible accessible = field.getAccessible();
		AccessibleEvent e = new AccessibleEvent(accessible);
		AccessibleListener names = (AccessibleListener) listeners(accessible, "accessibleListeners");
		names.getName(e);
		// The accessible name is the label's text without the '&', and the keyboard shortcut ends
		// with the mnemonic letter.
		assertEquals("Date:", e.result);
		names.getKeyboardShortcut(e);
		assertTrue(e.result, e.result.endsWith("d"));
		AccessibleControlEvent c = new AccessibleControlEvent(accessible);
		AccessibleControlListener control = (AccessibleControlListener) listeners(accessible, "accessibleControlListeners");
		control.getRole(c);
		assertEquals(ACC.ROLE_COMBOBOX, c.detail);
		control.getValue(c);
		assertEquals("2026-05-10", c.result);
		// the field's place on the display, beside its label
		control.getLocation(c);
		Point origin = field.getParent().toDisplay(field.getLocation());
		// The reported location is the field's top-left corner in display coordinates, and a point
		// one pixel inside maps to the field itself.
		assertEquals(origin, new Point(c.x, c.y));
		c.x++;
		c.y++;
		c.childID = ACC.CHILDID_NONE;
		control.getChildAtPoint(c);
		assertEquals(ACC.CHILDID_SELF, c.childID);
		AccessibleTextEvent t = new AccessibleTextEvent(accessible);
		((AccessibleTextListener) listeners(accessible, "accessibleTextListeners")).getCaretOffset(t);
		assertEquals(4, t.offset);
		// The inner text shares the same name listener object, so both report the label's name.
		assertSame(names, listeners(text.getAccessible(), "accessibleListeners"));
	}

	private DatePicker openPopup() {
		clickCenter(field.getChildren()[1]);
		// Clicking does not open the popup at once, so waitFor keeps the events running until the
		// popup shell is visible.
		assertTrue(waitFor(() -> popupShell() != null && popupShell().isVisible()));
		return (DatePicker) popupShell().getChildren()[0];
	}

	private Shell popupShell() {
		Shell[] shells = shell.getShells();
		return shells.length == 0 ? null : shells[0];
	}

	private static CalendarGrid grid(DatePicker picker) {
		return (CalendarGrid) picker.getChildren()[1];
	}

	private static Object listeners(Accessible accessible, String name) throws Exception {
		Field f = Accessible.class.getDeclaredField(name);
		f.setAccessible(true);
		// Takes the first listener registered in the private list of the given name.
		return ((List<?>) f.get(accessible)).get(0);
	}
}
