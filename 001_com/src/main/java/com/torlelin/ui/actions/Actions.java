package com.torlelin.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * The actions of the program, shared by the editors and the menus.
 */
public class Actions {

	public static final IAction defaultAction = new IdAction("defaultAction");

	public static final IAction alternateAction = new IdAction("alternateAction");

	public static final IAction headAction = new IdAction("headAction");

	public static final IAction groupAction = new IdAction("groupAction");

	/**
	 * An action of the plug-in's menu, known by its id.
	 */
	private static class IdAction extends Action {
		IdAction(String name) {
			setId(Actions.class.getName() + "." + name);
		}
	}
}
