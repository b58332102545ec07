/*
 * Shows a titled tree of project cards in which selected cards can be moved, either by dragging
 * them onto a tree row or by picking a status from a context menu. Both paths end in
 * Workspace.moveItems with a target key. A drag records the selection in the static dragItems
 * field. The drop listener then turns the row under the pointer into a Placeholder and accepts the
 * drop only if that placeholder's key is among the dragged leaves' target keys. Expansion helpers
 * then open the drop target and matching child nodes.
 */
package com.torlelin.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import com.torlelin.Branch;
import com.torlelin.CardNode;
import com.torlelin.Leaf;
import com.torlelin.Placeholder;
import com.torlelin.ProjectCard;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TreeItem;

public class CardTreePanel {
	private Composite container = null;
	private TreeViewer viewer = null;
	/**
	 * One ContextAction per ProjectCard status, built once in the constructor and reused each time
	 * the menu is filled.
	 */
	private List menuActions = null;
	
	// fills the context menu each time it is shown
	private class TreeMenuListener implements IMenuListener {
		public void menuAboutToShow(IMenuManager manager) {
			fillContextMenu(manager);
		}
	}

	// listens for when a tree node is dragged
	private class TreeDragListener extends DragSourceAdapter {
		public void dragStart(DragSourceEvent event) {
			ISelection selection = viewer.getSelection();
			Object value = ((IStructuredSelection)selection).getFirstElement();
			if (value != null) {
				// Only a Leaf or Branch as the first selected element may start a drag; dragItems
				// is still set to the whole selection so the drop side can read it.
				event.doit = (value instanceof Leaf) || (value instanceof Branch);
				dragItems = Workspace.getInstance().getSelectedItems(viewer);
			}
		}
	}

	// handle a tree node being dropped
	private class TreeDropListener extends DropTargetAdapter {
		public void dragEnter(DropTargetEvent event) {
			updateDragFeedback(event);
		}
		public void dragOperationChanged(DropTargetEvent event) {
			updateDragFeedback(event);
		}
		public void dragOver(DropTargetEvent event) {
			updateDragFeedback(event);
		}
		public void drop(DropTargetEvent event) {
			handleDrop(event);
		}
	}

	/**
	 * Static, so it is shared by every panel: a drop on one panel sees the items dragged from
	 * another.
	 */
	private static List dragItems = null;

	public CardTreePanel(Composite parent, IContentProvider provider, String title) {
		container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout());
		
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalIndent = -4;
		
		Label label = new Label(container, SWT.CENTER);
		label.setLayoutData(gridData);
		label.setText(title);
		
		viewer = new TreeViewer(container);
		viewer.setContentProvider(provider);
		viewer.setLabelProvider(new TreeLabelProvider());
		
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalIndent = -4;
		
		viewer.getControl().setLayoutData(gridData);
		viewer.setUseHashlookup(true);
		viewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);
		viewer.getTree().addMouseTrackListener(new TreeMouseTracker(viewer.getTree()));
		viewer.addOpenListener(new TreeOpenListener());
		
		menuActions = new ArrayList();
		
		// Actions follow the order of ProjectCard.statuses, which becomes the menu order.
		for (int status = 0; status < ProjectCard.statuses.length; ++status) {
			menuActions.add(new ContextAction(ProjectCard.statuses[status]));
		}
		
		createContextMenu();
		
		setupDragAndDrop();
	}

	private void setupDragAndDrop() {
		// drag operation
		DragSource dragSource = new DragSource(viewer.getControl(), DND.DROP_MOVE);
		dragSource.setTransfer(new Transfer[] { CardTransfer.getInstance() });
		dragSource.addDragListener(new TreeDragListener());
		
		// drop operation
		DropTarget dropTarget = new DropTarget(viewer.getControl(), DND.DROP_MOVE);
		dropTarget.setTransfer(new Transfer[] { CardTransfer.getInstance() });
		dropTarget.addDropListener(new TreeDropListener());
	}

	private void handleDrop(DropTargetEvent event) {
		Placeholder target = itemFromEvent(event);

		if (target != null) {
			// Moves the items by the placeholder's key, then expands the target and any child
			// nodes matching the moved items' group keys.
			Workspace.getInstance().moveItems(dragItems, target.getKey());
			expandIfContainer(target);
			selectMatching(target, dragItems);
		}
	}

	private void updateDragFeedback(DropTargetEvent event) {
		// Starts from "no drop" so that every early exit or exception leaves the pointer showing a
		// refused drop.
		event.feedback = DND.FEEDBACK_NONE;
		event.detail = DND.DROP_NONE;
		
		try {
			Placeholder target = itemFromEvent(event);
			
			if (target != null) {
				List idList = Leaf.getTargetKeys(dragItems);
				
				// A drop is allowed only when the row's key is one of the dragged leaves' target
				// keys; for example, a leaf whose targets are two keys may land on either of those
				// rows and on no other row.
				if (idList != null && idList.contains(target.getKey())) {
					event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_EXPAND | DND.FEEDBACK_SCROLL;
					event.detail = DND.DROP_MOVE;
				}
			}
		} catch (Exception ex) {
			ErrorLog.showError(logTag, ex);
		}
	}

	private Placeholder itemFromEvent(DropTargetEvent event) {
		Placeholder element = null;
		// With no drag recorded there is nothing to place, so every row is refused.
		if (dragItems == null)
			return null;

		if (event.item != null) {
			Object item = event.item;
			if (item instanceof TreeItem) {
				element = itemFromTree((TreeItem)item);
			}
		}

		return element;
	}
	
	/**
	 * A row holding a plain card resolves to the nearest ancestor row holding a Placeholder, so
	 * dropping onto a card counts as dropping onto its placeholder.
	 */
	private Placeholder itemFromTree(TreeItem item) {
		Object value = item.getData();
		if (value instanceof Placeholder) {
			return (Placeholder)value;
		} else if (value instanceof ProjectCard) {
			return itemFromTree(item.getParentItem());
		}
		return null;
	}
	
	private void createContextMenu() {
		MenuManager menuManager = new MenuManager();
		// The menu is emptied before each showing so fillContextMenu can rebuild it for the
		// current selection.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new TreeMenuListener());

		Menu menu = menuManager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
	}
	
	private void fillContextMenu(IMenuManager manager) {
		// find which items are selected
		List selected = Workspace.getInstance().getSelectedItems(viewer);
		
		// convert to a list of Leaf objects
		List leafList = new ArrayList(selected.size());
		for (Iterator it = selected.iterator(); it.hasNext(); ) {
			// Every selected element must be a ProjectCard, otherwise the cast throws; non-Leaf
			// cards are then dropped from the list.
			ProjectCard item = (ProjectCard)it.next();
			
			if (item instanceof Leaf)
				leafList.add(item);
		}
		
		// With no leaf selected the menu stays empty.
		if (leafList.isEmpty())
			return;
		
		// convert items to a list of strings
		List itemStrings = Leaf.getTargetKeys(leafList);

		ContextAction action = null;
		
		// add actions to the menu
		for (Iterator it = menuActions.iterator(); it.hasNext(); ) {
			action = (ContextAction)it.next();
			
			manager.add(action);
			
			// check if the action should be enabled
			action.setEnabled(itemStrings.contains(action.getTarget()));
		}
	}
	
	/**
	 * Clear the selection
	 */
	public void clearSelection() {
		viewer.setSelection(new StructuredSelection());		
	}
	
	/**
	 * Refresh the tree
	 */
	public void refresh() {
		viewer.refresh();
	}
	
	/**
	 *  Set the tree input
	 */
	public void setInput(Object input) {
		viewer.setInput(input);
	}
	
	/**
	 * Expand the tree starting at its input
	 */
	public void reloadInput() {
		// Needs setInput to have been called with a ProjectCard; the walk then expands every
		// branch reachable from the root.
		ProjectCard root = (ProjectCard)viewer.getInput();
		expandNode(root);
	}
	
	/**
	 * Expands rather than selects: each CardNode child of the target whose key equals a moved
	 * leaf's group key is opened one level, checking every child against every item.
	 */
	private void selectMatching(Branch target, List items) {
		List searchItems = leafChildren(target);

		for (Iterator searchitr = searchItems.iterator(); searchitr.hasNext(); ) {
			Object searchItem = searchitr.next();
			for (Iterator targetitr = items.iterator(); targetitr.hasNext(); ) {
				Leaf targetItem = (Leaf)targetitr.next();
				if (((CardNode)searchItem).getKey().equals(targetItem.getGroupKey())) {
					expandIfContainer((ProjectCard)searchItem);
				}
			}
		}
	}

	private List leafChildren(Branch target) {
		// The provider must return a ProjectCard array for this cast; only CardNode children are
		// kept.
		ProjectCard[] children = (ProjectCard[])getProvider().getChildren(target);
		List list = new ArrayList();
		for (int idx = 0; idx < children.length; ++idx)
			if (children[idx] instanceof CardNode)
				list.add(children[idx]);
		return list;
	}
	
	private void expandNode(ProjectCard target) {
		// A CardNode is opened one level and not descended into.
		if (target instanceof CardNode) {
			viewer.expandToLevel(target, 1);
			return;
		} 
		if (target instanceof Branch) {
			viewer.expandToLevel(target, 1);
			try {
				// Any failure while listing a branch's nodes is ignored, so expansion just stops
				// below that branch.
				ProjectCard[] children = getProvider().getNodes(target);
				expandAll(children);
			} catch (Exception ex) {}
		}
	}
	
	private void expandIfContainer(ProjectCard target) {
		if (target instanceof Branch || target instanceof CardNode) {
			viewer.expandToLevel(target, 1);
		}
	}

	/**
	 * expand the given nodes and their descendants
	 */
	private void expandAll(ProjectCard[] nodes) {
		for (int idx = 0; idx < nodes.length; ++idx)
			expandNode(nodes[idx]);
	}

	// context menu entry for one target
	private class ContextAction extends Action {
		/**
		 * Serves as both the menu label and the key the selection is moved to.
		 */
		String target = null;
		
		public ContextAction(String target) {
			super(target);
			this.target = target;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.action.IAction#run()
		 */
		public void run() {
			// Moves the whole current selection, not only the Leaf items used to decide whether
			// the entry is enabled.
			List items = Workspace.getInstance().getSelectedItems(viewer);
			Workspace.getInstance().moveItems(items, this.target);
		}
		
		public String getTarget() {
			return this.target;
		}
	}

	  private static String logTag = "";

	public void addSelectionListener(ISelectionChangedListener listener) {
		viewer.addSelectionChangedListener(listener);
	}

	public void setLayoutData(GridData gridData) {
		container.setLayoutData(gridData);
	}

	public void removeObserver(Observer target) {
		// Observers are registered on the content provider, which therefore has to be a
		// CardTreeContentProvider.
		getProvider().deleteObserver(target);
	}

	public void addObserver(Observer target) {
		getProvider().addObserver(target);
	}

	private CardTreeContentProvider getProvider() {
		return (CardTreeContentProvider)viewer.getContentProvider();
	}

	/**
	 * Package-level entry that lets other classes in the package run this panel's private drop
	 * handling.
	 */
	static void dropOn(CardTreePanel p, DropTargetEvent event) {
		p.handleDrop(event);
	}

	/**
	 * Package-level entry that runs the drop-feedback check for a drag over this panel.
	 */
	static void dragOverOn(CardTreePanel p, DropTargetEvent event) {
		p.updateDragFeedback(event);
	}

}
