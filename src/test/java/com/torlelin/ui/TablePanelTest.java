/*
 * TablePanel shows rows A, B and C from the list rows, inside a SimpleSession, with an IActionBars
 * proxy that stores global action handlers in the handlers map. The drag tests fire DragStart on
 * the table's DragSource and DragOver or Drop on its DropTarget, and read the outcome from the
 * detail the listeners leave on the event. setUp sets flags 134217728, under which drops, select
 * all and the row dialog work. Switching to 32 inside a test turns off select all and the dialog.
 */
package com.torlelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.torlelin.SessionState;
import com.torlelin.TestDataModel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.IUpdate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TablePanelTest {

	private Display display;
	private Shell shell;
	private SimpleSession session;
	private TablePanel panel;
	private Table table;
	private TestDataModel a, b, c;
	private ArrayList<TestDataModel> rows;
	/**
	 * The panel writes here through setGlobalActionHandler; a test can also put actions in first
	 * so the panel's updates reach them.
	 */
	private final Map<String, IAction> handlers = new HashMap<String, IAction>();

	/** An edit action counting its updates. */
	static class CountingAction extends Action implements IUpdate {
		int updates;

		public void update() {
			updates++;
		}
	}

	@Before
	public void setUp() {
		display = Display.getDefault();
		shell = new Shell(display);
		session = new SimpleSession(shell);
		AcceptanceTestDialogTest.setFlags(134217728L);
		IActionBars bars = (IActionBars) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IActionBars.class }, new InvocationHandler() {
					// Only the handler setter and getter do anything; every other call returns
					// null.
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("setGlobalActionHandler")) {
							handlers.put((String) args[0], (IAction) args[1]);
						} else if (m.getName().equals("getGlobalActionHandler")) {
							return handlers.get(args[0]);
						}
						return null;
					}
				});
		panel = new TablePanel(shell, session, bars);
		table = TablePanel.getTableViewer(panel).getTable();
		a = test("A");
		b = test("B");
		c = test("C");
		// A mutable copy, because the drop reorders this same list, which the test then compares.
		rows = new ArrayList<TestDataModel>(Arrays.asList(a, b, c));
		panel.setInput(rows);
		shell.setSize(300, 200);
		panel.setSize(300, 200);
		shell.open();
	}

	@After
	public void tearDown() {
		shell.dispose();
		SessionState.getInstance().setCurrent(null);
	}

	private static TestDataModel test(String name) {
		TestDataModel t = new TestDataModel();
		t.setName(name);
		return t;
	}

	/** An SWT drag and drop event, as the platform hands it to the listeners. */
	private static Event dndEvent() throws Exception {
		// DNDEvent is not public in SWT, so it is built reflectively; the DND listeners take that
		// type rather than a plain Event.
		Constructor<?> ctor = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor();
		ctor.setAccessible(true);
		return (Event) ctor.newInstance();
	}

	/**
	 * Selects C, starts a drag, then sends the given event over row 0 offering a move. Returns the
	 * detail the listener leaves: DROP_MOVE when the session is editable and DROP_NONE when it is
	 * read-only.
	 */
	private int dragCToFirstRow(int type) throws Exception {
		TablePanel.getTableViewer(panel).setSelection(new StructuredSelection(c));
		Event start = dndEvent();
		// doit starts true so the drag goes ahead unless a listener clears it.
		start.doit = true;
		((DragSource) table.getData(DND.DRAG_SOURCE_KEY)).notifyListeners(DND.DragStart, start);
		Event over = dndEvent();
		over.item = table.getItem(0);
		over.detail = DND.DROP_MOVE;
		((DropTarget) table.getData(DND.DROP_TARGET_KEY)).notifyListeners(type, over);
		return over.detail;
	}

	@Test
	public void dragReordersRowsAndMarksSessionDirty() throws Exception {
		assertEquals(DND.DROP_MOVE, dragCToFirstRow(DND.DragOver));
		dragCToFirstRow(DND.Drop);
		// C dropped on row 0 turns A, B, C into C, A, B.
		assertEquals(Arrays.asList(c, a, b), rows);
		assertEquals("C", table.getItem(0).getText());
		assertTrue(session.isDirty());
		assertTrue(panel.isDirty());
	}

	@Test
	public void readOnlySessionRefusesTheDrop() throws Exception {
		session.setEditable(false);
		// A read-only session changes the offered move to DROP_NONE.
		assertEquals(DND.DROP_NONE, dragCToFirstRow(DND.DragOver));
		assertFalse(session.isDirty());
	}

	@Test
	public void selectionUpdatesEditActionsAndPermissionEnablesSelectAll() {
		// Four handlers are registered before the selection change, and that one change calls
		// update exactly once on each.
		CountingAction[] edit = { new CountingAction(), new CountingAction(), new CountingAction(),
				new CountingAction() };
		handlers.put(ITextEditorActionConstants.CUT, edit[0]);
		handlers.put(ITextEditorActionConstants.COPY, edit[1]);
		handlers.put(ITextEditorActionConstants.PASTE, edit[2]);
		handlers.put(ITextEditorActionConstants.DELETE, edit[3]);
		TablePanel.getTableViewer(panel).setSelection(new StructuredSelection(a));
		for (CountingAction action : edit) {
			assertEquals(1, action.updates);
		}
		// Select all is the panel's own handler, registered when it was built.
		IAction selectAll = handlers.get(ITextEditorActionConstants.SELECT_ALL);
		assertTrue(selectAll.isEnabled());
		selectAll.run();
		// All three rows end up selected.
		assertEquals(3, table.getSelectionCount());

		AcceptanceTestDialogTest.setFlags(32L);
		TablePanel.getTableViewer(panel).setSelection(new StructuredSelection(b));
		// After the flag change, the next selection change disables select all.
		assertFalse(selectAll.isEnabled());
	}

	@Test
	public void applyingARowOpensTheDialogOnlyWithPermission() {
		final boolean[] opened = new boolean[2];
		TablePanel.getTableViewer(panel).setSelection(new StructuredSelection(b));
		// Queued before the default selection. The dialog's own event loop runs it while the
		// dialog is open, and the newest shell is taken as the dialog.
		display.asyncExec(new Runnable() {
			public void run() {
				Shell[] shells = display.getShells();
				Shell dialog = shells[shells.length - 1];
				opened[0] = dialog != shell;
				Text name = AcceptanceTestDialogTest.texts(dialog, new ArrayList<Text>()).get(0);
				name.setText("B edited");
				// Pressing the default button closes the dialog and applies the new name.
				AcceptanceTestDialogTest.press(dialog.getDefaultButton());
			}
		});
		table.notifyListeners(SWT.DefaultSelection, new Event());
		assertTrue(opened[0]);
		assertEquals("B edited", b.getName());
		// The new name reaches both the model and row 1 of the table.
		assertEquals("B edited", table.getItem(1).getText());

		AcceptanceTestDialogTest.setFlags(32L);
		TablePanel.getTableViewer(panel).setSelection(new StructuredSelection(a));
		display.asyncExec(new Runnable() {
			public void run() {
				// More than one shell would mean a dialog opened.
				opened[1] = display.getShells().length > 1;
			}
		});
		table.notifyListeners(SWT.DefaultSelection, new Event());
		// No dialog opens to run the queued check, so the queue is drained here.
		while (display.readAndDispatch()) {
		}
		assertFalse(opened[1]);
	}
}
