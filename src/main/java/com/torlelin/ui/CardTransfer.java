package com.torlelin.ui;

import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * A drag of cards within a card tree panel; the panel keeps the dragged cards itself.
 */
public class CardTransfer extends LocalSelectionTransfer {
	private static final String TYPE_NAME = CardTransfer.class.getName();
	private static final int TYPE_ID = registerType(TYPE_NAME);
	private static final CardTransfer instance = new CardTransfer();

	public static CardTransfer getInstance() {
		return instance;
	}

	protected int[] getTypeIds() {
		return new int[] { TYPE_ID };
	}

	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}
}
