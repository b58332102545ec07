package com.torlelin.ui;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;

/**
 * A table of text rows (StringBuffers) edited in place; the table's labels
 * are refreshed as the cell editor's value changes.
 */
class ParentEditor extends Composite implements ICellModifier {
	private static final String VALUE = "value"; //$NON-NLS-1$
	private final TableViewer viewer;

	ParentEditor(Composite parent, List rows) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		viewer = new TableViewer(this, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		CellEditor cellEditor = new TextCellEditor(viewer.getTable());
		cellEditor.addListener(new EditorChangeListener(this));
		viewer.setColumnProperties(new String[] { VALUE });
		viewer.setCellEditors(new CellEditor[] { cellEditor });
		viewer.setCellModifier(this);
		viewer.setInput(rows);
	}

	public boolean canModify(Object element, String property) {
		return true;
	}

	public Object getValue(Object element, String property) {
		return element.toString();
	}

	public void modify(Object element, String property, Object value) {
		StringBuffer row = (StringBuffer) ((Item) element).getData();
		row.replace(0, row.length(), (String) value);
		viewer.update(row, null);
	}

	static StructuredViewer getEditor(ParentEditor p) {
		return p.viewer;
	}
}
