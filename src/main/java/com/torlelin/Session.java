package com.torlelin;

/**
 * The contexts of the views of the open workspace: the navigator shows the
 * primary group, the editor the secondary one.
 */
public class Session
{
    public Document getNavigatorContext()
    {
	Workspace workspace = AppContext.getInstance().getWorkspace();
	return workspace == null ? null : workspace.getPrimary();
    }

    public Document getEditorContext()
    {
	Workspace workspace = AppContext.getInstance().getWorkspace();
	return workspace == null ? null : workspace.getSecondary();
    }
}
