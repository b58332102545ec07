package com.torlelin.ui.actions;

import org.eclipse.jface.action.Action;

/** The report menu's entry for the report of one category. */
public class PublishCategoryReportAction extends Action {

	public static final String ID = "com.torlelin.actions.publishCategoryReport";

	public PublishCategoryReportAction() {
		super("Publish category report");
		setId(ID);
	}
}
