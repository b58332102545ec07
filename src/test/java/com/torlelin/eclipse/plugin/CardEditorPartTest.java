/*
 * Checks that the card editor's form follows the shell's size and that editing its name field
 * marks the part dirty. The editor is built inside a shell with a FillLayout; the name field is
 * located by its position among the form's children. Widening the shell must widen the field, and
 * typing must fire exactly one dirty property event. Saving with a null monitor clears the dirty
 * state and renames the part.
 */
package com.torlelin.eclipse.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.junit.After;
import org.junit.Test;

/** The card editor lays its form out again on resize; typing in the form makes the editor dirty. */
public class CardEditorPartTest {

	/**
	 * A new shell per test instance, disposed after each test, so widgets do not pile up on the
	 * shared display.
	 */
	final Shell shell = new Shell(Display.getDefault());

	@After
	public void dispose() {
		shell.dispose();
	}

	/**
	 * Runs queued events until none are left, so resize and layout work is done before sizes are
	 * read.
	 */
	void flush() {
		while (shell.getDisplay().readAndDispatch()) {
		}
	}

	@Test
	public void resizeRelaysOutAndTypingMarksDirty() {
		shell.setLayout(new FillLayout());
		CardEditorPart editor = new CardEditorPart();
		int[] dirtyEvents = { 0 };
		editor.addPropertyListener((source, id) -> dirtyEvents[0] += id == IWorkbenchPartConstants.PROP_DIRTY ? 1 : 0);
		editor.createPartControl(shell);
		// The name field is the second child of the editor's top composite; a different form order
		// would break this cast.
		Text name = (Text) ((Composite) shell.getChildren()[0]).getChildren()[1];
		shell.setSize(300, 200);
		shell.layout(true, true);
		// The first layout is forced and flushed so the narrow width is measured only after the
		// field has been sized.
		flush();
		int narrow = name.getSize().x;

		shell.setSize(600, 200);
		flush();
		assertTrue(name.getSize().x > narrow);

		assertFalse(editor.isDirty());
		name.setText("Release 2");
		assertTrue(editor.isDirty());
		// One edit fires exactly one PROP_DIRTY event, not one per character.
		assertEquals(1, dirtyEvents[0]);
		editor.doSave(null);
		assertFalse(editor.isDirty());
		// Saving takes the part name from the text typed into the name field.
		assertEquals("Release 2", editor.getPartName());
	}
}
