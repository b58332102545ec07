/*
 * Builds a labelled checkbox table from the card's item list and reads or writes the checked
 * entries as a List. createControl must run before setValues or getValues, because both use the
 * viewer it creates. Items ending in an asterisk start out checked, and the asterisk is removed
 * from the shown text.
 */
package com.torlelin.ui;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.torlelin.GroupCard;
import com.torlelin.ListHolder;

/** 
 * A field editor that holds a list of multiple-choice items.
 */
public class CheckboxListEditor extends FieldEditor {

	/**
	 * Stays null until createControl runs.
	 */
	private CheckboxTableViewer checkboxViewer = null;
	
	public CheckboxListEditor(GroupCard card) {
		super(card);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Control createControl(Composite parent, ControlSpec spec) {
		createLabel(parent, card.getLabel());
		checkboxViewer = createCheckboxViewer(parent, spec);
		control = checkboxViewer.getControl();

		// The card is cast to ListHolder, so any other card type fails here with
		// ClassCastException. A null item list gives an empty table laid out for zero rows.
		List items = ((ListHolder)card).getItems();
		int rows = 0;
		if (items != null) {
			rows = items.size();
			// a trailing "*" marks an item that starts checked
			for (Iterator iter = items.iterator(); iter.hasNext();) {
				String item = (String)iter.next();
				boolean checked = false;
				if (item.endsWith("*")) {
					checked = true;
					// For example, "Red*" is added as "Red" and shown checked.
					item = item.substring(0, item.length() - 1);
				}
				checkboxViewer.add(item);
				if (checked)
					checkboxViewer.setChecked(item, true);
			}
		} 
		// The item count sizes the layout, so three items ask for three rows.
		control.setLayoutData(createLayoutData(rows));
		return control;
	}

	@Override
	public void setValues(List value) {
		checkboxViewer.setCheckedElements(value.toArray());
	}

	@Override
	public List getValues() {
		// Arrays.asList returns a fixed-size list backed by the checked-elements array, so callers
		// cannot add to it or remove from it.
		return Arrays.asList(checkboxViewer.getCheckedElements());
	}
	
}
