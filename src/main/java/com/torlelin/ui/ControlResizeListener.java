/*
 * Keeps a details dialog's title and detail labels fitted to its current width. On each resize it
 * masks the model's title and detail with ErrorLog.maskText, then shortens the result to fit the
 * measure control.
 */
package com.torlelin.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;

class ControlResizeListener extends ControlAdapter {
	final DetailsDialog owner;

	ControlResizeListener(DetailsDialog owner) {
		super();
		this.owner = owner;
	}

	public void controlResized(ControlEvent event) {
		// This runs on every resize because the available width changes, and Dialog.shortenText
		// cuts text that no longer fits with an ellipsis. Masking comes first, so the width is
		// measured on the masked text.
		DetailsDialog.getTitleLabel(owner).setText(
				Dialog.shortenText(ErrorLog.maskText(DetailsDialog
						.getModel(owner).getTitle()), DetailsDialog
						.getMeasureControl(owner)));
		DetailsDialog.getDetailLabel(owner).setText(
				Dialog.shortenText(ErrorLog.maskText(DetailsDialog.getModel(
						owner).getDetail()), DetailsDialog
						.getMeasureControl(owner)));
	}
}
