/*
 * SessionEditor is built over a TestDataModel named "Sprint 1" and hosted in a SimpleSession. The
 * tests type into its name field and check whether the edit sticks, marks the session dirty and
 * reaches the model on save. That depends on the flags set through
 * AcceptanceTestDialogTest.setFlags and on the editor's lock. tearDown clears SessionState's
 * current value so the next test starts without one.
 */
package com.torlelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlelin.SessionState;
import com.torlelin.TestDataModel;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SessionEditorTest {

	private Shell shell;
	private SimpleSession session;
	private SessionEditor editor;
	private Text name;

	@Before
	public void setUp() {
		shell = new Shell(Display.getDefault());
		session = new SimpleSession(shell);
		TestDataModel model = new TestDataModel();
		model.setName("Sprint 1");
		editor = new SessionEditor(shell, session, model);
		name = InputArea.getNameText(editor.getInputArea());
	}

	@After
	public void tearDown() {
		shell.dispose();
		SessionState.getInstance().setCurrent(null);
	}

	@Test
	public void editingTheNameMarksTheSessionDirty() {
		// Under flags 32 the edit is kept.
		AcceptanceTestDialogTest.setFlags(32L);
		assertEquals("Sprint 1", name.getText());
		name.setText("Sprint 2");
		assertEquals("Sprint 2", name.getText());
		assertTrue(session.isDirty());
		editor.save();
		// save copies the field's text into the model.
		assertEquals("Sprint 2", SessionEditor.getModel(editor).getName());
	}

	@Test
	public void editingIsRevertedWithoutFlag32OrWhenLocked() {
		// Under these flags setText is undone at once.
		AcceptanceTestDialogTest.setFlags(134217728L);
		name.setText("Sprint 2");
		assertEquals("Sprint 1", name.getText());

		AcceptanceTestDialogTest.setFlags(32L);
		// Locking also reverts the edit, and neither refused edit marks the session dirty.
		editor.setLocked(true);
		name.setText("Sprint 3");
		assertEquals("Sprint 1", name.getText());
		assertFalse(session.isDirty());
	}
}
