/*
 * Shows a list of StringBuffer rows in a list viewer with a text cell editor below it. Selecting a
 * row loads its text into the editor. Each change in the editor is written back into that same
 * StringBuffer, so the caller's row objects change in place. When nothing is selected the current
 * row is null, and edits are not stored anywhere.
 */
package com.torlelin.ui;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A list of text rows (StringBuffers) above an editor field: the field edits
 * the selected row as it is typed, and the list is refreshed with it.
 */
class ParentEditor extends Composite implements ISelectionChangedListener, ICellEditorListener {
	private final ListViewer viewer;
	private final CellEditor cellEditor;
	private StringBuffer row;

	ParentEditor(Composite parent, List rows) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		viewer = new ListViewer(this, SWT.BORDER | SWT.SINGLE);
		viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.addSelectionChangedListener(this);
		cellEditor = new TextCellEditor(this, SWT.BORDER);
		cellEditor.getControl().setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// A cell editor's control starts hidden; showing it here makes it a standing field below
		// the list.
		cellEditor.getControl().setVisible(true);
		cellEditor.addListener(this);
		cellEditor.addListener(new EditorChangeListener(this));
		viewer.setInput(rows);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		row = (StringBuffer) ((IStructuredSelection) event.getSelection()).getFirstElement();
		// TextCellEditor accepts only a String value, hence the empty string when no row is
		// selected.
		cellEditor.setValue(row == null ? "" : row.toString()); //$NON-NLS-1$
	}

	public void editorValueChanged(boolean oldValidState, boolean newValidState) {
		if (row != null) {
			// Example: row "abc" with editor text "abd" leaves the buffer holding "abd".
			row.replace(0, row.length(), (String) cellEditor.getValue());
		}
	}

	/**
	 * Changes are already written into the row on each change of the editor value, so there is
	 * nothing left to apply here.
	 */
	public void applyEditorValue() {
	}

	public void cancelEditor() {
	}

	CellEditor getCellEditor() {
		return cellEditor;
	}

	static StructuredViewer getViewer(ParentEditor p) {
		return p.viewer;
	}
}
