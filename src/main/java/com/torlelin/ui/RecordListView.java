/*
 * Builds a single-selection table once, from a sorted copy of the records; each row shows a
 * record's name and carries the record as its data.
 */
package com.torlelin.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

import com.torlelin.ObservableRecord;

/**
 * Lists records sorted by the name of their project, then by their own name.
 */
class RecordListView extends Composite {
	private final Map projects;
	private final Table table;

	RecordListView(Composite parent, Collection records, Map projects) {
		super(parent, SWT.NONE);
		// Held for projectsOf; the constructor itself never reads it.
		this.projects = projects;
		setLayout(new FillLayout());
		table = new Table(this, SWT.BORDER | SWT.SINGLE);
		// Copying gives Collections.sort a List and leaves the caller's collection in its own
		// order.
		List sorted = new ArrayList(records);
		Collections.sort(sorted, new EntryComparator(this));
		for (int i = 0; i < sorted.size(); i++) {
			ObservableRecord record = (ObservableRecord) sorted.get(i);
			TableItem row = new TableItem(table, SWT.NONE);
			row.setText(record.getName());
			// The row data lets a selected row be mapped back to its record.
			row.setData(record);
		}
	}

	Table getTable() {
		return table;
	}

	static Map projectsOf(RecordListView v) {
		return v.projects;
	}
}
