/*
 * Shows a project's items as a checkable table under a button labelled with the project's name,
 * with two more buttons below. setProject always disables the table and edit enables it, so a
 * project change leaves the table read-only until edit is called again. Listener classes reach the
 * fields through the static accessors, which take the editor as an argument.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

import com.torlelin.Project;

/**
 * The items of a project, checked or not. The button naming the project
 * starts editing them, unless the project is archived; cancel ends editing.
 */
class ItemEditor extends Composite {
	private Project project;
	private final Button projectButton;
	private final Table itemList;

	ItemEditor(Composite parent, String[] items) {
		super(parent, SWT.NONE);
		// Two columns: the project button and the table each span both, so the deselect and cancel
		// buttons share the last row.
		setLayout(new GridLayout(2, false));
		projectButton = new Button(this, SWT.PUSH);
		projectButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		projectButton.addSelectionListener(new ItemSelectionListener(this));
		itemList = new Table(this, SWT.CHECK | SWT.BORDER);
		itemList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		for (int i = 0; i < items.length; i++) {
			new TableItem(itemList, SWT.NONE).setText(items[i]);
		}
		Button deselectButton = new Button(this, SWT.PUSH);
		deselectButton.addSelectionListener(new ItemsSelectionListener(this));
		Button cancelButton = new Button(this, SWT.PUSH);
		cancelButton.setText(IDialogConstants.CANCEL_LABEL);
		cancelButton.addSelectionListener(new SelectionRefreshListener(this));
		// Starts with no project, which gives a blank button label and a disabled table.
		setProject(this, null);
	}

	void edit(Project p) {
		itemList.setEnabled(true);
	}

	static Project getProject(ItemEditor e) {
		return e.project;
	}

	static void setProject(ItemEditor e, Project p) {
		e.project = p;
		e.projectButton.setText(p == null ? "" : p.getName()); //$NON-NLS-1$
		e.itemList.setEnabled(false);
	}

	static Table getItemList(ItemEditor e) {
		return e.itemList;
	}

	static void setChecked(ItemEditor e, TableItem[] items, boolean checked) {
		for (int i = 0; i < items.length; i++) {
			items[i].setChecked(checked);
		}
	}
}
