package com.torlelin;

import java.util.ArrayList;
import java.util.List;

/**
 * The open workspaces and the root of the cards they work on: the root holds
 * the primary and the secondary group, which are read back from the branch
 * store when they are synchronized.
 */
public class WorkspaceRegistry
{
    private List workspaces = new ArrayList();
    private Root root = null;

    public void add(Object workspace)
    {
	workspaces.add(workspace);
    }

    public void remove(Object workspace)
    {
	workspaces.remove(workspace);
    }

    public Root getRoot()
    {
	if (root == null)
	{
	    root = new Root(new HostInfo().getHostName());
	    root.setNumber(new Long(1));
	    Document primary = new Document(null);
	    primary.setNumber(new Long(2));
	    Document secondary = new Document(null);
	    secondary.setNumber(new Long(3));
	    root.add(primary);
	    root.add(secondary);
	}
	return root;
    }

    public void synchronize(Document primary, Document secondary) throws Exception
    {
	primary.load();
	secondary.load();
    }
}
