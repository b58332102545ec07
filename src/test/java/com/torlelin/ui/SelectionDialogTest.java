/*
 * SelectionDialog is built over a TreeMap of two projects keyed by name, so the rows read Alpha
 * then Beta. The tests inspect the table and OK button from a DialogDriver callback, then check
 * open() and getSelected.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.util.TreeMap;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

import com.torlelin.Project;

public class SelectionDialogTest {
	private final Project alpha = new Project(1, "Alpha", 0, false);
	private final Project beta = new Project(2, "Beta", 0, false);

	/**
	 * Raw map sorted by name: Alpha is row 0 and Beta is row 1.
	 */
	private TreeMap projects() {
		TreeMap projects = new TreeMap();
		projects.put(alpha.getName(), alpha);
		projects.put(beta.getName(), beta);
		return projects;
	}

	/** The current project is preselected; a double-click on another row picks that one. */
	@Test
	public void preselectsCurrentAndDoubleClickPicks() {
		// The current project is a new instance with Beta's values, and row 1 is still
		// preselected, so the match does not need the same instance.
		SelectionDialog dialog = new SelectionDialog(null, new Project(2, "Beta", 0, false), projects());
		final Object[] seen = new Object[2];
		DialogDriver.whenOpen(shell -> {
			Table table = DialogDriver.find(shell, Table.class).get(0);
			seen[0] = table.getSelectionIndex();
			seen[1] = DialogDriver.button(shell, IDialogConstants.OK_ID).getEnabled();
			table.setSelection(0);
			// The double-click on row 0 closes the dialog with OK.
			table.notifyListeners(SWT.MouseDoubleClick, new Event());
		});
		assertEquals(Window.OK, dialog.open());
		assertArrayEquals(new Object[] { 1, true }, seen);
		// getSelected returns the instance from the map.
		assertSame(alpha, dialog.getSelected());
	}

	/** OK follows the selection; without one, OK keeps the dialog open. */
	@Test
	public void okOnlyWithSelection() {
		SelectionDialog dialog = new SelectionDialog(null, null, projects());
		final boolean[] seen = new boolean[3];
		DialogDriver.whenOpen(shell -> {
			Table table = DialogDriver.find(shell, Table.class).get(0);
			Button ok = DialogDriver.button(shell, IDialogConstants.OK_ID);
			table.deselectAll();
			// SWT's setSelection and deselectAll send no event, so Selection is fired by hand for
			// the dialog to react.
			table.notifyListeners(SWT.Selection, new Event());
			seen[0] = ok.getEnabled();
			DialogDriver.press(ok);
			// OK pressed with no selection leaves the shell open.
			seen[1] = shell.isDisposed();
			// Row 1 is Beta.
			table.setSelection(1);
			table.notifyListeners(SWT.Selection, new Event());
			seen[2] = ok.getEnabled();
			DialogDriver.press(ok);
		});
		assertEquals(Window.OK, dialog.open());
		assertArrayEquals(new boolean[] { false, false, true }, seen);
		assertSame(beta, dialog.getSelected());
	}
}
