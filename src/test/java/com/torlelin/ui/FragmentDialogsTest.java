/*
 * Opens TraversableDialog, OwnedDialog and DetailsDialog over a parent shell with blocking off.
 * open() then returns at once, and the test drives the widgets with synthetic events. textOf
 * reaches the Text by fixed child positions, so a change to a dialog's widget nesting breaks these
 * lookups.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The fragment owners that are dialogs, opened without blocking. */
public class FragmentDialogsTest {
	private Shell parent;

	@Before
	public void openShell() {
		parent = new Shell(Display.getDefault());
		parent.open();
	}

	@After
	public void closeShell() {
		parent.dispose();
	}

	static Text textOf(Window w) {
		// Walks from the shell to its first composite, then to that composite's first composite,
		// whose first child must be the Text.
		Composite area = (Composite) ((Composite) w.getShell().getChildren()[0]).getChildren()[0];
		return (Text) area.getChildren()[0];
	}

	static void traverse(Control c, int detail) {
		Event e = new Event();
		e.detail = detail;
		// doit is set to true as on a real traverse, so listeners that check it still act.
		e.doit = true;
		c.notifyListeners(SWT.Traverse, e);
	}

	@Test
	public void returnInTheFieldAcceptsAndEscapeCancels() {
		TraversableDialog dialog = new TraversableDialog(parent);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Text text = textOf(dialog);
		text.setText("v");
		text.forceFocus();
		traverse(text, SWT.TRAVERSE_RETURN);
		assertEquals(Window.OK, dialog.getReturnCode());
		assertEquals("v", dialog.getValue());
		// Accepting closes the dialog and its shell becomes null, yet the same object opens again
		// below.
		assertNull(dialog.getShell());

		dialog.open();
		traverse(textOf(dialog), SWT.TRAVERSE_ESCAPE);
		assertEquals(Window.CANCEL, dialog.getReturnCode());
	}

	@Test
	public void valueIsTakenWhenFocusLeavesAControlOfTheDialog() {
		OwnedDialog dialog = new OwnedDialog(parent);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Text text = textOf(dialog);
		text.setText("w");
		text.notifyListeners(SWT.FocusOut, new Event());
		assertEquals("w", dialog.getValue());
		// a control of another shell does not count
		Text other = new Text(parent, SWT.NONE);
		text.setText("x");
		// A focus-out from a control of the parent shell leaves the value at 'w'.
		other.notifyListeners(SWT.FocusOut, new Event());
		assertEquals("w", dialog.getValue());
		dialog.close();
		// Once the dialog is closed, the same event must pass without failing.
		other.notifyListeners(SWT.FocusOut, new Event());
	}

	@Test
	public void titleAndDetailAreShortenedToFitTheWidth() {
		// Seventy digits, far wider than the 150-pixel shell set below.
		String detail = "0123456789012345678901234567890123456789012345678901234567890123456789";
		DetailsDialog dialog = new DetailsDialog(parent, "title", detail);
		dialog.setBlockOnOpen(false);
		dialog.open();
		dialog.getShell().setSize(150, 200);
		assertTrue(DetailsDialog.getDetailLabel(dialog).getText().contains("..."));
		assertEquals("title", DetailsDialog.getTitleLabel(dialog).getText());
		// Widening to 1000 pixels brings back the full detail, so the text is recomputed on each
		// resize rather than cut once.
		dialog.getShell().setSize(1000, 200);
		assertEquals(detail, DetailsDialog.getDetailLabel(dialog).getText());
		dialog.close();
	}
}
