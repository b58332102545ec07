package com.torlelin.ui;

import java.util.Observer;

import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

import com.torlelin.AppContext;
import com.torlelin.ModelListener;
import com.torlelin.Workspace;

/**
 * A view of the current workspace: it is redrawn whenever the workspace
 * changes, follows the workspace being opened or closed, and lets go of both
 * when disposed.
 */
class ObservingView extends Canvas {
	private final Observer observer = new ObserverUpdater(this);
	private final ModelListener modelListener = new ObserverModelListener(this);
	private Workspace workspace;

	ObservingView(Composite parent, int style) {
		super(parent, style);
		setWorkspace(this, AppContext.getInstance().getWorkspace());
		AppContext.getInstance().addListener(modelListener);
		addDisposeListener(new DisposeObserverListener(this));
	}

	Workspace getWorkspace() {
		return workspace;
	}

	static void refreshView(ObservingView v) {
		if (!v.isDisposed()) {
			v.redraw();
		}
	}

	static void setWorkspace(ObservingView v, Workspace ws) {
		v.workspace = ws;
		if (ws != null) {
			ws.addObserver(v.observer);
		}
		refreshView(v);
	}

	static Observer getObserver(ObservingView v) {
		return v.observer;
	}

	static ModelListener getModelListener(ObservingView v) {
		return v.modelListener;
	}
}
