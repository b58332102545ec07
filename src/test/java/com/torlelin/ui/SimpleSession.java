package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A plain editor for the tests: keeps the base class's dirty and editable
 * state.
 */
class SimpleSession extends AcceptanceTestSession {

	SimpleSession(Composite parent) {
		super(parent, SWT.NONE);
	}

	@Override
	public void closeEditor() {
		dispose();
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public Object getDataModel() {
		return null;
	}

	@Override
	public void saveTo(Object ctx) {
	}

	@Override
	public boolean isTestConfiguration() {
		return false;
	}
}
