package com.torlelin.ui;

import com.torlelin.ProjectCard;
import com.torlelin.ProjectTree;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The cards of a tree, as the tree view of the model gives them (filtered and
 * grouped); it tells its observers when the tree view changes.
 */
public class CardTreeContentProvider extends ProjectTree implements ITreeContentProvider {

	public Object[] getElements(Object input) {
		return getChildren(input);
	}

	public Object[] getChildren(Object parent) {
		try {
			return getNodes((ProjectCard)parent);
		} catch (Exception ex) {
			return new ProjectCard[0];
		}
	}

	/**
	 * The children of the card.
	 */
	public ProjectCard[] getNodes(ProjectCard parent) throws Exception {
		return childrenOf(parent);
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	/**
	 * The viewer is gone: nobody hears the tree view any more.
	 */
	public void dispose() {
		deleteObservers();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
