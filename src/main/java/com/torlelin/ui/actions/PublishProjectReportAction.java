package com.torlelin.ui.actions;

import org.eclipse.jface.action.Action;

/** The report menu's entry for the report of the whole project. */
public class PublishProjectReportAction extends Action {

	public static final String ID = "com.torlelin.actions.publishProjectReport";

	public PublishProjectReportAction() {
		super("Publish project report");
		setId(ID);
	}
}
