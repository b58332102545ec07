/*
 * Resolves a card that names another leaf by number: the value text is looked up in the owning
 * workspace, and status and loading are forwarded to that leaf, so an alias has no status of its
 * own.
 */
package com.torlelin;

/**
 * A card that points at a leaf, by the leaf's number (its value text), in
 * a project.
 */
public class Alias extends ProjectCard
{
    public static final String[] TYPES = {};

    private String type = "";
    private String valueText = null;
    private Integer projectId = null;

    public Alias(String title)
    {
	super(title);
    }

    public Leaf getLeaf()
    {
	if (getOwner() == null || valueText == null)
	{
	    return null;
	}
	// Surrounding spaces are trimmed; text that is still not a whole number makes new Long throw
	// NumberFormatException.
	return (Leaf)getOwner().findById(new Long(valueText.trim()));
    }

    public String getType()
    {
	return type;
    }

    public void setType(String type)
    {
	this.type = type;
    }

    public void setValueText(String valueText)
    {
	this.valueText = valueText;
    }

    public Integer getProjectId()
    {
	return projectId;
    }

    public void setProjectId(Integer projectId)
    {
	this.projectId = projectId;
    }

    @Override
    public String getStatus()
    {
	Leaf leaf = getLeaf();
	return leaf == null ? null : leaf.getStatus();
    }

    @Override
    public void load() throws Exception
    {
	Leaf leaf = getLeaf();
	if (leaf != null)
	{
	    leaf.load();
	}
    }
}
