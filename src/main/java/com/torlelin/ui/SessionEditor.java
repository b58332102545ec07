package com.torlelin.ui;

import com.torlelin.TestDataModel;

import org.eclipse.swt.widgets.Composite;

/**
 * Edits the name of a session's acceptance test in an input area. Changes
 * mark the session dirty; they are reverted while the editor is locked.
 */
public class SessionEditor {

	private final AcceptanceTestSession session;

	private final TestDataModel model;

	private final InputArea inputArea;

	private boolean updating = false;

	private boolean locked = false;

	public SessionEditor(Composite parent, AcceptanceTestSession session,
			TestDataModel model) {
		this.session = session;
		this.model = model;
		this.inputArea = new InputArea(parent, this);
		restoreFields();
	}

	public InputArea getInputArea() {
		return inputArea;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Write the name field into the model.
	 */
	public void save() {
		model.setName(InputArea.getNameText(inputArea).getText());
	}

	/**
	 * Show the model's values in the fields again.
	 */
	private void restoreFields() {
		updating = true;
		InputArea.getNameText(inputArea).setText(model.getName());
		updating = false;
	}

	static boolean isUpdating(SessionEditor editor) {
		return editor.updating;
	}

	static TestDataModel getModel(SessionEditor editor) {
		return editor.model;
	}

	static boolean isLocked(SessionEditor editor) {
		return editor.locked;
	}

	static void restoreFields(SessionEditor editor) {
		editor.restoreFields();
	}

	static AcceptanceTestSession getSession(SessionEditor editor) {
		return editor.session;
	}
}
