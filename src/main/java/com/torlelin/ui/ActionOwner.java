/*
 * Builds a row of two push buttons labelled with the texts of two JFace actions. Each button gets
 * a selection listener that holds this composite, and performAction and performAltAction run the
 * matching action for a given owner.
 */
package com.torlelin.ui;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Two buttons, one running the action and one the alternate action.
 */
class ActionOwner extends Composite {
	private final IAction action;
	private final IAction altAction;

	ActionOwner(Composite parent, IAction action, IAction altAction) {
		super(parent, SWT.NONE);
		this.action = action;
		this.altAction = altAction;
		setLayout(new RowLayout());
		Button button = new Button(this, SWT.PUSH);
		// The label is copied from the action once, so later changes to the action's text do not
		// reach the button.
		button.setText(action.getText());
		button.addSelectionListener(new ActionSelectionListener(this));
		Button altButton = new Button(this, SWT.PUSH);
		altButton.setText(altAction.getText());
		altButton.addSelectionListener(new AltActionSelectionListener(this));
	}

	static void performAction(ActionOwner o) {
		o.action.run();
	}

	static void performAltAction(ActionOwner o) {
		o.altAction.run();
	}
}
