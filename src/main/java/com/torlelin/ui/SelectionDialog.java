/*
 * Modal dialog that lists the values of a project map in a one-column table and reports which
 * project the user confirmed. The constructor builds the dialog at once, sets the title, disables
 * OK and fills the rows. While filling, it preselects the project whose id matches the one passed
 * in and enables OK for it. okPressed copies the table's single selection into selected, which
 * getSelected returns once the dialog closes.
 */
package com.torlelin.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import com.torlelin.Project;

public class SelectionDialog extends Dialog {
	private Table table=null;
	private Project selected=null;
	private static String title;

	public SelectionDialog(Shell parentShell, Project selected, SortedMap projects) {
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.MODELESS | SWT.BORDER | SWT.TITLE | SWT.APPLICATION_MODAL);
		// Create decoration, etc.
		setBlockOnOpen(true);
		create(); // Must call create before opening dialog as initialization
		// occurs during this call.
		// Set shell title
		getShell().setText(SelectionDialog.title);
		// Must be set before populateTable, which compares each row's id against it.
		this.selected=selected;
		// Button id 0 is JFace's OK button; it stays disabled unless populateTable finds the
		// current project.
		buttonAt(this,0).setEnabled(false);
		populateTable(projects);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite =(Composite)super.createDialogArea(parent);
		createTable(composite);
		// dialogArea is the composite created and stored by super.createDialogArea, which now
		// holds the table.
		return dialogArea;
	}

	private void createTable(Composite composite) {
		int tableOptions = SWT.BORDER | SWT.V_SCROLL | SWT.SINGLE ;

		 table=new Table(composite, tableOptions);
		table.setLinesVisible(false);
		table.setHeaderVisible(false);
		
		table.addSelectionListener(new ProjectTableSelectionListener(this));
		table.addMouseListener(new TableMouseListener(this));

		GridData tableData = new GridData(GridData.FILL_BOTH);
		tableData.heightHint = 200;
		table.setLayoutData(tableData);

		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setWidth(250);
	}
	
	private void populateTable(Map projects) {
		// Rows follow the map's value order, which for a SortedMap is ascending key order.
		Iterator pi=projects.values().iterator();
		while (pi.hasNext()) {
			Project p= (Project)pi.next();
			TableItem item= new TableItem(table, SWT.NONE);
			item.setText(p.getName());
			item.setData(p);
			if (selected==null)
				continue;
			// preselect the project that is currently chosen
			if (p.getId().equals(selected.getId())) {
				// The row just added is the last one, so getItemCount()-1 is its index.
				table.setSelection(table.getItemCount()-1);
				buttonAt(this,0).setEnabled(true);
			}
		}
	}
	
	private Project getSelectedItem() {
		TableItem items[] = table.getSelection();
		// Returns null unless exactly one row is selected; the table is created with SWT.SINGLE.
		if (items.length == 1) 
			return (Project)items[0].getData();
		return null;
	}
	
	@Override
	protected void okPressed() {
 		// With no row selected the dialog stays open, and selected is overwritten with null.
 		selected =  getSelectedItem();
 		if (selected != null)
 			super.okPressed();
 	}

	public Project getSelected() {
		return selected;
	}

	static {
		String[] strngs=null;
		// The loop body runs once, and its single entry becomes the shell title.
		while (strngs==null||strngs.length<1) {
			strngs=new String[1];
			strngs[0]="";
		strngs[0]=strngs[0].intern();
		}//endwhile
		title=strngs[0];
	}
	
	/**
	 * Package-level access to a dialog button by id and to the table.
	 */
	static Button buttonAt(SelectionDialog o, int i) {
		return o.getButton(i);
	}
	
	static Table getTable(SelectionDialog o) {
		return o.table;
	}
}
