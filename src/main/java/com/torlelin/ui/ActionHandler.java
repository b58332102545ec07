package com.torlelin.ui;

/**
 * Handler of the apply and select-all actions of a panel.
 */
abstract class ActionHandler {

	/**
	 * Return true if the panel's actions can be used at all.
	 */
	public abstract boolean isAvailable();

	public abstract boolean isApplyAllowed();

	public abstract boolean isSelectAllAllowed();

	/**
	 * Apply the current selection.
	 */
	public abstract void apply();

	public abstract void selectAll();
}
