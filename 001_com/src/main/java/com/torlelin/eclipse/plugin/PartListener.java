package com.torlelin.eclipse.plugin;

import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

class PartListener
    implements IPartListener2
{

    public void partActivated(IWorkbenchPartReference ref)
    {
        boolean fallThrough = TorleLinPlugin.fallThrough;
        IWorkbenchPart part = ref.getPart(false);
        if((Object)part instanceof ControllerView)
        {
            ActivePartTracker.setController(owner, ((ControllerView)(Object)part).getController());
            if(!fallThrough)
                return;
        }
        if((Object)part instanceof CategoryExplorerView)
        {
            ActivePartTracker.setController(owner, ((CategoryExplorerView)(Object)part).getController());
            if(!fallThrough)
                return;
        }
        if((Object)part instanceof PlanningExplorerView)
        {
            ActivePartTracker.setController(owner, ((PlanningExplorerView)(Object)part).getController());
            if(!fallThrough)
                return;
        }
        if((Object)part instanceof ProjectDashboardView)
        {
            ActivePartTracker.setController(owner, ((ProjectDashboardView)(Object)part).getController());
            if(!fallThrough)
                return;
        }
        if((Object)part instanceof ProjectTaskBoardView)
        {
            ActivePartTracker.setController(owner, ((ProjectTaskBoardView)(Object)part).getController());
            if(!fallThrough)
                return;
        }
        if((Object)part instanceof VelocityExplorerView)
        {
            ActivePartTracker.setController(owner, ((VelocityExplorerView)(Object)part).getController());
            if(!fallThrough)
                return;
        }
        ActivePartTracker.setController(owner, null);
    }

    public void partDeactivated(IWorkbenchPartReference ref)
    {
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
        if((Object)part instanceof CategoryExplorerView)
        {
            ((CategoryExplorerView)(Object)part).saveState(null);
            if(!fallThrough)
                return;
        }
        if((Object)part instanceof PlanningExplorerView)
            ((PlanningExplorerView)(Object)part).saveState(null);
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
