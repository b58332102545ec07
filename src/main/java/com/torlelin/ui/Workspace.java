package com.torlelin.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.torlelin.Alias;
import com.torlelin.Document;
import com.torlelin.Leaf;
import com.torlelin.ObservableSettings;
import com.torlelin.ProjectCard;
import com.torlelin.ProjectTree;
import com.torlelin.eclipse.plugin.CardEditorInput;
import com.torlelin.eclipse.plugin.CardEditorPart;
import com.torlelin.ui.actions.Actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The controller of the tree viewers of the navigator and the editor: it
 * keeps the shared tree viewer, fills its context menu, hands out its
 * selected cards and moves them.
 */
public class Workspace {

	private static Workspace instance = null;

	/**
	 * The shared tree viewer the actions work on.
	 */
	private TreeViewer treeViewer = null;

	private TreeViewer navigatorViewer = null;

	private TreeViewer editorViewer = null;

	/**
	 * The tree view model of the active viewer.
	 */
	private ProjectTree treeView = null;

	private final DataViewListener viewListener = new ViewRefreshListener(this);

	public static Workspace getInstance() {
		if (instance == null) {
			instance = new Workspace();
		}
		return instance;
	}

	private Workspace() {
	}

	/**
	 * Make the viewer the shared tree viewer and give it the context menu;
	 * null clears it.
	 */
	public void setTreeViewer(TreeViewer viewer) {
		treeViewer = viewer;
		if (viewer != null && viewer.getControl().getMenu() == null) {
			MenuManager menuManager = new MenuManager();
			menuManager.setRemoveAllWhenShown(true);
			menuManager.addMenuListener(new MenuAboutToShowListener(this));
			viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));
		}
	}

	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	/**
	 * The cards selected in the viewer.
	 */
	public List getSelectedItems(TreeViewer viewer) {
		List items = new ArrayList();
		if (viewer == null) {
			return items;
		}
		for (Iterator it = ((IStructuredSelection) viewer.getSelection()).iterator(); it.hasNext();) {
			Object item = it.next();
			if (item instanceof ProjectCard) {
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Move the leaves among the items, and those of the branches among them,
	 * to the status of the target key.
	 */
	public void moveItems(List items, String targetKey) {
		try {
			for (Iterator it = getTreeView().uniqueItems(items).iterator(); it.hasNext();) {
				Leaf leaf = (Leaf) it.next();
				leaf.setStatus(targetKey);
				leaf.save();
			}
		} catch (Exception ex) {
			ErrorLog.showError(ex.getMessage(), ex);
		}
		ObservableSettings.getInstance().update(null, targetKey);
	}

	/**
	 * Tell in the status line how many items are pasted onto the target.
	 */
	public void reportPaste(String target, List items) {
		UiController.getInstance().getStatusBar().setMessage(items.size() + " > " + target);
	}

	/**
	 * Edit the alias in its dialog; the changes are saved.
	 */
	public void openAlias(Alias alias) {
		Shell shell = treeViewer == null ? null : treeViewer.getControl().getShell();
		try {
			if (new AliasEditor(shell, alias.getTitle(), "", alias, false).open()) {
				alias.save();
				ObservableSettings.getInstance().update(null, alias);
			}
		} catch (Exception ex) {
			ErrorLog.showError(ex.getMessage(), ex);
		}
	}

	/**
	 * Open the cards of the selection in the card editor of the workbench,
	 * when one runs.
	 */
	public void open(IStructuredSelection selection) {
		IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
		if (window == null || window.getActivePage() == null) {
			return;
		}
		try {
			for (Iterator it = selection.iterator(); it.hasNext();) {
				Object item = it.next();
				if (item instanceof ProjectCard) {
					window.getActivePage().openEditor(new CardEditorInput((ProjectCard) item), CardEditorPart.ID);
				}
			}
		} catch (Exception ex) {
			ErrorLog.showError(ex.getMessage(), ex);
		}
	}

	/**
	 * The tree view model, whose context is the group the active viewer
	 * shows.
	 */
	public ProjectTree getTreeView() {
		if (treeView == null) {
			treeView = new ProjectTree();
		}
		return treeView;
	}

	/**
	 * The listener the data views report their changes to.
	 */
	public DataViewListener getViewListener() {
		return viewListener;
	}

	/**
	 * Print the selected cards of the shared tree viewer on the printer; the
	 * printer is disposed afterwards.
	 */
	public void print(Printer printer) {
		ErrorLog.runInUi(new PrintRunnable(this, printer, getSelectedItems(treeViewer)));
	}

	/**
	 * Run the pending run of the given id on the launcher's run target.
	 */
	public void runPending(long id) {
		ErrorLog.runInUi(new PendingRunTask(this, id));
	}

	static void populateMenu(Workspace ws, IMenuManager manager) {
		Actions.updateEnablement();
		manager.add(Actions.addAction);
		manager.add(Actions.deleteAction);
	}

	static void setNavigatorViewer(Workspace ws, TreeViewer viewer) {
		ws.navigatorViewer = viewer;
	}

	static void setEditorViewer(Workspace ws, TreeViewer viewer) {
		ws.editorViewer = viewer;
	}

	/**
	 * Tag the viewer as the active one: it becomes the shared tree viewer.
	 */
	static void refreshTag(Workspace ws, TreeViewer viewer) {
		ws.setTreeViewer(viewer);
	}

	/**
	 * Give the tree view model the group the active viewer shows.
	 */
	static void applyContext(Workspace ws, Document context) {
		ws.getTreeView().setContext(context);
	}
}
