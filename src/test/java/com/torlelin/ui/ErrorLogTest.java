/*
 * Drives ErrorLog's dialogs and helpers on the default display: retry answers, plain and retryable
 * errors, change warnings, the yes/no/cancel question, one-at-a-time message errors across
 * threads, the project-flag edit check, resource extraction and reporting after settings are
 * applied. Each dialog blocks, so answer schedules a display timer before the call that opens it.
 * The timer walks the open shells, records every label text in seen and presses the button whose
 * data is the wanted id. Steps of a test share seen, so checks search it for a substring instead
 * of comparing it whole.
 */
package com.torlelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torlelin.MessageException;
import com.torlelin.Project;
import com.torlelin.ResourceFiles;
import com.torlelin.SessionState;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Dialogs of ErrorLog under a display; each dialog is answered by a display
 * timer that presses one of its buttons.
 */
public class ErrorLogTest {

	private Display display;
	private Shell shell;
	/**
	 * Holds label texts separated by '|'; JUnit creates a new instance for each test, so this
	 * starts empty per test.
	 */
	private final StringBuilder seen = new StringBuilder();

	@Before
	public void setUp() {
		display = Display.getDefault();
		shell = new Shell(display);
		shell.open();
	}

	@After
	public void tearDown() {
		if (!shell.isDisposed()) {
			shell.dispose();
		}
	}

	/** Once a dialog with the button shows, notes its labels, runs whileOpen and presses the button. */
	private void answer(final int buttonId, final Runnable whileOpen) {
		// Polls every 100 ms and reschedules itself with this until a dialog is up. The polling
		// needs a running event loop, which the blocking open call supplies.
		display.timerExec(100, new Runnable() {
			public void run() {
				Shell[] shells = display.getShells();
				for (int i = 0; i < shells.length; i++) {
					// The test's own shell is skipped so that none of its widgets is taken for the
					// dialog's button.
					Button button = shells[i] == shell ? null : find(shells[i], buttonId);
					if (button != null) {
						if (whileOpen != null) {
							whileOpen.run();
						}
						button.notifyListeners(SWT.Selection, new Event());
						return;
					}
				}
				display.timerExec(100, this);
			}
		});
	}

	/**
	 * Depth-first search that appends each Label's text to seen as it passes and stops at the
	 * first Button whose data equals the boxed id. JFace stores a dialog button's id as its widget
	 * data.
	 */
	private Button find(Control control, int buttonId) {
		if (control instanceof Label) {
			seen.append(((Label) control).getText()).append('|');
		}
		if (control instanceof Button && Integer.valueOf(buttonId).equals(control.getData())) {
			return (Button) control;
		}
		Button found = null;
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			Control[] children = ((org.eclipse.swt.widgets.Composite) control).getChildren();
			for (int i = 0; i < children.length && found == null; i++) {
				found = find(children[i], buttonId);
			}
		}
		return found;
	}

	/**
	 * Pumps the display until the thread ends or ten seconds pass. The NEW check keeps the loop
	 * going for a thread that a dialog callback has not started yet.
	 */
	private void runUntil(Thread thread) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while ((thread.getState() == Thread.State.NEW || thread.isAlive()) && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
	}

	@Test
	public void retryDialogAnswersShutDownPostponeOrRetry() {
		IStatus status = new Status(IStatus.ERROR, "test", "timeout");
		// Each id is pressed in turn and must come back unchanged as the value of open().
		int[] ids = { 12, IDialogConstants.OK_ID, IDialogConstants.RETRY_ID };
		for (int i = 0; i < ids.length; i++) {
			answer(ids[i], null);
			assertEquals(ids[i], new RetryErrorDialog(shell, "Error", "No connection", status, IStatus.ERROR).open());
		}
	}

	@Test
	public void plainErrorOpensErrorDialogAndRetryableErrorCanShutDown() {
		answer(IDialogConstants.OK_ID, null);
		ErrorLog.showError("Save failed", new IllegalStateException("disk full"));
		assertTrue(seen.toString(), seen.indexOf("Save failed") >= 0);

		// with no throwable the dialog shows the message alone
		answer(IDialogConstants.OK_ID, null);
		ErrorLog.showError("Nothing to show", null);
		assertTrue(seen.toString(), seen.indexOf("Nothing to show") >= 0);

		// Pressing id 12 on the retryable error's dialog must leave the test shell disposed.
		answer(12, null);
		ErrorLog.showError("No connection", new com.torlelin.RetryableException("timeout"));
		assertTrue(shell.isDisposed());
	}

	@Test
	public void rejectedChangeIsWarnedAndYesNoCancelAnswers() {
		// No answer is scheduled here, so the first call for 'rename' returns true without
		// blocking on a dialog. The second call opens a warning, answered with OK, and returns
		// false.
		assertTrue(ErrorLog.applyChange(shell, "rename"));
		answer(IDialogConstants.OK_ID, null);
		assertFalse(ErrorLog.applyChange(shell, "rename"));
		assertTrue(seen.toString(), seen.indexOf("rename") >= 0);

		answer(1, null);
		// Button id 1 must yield 3, so the returned code is not the raw button id.
		assertEquals(3, ErrorLog.askYesNoCancel(shell, "Save", "Save the changes?"));
	}

	@Test
	public void messageErrorOpensOneMessageDialogAndOthersWaitForIt() throws Exception {
		final Thread other = new Thread() {
			public void run() {
				ErrorLog.showError("Second", new MessageException("second"));
			}
		};
		final boolean[] waited = new boolean[1];
		// Runs while the first message dialog is open. A third error from the UI thread returns at
		// once, then the other thread starts and is given 300 ms. waited notes whether it was
		// still blocked then.
		answer(IDialogConstants.OK_ID, new Runnable() {
			public void run() {
				// in the user interface thread a second message error is dropped at once
				ErrorLog.showError("Third", new MessageException("third"));
				other.start();
				long end = System.currentTimeMillis() + 300;
				while (System.currentTimeMillis() < end) {
					Thread.yield();
				}
				waited[0] = other.isAlive();
			}
		});
		ErrorLog.showError("Check the input", new MessageException("bad value"));
		// Pumps the display so the waiting thread can finish once the first dialog is gone; it
		// must end within the ten seconds.
		runUntil(other);
		assertTrue(seen.toString(), seen.indexOf("Check the input") >= 0);
		assertTrue(waited[0]);
		assertFalse(other.isAlive());
	}

	@Test
	public void controlsAreEditableOnlyWithTheProjectFlag() {
		Text text = new Text(shell, SWT.NONE);
		Button button = new Button(shell, SWT.PUSH);
		SessionState.getInstance().setCurrent(new Project(Integer.valueOf(1), "p", 134217728L, false));
		// The text is asked for the same flag the current project carries and becomes editable.
		// The button is asked for 4L, a different flag, and ends up disabled.
		ErrorLog.setControlEditable(text, 134217728L);
		ErrorLog.setControlEditable(button, 4L);
		assertTrue(text.getEditable());
		assertFalse(button.getEnabled());
		SessionState.getInstance().setCurrent(null);
		// With no current project, the same flag no longer makes the text editable.
		ErrorLog.setControlEditable(text, 134217728L);
		assertFalse(text.getEditable());
	}

	@Test
	public void aResourceThatCannotBeCopiedLeavesNoFileBehind() throws Exception {
		File dir = Files.createTempDirectory("extract").toFile();
		String[] paths = ResourceFiles.paths;
		// paths is a static array. It is swapped for one entry that cannot be found and restored
		// in finally, so other tests see the real list.
		ResourceFiles.paths = new String[] { "missing.txt" };
		try {
			ErrorLog.extractResources(dir.getPath());
			fail();
		} catch (Exception expected) {
		} finally {
			ResourceFiles.paths = paths;
		}
		// After the failed copy, no partial file may remain in the target directory.
		assertFalse(new File(dir, "missing.txt").exists());
	}

	@Test
	public void settingsAppliedFromAnotherThreadLeaveErrorsReported() throws Exception {
		// Reporting is disabled before apply() runs in another thread, yet a message error must
		// still be shown afterwards.
		ErrorLog.setEnabled(false);
		Thread applier = new Thread() {
			public void run() {
				new SettingsOwner().apply();
			}
		};
		applier.start();
		runUntil(applier);
		// Drains whatever the settings thread queued for the display before the next dialog is
		// answered.
		while (display.readAndDispatch()) {
		}
		answer(IDialogConstants.OK_ID, null);
		ErrorLog.showError("After settings", new MessageException("shown"));
		// showError may return before its dialog opens, so the display is pumped for up to five
		// seconds until the label shows up in seen.
		long end = System.currentTimeMillis() + 5000;
		while (seen.indexOf("After settings") < 0 && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
		assertTrue(seen.toString(), seen.indexOf("After settings") >= 0);
	}
}
