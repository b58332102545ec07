/*
 * Resize adapter that, each time the watched control changes size, calls CardEditorPart.relayout
 * for the editor part it was built with, passing the fixed argument 257.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.ui.ResizeAdapter;

import org.eclipse.swt.widgets.Control;

class CardEditorControlListener extends ResizeAdapter
{

    @Override
    public void controlResized(Control control)
    {
        CardEditorPart.relayout(part, 257);
    }

    CardEditorControlListener(CardEditorPart editorPart)
    {
        part = editorPart;
    }

    final CardEditorPart part;
}
