/*
 * Wires tree drag-and-drop between a primary and a secondary workspace document and carries out
 * each drop. One shared instance holds the dragged selection and the document it came from. Drag
 * listeners store these through setSelection and setSourceGroup. Drop listeners call
 * feedbackHandle while the cursor hovers and dropHandle on release. A drop first checks a session
 * permission for the target document, then dispatches on the node under the cursor. It moves the
 * selection within the same document or places it into the other one, inside a settings batch, and
 * clears the selection once the permission check has passed.
 */
package com.torlelin.ui;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.torlelin.Alias;
import com.torlelin.AppContext;
import com.torlelin.Branch;
import com.torlelin.CardNode;
import com.torlelin.Document;
import com.torlelin.Leaf;
import com.torlelin.ObservableSettings;
import com.torlelin.ProjectCard;
import com.torlelin.SessionState;
import com.torlelin.TimedAction;

public class DragDropController {
	
/**
 * Holds the dragged items set by the drag listener; while it is null, updateFeedback shows no drop
 * feedback. handleDrop resets it to null in its finally block.
 */
private List selectedItems = null;
/**
 * Holds the document the drag started from. It is compared by identity with the target to choose
 * between moving and placing.
 */
private Document sourceGroup = null;

/**
 * Holds the last operation other than DROP_NONE seen while hovering. It is static, so it survives
 * across events and can be put back into event.detail once the cursor reaches a valid node after a
 * spot that forced DROP_NONE.
 */
private static int lastDetail;
private static DragDropController instance = null;
/**
 * Filled by the static block below. Index 1 keys the viewer stored on drag sources and drop
 * targets, indexes 0 and 2 label the timed actions, and index 3 is the message shown when a drop
 * fails.
 */
private static String[] strings;

static {
	// each character is XOR-ed with a five-value repeating key
	final String[] contents = new String[] {
		"",
		"",
		"",
		""
	};
	strings = new String[contents.length];
	for (int n = 0; n < contents.length; n++) {
		char[] chars = contents[n].toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 124;
					break;
				case 1:
					key = 53;
					break;
				case 2:
					key = 102;
					break;
				case 3:
					key = 22;
					break;
				default:
					key = 67;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		strings[n] = new String(chars).intern();
	}
}


private DragDropController() {
}


/**
 * Creates the shared instance on the first call and returns that same instance on every later
 * call.
 */
public static DragDropController getInstance() {
	if (instance == null) {
		instance = new DragDropController();
	}
	return instance;
}


/**
 * Attaches a drag source and a drop target to the viewer's control with move and copy operations
 * and the tree transfer type. The viewer is stored under the same data key on both. installOnTree
 * differs only in using getTree and the Tree listener classes.
 */
public void installOnViewer(TreeViewer viewer) {
	int allOps = DND.DROP_MOVE | DND.DROP_COPY;
	DragSource dSource = new DragSource(viewer.getControl(), allOps);
	dSource.setData(strings[1], viewer);
	dSource.setTransfer(new Transfer[] {TreeTransfer.getInstance()});
	dSource.addDragListener(new ViewerDragListener(this));
	DropTarget dTarget = new DropTarget(viewer.getControl(), allOps);
	dTarget.setData(strings[1], viewer);
	dTarget.setTransfer(new Transfer[] {TreeTransfer.getInstance()});
	dTarget.addDropListener(new ViewerDropListener(this));
}


public void installOnTree(TreeViewer viewer) {
	int allOps = DND.DROP_MOVE | DND.DROP_COPY;
	DragSource dSource = new DragSource(viewer.getTree(), allOps);
	dSource.setData(strings[1], viewer);
	dSource.setTransfer(new Transfer[] {TreeTransfer.getInstance()});
	dSource.addDragListener(new TreeDragListener(this));
	DropTarget dTarget = new DropTarget(viewer.getTree(), allOps);
	dTarget.setData(strings[1], viewer);
	dTarget.setTransfer(new Transfer[] {TreeTransfer.getInstance()});
	dTarget.addDropListener(new TreeDropListener(this));
}


private Document primaryGroup() {
	return AppContext.getInstance().getWorkspace().getPrimary();
}


private Document secondaryGroup() {
	return AppContext.getInstance().getWorkspace().getSecondary();
}


/**
 * The permission depends only on which document the drop targets, and each target is checked
 * against its own session flag.
 */
private boolean checkPermission(boolean intoSecondary) {
	if (intoSecondary)
		return SessionState.hasFlag(524288L);
	else
		return SessionState.hasFlag(8388608L);
}


/**
 * Runs while the cursor hovers over the tree. Branches and card nodes get expand, scroll and
 * select feedback, and leaves get insert-after feedback. Drops are refused on aliases, on empty
 * space and when permission is missing. Any other node type keeps its detail but gets no feedback.
 */
private void updateFeedback(DropTargetEvent event, boolean transferToSecond) {
	event.feedback = DND.FEEDBACK_NONE;
	if (selectedItems == null)
		return;
	// The chosen operation is recorded before it can be overwritten with DROP_NONE, so a later
	// valid spot restores, for example, DROP_COPY instead of staying blocked.
	if (event.detail != DND.DROP_NONE)
		lastDetail = event.detail;
	if (!checkPermission(transferToSecond)) {
		event.detail = DND.DROP_NONE;
		return;
	}
	if ((event.item != null) && (event.item instanceof TreeItem)) {
		TreeItem item = (TreeItem)event.item;
		if (item.getData() instanceof Branch) {
			event.feedback = DND.FEEDBACK_EXPAND | DND.FEEDBACK_SCROLL | DND.FEEDBACK_SELECT;
			event.detail = lastDetail;
			return;
		} else 
		if (item.getData() instanceof Leaf) {
			event.feedback = DND.FEEDBACK_SCROLL | DND.FEEDBACK_INSERT_AFTER;
			event.detail = lastDetail;
			return;
		} else 
		if (item.getData() instanceof Alias) {
			event.detail = DND.DROP_NONE;
			return;
		} else 
		if (item.getData() instanceof CardNode) {
			event.feedback = DND.FEEDBACK_EXPAND | DND.FEEDBACK_SCROLL | DND.FEEDBACK_SELECT;
			event.detail = lastDetail;
			return;
		}
		return;
	} 
	// Reached when the cursor is over no tree item, such as the blank area below the last row.
	event.detail = DND.DROP_NONE;
}


/**
 * Order matters. A copy onto any item goes straight to workspace.transfer and treats the item's
 * data as a ProjectCard. Otherwise Branch, CardNode and Leaf are tried before the general
 * ProjectCard case. With no event item, findItemAt looks up the row under the drop point.
 * Exceptions are reported through ErrorLog.
 */
private void handleDrop(DropTargetEvent event, boolean secondGroup) {
	DropTarget target = (DropTarget)event.getSource();
	Control control = target.getControl();
	if (!checkPermission(secondGroup))
		return;
	Document targetDoc = secondGroup ? secondaryGroup() : primaryGroup();
	boolean copy = event.detail == DND.DROP_COPY;
	try {
		if (event.item != null) {
			if (copy) {
				AppContext.getInstance().getWorkspace().transfer(
						selectedItems, targetDoc,
						(ProjectCard)((TreeItem)event.item).getData());
				return;
			}
			Object data = ((TreeItem)event.item).getData();
			if (data instanceof Branch) {
				transferFolder(targetDoc, (Branch)data);
				return;
			}
			if (data instanceof CardNode) {
				pasteToCategory(targetDoc, (CardNode)data, null);
				return;
			}
			if (data instanceof Leaf) {
				Leaf leaf = (Leaf)data;
				// In the secondary document, or while the tree view is disabled, the leaf itself
				// is the target. Otherwise the drop goes through the leaf's group.
				if (secondGroup || !Workspace.getInstance().getTreeView().isEnabled()) {
					transferNode(targetDoc, leaf);
					return;
				}
				if (leaf.getParent() != null) {
					pasteToCategory(targetDoc, Workspace.getInstance().getTreeView().findGroup(leaf), leaf);
				} else {
					// A leaf with no parent is passed with no group, so pasteToCategory targets
					// that leaf directly.
					pasteToCategory(targetDoc, null, leaf);
				}
				return;
			}
			transferNode(targetDoc, (ProjectCard)data);
			return;
		} 
		// event.x and event.y are display coordinates; findItemAt converts them to tree
		// coordinates.
		TreeItem item = findItemAt(event.x, event.y, (Tree)control);
		if ((item != null) && (item.getData() instanceof ProjectCard)) {
			if (copy) {
				AppContext.getInstance().getWorkspace().transfer(
						selectedItems, targetDoc,
						(ProjectCard)item.getData());
				if (ErrorLog.debugFlag != 0) {
					transferNode(targetDoc, (ProjectCard)item.getData());
				}
			} else {
				transferNode(targetDoc, (ProjectCard)item.getData());
			}
		}
	} catch (Exception e) {
		ErrorLog.showError(strings[3], e);
	} finally {
		selectedItems = null;
	}
}


@SuppressWarnings("unchecked")
private void pasteToCategory(Document targetDoc, CardNode relativeItem, Leaf aboveLeaf)
		throws Exception {
	// Reports the paste with the group title, or an empty title when there is no group. The
	// selection is then transferred relative to the given leaf, or to the group's last leaf when
	// none is given. An empty group transfers nothing, yet endBatch still runs in finally.
	List items = com.torlelin.Workspace.expandToItems(selectedItems);
	try {
		ObservableSettings.getInstance().beginBatch();
		Workspace.getInstance().reportPaste(((relativeItem == null) ? "" : relativeItem.getTitle()), items);
		if (relativeItem != null) {
			List children = relativeItem.getLeaves();
			if (children.isEmpty())
				return;
			aboveLeaf = (aboveLeaf == null) ? (Leaf)children.get(children.size() - 1) : aboveLeaf;
			transferNode(targetDoc, aboveLeaf);
			return;
		}
		transferNode(targetDoc, aboveLeaf);
	} finally {
		ObservableSettings.getInstance().endBatch();
	}
}


/**
 * Returns null outside the client area. If the point is not on an item, the same row is probed one
 * pixel at a time from the left edge, so a 300-pixel-wide area takes up to 300 probes.
 */
private TreeItem findItemAt(int x, int y, Tree tree) {
	Point pt = new Point(x, y);
	pt = tree.toControl(pt);
	Rectangle bounds = tree.getClientArea();
	if (!bounds.contains(pt))
		return null;
	TreeItem result = tree.getItem(pt);
	if (result != null)
		return result;
	// scan the row from the left edge for an item
	Point checkPoint = new Point(0, 0);
	x = bounds.x;
	while (x < bounds.x + bounds.width) {
		checkPoint.x = x;
		checkPoint.y = pt.y;
		result = tree.getItem(checkPoint);
		if (result != null)
			return result;
		x++;
	}
	return null;
}


/**
 * Moves folders within the same document with moveFolder and places them into another document
 * with placeFolder. The TimedAction is stopped only when the work succeeds, while endBatch runs in
 * every case.
 */
private void transferFolder(Document targetDoc, Branch targetFolder)
		throws Exception {
	try {
		ObservableSettings.getInstance().beginBatch();
		TimedAction action = new TimedAction(strings[2]);
		if (targetDoc == sourceGroup) {
			AppContext.getInstance().getWorkspace()
				.moveFolder(targetDoc, selectedItems, targetFolder);
			if (ErrorLog.debugFlag != 0) {
				AppContext.getInstance().getWorkspace()
					.placeFolder(selectedItems, targetDoc, targetFolder);
			}
		} else {
			AppContext.getInstance().getWorkspace()
				.placeFolder(selectedItems, targetDoc, targetFolder);
		}
		action.stop();
	} finally {
		ObservableSettings.getInstance().endBatch();
	}
}


/**
 * Works like transferFolder for single nodes, using moveToGroup and placeItem.
 */
private void transferNode(Document targetDoc, ProjectCard targetNode)
		throws Exception {
	try {
		ObservableSettings.getInstance().beginBatch();
		TimedAction action = new TimedAction(strings[0]);
		if (targetDoc == sourceGroup) {
			AppContext.getInstance().getWorkspace()
				.moveToGroup(targetDoc, selectedItems, targetNode);
			if (ErrorLog.debugFlag != 0) {
				AppContext.getInstance().getWorkspace()
					.placeItem(selectedItems, targetDoc, targetNode);
			}
		} else {
			AppContext.getInstance().getWorkspace()
				.placeItem(selectedItems, targetDoc, targetNode);
		}
		action.stop();
	} finally {
		ObservableSettings.getInstance().endBatch();
	}
}

	/**
	 * These static accessors let the listener classes in this package reach the instance's private
	 * state and methods.
	 */
	static Document secondaryGroupOf(DragDropController o) {
		return o.secondaryGroup();
	}

	static void setSourceGroup(DragDropController o, Document group) {
		o.sourceGroup = group;
	}

	static void setSelection(DragDropController o, List selection) {
		o.selectedItems = selection;
	}

	static void dropHandle(DragDropController o, DropTargetEvent event,
			boolean intoSecondary) {
		o.handleDrop(event, intoSecondary);
	}

	static void feedbackHandle(DragDropController o,
			DropTargetEvent event, boolean intoSecondary) {
		o.updateFeedback(event, intoSecondary);
	}

	static Document primaryGroupOf(DragDropController o) {
		return o.primaryGroup();
	}

	static List getSelection(DragDropController o) {
		return o.selectedItems;
	}
}
