package com.torlelin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * A card holding other cards. A terminal branch holds leaves (or nothing);
 * a branch of the secondary group is scheduled.
 */
public class Branch extends ProjectCard
{
    protected List children = new ArrayList();
    private Integer slot = null;
    private boolean loaded = false;

    public Branch(String title)
    {
	super(title);
    }

    public Iterator children()
    {
	return children.iterator();
    }

    public int getChildCount()
    {
	return children.size();
    }

    public ProjectCard getChild(int index)
    {
	return (ProjectCard)children.get(index);
    }

    public int indexOf(ProjectCard card)
    {
	return children.indexOf(card);
    }

    /* Inserts the cards at the index; -1 appends them. */

    public void insert(List list, int index)
    {
	if (index < 0 || index > children.size())
	{
	    index = children.size();
	}
	children.addAll(index, list);
	changed();
    }

    /* Inserts the cards after the given child, or at the end. */

    public void insert(List list, ProjectCard after)
    {
	int index = children.indexOf(after);
	insert(list, index < 0 ? -1 : index + 1);
    }

    public void append(Collection cards)
    {
	children.addAll(cards);
	changed();
    }

    public void add(ProjectCard card)
    {
	children.add(card);
	changed();
    }

    public void remove(ProjectCard card)
    {
	children.remove(card);
	changed();
    }

    private void changed()
    {
	if (getOwner() != null)
	{
	    getOwner().clearCache();
	}
	setChanged();
	notifyObservers();
    }

    /* Is the card a child or a descendant of this branch? */

    public boolean contains(ProjectCard card)
    {
	return findParent(card) != null;
    }

    /* The branch below this one (or this one) that holds the card; for a
       node, the one that holds its leaves; for an alias, its leaf's. */

    public Branch findParent(ProjectCard card)
    {
	if (card instanceof CardNode && !((CardNode)card).getLeaves().isEmpty())
	{
	    return findParent((ProjectCard)((CardNode)card).getLeaves().get(0));
	}
	if (card instanceof Alias)
	{
	    return findParent(((Alias)card).getLeaf());
	}
	if (children.contains(card))
	{
	    return this;
	}
	for (Iterator iterator = children.iterator(); iterator.hasNext();)
	{
	    Object child = iterator.next();
	    if (child instanceof Branch)
	    {
		Branch found = ((Branch)child).findParent(card);
		if (found != null)
		{
		    return found;
		}
	    }
	}
	return null;
    }

    @Override
    public void setOwner(Workspace owner)
    {
	super.setOwner(owner);
	for (Iterator iterator = children.iterator(); iterator.hasNext();)
	{
	    ((ProjectCard)iterator.next()).setOwner(owner);
	}
    }

    public Integer getSlot()
    {
	return slot;
    }

    public void setSlot(Integer slot)
    {
	this.slot = slot;
    }

    private boolean hasLeaves()
    {
	for (Iterator iterator = children.iterator(); iterator.hasNext();)
	{
	    if (iterator.next() instanceof Leaf)
	    {
		return true;
	    }
	}
	return false;
    }

    /* Holds leaves or nothing. */

    public boolean isTerminal()
    {
	return children.isEmpty() || hasLeaves();
    }

    /* A branch holding leaves takes no branches. */

    public boolean isSealed()
    {
	return hasLeaves();
    }

    public boolean isScheduled()
    {
	return getOwner() != null && getOwner().isInSecondary(this);
    }

    public boolean isProtected()
    {
	return false;
    }

    public boolean isVirtual()
    {
	return false;
    }

    public boolean hasStats()
    {
	return isTerminal();
    }

    /* Days of a terminal branch (by default the daily hours of the time */
    /* sheet), else the days of its children. */

    public int getQuantity()
    {
	if (isTerminal() == false)
	{
	    return getOwner().getCount(this);
	}
	if (getOwner() == null || getOwner().getStore() == null)
	{
	    return 14;
	}
	return getOwner().getStore().getDailyHours();
    }

    public Date getStartDate()
    {
	return getOwner().getDate(this);
    }

    public Date getDeadline()
    {
	return getOwner().getEndDate(this);
    }

    /* The hours of the time sheet from the start to the deadline. */

    public Float getLimit() throws Exception
    {
	return new Float(getOwner().getStore().computeHours(getStartDate(), getDeadline()));
    }

    public boolean containsAssignedId(Integer id)
    {
	for (Iterator iterator = children.iterator(); iterator.hasNext();)
	{
	    Object child = iterator.next();
	    if (child instanceof Branch && ((Branch)child).containsAssignedId(id))
	    {
		return true;
	    }
	    if (child instanceof Leaf && Utils.equalsNullSafe(id, ((Leaf)child).getAssignedId()))
	    {
		return true;
	    }
	}
	return false;
    }

    /* The limit of the branch, else its days. */

    public static int capacityOf(Branch branch)
    {
	try
	{
	    return Math.round(branch.getLimit().floatValue());
	}
	catch (Exception unknown)
	{
	    return branch.getQuantity();
	}
    }

    public static int countLeaves(Branch branch)
    {
	int count = 0;
	for (Iterator iterator = branch.children(); iterator.hasNext();)
	{
	    Object child = iterator.next();
	    if (child instanceof Leaf)
	    {
		count++;
	    }
	    else if (child instanceof Branch)
	    {
		count += countLeaves((Branch)child);
	    }
	}
	return count;
    }

    @Override
    public String getStatus()
    {
	return computeStatus(children());
    }

    boolean isLoaded()
    {
	return loaded;
    }

    /* Reads the children back from the branch store. */

    @Override
    public void load() throws Exception
    {
	Branch stored = AppContext.getInstance().getBranchStore().load(getNumber());
	if (stored != null)
	{
	    children = stored.children;
	    slot = stored.slot;
	    setOwner(getOwner());
	}
	loaded = true;
    }

    @Override
    public void save() throws Exception
    {
	assignId();
	AppContext.getInstance().getBranchStore().save(this);
    }
}
