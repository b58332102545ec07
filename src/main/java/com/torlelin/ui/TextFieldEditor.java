/*
 * Edits a single text value. createControl adds a label and a text widget whose input is checked
 * by the descriptor's validator, and values go in and out as lists.
 */
package com.torlelin.ui;

import java.util.ArrayList;
import java.util.List;

import com.torlelin.EditorDescriptor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class TextFieldEditor extends FieldEditor {
	public TextFieldEditor(EditorDescriptor descriptor) {
		super(descriptor);
	}

	public Control createControl(Composite parent, ControlSpec fieldSpec) {
		createLabel(parent, card.getLabel());
		Text control = createText(parent, fieldSpec);
		// The validator comes from the descriptor, so card must be an EditorDescriptor or the cast
		// fails.
		control.addVerifyListener(new TextVerifyListener(
				((EditorDescriptor)card).getValidator()));
		return control;
	}
	
	public void setValues(List values) {
		// An empty list leaves the text unchanged. Entries after the first are ignored, and the
		// first must be a String.
		if (values.size() > 0) {
			((Text)control).setText((String)values.get(0));
		}
	}
	
	public List getValues() {
		// Always returns exactly one element, the current text, even when that text is empty.
		List list = new ArrayList();
		list.add(((Text)control).getText());
		return list;
	}
}
