/*
 * Workbench part listener that keeps the ActivePartTracker's controller matched to the active
 * view. On activation it checks the part against six view types and hands the matching view's
 * controller to the tracker. Any other part, and every deactivation, sets the controller to null.
 * When a category or planning explorer is hidden, its state is saved. The other part events are
 * ignored.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

class PartListener
    implements IPartListener2
{

    public void partActivated(IWorkbenchPartReference ref)
    {
        // When TorleLinPlugin.fallThrough is false, each branch returns after its first match.
        // When it is true, the checks continue and the final null assignment also runs.
        boolean fallThrough = TorleLinPlugin.fallThrough;
        // getPart(false) does not create a part that isn't created yet and returns null for it;
        // null fails every instanceof test and reaches the null assignment.
        IWorkbenchPart part = ref.getPart(false);
        // ControllerView is tested first, so a part that is also one of the later types takes this
        // branch.
        if(part instanceof ControllerView)
        {
            ActivePartTracker.setController(owner, ((ControllerView)part).getController());
            if(!fallThrough)
                return;
        }
        if(part instanceof CategoryExplorerView)
        {
            ActivePartTracker.setController(owner, ((CategoryExplorerView)part).getController());
            if(!fallThrough)
                return;
        }
        if(part instanceof PlanningExplorerView)
        {
            ActivePartTracker.setController(owner, ((PlanningExplorerView)part).getController());
            if(!fallThrough)
                return;
        }
        if(part instanceof ProjectDashboardView)
        {
            ActivePartTracker.setController(owner, ((ProjectDashboardView)part).getController());
            if(!fallThrough)
                return;
        }
        if(part instanceof ProjectTaskBoardView)
        {
            ActivePartTracker.setController(owner, ((ProjectTaskBoardView)part).getController());
            if(!fallThrough)
                return;
        }
        if(part instanceof VelocityExplorerView)
        {
            ActivePartTracker.setController(owner, ((VelocityExplorerView)part).getController());
            if(!fallThrough)
                return;
        }
        ActivePartTracker.setController(owner, null);
    }

    public void partDeactivated(IWorkbenchPartReference ref)
    {
        // Deactivation clears the controller whatever the part's type.
        ActivePartTracker.setController(owner, null);
    }

    public void partInputChanged(IWorkbenchPartReference ref)
    {
    }

    public void partVisible(IWorkbenchPartReference ref)
    {
    }

    public void partHidden(IWorkbenchPartReference ref)
    {
        boolean fallThrough = TorleLinPlugin.fallThrough;
        IWorkbenchPart part = ref.getPart(false);
        // A category explorer returns after saving unless fallThrough is set; a planning explorer
        // is saved by the check below.
        if(part instanceof CategoryExplorerView)
        {
            ((CategoryExplorerView)part).saveState(null);
            if(!fallThrough)
                return;
        }
        if(part instanceof PlanningExplorerView)
            ((PlanningExplorerView)part).saveState(null);
    }

    public void partOpened(IWorkbenchPartReference ref)
    {
    }

    public void partClosed(IWorkbenchPartReference ref)
    {
    }

    public void partBroughtToTop(IWorkbenchPartReference ref)
    {
    }

    PartListener(ActivePartTracker tracker)
    {
        owner = tracker;
    }

    final ActivePartTracker owner;
}
