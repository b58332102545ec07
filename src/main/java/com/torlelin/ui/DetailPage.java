/*
 * A composite with a close button whose listener receives this page. The closable flag starts
 * true, setClosable changes it and canClose reports it. close disposes the page.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A page with a close button; the page closes only while it allows it.
 */
class DetailPage extends Composite {
	private boolean closable = true;

	DetailPage(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		Button closeButton = new Button(this, SWT.PUSH);
		closeButton.setText(IDialogConstants.CLOSE_LABEL);
		closeButton.addSelectionListener(new CloseSelectionListener(this));
	}

	void setClosable(boolean closable) {
		this.closable = closable;
	}

	/**
	 * Disposes the page and all its children without checking closable.
	 */
	void close() {
		dispose();
	}

	static boolean canClose(DetailPage p) {
		return p.closable;
	}
}
