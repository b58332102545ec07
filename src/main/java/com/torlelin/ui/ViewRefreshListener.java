/*
 * When a navigator view or one of two editor types reports a change, takes its tree viewer and
 * stores it on the Workspace as the navigator or editor viewer. It then refreshes the tag for that
 * viewer and applies the matching session context. Changes are ignored until AppContext is
 * initialized, other view types are ignored, and removals do nothing.
 */
package com.torlelin.ui;

import org.eclipse.jface.viewers.TreeViewer;

import com.torlelin.AppContext;

/**
* Listens for changes of data views and passes their tree viewers to the workspace.
*/
class ViewRefreshListener implements DataViewListener
{
	final Workspace owner;

	/**
	 * Constructor 
	 */
	ViewRefreshListener(Workspace owner)
	{
		super();
		this.owner=owner;
	}
	@Override
	public void onChanged(DataView source)
	{
		// Returning early means no viewer or session context is touched before the application
		// context reports that it is initialized.
		if (!AppContext.getInstance().isInitialized())
		{
			return;
		}
		if (source instanceof NavigatorView)
		{
			TreeViewer viewer=((NavigatorView)source).getViewer();
			Workspace.setNavigatorViewer(owner, viewer);
			Workspace.refreshTag(owner, viewer);
			Workspace.applyContext(owner, AppContext.getInstance().getSession().getNavigatorContext());
			return;
		}
		// ProjectPlanningEditor and OutlineEditor both fill the single editor slot, so the editor
		// that changed most recently is the one stored.
		if (source instanceof ProjectPlanningEditor)
		{
			TreeViewer viewer=((ProjectPlanningEditor)source).getTreeViewer();
			Workspace.setEditorViewer(owner, viewer);
			Workspace.refreshTag(owner, viewer);
			Workspace.applyContext(owner, AppContext.getInstance().getSession().getEditorContext());
			return;
		}
		if (source instanceof OutlineEditor)
		{
			TreeViewer viewer=((OutlineEditor)source).getEditorTreeViewer();
			Workspace.setEditorViewer(owner, viewer);
			Workspace.refreshTag(owner, viewer);
			Workspace.applyContext(owner, AppContext.getInstance().getSession().getEditorContext());
			return;
		}
	}	
	
	@Override
	public void onRemoved(DataView source)
	{
		
	}
}
