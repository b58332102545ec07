package com.torlelin.ui;

import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * A drag of tree items between the group trees: it carries the dragged cards, which the drag and drop controller keeps too.
 */
public class TreeTransfer extends LocalSelectionTransfer {
	private static final String TYPE_NAME = TreeTransfer.class.getName();
	private static final int TYPE_ID = registerType(TYPE_NAME);
	private static final TreeTransfer instance = new TreeTransfer();

	public static TreeTransfer getInstance() {
		return instance;
	}

	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}

	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}
}
