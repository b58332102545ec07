/*
 * Menu action titled Task board that opens ProjectTaskBoardView; the no-arg constructor leaves the
 * window null until init supplies it.
 */
package com.torlelin.eclipse.plugin.actions;

import com.torlelin.eclipse.plugin.ProjectTaskBoardView;

import org.eclipse.ui.IWorkbenchWindow;

public class OpenTaskBoardViewAction extends OpenViewAction {

	public static final String ID = "com.torlelin.actions.openTaskBoardView";

	public OpenTaskBoardViewAction() {
		this(null);
	}

	public OpenTaskBoardViewAction(IWorkbenchWindow window) {
		super(ID, "Task board", ProjectTaskBoardView.ID, window);
	}
}
