package com.torlelin.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

import com.torlelin.TextCard;

/**
 * A simple text editor for a field. The text is limited to the card's maximum length, if that is a number.
 */
public class TextFieldEditor2 extends FieldEditor {

	public TextFieldEditor2(TextCard card) {
		super(card);
	}

	@Override
	public Control createControl(Composite parentComposite, ControlSpec controlSpec) {
		createLabel(parentComposite, this.card.getLabel());
		Text textField = createText(parentComposite, controlSpec);
		TextCard card = (TextCard) this.card;
		try {
			textField.setTextLimit(Integer.parseInt(card.getMaxLength()));
		} catch (NumberFormatException nfe) {
		}
		return textField;
	}

	/**
	 * @see com.torlelin.ui.FieldEditor#setValues(java.util.List)
	 */
	@Override
	public void setValues(List values) {
		if (values.size() > 0) {
			((Text) control).setText((String) values.get(0));
		}
	}

	/**
	 * @see com.torlelin.ui.FieldEditor#getValues()
	 */
	@Override
	public List getValues() {
		List newList = new ArrayList();
		newList.add(((Text) control).getText());
		return newList;
	}
}
