/*
 * Exercises FieldForm on a fresh shell per test with each kind of field editor: validated text,
 * length-limited text, a radio group, a checkbox list and a date field. The form reports one value
 * list per editor, in the order the editors were added. It also tracks whether any editor changed
 * since the last setValues. Card items ending in '*' are the initial choices and are reported
 * without the star.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.torlelin.DateUtil;
import com.torlelin.EditorDescriptor;
import com.torlelin.FolderCard;
import com.torlelin.GroupCard;
import com.torlelin.DateCriterion;
import com.torlelin.TextCard;

public class FieldEditorsTest {
	private Shell shell;
	private FieldForm form;

	@Before
	public void setUp() {
		shell = new Shell(Display.getDefault());
		form = new FieldForm(shell);
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	/**
	 * The varargs list compares equal to any list with the same elements, so it can be matched
	 * against the form's values.
	 */
	private static List list(Object... values) {
		return Arrays.asList(values);
	}

	/** The editors of one form load and give back their values; a cancel (Escape) puts the loaded ones back. */
	@Test
	public void formRoundTripsEachEditorAndCancelRestores() {
		TextFieldEditor text = new TextFieldEditor(new EditorDescriptor("Estimate", "n", s -> s.matches("\\d*") ? null : "digits"));
		TextFieldEditor2 limited = new TextFieldEditor2(new TextCard("Title", "t", "5"));
		FolderCard folder = new FolderCard("Risk");
		folder.setItems(list("Low", "Medium*", "High"));
		CheckboxGroupEditor radios = new CheckboxGroupEditor(folder);
		GroupCard group = new GroupCard("Tags");
		group.setItems(list("ui*", "model", "docs*"));
		CheckboxListEditor checks = new CheckboxListEditor(group);
		DateFieldEditor date = new DateFieldEditor(new DateCriterion("Due", "d"));
		for (FieldEditor e : new FieldEditor[] { text, limited, radios, checks, date })
			form.addEditor(e);
		// Collections.singletonList(null) stands for the unset date, because list(null) would pass
		// a null array rather than one null element.
		assertEquals(list(list(""), list(""), list("Medium"), list("ui", "docs"), Collections.singletonList(null)), form.getValues());

		Calendar cal = Calendar.getInstance();
		// clear() drops the current time of day, so the formatted date depends only on the year,
		// month and day.
		cal.clear();
		cal.set(2026, Calendar.MARCH, 14);
		String stored = DateUtil.format(cal.getTime());
		List loaded = list(list("12"), list("abc"), list("High"), list("model"), list(stored));
		// The limited card allows 5 characters, so 'abc' loads unchanged.
		form.setValues(loaded);
		assertEquals(loaded, form.getValues());
		assertFalse(form.isModified());

		((Text) text.control).setText("7");
		// Setting the text directly marks the form modified. The Escape traverse that follows must
		// put the loaded values back.
		assertTrue(form.isModified());
		((Text) text.control).notifyListeners(SWT.Traverse, escape());
		assertEquals(loaded, form.getValues());

		// an empty date loads back too
		List empty = list(list("12"), list("abc"), list("High"), list("model"), Collections.singletonList(null));
		form.setValues(empty);
		assertEquals(empty, form.getValues());
	}

	private static Event escape() {
		Event e = new Event();
		e.detail = SWT.TRAVERSE_ESCAPE;
		return e;
	}

	/** A text editor refuses an edit its validator finds invalid; the length-limited one cuts at the card's maximum. */
	@Test
	public void textEditorsRefuseBadInput() {
		TextFieldEditor text = new TextFieldEditor(new EditorDescriptor("Estimate", "n", s -> s.matches("\\d*") ? null : "digits"));
		TextFieldEditor2 limited = new TextFieldEditor2(new TextCard("Title", "t", "3"));
		TextFieldEditor2 unlimited = new TextFieldEditor2(new TextCard("Note", "t", "none"));
		form.addEditor(text);
		form.addEditor(limited);
		form.addEditor(unlimited);
		// Loading passes through the limit: the card with '3' keeps 'abc', and the card with
		// 'none' keeps all six characters.
		form.setValues(list(list("12"), list("abcdef"), list("abcdef")));
		((Text) text.control).insert("x");
		// The inserted 'x' fails the digits-only validator, so '12' stays.
		assertEquals(list(list("12"), list("abc"), list("abcdef")), form.getValues());
	}

	/** Choosing another radio reports it to the form; an unknown value clears the group. */
	@Test
	public void radioGroupReportsChoice() {
		FolderCard folder = new FolderCard("Risk");
		folder.setItems(list("Low*", "High*"));
		CheckboxGroupEditor radios = new CheckboxGroupEditor(folder);
		form.addEditor(radios);
		assertEquals(list("Low"), radios.getValues());
		// The second button found under the shell is taken as the 'High' radio.
		Button high = DialogDriver.find(shell, Button.class).get(1);
		// The selection is set before the event, because notifyListeners alone does not change a
		// radio's state.
		high.setSelection(true);
		high.notifyListeners(SWT.Selection, new Event());
		assertTrue(form.isModified());
		// A value that matches no item leaves every radio unselected.
		radios.setValues(list("Unknown"));
		assertEquals(list(), radios.getValues());
	}

	/** A stored value that is no date leaves the date field as it was. */
	@Test
	public void dateEditorIgnoresBadStoredValue() {
		DateFieldEditor date = new DateFieldEditor(new DateCriterion("Due", "d"));
		form.addEditor(date);
		String today = DateUtil.format(DateUtil.today());
		// A valid date is loaded first, so the failed load has a value to keep.
		date.setValues(list(today));
		date.setValues(list("not a date"));
		assertEquals(list(today), date.getValues());
	}
}
