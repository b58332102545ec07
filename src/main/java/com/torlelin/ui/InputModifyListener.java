package com.torlelin.ui;

import com.torlelin.ui.templates.UIMessageProvider;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * Listener for the fields of the acceptance test dialog: marks the session
 * as modified.
 */
class InputModifyListener implements ModifyListener {

    /**
     * Owner instance.
     */
    final AcceptanceTestDialog owner;

    /**
     * Accept the owner as an argument.
     * 
     * @param value The owner.
     */
    InputModifyListener(final AcceptanceTestDialog value) {
        this.owner = value;
    }

    /**
     * Mark the session as modified when an editable field is changed.
     * 
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(final ModifyEvent e) {
        final AcceptanceTestDialogHelper helper = AcceptanceTestDialog.getOwner(owner);
        // Ignore updates in progress (the dialog being built, the fields being
        // loaded) and an unchanged name text
        if (AcceptanceTestDialogHelper.isUpdating(helper)
                || !AcceptanceTestDialog.getInputField(owner).isVisible()
                || !AcceptanceTestDialogHelper.isEditableFor(helper)
                || (e.widget == AcceptanceTestDialog.getInputField(owner) && AcceptanceTestDialog.getInputField(owner)
                        .getText().equals(AcceptanceTestDialogHelper.getModel(helper).getName()))) {
            return;
        }

        // Now change status to modified
        if (!AcceptanceTestDialogHelper.getSession(helper).isDirty()) {
            try {
                AcceptanceTestDialogHelper.getSession(helper).setDirty(true);
            } catch (Exception ex) {
                ErrorLog.showError(UIMessageProvider.AcceptanceTestDialog_editingConflicts, ex);
            }
        }
    }
}
