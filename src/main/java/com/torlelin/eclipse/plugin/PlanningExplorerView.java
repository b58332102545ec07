package com.torlelin.eclipse.plugin;

import com.torlelin.ui.ProjectPlanningEditor;
import com.torlelin.ui.UiController;
import com.torlelin.ui.Workspace;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;

/** Hosts the planning screen; its controller reads the screen's data model again. */
public class PlanningExplorerView extends ControllerView {

	public static final String ID = "com.torlelin.views.planning";

	private ProjectPlanningEditor editor;

	/** The planning screen's status bar is the view's status line. */
	@Override
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		UiController.getInstance().getStatusBar().setStatusLineManager(site.getActionBars().getStatusLineManager());
	}

	@Override
	public void createPartControl(Composite parent) {
		editor = new ProjectPlanningEditor(parent);
		setController(() -> editor.getContext().refresh());
	}

	/** Saves the planning screen (also when the view is hidden, with no memento). */
	@Override
	public void saveState(IMemento memento) {
		editor.save();
	}

	@Override
	public void setFocus() {
		editor.setFocus();
		Workspace.getInstance().getViewListener().onChanged(editor);
	}

	@Override
	public void dispose() {
		if (editor != null && !editor.isDisposed())
			editor.closeEditor();
		super.dispose();
	}
}
