package com.torlelin.ui;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Closes the page when clicked upon.
 */
class CloseSelectionListener extends SelectionAdapter {

    /**
     * The detail page instance.
     */
    final DetailPage owner;

    /**
     * Constructor.
     * 
     * @param value
     *            The owner
     */
    CloseSelectionListener(final DetailPage value) {
        super();

        owner = value;
    }

    /**
     * Handle when the button is pressed.
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(final SelectionEvent event) {
        // Close only when the page allows it
        if (!DetailPage.canClose(owner)) {
            return;
        }
        owner.close();
    }
}
