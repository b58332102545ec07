package com.torlelin.ui;

import com.torlelin.SessionState;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * Listener for the input fields of an input area.
 */
class TextModifyListener implements ModifyListener {

    /**
     * Owner instance.
     */
    final InputArea owner;

    /**
     * Accept the owner as an argument.
     * 
     * @param value The owner.
     */
    TextModifyListener(final InputArea value) {
        this.owner = value;
    }

    /**
     * Mark the session as modified, or revert the fields when editing is not
     * allowed.
     * 
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(final ModifyEvent e) {
        // Ignore updates in progress and an unchanged name text
        if (SessionEditor.isUpdating(InputArea.getEditor(owner))
                || (e.widget == InputArea.getNameText(owner) && InputArea.getNameText(owner).getText().equals(
                        SessionEditor.getModel(InputArea.getEditor(owner)).getName()))) {
            return;
        }
        // Revert when editing is not allowed
        if (!SessionState.hasFlag(32L)
                || SessionEditor.isLocked(InputArea.getEditor(owner))) {
            SessionEditor.restoreFields(InputArea.getEditor(owner));
            if (UiState.mode == 0) {
                return;
            }
        }

        // Now change status to modified
        if (SessionEditor.getSession(InputArea.getEditor(owner)) != null
                && !SessionEditor.getSession(InputArea.getEditor(owner)).isDirty()) {
            try {
                SessionEditor.getSession(InputArea.getEditor(owner)).setDirty(
                        true);
            } catch (Exception ex) {
                ErrorLog.showError(errorMessage, ex);
                // Revert
                SessionEditor.restoreFields(InputArea.getEditor(owner));
            }
        }
    }

    /**
     * Decode a string stored XOR-encoded in the class file.
     * 
     * @param text The encoded text
     * @return String the decoded text
     */
    private static String decode(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Error message key.
     */
    private static String errorMessage = decode("");
}
