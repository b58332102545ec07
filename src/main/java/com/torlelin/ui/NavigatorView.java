package com.torlelin.ui;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * The navigator: a data view with a tree viewer.
 */
public interface NavigatorView extends DataView {

	TreeViewer getViewer();
}
