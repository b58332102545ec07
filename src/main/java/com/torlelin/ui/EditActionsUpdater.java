package com.torlelin.ui;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * Class that listens to selection changes and correspondingly updates the cut, copy, paste and delete actions in the owner's actionBars.
 */
class EditActionsUpdater implements ISelectionChangedListener {
	EditActionsUpdater(TablePanel owner) {
		this.owner = owner;
	}

	final TablePanel owner;

	public void selectionChanged(SelectionChangedEvent event) {
		owner.updateActions();
		EditActionSupport.updateAction(TablePanel.getActionBars(owner), ITextEditorActionConstants.CUT);
		EditActionSupport.updateAction(TablePanel.getActionBars(owner), ITextEditorActionConstants.COPY);
		EditActionSupport.updateAction(TablePanel.getActionBars(owner), ITextEditorActionConstants.PASTE);
		EditActionSupport.updateAction(TablePanel.getActionBars(owner), ITextEditorActionConstants.DELETE);
	}
}
