/*
 * Opens ItemDialog modally with date 2026-03-01 and count 5 and drives it with real keyboard and
 * mouse input from datepicker.UserInput. The input is queued by asyncExec so it runs inside the
 * dialog's event loop. use records the date, count and OK state at four points in seen. A
 * five-second timer closes the dialog if the script stops early.
 */
package com.torlelin.ui;

import static datepicker.UserInput.*;
import static org.junit.Assert.*;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ItemDialogTest {

	private Shell shell;
	private ItemDialog dialog;
	private String[] seen = new String[4];

	@Before
	public void open() {
		shell = new Shell(Display.getDefault());
		shell.setBounds(20, 20, 200, 100);
		shell.open();
		dialog = new ItemDialog(shell, "title", "message", "2026-03-01", 5);
	}

	@After
	public void close() {
		shell.dispose();
	}

	@Test
	public void badDateOrCountDisablesOkAndOkKeepsTheValues() {
		// Queued before open(), so it starts once the modal loop runs; the dialog is taken as the
		// first child shell.
		Display.getDefault().asyncExec(() -> {
			Shell dialogShell = shell.getShells()[0];
			try {
				use(dialogShell);
			} catch (Throwable t) {
				// A failure is stored in seen[0], so the first assertion shows it instead of it
				// being lost in the event loop.
				seen[0] = t.toString();
			}
			Display.getDefault().timerExec(5000, () -> {
				if (!dialogShell.isDisposed()) {
					dialogShell.close();
				}
			});
		});
		int result = dialog.open();
		assertEquals("2026-03-01 5 true", seen[0]);
		assertEquals("x false", seen[1]);
		assertEquals("2026-03-0 false", seen[2]);
		assertEquals("2026-03-15 8 true", seen[3]);
		assertEquals(Window.OK, result);
		assertEquals("2026-03-15", dialog.getDate());
		assertEquals(8, dialog.getCount());
	}

	private void use(Shell dialogShell) {
		dialogShell.forceActive();
		// Gives the activated dialog time to settle before input is sent to it.
		spin(300);
		Text date = DateField.textFieldOf(ItemDialog.getDateField(dialog));
		Text count = ItemDialog.getCountField(dialog);
		Button ok = dialogShell.getDefaultButton();
		seen[0] = date.getText() + " " + count.getText() + " " + ok.isEnabled();

		clickCenter(count);
		press(SWT.END);
		press(SWT.BS);
		type("x");
		// END then backspace removes the '5', and the typed 'x' makes the count non-numeric, which
		// must disable OK.
		seen[1] = count.getText() + " " + ok.isEnabled();
		press(SWT.BS);
		type("8");

		clickCenter(date);
		press(SWT.END);
		press(SWT.BS);
		// One backspace leaves '2026-03-0', which must disable OK; one more plus '15' gives
		// '2026-03-15'.
		seen[2] = date.getText() + " " + ok.isEnabled();
		press(SWT.BS);
		type("15");
		seen[3] = date.getText() + " " + count.getText() + " " + ok.isEnabled();
		clickCenter(ok);
	}
}
