package com.torlelin.ui.actions;

import org.eclipse.jface.action.IAction;

/** The program's shared actions. */
public class Actions {

	/** The report actions that ReportMenuUpdater places in the report menu: the head, then either the default or the alternate one, or the group one. */
	public static final IAction headAction = new PublishProjectReportAction();

	public static final IAction defaultAction = new PublishCategoryReportAction();

	public static final IAction alternateAction = new PublishCategoryReportAction(PublishCategoryReportAction.THEME_ID, "Publish theme report");

	public static final IAction groupAction = new PublishCategoryReportAction("com.torlelin.actions.publishGroupReport", "Publish report of all categories");
}
