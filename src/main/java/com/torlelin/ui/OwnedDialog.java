/*
 * Dialog with one text field whose text is copied into value each time handleShellEvent gets a
 * FocusOut. Because of this, getValue still answers after the widgets are disposed; value stays
 * null until the first such event.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog with a text field whose value is taken whenever the focus leaves
 * one of the dialog's controls.
 */
class OwnedDialog extends Dialog {
	private final Listener focusOutListener = new ControlEventListener(this);
	private Text text;
	private String value;

	OwnedDialog(Shell parentShell) {
		super(parentShell);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// A display filter sees focus leaving any control on the display, not only this shell's;
		// it is removed when the shell is disposed, so it does not outlive the dialog.
		shell.getDisplay().addFilter(SWT.FocusOut, focusOutListener);
		shell.addDisposeListener(e -> e.display.removeFilter(SWT.FocusOut, focusOutListener));
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		text = new Text(area, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return area;
	}

	void handleShellEvent(int type) {
		if (type == SWT.FocusOut) {
			value = text.getText();
		}
	}

	String getValue() {
		return value;
	}
}
