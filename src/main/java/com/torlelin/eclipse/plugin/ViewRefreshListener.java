/*
 * Model listener that calls VelocityExplorerView.refreshContents for its constructor's view on
 * every model event; start and stop events do nothing.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.ModelListener;
import com.torlelin.Workspace;

class ViewRefreshListener
    implements ModelListener
{

    @Override
    public void onEvent(Workspace workspace)
    {
        VelocityExplorerView.refreshContents(view);
    }

    @Override
    public void onStart(Workspace workspace)
    {
    }

    @Override
    public void onStop(Workspace workspace)
    {
    }

    ViewRefreshListener(VelocityExplorerView velocityView)
    {
        view = velocityView;
    }

    final VelocityExplorerView view;
}
