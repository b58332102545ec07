package com.torlelin.ui;

/**
 * The drop listener of a tree that shows both groups (DragDropController.installOnTree).
 */
class TreeDropListener extends ViewerDropListener {
	TreeDropListener(DragDropController owner) {
		super(owner);
	}
}
