package com.torlelin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A virtual node of the tree that groups the leaves of one group key.
 */
public class CardNode extends ProjectCard
{
    private String key = null;
    private List leaves = new ArrayList();

    public CardNode(String key)
    {
	super(key);
	this.key = key;
    }

    public String getKey()
    {
	return key;
    }

    public void addLeaf(Leaf leaf)
    {
	leaves.add(leaf);
	leaf.setParent(this);
    }

    /* Empties the node before its leaves are added anew. */

    public void refresh()
    {
	leaves.clear();
    }

    public List getLeaves()
    {
	return leaves;
    }

    public ProjectCard[] getChildren()
    {
	return (ProjectCard[])leaves.toArray(new ProjectCard[leaves.size()]);
    }

    @Override
    public String getStatus()
    {
	return computeStatus(leaves.iterator());
    }

    @Override
    public void load() throws Exception
    {
	for (Iterator iterator = leaves.iterator(); iterator.hasNext();)
	{
	    ((Leaf)iterator.next()).load();
	}
    }
}
