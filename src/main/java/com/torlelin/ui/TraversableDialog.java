/*
 * A JFace dialog with one bordered text field that fills the width and sends its traverse events
 * to a TraverseKeyHandler. handleTraverse maps Return to OK and Escape to cancel, and okPressed
 * copies the field's text into value.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog with a text field: Return in the field accepts the dialog, Escape
 * cancels it.
 */
class TraversableDialog extends Dialog {
	private Text text;
	private Control focusControl;
	private String value;

	TraversableDialog(Shell parentShell) {
		super(parentShell);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		text = new Text(area, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addTraverseListener(new TraverseKeyHandler(this));
		return area;
	}

	protected void okPressed() {
		// The text is read before super.okPressed closes the dialog and disposes its widgets, so
		// getValue stays null unless OK was pressed.
		value = text.getText();
		super.okPressed();
	}

	String getValue() {
		return value;
	}

	static void rememberFocus(TraversableDialog d, Control control) {
		d.focusControl = control;
	}

	static void handleTraverse(TraversableDialog d, int detail) {
		// Return accepts only while the remembered focus control is the text field; when
		// focusControl is null or another control, Return does nothing.
		if (detail == SWT.TRAVERSE_RETURN && d.focusControl == d.text) {
			d.okPressed();
		} else if (detail == SWT.TRAVERSE_ESCAPE) {
			d.cancelPressed();
		}
	}
}
