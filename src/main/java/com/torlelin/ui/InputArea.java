/*
 * Holds a single bordered name text that fills the area and is tied to its SessionEditor. A
 * TextModifyListener built with this area hears edits to the text, and static accessors expose the
 * editor and the text.
 */
package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The input fields of a session editor.
 */
public class InputArea extends Composite {

	private final SessionEditor editor;

	private final Text nameText;

	InputArea(Composite parent, SessionEditor editor) {
		super(parent, SWT.NONE);
		this.editor = editor;
		setLayout(new FillLayout());
		nameText = new Text(this, SWT.BORDER);
		nameText.addModifyListener(new TextModifyListener(this));
	}

	static SessionEditor getEditor(InputArea area) {
		return area.editor;
	}

	static Text getNameText(InputArea area) {
		return area.nameText;
	}
}
