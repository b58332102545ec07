/*
 * Builds a JFace tree viewer over the two groups of a domain workspace and the cards below them,
 * labelled by title. The constructor wires the viewer to action enablement on selection, to the
 * drag and drop controller and to the shared UI Workspace controller. It also registers with the
 * settings observable and the app context, then shows the app context's current workspace. The
 * workspace field, set through setWorkspace and applied by reloadInput, is the only input the
 * viewer receives. The static accessors expose the viewer and its registered listeners within the
 * package.
 */
package com.torlelin.ui;

import java.util.Observer;

import com.torlelin.AppContext;
import com.torlelin.Branch;
import com.torlelin.CardNode;
import com.torlelin.ModelListener;
import com.torlelin.ObservableSettings;
import com.torlelin.ProjectCard;
import com.torlelin.Workspace;
import com.torlelin.ui.actions.Actions;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Control;

/**
 * The tree tab of the planning editor: the cards of the open workspace. It
 * refreshes when the settings change, follows the workspace opening and
 * closing, and lets go of its listeners when disposed.
 */
class TreeViewPanel {

	private final TreeViewer viewer;

	private Workspace workspace = null;

	private final Observer observer = new ObservedRefreshListener(this);

	private final ModelListener appListener = new ModelChangeListener(this);

	/**
	 * Actions reads the selection of the shared viewer, which the constructor sets to this viewer,
	 * so each selection change re-enables Add and Delete.
	 */
	private final ISelectionChangedListener selectionListener = event -> Actions.updateEnablement();

	/**
	 * The groups of the workspace, and the children of the cards.
	 */
	private static class CardContentProvider implements ITreeContentProvider {
		public Object[] getElements(Object input) {
			Workspace ws = (Workspace) input;
			// The input must be a Workspace; its roots are always its primary and secondary
			// groups, in that order.
			return new Object[] { ws.getPrimary(), ws.getSecondary() };
		}

		public Object[] getChildren(Object parent) {
			// A CardNode supplies its own children array, and a Branch is copied child by child
			// into a new array; any other element, such as a leaf card, has no children.
			if (parent instanceof CardNode) {
				return ((CardNode) parent).getChildren();
			}
			if (parent instanceof Branch) {
				Branch branch = (Branch) parent;
				Object[] children = new Object[branch.getChildCount()];
				for (int i = 0; i < children.length; i++) {
					children[i] = branch.getChild(i);
				}
				return children;
			}
			return new Object[0];
		}

		public Object getParent(Object element) {
			// Parents are not tracked, so the viewer cannot walk up from an element on its own.
			return null;
		}

		public boolean hasChildren(Object element) {
			// Builds the whole children array just to test whether it is empty.
			return getChildren(element).length > 0;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	TreeViewPanel(CTabFolder parent) {
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new CardContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Every element, groups included, is cast to ProjectCard; a null title shows as an
				// empty label.
				String title = ((ProjectCard) element).getTitle();
				return title == null ? "" : title;
			}
		});
		viewer.addSelectionChangedListener(selectionListener);
		viewer.addOpenListener(new TreeOpenListener());
		DragDropController.getInstance().installOnTree(viewer);
		viewer.getControl().addDisposeListener(new DisposeCleanupListener(this));
		ObservableSettings.getInstance().addObserver(observer);
		AppContext.getInstance().addListener(appListener);
		com.torlelin.ui.Workspace.getInstance().setTreeViewer(viewer);
		// The app context's workspace may be null; reloadInput then clears the input only if the
		// viewer currently shows something else.
		setWorkspace(this, AppContext.getInstance().getWorkspace());
	}

	/**
	 * Show the data model of the editor's context.
	 */
	void setContext(AcceptanceTestSession.Context context) {
		// The context's data model is cast to the domain Workspace, so any other model type fails
		// here.
		setWorkspace(this, (Workspace) context.getDataModel());
	}

	Control getControl() {
		return viewer.getControl();
	}

	TreeViewer getTreeViewer() {
		return viewer;
	}

	/**
	 * The tree keeps no state of its own to save.
	 */
	void saveState() {
	}

	/**
	 * Show the panel's workspace, unless it is shown already.
	 */
	static void reloadInput(TreeViewPanel p) {
		// The comparison is by identity, so passing the same workspace again leaves the viewer
		// untouched, while a different or null one replaces its input.
		if (p.viewer.getInput() != p.workspace) {
			p.viewer.setInput(p.workspace);
		}
	}

	static TreeViewer getViewer(TreeViewPanel p) {
		return p.viewer;
	}

	static Observer getObserver(TreeViewPanel p) {
		return p.observer;
	}

	static ISelectionChangedListener getSelectionListener(TreeViewPanel p) {
		return p.selectionListener;
	}

	static ModelListener getAppListener(TreeViewPanel p) {
		return p.appListener;
	}

	static void setWorkspace(TreeViewPanel p, Workspace ws) {
		p.workspace = ws;
		reloadInput(p);
	}
}
