/*
 * Tests two viewer helpers on a fresh shell. With ParentEditor, text typed into the cell editor is
 * written into the selected row and the row's label is refreshed. ViewRefresher refreshes a viewer
 * when an Observable source notifies. Rows are StringBuffers so an edit can change the row object
 * in place.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The fragment owners that are views over a model. */
public class FragmentViewsTest {
	private Shell shell;

	@Before
	public void openShell() {
		shell = new Shell(Display.getDefault());
		shell.open();
	}

	@After
	public void closeShell() {
		shell.dispose();
	}

	@Test
	public void typingInTheFieldEditsTheSelectedRowInTheList() {
		StringBuffer row = new StringBuffer("a");
		ParentEditor editor = new ParentEditor(shell, new ArrayList(Arrays.asList(new StringBuffer("z"), row)));
		ListViewer viewer = (ListViewer) ParentEditor.getViewer(editor);
		viewer.setSelection(new StructuredSelection(row));
		Text field = (Text) editor.getCellEditor().getControl();
		assertEquals("a", field.getText());
		field.setText("x");
		assertEquals("x", row.toString());
		assertEquals("x", viewer.getList().getItem(1));
	}

	static class Source extends Observable {
		/**
		 * setChanged must come first, since java.util.Observable notifies only when marked as
		 * changed.
		 */
		void fire() {
			setChanged();
			notifyObservers();
		}
	}

	@Test
	public void viewerIsRefreshedWhenTheSourceChanges() {
		ListViewer viewer = new ListViewer(shell);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		List rows = new ArrayList(Arrays.asList("a"));
		viewer.setInput(rows);
		Source source = new Source();
		new ViewRefresher(viewer, source);
		// The row is added without telling the viewer, so only the notification can make it show.
		rows.add("b");
		source.fire();
		// Two items after the notification prove the viewer was refreshed from its input list.
		assertEquals(2, viewer.getList().getItemCount());
	}
}
