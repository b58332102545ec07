package com.torlelin;

/**
 * The root of the cards: its children are the groups (Documents).
 */
public class Root extends Branch
{
    public Root(String title)
    {
	super(title);
    }

    public ProjectCard[] getGroups()
    {
	ProjectCard[] groups = new Document[getChildCount()];
	for (int i = 0; i < groups.length; i++)
	{
	    groups[i] = getChild(i);
	}
	return groups;
    }

    /* A group that was not read back from the store yet needs a sync. */

    public boolean needsSync() throws SyncException
    {
	if (getChildCount() < 2)
	{
	    throw new SyncException(getTitle());
	}
	for (int i = 0; i < getChildCount(); i++)
	{
	    if (((Branch)getChild(i)).isLoaded() == false)
	    {
		return true;
	    }
	}
	return false;
    }

    @Override
    public String toString()
    {
	return getTitle();
    }
}
