package com.torlelin.eclipse.plugin;

import com.torlelin.ui.ProjectPlanningEditor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IMemento;

/** Hosts the planning screen; its controller reads the screen's data model again. */
public class PlanningExplorerView extends ControllerView {

	public static final String ID = "com.torlelin.views.planning";

	private ProjectPlanningEditor editor;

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
	}

	@Override
	public void dispose() {
		if (editor != null && !editor.isDisposed())
			editor.closeEditor();
		super.dispose();
	}
}
