/*
 * Editor for a card's title: createPartControl builds an EditForm whose changes fire the dirty
 * property, and doSave pushes the text to the part name and to the CardEditorInput, then clears
 * the form's flag. A control listener on the parent lets the form be laid out again through
 * relayout.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/** An editor of a card's name: its form is laid out again whenever the editor is resized. */
public class CardEditorPart extends EditorPart {

	public static final String ID = "com.torlelin.editors.card";

	private EditForm form;

	private Text name;

	@Override
	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(Composite parent) {
		form = new EditForm(parent, () -> firePropertyChange(PROP_DIRTY));
		name = form.addText("Name", getPartName());
		parent.addControlListener(new CardEditorControlListener(this));
	}

	/**
	 * Needs createPartControl to have run first, because form is null until then.
	 */
	static void relayout(CardEditorPart part, int flags) {
		part.form.getControl().layout(null, flags);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		setPartName(name.getText());
		if (getEditorInput() instanceof CardEditorInput)
			((CardEditorInput) getEditorInput()).rename(name.getText());
		// The flag is cleared before the event so listeners that ask isDirty already see false.
		form.setModified(false);
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		// Before the controls exist the editor is never dirty.
		return form != null && form.isModified();
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		name.setFocus();
	}
}
