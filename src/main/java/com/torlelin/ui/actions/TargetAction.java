package com.torlelin.ui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.ITextViewer;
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
	 * The control that has the focus in the user interface thread, or null; for a text viewer's widget that
	 * holds its viewer as data (viewer.getTextWidget().setData(viewer)), the text viewer.
	 */
	public Object getTarget() {
		Display display = Display.getCurrent();
		Control focus = display == null ? null : display.getFocusControl();
		return focus != null && focus.getData() instanceof ITextViewer ? focus.getData() : focus;
	}

	/**
	 * Whether the target may be changed: an editable text or text viewer, or an enabled control.
	 */
	public boolean isTargetValid() {
		Object target = getTarget();
		if (target instanceof ITextViewer) {
			return ((ITextViewer) target).isEditable();
		}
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
