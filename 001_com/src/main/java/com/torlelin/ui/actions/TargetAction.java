package com.torlelin.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * An action that works on its target: the control that has the focus.
 */
public abstract class TargetAction extends Action {

	/**
	 * Enables the action only when there is a target.
	 */
	public void update() {
		setEnabled(getTarget() != null);
	}

	/**
	 * The control that has the focus in the user interface thread, or null.
	 */
	public Object getTarget() {
		Display display = Display.getCurrent();
		return display == null ? null : display.getFocusControl();
	}

	/**
	 * Whether the target may be changed: an editable text or an enabled control.
	 */
	public boolean isTargetValid() {
		Object target = getTarget();
		if (target instanceof Text) {
			return ((Text) target).getEditable();
		}
		if (target instanceof StyledText) {
			return ((StyledText) target).getEditable();
		}
		return target instanceof Control && ((Control) target).isEnabled();
	}

	@Override
	public void run() {
		execute();
	}

	protected abstract void execute();
}
