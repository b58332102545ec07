/*
 * Opens the modal dialog of AcceptanceTestDialogHelper on a TestDataModel and drives it from
 * inside its own event loop. Each test queues a Runnable with display.asyncExec before the
 * blocking openDialog call. The Runnable runs only once the dialog's loop dispatches it; it reads
 * or edits the widgets, then presses the default button or closes the shell. Values go back to the
 * test through final arrays, because the Runnable cannot assign local variables. Whether the
 * dialog can be edited depends on the session's editable state and on the flags of the current
 * project in SessionState. tearDown clears the current project so it does not carry over to other
 * tests.
 */
package com.torlelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.torlelin.Project;
import com.torlelin.SessionState;
import com.torlelin.TestDataModel;
import com.torlelin.ui.templates.UIMessageProvider;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AcceptanceTestDialogTest {

	private Display display;
	private Shell shell;
	private SimpleSession session;
	private TestDataModel model;
	private AcceptanceTestDialogHelper helper;

	@Before
	public void setUp() {
		display = Display.getDefault();
		shell = new Shell(display);
		// SimpleSession records the dirty and editable state that the dialog reads and sets, as
		// the tests check.
		session = new SimpleSession(shell);
		model = new TestDataModel();
		model.setName("Login");
		model.setPreparationSteps("start the server");
		model.setUserActions("log in");
		model.setExpectedBehaviour("welcome page");
		model.setRestorationSteps("log out");
		// With these project flags the dialog accepts edits, as the first test shows. The
		// permission test later switches to 32L and sees the refusal.
		setFlags(134217728L);
	}

	@After
	public void tearDown() {
		shell.dispose();
		SessionState.getInstance().setCurrent(null);
	}

	static void setFlags(long flags) {
		// The flags are the third constructor argument. Replacing the current project is enough
		// for the next dialog to see them.
		SessionState.getInstance().setCurrent(new Project(1, "p", flags, false));
	}

	/** The input text first, then the error message text of the dialog. */
	static List<Text> texts(Composite parent, List<Text> found) {
		// Searches depth first in getChildren order, descending into each nested Composite, so the
		// order follows the layout of the dialog's widget tree.
		for (Control c : parent.getChildren()) {
			if (c instanceof Text) {
				found.add((Text) c);
			} else if (c instanceof Composite) {
				texts((Composite) c, found);
			}
		}
		return found;
	}

	static void press(Button button) {
		// Sends the Selection event straight to the button's listeners, so the test works without
		// a real mouse click.
		button.notifyListeners(SWT.Selection, new Event());
	}

	private int open() {
		// helper is assigned before openDialog blocks, so the Runnables queued earlier can already
		// reach the dialog's widgets through the static getters when they run.
		helper = new AcceptanceTestDialogHelper(shell, model, session);
		return helper.openDialog();
	}

	@Test
	public void opensOnModelValuesAndOkWritesThemBack() throws Exception {
		final String[] shown = new String[5];
		final boolean[] dirtyBeforeEditing = new boolean[1];
		display.asyncExec(new Runnable() {
			public void run() {
				// The dialog shell is reached through one of its text fields, since the test holds
				// no other reference to it.
				Shell dialog = AcceptanceTestDialogHelper.getUserActionsText(helper).getShell();
				Text name = texts(dialog, new ArrayList<Text>()).get(0);
				// The dirty flag is read before any edit, to prove that opening the dialog alone
				// does not mark the session dirty.
				dirtyBeforeEditing[0] = session.isDirty();
				shown[0] = name.getText();
				shown[1] = AcceptanceTestDialogHelper.getPreparationStepsText(helper).getText();
				shown[2] = AcceptanceTestDialogHelper.getUserActionsText(helper).getText();
				shown[3] = AcceptanceTestDialogHelper.getExpectedBehaviourText(helper).getText();
				shown[4] = AcceptanceTestDialogHelper.getRestorationStepsText(helper).getText();
				name.setText("Login twice");
				AcceptanceTestDialogHelper.getUserActionsText(helper).setText("log in again");
				AcceptanceTestDialogHelper.getRestorationStepsText(helper).setText("clear cookies");
				// Pressing the default button acts as OK, which writes the fields back into the
				// model and makes openDialog return Window.OK.
				press(dialog.getDefaultButton());
			}
		});
		assertEquals(Window.OK, open());
		assertFalse(dirtyBeforeEditing[0]);
		assertEquals("Login", shown[0]);
		assertEquals("start the server", shown[1]);
		assertEquals("log in", shown[2]);
		assertEquals("welcome page", shown[3]);
		assertEquals("log out", shown[4]);
		assertEquals("Login twice", model.getName());
		assertEquals("log in again", model.getUserActions());
		// The expected behaviour was never edited, so it keeps its original value after OK.
		assertEquals("welcome page", model.getExpectedBehaviour());
		assertEquals("clear cookies", model.getRestorationSteps());
		assertTrue(session.isDirty());
	}

	@Test
	public void readOnlySessionLocksEveryField() {
		// Editability is set before the dialog opens, so the dialog is built locked.
		session.setEditable(false);
		final boolean[] state = new boolean[3];
		display.asyncExec(new Runnable() {
			public void run() {
				Shell dialog = AcceptanceTestDialogHelper.getUserActionsText(helper).getShell();
				state[0] = texts(dialog, new ArrayList<Text>()).get(0).getEditable();
				state[1] = AcceptanceTestDialogHelper.getPreparationStepsText(helper).getEditable();
				state[2] = AcceptanceTestDialogHelper.getStatusCombo(helper).getEnabled();
				// Closing the shell without pressing a button makes openDialog return
				// Window.CANCEL. The model therefore keeps "Login" and the session stays clean.
				dialog.close();
			}
		});
		assertEquals(Window.CANCEL, open());
		assertFalse(state[0]);
		assertFalse(state[1]);
		assertFalse(state[2]);
		assertEquals("Login", model.getName());
		assertFalse(session.isDirty());
	}

	@Test
	public void refusesEmptyDescriptionAndUserWithoutPermission() {
		final Object[] seen = new Object[6];
		display.asyncExec(new Runnable() {
			public void run() {
				Shell dialog = AcceptanceTestDialogHelper.getUserActionsText(helper).getShell();
				List<Text> texts = texts(dialog, new ArrayList<Text>());
				// With the name filled in, OK is enabled. Clearing it disables OK and replaces the
				// message text with the description prompt.
				seen[0] = dialog.getDefaultButton().getEnabled();
				texts.get(0).setText("");
				seen[1] = dialog.getDefaultButton().getEnabled();
				seen[2] = texts.get(1).getText();
				dialog.close();
			}
		});
		open();
		assertEquals(Boolean.TRUE, seen[0]);
		assertEquals(Boolean.FALSE, seen[1]);
		assertEquals(UIMessageProvider.AcceptanceTestDialog_description, seen[2]);

		// The second round runs under different project flags. open() creates a new helper, and
		// the Runnable reads the field when it runs, so it sees that new dialog.
		setFlags(32L);
		display.asyncExec(new Runnable() {
			public void run() {
				Shell dialog = AcceptanceTestDialogHelper.getUserActionsText(helper).getShell();
				List<Text> texts = texts(dialog, new ArrayList<Text>());
				seen[3] = dialog.getDefaultButton().getEnabled();
				seen[4] = texts.get(1).getText();
				seen[5] = AcceptanceTestDialogHelper.getUserActionsText(helper).getEditable();
				dialog.close();
			}
		});
		open();
		assertEquals(Boolean.FALSE, seen[3]);
		assertEquals(UIMessageProvider.AcceptanceTestDialog_accessDenied, seen[4]);
		assertEquals(Boolean.FALSE, seen[5]);
		// Neither round pressed OK, so the model name is unchanged.
		assertEquals("Login", model.getName());
	}
}
