package com.torlelin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A card of work. The same leaf can be linked in both groups. It has a type,
 * a status, a group key, the id of the user it is assigned to, a value of
 * its own (or none), criterion values (key to a list of texts) and the
 * aliases it holds.
 */
public class Leaf extends ProjectCard
{
    private String type = null;
    private String status = null;
    private String groupKey = null;
    private Integer assignedId = null;
    private Float ownValue = null;
    private Map values = new HashMap();
    private List aliases = new ArrayList();
    private boolean expanded = false;
    private CardNode parent = null;

    public Leaf(String title)
    {
	super(title);
    }

    /* A copy that is a new card: it has no number yet. */

    public Leaf duplicate()
    {
	Leaf copy = new Leaf(getTitle());
	copy.setOwner(getOwner());
	copy.type = type;
	copy.status = status;
	copy.groupKey = groupKey;
	copy.assignedId = assignedId;
	copy.ownValue = ownValue;
	copy.values = new HashMap(values);
	return copy;
    }

    public String getType()
    {
	return type;
    }

    public void setType(String type)
    {
	this.type = type;
    }

    @Override
    public String getStatus()
    {
	return status;
    }

    public void setStatus(String status)
    {
	this.status = status;
	setChanged();
	notifyObservers();
    }

    public String getGroupKey()
    {
	return groupKey;
    }

    public void setGroupKey(String groupKey)
    {
	this.groupKey = groupKey;
    }

    public Integer getAssignedId()
    {
	return assignedId;
    }

    public void setAssignedId(Integer assignedId)
    {
	this.assignedId = assignedId;
    }

    public boolean hasOwnValue()
    {
	return ownValue != null;
    }

    public float getOwnValue()
    {
	return ownValue.floatValue();
    }

    public void setOwnValue(Float ownValue)
    {
	this.ownValue = ownValue;
    }

    public Map getValues()
    {
	return values;
    }

    /* The aliases the leaf holds. */

    public Iterator aliasIterator()
    {
	return aliases.iterator();
    }

    public void addAlias(Alias alias)
    {
	aliases.add(alias);
    }

    public boolean isExpanded()
    {
	return expanded;
    }

    public void collapse()
    {
	expanded = false;
    }

    /* The group node the tree shows the leaf in, if any. */

    public CardNode getParent()
    {
	return parent;
    }

    void setParent(CardNode parent)
    {
	this.parent = parent;
    }

    /* The statuses the cards (leaves or branches) can be moved to: all */
    /* but a status they all have. */

    public static List getTargetKeys(List leaves)
    {
	List keys = new ArrayList(statuses.length);
	for (int i = 0; i < statuses.length; i++)
	{
	    for (Iterator iterator = leaves.iterator(); iterator.hasNext();)
	    {
		if (statuses[i].equals(((ProjectCard)iterator.next()).getStatus()) == false)
		{
		    keys.add(statuses[i]);
		    break;
		}
	    }
	}
	return keys;
    }

    /* Reads the leaf back from the leaf store. */

    @Override
    public void load() throws Exception
    {
	Leaf stored = AppContext.getInstance().getLeafStore().load(getNumber());
	if (stored != null)
	{
	    setTitle(stored.getTitle());
	    type = stored.type;
	    status = stored.status;
	    groupKey = stored.groupKey;
	    assignedId = stored.assignedId;
	    ownValue = stored.ownValue;
	    values = stored.values;
	}
    }

    @Override
    public void save() throws Exception
    {
	assignId();
	AppContext.getInstance().getLeafStore().save(this);
    }
}
