package com.torlelin.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/** Drives a blocking dialog from inside its event loop: finds its widgets and presses its buttons. */
class DialogDriver {
	/** Runs the action on the newest shell once the blocking open() has shown it; cancels the dialog if it is still open. */
	static void whenOpen(final Consumer<Shell> action) {
		final Display display = Display.getDefault();
		display.asyncExec(() -> {
			Shell[] shells = display.getShells();
			Shell shell = shells[shells.length - 1];
			try {
				action.accept(shell);
			} finally {
				if (!shell.isDisposed())
					press(button(shell, IDialogConstants.CANCEL_ID));
			}
		});
	}

	static <T extends Control> List<T> find(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c) && c.getVisible())
				found.add(type.cast(c));
			if (c instanceof Composite)
				found.addAll(find((Composite) c, type));
		}
		return found;
	}

	/** The visible, editable text fields in the order they were created. */
	static List<Text> fields(Composite parent) {
		List<Text> fields = find(parent, Text.class);
		fields.removeIf(t -> !t.getEditable());
		return fields;
	}

	static Button button(Shell shell, int id) {
		for (Button b : find(shell, Button.class))
			if (Integer.valueOf(id).equals(b.getData()))
				return b;
		return null;
	}

	static void press(Button b) {
		b.notifyListeners(SWT.Selection, new Event());
	}
}
