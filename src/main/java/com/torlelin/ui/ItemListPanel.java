/*
 * Builds a table with one row per item of an ItemListModel, beside a read-only details text and
 * two radio buttons. Each row carries its ListItem as data. The panel observes the model, so every
 * fireChanged refills the details from the model's selected item and rechecks the remove button.
 * That item can differ from the table's selected row. Listener classes reach the widgets and the
 * model through the static accessors.
 */
package com.torlelin.ui;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

import com.torlelin.ListItem;

/**
 * A table of items beside the details of the selected one, with a primary or
 * secondary choice and a button removing the selected row.
 */
class ItemListPanel extends Composite implements Observer {
	private final ItemListModel model;
	private final Table table;
	private final Text details;
	private final Button primaryButton;
	private final Button secondaryButton;
	private final Button removeButton;

	ItemListPanel(Composite parent, ItemListModel model) {
		super(parent, SWT.NONE);
		this.model = model;
		setLayout(new GridLayout(2, false));
		table = new Table(this, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.addSelectionListener(new TableSelectionListener(this));
		Composite detailArea = new Composite(this, SWT.NONE);
		detailArea.setLayout(new GridLayout());
		detailArea.setLayoutData(new GridData(GridData.FILL_BOTH));
		details = new Text(detailArea, SWT.BORDER | SWT.READ_ONLY);
		details.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		details.addFocusListener(new SelectAllOnFocusListener(model));
		// Both radios have detailArea as their parent, so SWT lets only one of them be selected at
		// a time.
		primaryButton = new Button(detailArea, SWT.RADIO);
		secondaryButton = new Button(detailArea, SWT.RADIO);
		removeButton = new Button(this, SWT.PUSH);
		removeButton.setText(JFaceResources.getString("ListEditor.remove")); //$NON-NLS-1$
		removeButton.addSelectionListener(new ListRemoveListener(this));
		// Rows are built only here; items added to the model's list later get no row.
		Iterator items = ItemListModel.getItems(model).iterator();
		while (items.hasNext()) {
			ListItem item = (ListItem) items.next();
			TableItem row = new TableItem(table, SWT.NONE);
			row.setText(item.getName());
			row.setData(item);
		}
		model.addObserver(this);
		updateButtons();
	}

	public void update(Observable o, Object arg) {
		ListItem item = model.getSelectedItem();
		// A null selection clears the details text.
		details.setText(item == null ? "" : item.getDetail()); //$NON-NLS-1$
		updateButtons();
	}

	void updateButtons() {
		// Enabled only while a table row is selected, whatever the model's selection is.
		removeButton.setEnabled(table.getSelectionIndex() != -1);
	}

	static ItemListModel getModel(ItemListPanel p) {
		return p.model;
	}

	static Table getTable(ItemListPanel p) {
		return p.table;
	}

	static Button getPrimaryButton(ItemListPanel p) {
		return p.primaryButton;
	}

	static Button getSecondaryButton(ItemListPanel p) {
		return p.secondaryButton;
	}

	static void clearDetails(ItemListPanel p) {
		// Clears only the widgets; the model's selected item is left as it was.
		p.details.setText(""); //$NON-NLS-1$
		p.primaryButton.setSelection(false);
		p.secondaryButton.setSelection(false);
	}
}
