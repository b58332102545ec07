package com.torlelin;

/**
 * A virtual branch that stands in the tree for a key the cards can be
 * dropped onto; it cannot be deleted.
 */
public class Placeholder extends Branch
{
    private String key = null;

    public Placeholder(String key)
    {
	super(key);
	this.key = key;
    }

    public String getKey()
    {
	return key;
    }

    @Override
    public boolean isProtected()
    {
	return true;
    }

    @Override
    public boolean isVirtual()
    {
	return true;
    }
}
