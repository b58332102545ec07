/*
 * SWT modify listener that forwards every text change to EditForm.textModified for the form it was
 * created with.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class ModifyTextHandler
    implements ModifyListener
{

    public void modifyText(ModifyEvent event)
    {
        EditForm.textModified(owner);
    }

    ModifyTextHandler(EditForm form)
    {
        owner = form;
    }

    final EditForm owner;
}
