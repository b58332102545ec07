/*
 * Editor input wrapping one ProjectCard and named by its title; equality is identity of the card
 * object, so the workbench finds an already open editor for the same card, and rename stores,
 * saves and announces a new title.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.ObservableSettings;
import com.torlelin.ProjectCard;
import com.torlelin.ui.ErrorLog;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/** A card opened in the card editor: the editor's name is the card's title. */
public class CardEditorInput implements IEditorInput {

	private final ProjectCard card;

	public CardEditorInput(ProjectCard card) {
		this.card = card;
	}

	/** Gives the card the new title and saves it. */
	void rename(String title) {
		card.setTitle(title);
		try {
			card.save();
		} catch (Exception ex) {
			// A failed save is only shown to the user; the card keeps the new title and the
			// settings below are still notified.
			ErrorLog.showError(ex.getMessage(), ex);
		}
		ObservableSettings.getInstance().update(null, card);
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		// A card without a title gives an empty name, so getName and the tooltip are never null.
		return card.getTitle() == null ? "" : card.getTitle();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CardEditorInput && ((CardEditorInput) other).card == card;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(card);
	}
}
