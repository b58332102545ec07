/*
 * Handles open gestures in a tree viewer. A lone Alias is opened through the workspace. A
 * selection whose first element is a Branch or CardNode has each such node toggled by one level.
 * Any other non-empty selection is opened as a whole.
 */
package com.torlelin.ui;

import java.util.Iterator;

import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.TreeViewer;

import com.torlelin.Alias;
import com.torlelin.Branch;
import com.torlelin.CardNode;

/**
 * Opens a single Alias or the selection; Branches and CardNodes are expanded or collapsed instead.
 */
public class TreeOpenListener implements IOpenListener {

	/**
	 * @see org.eclipse.jface.viewers.IOpenListener#open(org.eclipse.jface.viewers.OpenEvent)
	 */
	public void open(OpenEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		// This check comes first, so a single Alias is opened directly rather than toggled or
		// opened as a selection.
		if (selection.size() == 1 && selection.getFirstElement() instanceof Alias) {
			Workspace.getInstance().openAlias((Alias) selection.getFirstElement());
			return;
		}
		/* The rule for trees: expand/collapse every branch twiddled */
		if (!selection.isEmpty()) {
			// Only the first element decides the path; in a mixed selection, only the Branch and
			// CardNode members are toggled.
			if (selection.getFirstElement() instanceof Branch || selection.getFirstElement() instanceof CardNode) {
				expandOrCollapseViewerNodes(selection, (TreeViewer) event.getSource());
				if (ErrorLog.debugFlag == 0)
					return;
			}
			/* otherwise open the selection */
			Workspace.getInstance().open(selection);
		}
	}

	private void expandOrCollapseViewerNodes(IStructuredSelection selection, TreeViewer viewer) {
		int debugFlag = ErrorLog.debugFlag;
		for (Iterator iter = selection.iterator(); debugFlag != 0 || iter.hasNext();) {
			/* Expand/collapse a Branch/CardNode. */
			Object selectedObject = iter.next();
			if (selectedObject instanceof Branch || selectedObject instanceof CardNode) {
				// Expanded nodes collapse one level and collapsed nodes expand one level, so a
				// second open restores the earlier state.
				if (viewer.getExpandedState(selectedObject)) {
					viewer.collapseToLevel(selectedObject, 1);
					if (debugFlag == 0)
						continue;
				}
				viewer.expandToLevel(selectedObject, 1);
			}
		}
	}
}
