package com.torlelin.ui.actions;

import org.eclipse.jface.action.Action;

/** The report menu's entry for the report of one category: by iteration (the default) or by theme. */
public class PublishCategoryReportAction extends Action {

	public static final String ID = "com.torlelin.actions.publishIterationReport";

	public static final String THEME_ID = "com.torlelin.actions.publishThemeReport";

	public PublishCategoryReportAction() {
		this(ID, "Publish iteration report");
	}

	public PublishCategoryReportAction(String id, String text) {
		super(text);
		setId(id);
	}
}
