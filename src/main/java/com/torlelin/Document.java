package com.torlelin;

/**
 * One group of a workspace: the primary or the secondary tree of cards.
 */
public class Document extends Branch
{
    public Document(String title)
    {
	super(title);
    }
}
