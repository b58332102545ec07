/*
 * Builds a resizable JFace dialog whose area holds two full-width labels, one for the title and
 * one for the detail. A control listener on the title label receives the dialog. The static
 * accessors hand out both labels, the dialog itself, and the title label as the control to
 * measure.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog showing a title and a detail, each shortened to fit the dialog's
 * width.
 */
class DetailsDialog extends Dialog {
	private final String title;
	private final String detail;
	private Label titleLabel;
	private Label detailLabel;

	DetailsDialog(Shell parentShell, String title, String detail) {
		super(parentShell);
		// OR-ing in SWT.RESIZE keeps the default shell style bits and adds a resize border. It
		// must be set here, before open creates the shell.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.title = title;
		this.detail = detail;
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		titleLabel = new Label(area, SWT.NONE);
		titleLabel.setText(title);
		titleLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		detailLabel = new Label(area, SWT.NONE);
		detailLabel.setText(detail);
		detailLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The listener is added only after both labels exist.
		titleLabel.addControlListener(new ControlResizeListener(this));
		return area;
	}

	String getTitle() {
		return title;
	}

	String getDetail() {
		return detail;
	}

	static Label getTitleLabel(DetailsDialog d) {
		return d.titleLabel;
	}

	static Label getDetailLabel(DetailsDialog d) {
		return d.detailLabel;
	}

	static DetailsDialog getModel(DetailsDialog d) {
		return d;
	}

	static Control getMeasureControl(DetailsDialog d) {
		return d.titleLabel;
	}
}
