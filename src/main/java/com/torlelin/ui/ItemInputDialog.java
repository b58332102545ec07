/*
 * Extends the JFace input dialog with a date field and a count field below the main text, both
 * stored on the owning item dialog. createDialogArea builds the fields and attaches listeners that
 * refer to this dialog. create lets the owner initialize once all widgets exist, and okPressed
 * copies the date and count into the owner before the dialog closes.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

class ItemInputDialog extends InputDialog {
	/**
	 * Label texts for the form: index 0 goes before the date field, index 2 before the count
	 * field, and index 1 after the count field.
	 */
	private static String /* $encoded */[] messages;

	// XOR-decodes the encoded label strings
	static {
		String[] encoded = { "", "", "" };
		messages = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 5) {
				case 0:
					mask = 41;
					break;
				case 1:
					mask = 33;
					break;
				case 2:
					mask = 9;
					break;
				case 3:
					mask = 112;
					break;
				default:
					mask = 17;
					break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			messages[n] = new String(chars).intern();
		}
	}

	final ItemDialog owner;

	public ItemInputDialog(ItemDialog owner, Shell parentShell, String title,
			String message, String initialValue, IInputValidator validator) {
		super(parentShell, title, message, initialValue, validator);
		this.owner = owner;
	}

	public void setValue(String value) {
		// SWT's Text.setText rejects null with an IllegalArgumentException, so a null value is
		// shown as an empty field.
		if (value == null) {
			value = ""; //$NON-NLS-1$
		}
		getText().setText(value);
	}

	public void create() {
		// super.create builds the dialog area through createDialogArea, so the owner's date and
		// count fields already exist when initialize runs.
		super.create();
		ItemDialog.initialize(owner);
	}

	protected void okPressed() {
		// The values are read before super.okPressed closes the dialog and disposes its widgets.
		// parseInt throws NumberFormatException when the count text is not a whole decimal number,
		// and super.okPressed is then not reached.
		ItemDialog.setDate(owner, ItemDialog.getDateField(owner).getValue());
		ItemDialog.setCount(owner, Integer.parseInt(ItemDialog.getCountField(
				owner).getText()));
		super.okPressed();
	}

	protected Control createDialogArea(Composite parent) {
		Control area = super.createDialogArea(parent);

		Composite form = new Composite((Composite) area, SWT.NONE);
		// Each row has three columns: a label, the input and a trailing label.
		form.setLayout(new GridLayout(3, false));
		form.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		Label label = new Label(form, SWT.NONE);
		label.setText(messages[0]);
		ItemDialog.setDateField(owner, new DateField(form, SWT.BORDER));
		ItemDialog.getDateField(owner).setLayoutData(
				new GridData(GridData.FILL_HORIZONTAL));
		// This unlabelled label fills the third column of the date row, so the count label starts
		// a new row.
		label = new Label(form, SWT.NONE);
		label = new Label(form, SWT.NONE);
		label.setText(messages[2]);
		ItemDialog.setCountField(owner, new Text(form, SWT.RIGHT
				| SWT.BORDER));
		ItemDialog.getCountField(owner).setLayoutData(
				new GridData(GridData.FILL_HORIZONTAL));
		label = new Label(form, SWT.NONE);
		label.setText(messages[1]);
		form.layout();
		// The listeners are attached after the fields are built and laid out; each receives this
		// dialog, not the owner.
		ItemDialog.getDateField(owner).addChangeListener(
				new ItemDateModifyListener(this));
		ItemDialog.getCountField(owner).addModifyListener(
				new CountModifyListener(this));
		return area;
	}

	/**
	 * A static bridge that lets other classes run the protected validateInput, which rechecks the
	 * main text with the validator and updates the error message.
	 */
	static void revalidate(ItemInputDialog instance) {
		instance.validateInput();
	}
}
