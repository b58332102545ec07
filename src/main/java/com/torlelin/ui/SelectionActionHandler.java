/*
 * Exposes a table panel's selection as an action. The action is available only while the panel is
 * undisposed and writable and the session has flag 134217728. It can be applied only to a
 * non-empty viewer selection, which apply passes to TablePanel.applySelection.
 */
package com.torlelin.ui;

import org.eclipse.jface.viewers.IStructuredSelection;

import com.torlelin.SessionState;

class SelectionActionHandler extends ActionHandler {
	SelectionActionHandler(TablePanel owner) {
		this.owner = owner;
	}

	final TablePanel owner;

	/**
	 * @see com.torlelin.ui.ActionHandler#isAvailable()
	 */
	@Override
	public boolean isAvailable() {
		return owner.isDisposed() ? false : TablePanel.isReadOnly(owner) ? false : SessionState.hasFlag(134217728L);
	}

	/**
	 * @see com.torlelin.ui.ActionHandler#isApplyAllowed()
	 */
	@Override
	public boolean isApplyAllowed() {
		return !TablePanel.getTableViewer(owner).getSelection().isEmpty();
	}

	/**
	 * @see com.torlelin.ui.ActionHandler#isSelectAllAllowed()
	 */
	@Override
	public boolean isSelectAllAllowed() {
		return true;
	}

	/**
	 * @see com.torlelin.ui.ActionHandler#apply()
	 */
	@Override
	public void apply() {
		TablePanel.applySelection(owner, (IStructuredSelection) TablePanel.getTableViewer(owner).getSelection());
	}

	/**
	 * @see com.torlelin.ui.ActionHandler#selectAll()
	 */
	@Override
	public void selectAll() {
		// The end index Integer.MAX_VALUE spans every row, whatever the size of the table.
		TablePanel.getTableViewer(owner).getTable().select(0, Integer.MAX_VALUE);
	}
}
