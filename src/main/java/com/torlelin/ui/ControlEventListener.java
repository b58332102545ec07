package com.torlelin.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Listens to events of controls.
 */
class ControlEventListener implements Listener {

    /**
     * The owner of this instance.
     */
    final OwnedDialog owner;

    /**
     * Construct this instance. Accept the owner instance as an argument.
     * 
     * @param value The owner
     */
    ControlEventListener(final OwnedDialog value) {
        this.owner = value;
    }

    /**
     * Forward events of controls in the owner's shell to the owner.
     * 
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(final Event event) {
        if (((Control) event.widget).getShell() == owner.getShell()) {
            owner.handleShellEvent(SWT.FocusOut);
        }
    }
}
