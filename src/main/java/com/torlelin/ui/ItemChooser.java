package com.torlelin.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

import com.torlelin.ProjectCard;

/**
 * Lists cards to choose from by their titles; the subclass loads the choices.
 */
public abstract class ItemChooser extends Composite {
	private final org.eclipse.swt.widgets.List list;
	private List choices = new ArrayList();

	public ItemChooser(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		list = new org.eclipse.swt.widgets.List(this, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
	}

	protected abstract List loadChoices();

	/**
	 * Loads the choices again and lists them, the first one selected.
	 */
	public void reload() {
		choices = loadChoices();
		list.removeAll();
		for (Iterator iter = choices.iterator(); iter.hasNext();)
			list.add(((ProjectCard) iter.next()).getTitle());
		if (list.getItemCount() > 0)
			list.select(0);
	}

	/**
	 * The selected choice, or null.
	 */
	public ProjectCard getChosen() {
		int index = list.getSelectionIndex();
		return index < 0 ? null : (ProjectCard) choices.get(index);
	}
}
