package com.torlelin.ui;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.texteditor.IUpdate;

/**
 * Helpers for the global edit actions.
 */
class EditActionSupport {

	/**
	 * Update the enablement of the global action handler registered under the
	 * given id, if there are action bars and the handler can update itself.
	 */
	static void updateAction(IActionBars actionBars, String id) {
		if (actionBars == null) {
			return;
		}
		IAction action = actionBars.getGlobalActionHandler(id);
		if (action instanceof IUpdate) {
			((IUpdate) action).update();
		}
	}
}
