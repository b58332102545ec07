package com.torlelin.ui;

import java.util.List;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

import com.torlelin.Criterion;

/**
 * Base of the form field editors: a label and a control for one criterion, on a two-column form.
 * The form passes its ControlSpec, which is told each value entered and each cancel (Escape).
 */
public abstract class FieldEditor {
	static boolean debugMode = false;

	protected final Criterion card;

	protected Control control = null;

	protected FieldEditor(Criterion card) {
		this.card = card;
	}

	public abstract Control createControl(Composite parent, ControlSpec spec);

	public abstract void setValues(List values);

	public abstract List getValues();

	protected Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		return label;
	}

	protected Text createText(Composite parent, ControlSpec spec) {
		Text text = new Text(parent, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(createLayoutData());
		ControlSpecListener listener = new ControlSpecListener(spec);
		text.addModifyListener(listener);
		text.addTraverseListener(listener);
		control = text;
		return text;
	}

	protected CheckboxTableViewer createCheckboxViewer(Composite parent, ControlSpec spec) {
		CheckboxTableViewer viewer = CheckboxTableViewer.newCheckList(parent, SWT.BORDER);
		viewer.addCheckStateListener(new ControlSpecListener(spec));
		return viewer;
	}

	protected DateField createDateField(Composite parent, ControlSpec spec) {
		DateField dateField = new DateField(parent, SWT.BORDER);
		dateField.setLayoutData(createLayoutData());
		dateField.addChangeListener(new ControlSpecListener(spec));
		control = dateField;
		return dateField;
	}

	protected GridData createLayoutData() {
		return new GridData(GridData.FILL_HORIZONTAL);
	}

	/** Layout data tall enough for the given number of rows of the (table) control. */
	protected GridData createLayoutData(int rows) {
		GridData gd = createLayoutData();
		gd.heightHint = rows * ((Table) control).getItemHeight();
		return gd;
	}
}
