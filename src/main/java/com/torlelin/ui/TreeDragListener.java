package com.torlelin.ui;

/**
 * The drag listener of a tree that shows both groups (DragDropController.installOnTree).
 */
class TreeDragListener extends ViewerDragListener {
	TreeDragListener(DragDropController owner) {
		super(owner);
	}
}
