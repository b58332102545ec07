package com.torlelin.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The form that hosts field editors: a label and a control per editor, in two columns.
 * It notes each value an editor reports; a cancel puts back the values last loaded.
 */
public class FieldForm extends Composite implements ControlSpec {
	private final List editors = new ArrayList();
	private List loadedValues = new ArrayList();
	private boolean modified = false;

	public FieldForm(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));
	}

	public void addEditor(FieldEditor editor) {
		editor.createControl(this, this);
		editors.add(editor);
		loadedValues.add(editor.getValues());
	}

	/**
	 * Loads the editors, one list of values each, in the order they were added.
	 */
	public void setValues(List values) {
		for (int i = 0; i < editors.size(); i++)
			((FieldEditor) editors.get(i)).setValues((List) values.get(i));
		loadedValues = values;
		modified = false;
	}

	/**
	 * The values of the editors, one list each, in the order they were added.
	 */
	public List getValues() {
		List values = new ArrayList();
		for (int i = 0; i < editors.size(); i++)
			values.add(((FieldEditor) editors.get(i)).getValues());
		return values;
	}

	public boolean isModified() {
		return modified;
	}

	public void onValue(String value) {
		modified = true;
	}

	public void cancel() {
		setValues(loadedValues);
	}
}
