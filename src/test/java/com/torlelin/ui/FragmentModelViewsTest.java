/*
 * Checks three model-backed widgets on a fresh open shell. ItemEditor's item table follows the
 * chosen project and its last constructor flag. RecordListView sorts records, and ObservingView
 * observes AppContext's current workspace and moves to each newly opened one. Closing AppContext
 * after every test keeps a workspace left open by one test out of the next.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.torlelin.AppContext;
import com.torlelin.ObservableRecord;
import com.torlelin.Project;
import com.torlelin.Source;
import com.torlelin.Workspace;

/** The fragment owners that show the model: projects, records, the workspace. */
public class FragmentModelViewsTest {
	private Shell shell;

	@Before
	public void openShell() {
		shell = new Shell(Display.getDefault());
		shell.open();
	}

	@After
	public void closeShell() throws Exception {
		shell.dispose();
		AppContext.getInstance().close();
	}

	static void click(Control c) {
		// A null event is allowed; SWT's notifyListeners then builds an empty Event.
		c.notifyListeners(SWT.Selection, null);
	}

	@Test
	public void projectItemsAreEditableUnlessArchived() {
		ItemEditor editor = new ItemEditor(shell, new String[] { "i1", "i2" });
		Table items = ItemEditor.getItemList(editor);
		Control projectButton = editor.getChildren()[0];
		// The project built with true as its last argument leaves the item table disabled after
		// the project button is clicked.
		ItemEditor.setProject(editor, new Project(1, "old", 0, true));
		click(projectButton);
		assertFalse(items.getEnabled());

		ItemEditor.setProject(editor, new Project(2, "open", 0, false));
		click(projectButton);
		assertTrue(items.getEnabled());
		items.getItem(1).setChecked(true);
		click(editor.getChildren()[2]); // deselect all
		assertFalse(items.getItem(1).getChecked());
		// Cancel disables the table again but keeps the chosen project.
		click(editor.getChildren()[3]); // cancel
		assertFalse(items.getEnabled());
		assertEquals("open", ItemEditor.getProject(editor).getName());
	}

	@Test
	public void recordsAreSortedByProjectNameThenName() {
		Map projects = new HashMap();
		projects.put(1, new Project(1, "Ab", 0, false));
		projects.put(2, new Project(2, "Ac", 0, false));
		// 'été' belongs to project Ab, so it sorts before both Ac records: the project name
		// decides first, then the record name.
		ObservableRecord inAb = new ObservableRecord(1, "\u00e9t\u00e9", true, false, false);
		ObservableRecord inAc = new ObservableRecord(2, "a", true, false, false);
		ObservableRecord inAc2 = new ObservableRecord(2, "b", true, false, false);
		// Project id 9 is not in the map, and the test expects this record ahead of all the
		// others.
		ObservableRecord orphan = new ObservableRecord(9, "z", true, false, false);
		RecordListView view = new RecordListView(shell, Arrays.asList(inAc2, inAc, inAb, orphan), projects);
		Table table = view.getTable();
		assertSame(orphan, table.getItem(0).getData());
		assertSame(inAb, table.getItem(1).getData());
		assertSame(inAc, table.getItem(2).getData());
		assertSame(inAc2, table.getItem(3).getData());
	}

	@Test
	public void viewFollowsTheWorkspaceAndLetsGoOnDispose() throws Exception {
		Workspace first = AppContext.getInstance().open(new Source(null));
		// The counts are checked relative to this starting number, not as absolute values.
		int observers = first.countObservers();
		ObservingView view = new ObservingView(shell, SWT.NONE);
		assertSame(first, view.getWorkspace());
		assertEquals(observers + 1, first.countObservers());

		final int[] paints = { 0 };
		view.setSize(50, 50);
		view.addPaintListener(e -> paints[0]++);
		// Startup paints are flushed and the counter reset, so only paints caused by the zoom
		// change are counted.
		flush(200);
		paints[0] = 0;
		first.setZoom(2f);
		flush(1000);
		assertTrue(paints[0] > 0);

		// closing lets go of the first: the view's and AppContext's observers are gone
		Workspace second = AppContext.getInstance().open(new Source(null));
		assertEquals(observers - 1, first.countObservers());
		assertSame(second, view.getWorkspace());
		assertEquals(observers + 1, second.countObservers());
		view.dispose();
		// Disposing the view removes its observer from the second workspace.
		assertEquals(observers, second.countObservers());
		AppContext.getInstance().close();
	}

	/**
	 * Pumps the display for the given time and sleeps 10 ms whenever it is idle, so repaints and
	 * queued work get to run.
	 */
	static void flush(long millis) throws InterruptedException {
		Display display = Display.getDefault();
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
	}
}
