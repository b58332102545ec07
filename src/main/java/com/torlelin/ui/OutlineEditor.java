package com.torlelin.ui;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * An editor with an outline tree viewer.
 */
public interface OutlineEditor extends DataView {

	TreeViewer getEditorTreeViewer();
}
