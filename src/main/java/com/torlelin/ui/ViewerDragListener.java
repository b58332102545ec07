package com.torlelin.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.torlelin.Document;
import com.torlelin.ProjectCard;

/**
 * Starts a drag of the cards selected in a group tree: the controller keeps
 * them and the group they are dragged from.
 */
class ViewerDragListener extends DragSourceAdapter {
	final DragDropController owner;

	ViewerDragListener(DragDropController owner) {
		super();
		this.owner = owner;
	}

	public void dragStart(DragSourceEvent event) {
		Tree tree = (Tree)((DragSource)event.getSource()).getControl();
		TreeItem[] items = tree.getSelection();
		List selection = new ArrayList(items.length);
		for (int i = 0; i < items.length; i++) {
			if (items[i].getData() instanceof ProjectCard)
				selection.add(items[i].getData());
		}
		event.doit = !selection.isEmpty();
		if (!event.doit)
			return;
		DragDropController.setSelection(owner, selection);
		TreeTransfer.getInstance().setSelection(new StructuredSelection(selection));
		DragDropController.setSourceGroup(owner, groupOf(tree, items[0]));
	}

	/**
	 * The group a tree item belongs to: its top item when the tree shows the
	 * groups, else the input of the tree.
	 */
	static Document groupOf(Tree tree, TreeItem item) {
		while (item != null && item.getParentItem() != null)
			item = item.getParentItem();
		if (item != null && item.getData() instanceof Document)
			return (Document)item.getData();
		return tree.getData() instanceof Document ? (Document)tree.getData() : null;
	}
}
