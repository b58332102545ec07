package com.torlelin.ui;

import com.torlelin.DateUtil;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listens to date selection, performs actions in response to this.
 */
class DateSelectionListener extends SelectionAdapter {

    /**
     * The owner of this listener.
     */
    final DateSelector owner;

    /**
     * Constructor.
     * 
     * @param value
     *            The owner
     */
    DateSelectionListener(final DateSelector value) {
        super();

        this.owner = value;
    }

    /**
     * Date selected, act.
     * 
     * @param event
     *            The selection event.
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(final SelectionEvent event) {
        String selDate = "";
        try {
            selDate = DateUtil.format(owner.dateTime.getDay(), owner.dateTime.getMonth(), owner.dateTime.getYear());
        } catch (Exception e) {
            // Leave the date empty
        }
        owner.dateText.setText(selDate);

        owner.onDateSelected();
    }
}
