/*
 * Perspective listener that acts only in the four-argument perspectiveChanged callback. There,
 * when the change id equals perspectiveId and a part reference is given, it refreshes the part's
 * controller if the part is a ControllerView with a non-null controller. The other callback is
 * empty. The EclipsePage given to the constructor is stored but not read in this class.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

class PerspectiveListener
    implements IPerspectiveListener2
{

    public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor descriptor, String changeId)
    {
    }

    public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor descriptor)
    {
    }

    public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor descriptor, IWorkbenchPartReference partRef, String changeId)
    {
        // equals is called on the constant, so a null changeId just fails the test.
        if(perspectiveId.equals(changeId) && partRef != null)
        {
            IWorkbenchPart part = partRef.getPart(false);
            // getPart(false) gives null for a part that was never created, and instanceof rejects
            // null.
            if(part instanceof ControllerView && ((ControllerView)part).getController() != null)
                ((ControllerView)part).getController().refresh();
        }
    }

    PerspectiveListener(EclipsePage page)
    {
        owner = page;
    }

    // Decodes an XOR-masked constant.
    private static String decrypt(String s)
    {
        char[] chars = s.toCharArray();
        int i = 0;
        while(i < chars.length)
        {
            int key;
            // The key repeats every five characters, so indexes 0 and 5 share key 67. Applying the
            // same XOR twice restores the input.
            switch(i % 5)
            {
            case 0:
                key = 67;
                break;

            case 1:
                key = 23;
                break;

            case 2:
                key = 92;
                break;

            case 3:
                key = 100;
                break;

            default:
                key = 120;
                break;
            }
            chars[i] ^= key;
            i++;
        }
        // intern returns the pooled instance, so equal decoded values share one String.
        return new String(chars).intern();
    }

    final EclipsePage owner;
    /**
     * Decoded once, when the class is initialized.
     */
    private static String perspectiveId = decrypt("");

}
