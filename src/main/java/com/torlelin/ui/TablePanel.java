package com.torlelin.ui;

import java.util.ArrayList;
import java.util.List;

import com.torlelin.TestDataModel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * Table of the acceptance tests of a session. Rows are reordered by drag and
 * drop; applying a row opens it in the acceptance test dialog.
 */
public class TablePanel extends Composite {

	private final AcceptanceTestSession session;

	private final IActionBars actionBars;

	private final TableViewer tableViewer;

	private final ActionHandler actionHandler;

	/**
	 * The rows being dragged, or null.
	 */
	private List<TestDataModel> draggedItems = null;

	private boolean dirty = false;

	private final IAction applyAction = new Action() {
		@Override
		public void run() {
			actionHandler.apply();
		}
	};

	private final IAction selectAllAction = new Action() {
		@Override
		public void run() {
			actionHandler.selectAll();
		}
	};

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent composite
	 * @param session
	 *            The session the acceptance tests belong to
	 * @param actionBars
	 *            The action bars holding the edit actions, may be null
	 */
	public TablePanel(Composite parent, AcceptanceTestSession session,
			IActionBars actionBars) {
		super(parent, SWT.NONE);
		this.session = session;
		this.actionBars = actionBars;
		setLayout(new FillLayout());

		tableViewer = new TableViewer(this, SWT.MULTI | SWT.FULL_SELECTION
				| SWT.BORDER);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((TestDataModel) element).getName();
			}
		});
		actionHandler = new SelectionActionHandler(this);

		tableViewer.addSelectionChangedListener(new EditActionsUpdater(this));
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				if (applyAction.isEnabled()) {
					applyAction.run();
				}
			}
		});

		Transfer[] transfers = { LocalSelectionTransfer.getTransfer() };
		tableViewer.addDragSupport(DND.DROP_MOVE, transfers,
				new DragSourceAdapter() {
					@SuppressWarnings("unchecked")
					@Override
					public void dragStart(DragSourceEvent event) {
						IStructuredSelection selection = (IStructuredSelection) tableViewer
								.getSelection();
						LocalSelectionTransfer.getTransfer().setSelection(selection);
						draggedItems = new ArrayList<TestDataModel>(selection.toList());
					}

					@Override
					public void dragSetData(DragSourceEvent event) {
						event.data = LocalSelectionTransfer.getTransfer().getSelection();
					}
				});
		tableViewer.addDropSupport(DND.DROP_MOVE, transfers,
				new TableDropAdapter(this));

		if (actionBars != null) {
			actionBars.setGlobalActionHandler(
					ITextEditorActionConstants.SELECT_ALL, selectAllAction);
		}
		updateActions();
	}

	/**
	 * Show the given acceptance tests.
	 * 
	 * @param tests
	 *            The rows of the table, reordered in place
	 */
	public void setInput(ArrayList<TestDataModel> tests) {
		tableViewer.setInput(tests);
		updateActions();
	}

	/**
	 * Update the enablement of the apply and select-all actions.
	 */
	public void updateActions() {
		applyAction.setEnabled(actionHandler.isAvailable()
				&& actionHandler.isApplyAllowed());
		selectAllAction.setEnabled(actionHandler.isAvailable()
				&& actionHandler.isSelectAllAllowed());
	}

	public void refreshTable() {
		tableViewer.refresh();
	}

	/**
	 * Mark the rows as changed.
	 */
	public void markDirty() {
		dirty = true;
	}

	/**
	 * Return true if the rows were changed in the table.
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Open the first selected acceptance test in the dialog.
	 */
	private void applySelection(IStructuredSelection selection) {
		AcceptanceTestDialogHelper helper = new AcceptanceTestDialogHelper(
				getShell(), (TestDataModel) selection.getFirstElement(), session);
		if (helper.openDialog() == Window.OK) {
			refreshTable();
		}
	}

	static IActionBars getActionBars(TablePanel panel) {
		return panel.actionBars;
	}

	static boolean isReadOnly(TablePanel panel) {
		return !panel.session.isEditable();
	}

	static TableViewer getTableViewer(TablePanel panel) {
		return panel.tableViewer;
	}

	static void applySelection(TablePanel panel, IStructuredSelection selection) {
		panel.applySelection(selection);
	}

	static List<TestDataModel> getDraggedItems(TablePanel panel) {
		return panel.draggedItems;
	}

	static void setDraggedItems(TablePanel panel, List<TestDataModel> items) {
		panel.draggedItems = items;
	}

	/**
	 * Find the row at the given display coordinates.
	 */
	static TableItem findItemAt(TablePanel panel, int x, int y,
			TableViewer viewer) {
		Point point = viewer.getTable().toControl(x, y);
		return viewer.getTable().getItem(point);
	}

	static AcceptanceTestSession getSession(TablePanel panel) {
		return panel.session;
	}
}
