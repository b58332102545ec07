package com.torlelin.eclipse.plugin.actions;

import com.torlelin.eclipse.plugin.TorleLinPlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Opens one of the plug-in's views in the window's active page. Serves both as the action-set action
 * that plugin.xml declares (no-arg constructor, init) and as the menu action the code builds.
 */
public abstract class OpenViewAction extends Action implements IWorkbenchWindowActionDelegate {

	private final String viewId;

	private IWorkbenchWindow window;

	protected OpenViewAction(String id, String text, String viewId, IWorkbenchWindow window) {
		super(text);
		setId(id);
		this.viewId = viewId;
		this.window = window;
	}

	@Override
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		try {
			window.getActivePage().showView(viewId);
		} catch (PartInitException e) {
			TorleLinPlugin.getDefault().getLog().log(e.getStatus());
		}
	}

	@Override
	public void run(IAction action) {
		run();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public void dispose() {
	}
}
