package com.torlelin.ui;

import org.eclipse.jface.viewers.LabelProvider;

import com.torlelin.ProjectCard;

/**
 * Labels a card of a tree with its title.
 */
public class TreeLabelProvider extends LabelProvider {
	public String getText(Object element) {
		if (element instanceof ProjectCard) {
			String title = ((ProjectCard)element).getTitle();
			return title == null ? "" : title;
		}
		return super.getText(element);
	}
}
