package com.torlelin.ui;

/**
 * A control that offers the edit operations itself.
 */
public interface EditableControl {

	boolean canCut();

	boolean canCopy();

	boolean canPaste();

	boolean canDelete();

	boolean canSelectAll();

	boolean canRedo();

	boolean canUndo();

	void cut();

	void copy();

	void paste();

	void delete();

	void selectAll();

	void redo();

	void undo();

}
