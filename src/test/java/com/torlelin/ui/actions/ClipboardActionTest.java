/*
 * ClipboardAction is built for one operation id, then updated and run if enabled against whatever
 * widget has focus. The steps in a test share the system clipboard, so order matters: text cut or
 * copied is what a later paste puts back.
 */
package com.torlelin.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The edit actions on the focused Text.
 */
public class ClipboardActionTest {

	private Shell shell;
	private Text text;

	@Before
	public void setUp() {
		shell = new Shell(Display.getDefault());
		text = new Text(shell, SWT.SINGLE);
		text.setBounds(0, 0, 200, 30);
		shell.open();
		text.setFocus();
	}

	@After
	public void tearDown() {
		shell.dispose();
	}

	/**
	 * Returns the action so the caller can check whether it was enabled; a disabled action is not
	 * run.
	 */
	private ClipboardAction run(int actionId) {
		ClipboardAction action = new ClipboardAction(actionId);
		action.update();
		if (action.isEnabled()) {
			action.run();
		}
		return action;
	}

	@Test
	public void editActionsWorkOnTheFocusedText() {
		text.setText("hello world");
		assertTrue(run(ITextOperationTarget.SELECT_ALL).isEnabled());
		assertEquals("hello world", text.getSelectionText());

		text.setSelection(0, 6);
		// Cutting characters 0 to 6 ("hello ") leaves "world".
		run(ITextOperationTarget.CUT);
		assertEquals("world", text.getText());

		text.setSelection(5);
		run(ITextOperationTarget.PASTE);
		// With the caret at 5, the end, the cut "hello " is pasted after "world".
		assertEquals("worldhello ", text.getText());

		text.setSelection(0);
		// With no selection, delete removes the character after the caret, the "w".
		run(ITextOperationTarget.DELETE);
		assertEquals("orldhello ", text.getText());

		text.setSelection(0, 4);
		// Copies "orld", then pastes it at the end of the text.
		run(ITextOperationTarget.COPY);
		text.setSelection(text.getText().length());
		run(ITextOperationTarget.PASTE);
		assertEquals("orldhello orld", text.getText());

		// Undo stays disabled on a plain Text.
		assertFalse(run(ITextOperationTarget.UNDO).isEnabled());
	}

	/** A focused text viewer (its widget holds it as data) is the target: select all, cut and paste act on its document. */
	@Test
	public void editActionsWorkOnTheFocusedTextViewer() {
		TextViewer viewer = new TextViewer(shell, SWT.SINGLE);
		viewer.setDocument(new Document("hello"));
		viewer.getTextWidget().setData(viewer);
		viewer.getTextWidget().setBounds(0, 40, 200, 30);
		viewer.getTextWidget().setFocus();
		assertTrue(run(ITextOperationTarget.SELECT_ALL).isEnabled());
		run(ITextOperationTarget.CUT);
		// Select all then cut empties the document; paste puts "hello" back from the clipboard.
		assertEquals("", viewer.getDocument().get());
		run(ITextOperationTarget.PASTE);
		assertEquals("hello", viewer.getDocument().get());
	}

	@Test
	public void readOnlyTextIsCopiedButNotChanged() {
		text.setText("fixed");
		text.setEditable(false);
		text.setSelection(0, 5);
		// Cut is disabled on read-only text, and the text is left as it was.
		assertFalse(run(ITextOperationTarget.CUT).isEnabled());
		assertEquals("fixed", text.getText());

		// With true as the second argument, copy is enabled on read-only text.
		ClipboardAction copy = new ClipboardAction(ITextOperationTarget.COPY, true);
		copy.update();
		assertTrue(copy.isEnabled());
	}
}
