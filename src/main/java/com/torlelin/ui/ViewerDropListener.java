package com.torlelin.ui;

import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Gives the feedback for, and drops, the dragged cards onto a group tree; a
 * drop into the secondary group needs another permission than one into the
 * primary group.
 */
class ViewerDropListener extends DropTargetAdapter {
	final DragDropController owner;

	ViewerDropListener(DragDropController owner) {
		super();
		this.owner = owner;
	}

	public void dragEnter(DropTargetEvent event) {
		DragDropController.feedbackHandle(owner, event, intoSecondary(event));
	}

	public void dragOperationChanged(DropTargetEvent event) {
		DragDropController.feedbackHandle(owner, event, intoSecondary(event));
	}

	public void dragOver(DropTargetEvent event) {
		DragDropController.feedbackHandle(owner, event, intoSecondary(event));
	}

	public void drop(DropTargetEvent event) {
		DragDropController.dropHandle(owner, event, intoSecondary(event));
	}

	private boolean intoSecondary(DropTargetEvent event) {
		Tree tree = (Tree)((DropTarget)event.getSource()).getControl();
		TreeItem item = (event.item instanceof TreeItem) ? (TreeItem)event.item : null;
		return ViewerDragListener.groupOf(tree, item) == DragDropController.secondaryGroupOf(owner);
	}
}
