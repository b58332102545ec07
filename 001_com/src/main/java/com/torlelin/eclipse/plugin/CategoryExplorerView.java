package com.torlelin.eclipse.plugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class CategoryExplorerView extends ControllerView {

	public static final String ID = "com.torlelin.views.themes";

	private Composite contents;

	@Override
	public void createPartControl(Composite parent) {
		contents = new Composite(parent, SWT.NONE);
	}

	@Override
	public void setFocus() {
		contents.setFocus();
	}
}
