package com.torlelin.eclipse.plugin;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

/** The plug-in's perspective: the planning view, with room on the right for the views the menu opens. */
public class PlanningPerspective implements IPerspectiveFactory {

	public static final String ID = "com.torlelin.perspective";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(false);
		layout.addView(PlanningExplorerView.ID, IPageLayout.LEFT, 0.6f, layout.getEditorArea());
		IPlaceholderFolderLayout folder = layout.createPlaceholderFolder(ID + ".views", IPageLayout.RIGHT, 0.6f,
				PlanningExplorerView.ID);
		folder.addPlaceholder(CategoryExplorerView.ID);
		folder.addPlaceholder(ProjectDashboardView.ID);
		folder.addPlaceholder(ProjectTaskBoardView.ID);
		folder.addPlaceholder(VelocityExplorerView.ID);
	}
}
