/*
 * Window listener that keeps PageRegistry's current page in step with the workbench. Opening or
 * activating a window registers a new EclipsePage wrapping that window's active page. Closing any
 * window sets the page to null.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.ui.PageRegistry;

import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchWindow;

class WindowListener implements IWindowListener
{

    public void windowOpened(IWorkbenchWindow window)
    {
        PageRegistry.getInstance().setPage(new EclipsePage(window.getActivePage()));
    }

    public void windowClosed(IWorkbenchWindow window)
    {
        PageRegistry.getInstance().setPage(null);
    }

    /**
     * Deactivation leaves the registered page unchanged until another window is activated or
     * opened, or any window closes.
     */
    public void windowDeactivated(IWorkbenchWindow window)
    {
    }

    public void windowActivated(IWorkbenchWindow window)
    {
        PageRegistry.getInstance().setPage(new EclipsePage(window.getActivePage()));
    }

    WindowListener()
    {
    }
}
