/*
 * Pairs a read-only combo with an apply button. apply copies the combo text into item, and refresh
 * keeps the button enabled only while a choice is made that differs from the applied item.
 */
package com.torlelin.ui;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Holds an item chosen in a combo; the choice is taken when applied.
 */
class ItemHolder extends Composite {
	private final Combo combo;
	private final Button applyButton;
	private String item;

	ItemHolder(Composite parent, String[] choices) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));
		combo = new Combo(this, SWT.READ_ONLY);
		combo.setItems(choices);
		combo.addSelectionListener(new ItemCountSelectionListener(this));
		applyButton = new Button(this, SWT.PUSH);
		applyButton.setText(JFaceResources.getString("apply")); //$NON-NLS-1$
		applyButton.addSelectionListener(new SelectionActionListener(this));
		refresh(this);
	}

	void apply() {
		item = combo.getText();
		refresh(this);
	}

	String getItem() {
		return item;
	}

	static Combo getCombo(ItemHolder h) {
		return h.combo;
	}

	static void refresh(ItemHolder h) {
		// Example: item is null at first, so any selection enables the button; after applying "a",
		// choosing "a" again leaves the button disabled.
		h.applyButton.setEnabled(h.combo.getSelectionIndex() != -1 && !h.combo.getText().equals(h.item));
	}
}
