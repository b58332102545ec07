/*
 * Reuses a JFace input dialog but replaces its single text field with two labelled fields whose
 * widgets and values live in the owning prompt. createDialogArea builds the fields and stores them
 * in the owner. okPressed copies their trimmed text into the owner before the dialog closes.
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

class TwoFieldInputDialog extends InputDialog {

	public TwoFieldInputDialog(TwoFieldPrompt owner, Shell parent, String dialogTitle, String dialogMessage, String initialValue, IInputValidator validator) {
		super(parent, dialogTitle, dialogMessage, initialValue, validator);
		this.owner = owner;
	}

	final TwoFieldPrompt owner;

	protected void okPressed() {
		// The values are read before super.okPressed, which closes the dialog and disposes the
		// fields.
		TwoFieldPrompt.setFirstValue(owner, TwoFieldPrompt.getFirstText(owner).getText().trim());
		TwoFieldPrompt.setSecondValue(owner, TwoFieldPrompt.getSecondText(owner).getText().trim());
		super.okPressed();
	}

	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);
		/* get rid of the InputDialog's inherent Text widget */
		getText().setVisible(false);
		/* create our composite Composite to replace it */
		Composite subComposite = new Composite(comp, SWT.NULL);
		// Two columns place each label beside its field.
		subComposite.setLayout(new GridLayout(2, false));
		subComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL));
		Label label = new Label(subComposite, SWT.NULL);
		// The first row's label comes from index 1 and the second row's label from index 0.
		label.setText(decodedStrings[1]);
		TwoFieldPrompt.setFirstText(owner, new Text(subComposite, SWT.BORDER));
		TwoFieldPrompt.getFirstText(owner).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		TwoFieldPrompt.getFirstText(owner).setTextLimit(50);
		GridData onColTwo = new GridData(GridData.FILL_HORIZONTAL);
		label = new Label(subComposite, SWT.NULL);
		label.setText(decodedStrings[0]);
		TwoFieldPrompt.setSecondText(owner, new Text(subComposite, SWT.BORDER));
		TwoFieldPrompt.getSecondText(owner).setLayoutData(onColTwo);
		TwoFieldPrompt.getSecondText(owner).setTextLimit(50);
		subComposite.layout();
		// The fields are cleared before the modify listeners are attached, so this clearing
		// triggers none of them.
		TwoFieldPrompt.getFirstText(owner).setText("");
		TwoFieldPrompt.getSecondText(owner).setText("");
		TwoFieldPrompt.getFirstText(owner).addModifyListener(new FirstFieldModifyListener(this));
		TwoFieldPrompt.getSecondText(owner).addModifyListener(new SecondFieldModifyListener(this));
		return comp;
	}

	private static String[] decodedStrings;
	static {
		String[] tempDecodedStrings = new String[2];
		tempDecodedStrings[0] = decode("");
		tempDecodedStrings[1] = decode("");
		decodedStrings = tempDecodedStrings;
	}

	/* the label strings are stored masked with a repeating five-character XOR key */
	private static String decode(String masked) {
		char[] strChars = masked.toCharArray();
		// This guard is needed because the do-while body always runs once and would otherwise
		// index position 0 of an empty array.
		if (strChars.length == 0) return "";
		int j = 0;
		do {
			int key;
			// The key is picked by position mod 5: position 7 gives 2, so the key is 63. Applying
			// XOR with the same key again restores the original character.
			switch (j % 5) {
			case 0:
				key = 58;
				break;
			case 1:
				key = 59;
				break;
			case 2:
				key = 63;
				break;
			case 3:
				key = 63;
				break;
			default:
				key = 73;
				break;
			}
			strChars[j] = (char) (strChars[j] ^ key);
			j++;
		} while (j < strChars.length);
		// The result is interned, so equal decoded labels share one instance.
		return new String(strChars).intern();
	}

	/**
	 * Exposes the protected validateInput to other classes in the package.
	 */
	static void revalidate(TwoFieldInputDialog dialog) {
		dialog.validateInput();
	}
}
