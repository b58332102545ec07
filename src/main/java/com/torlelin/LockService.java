package com.torlelin;

import java.util.HashSet;
import java.util.Set;

/**
 * The locks of the cards, kept in this program for this host: a card is
 * locked by one holder at a time.
 */
public class LockService
{
    private HostInfo host = new HostInfo();
    private Set locked = new HashSet();

    public String getHost()
    {
	return host.getHostName();
    }

    public synchronized void lock(Long id) throws Exception
    {
	if (locked.add(id) == false)
	{
	    throw new Exception(String.valueOf(id));
	}
    }

    /* Locks a branch with its tree. */

    public void lockTree(Long id) throws Exception
    {
	lock(id);
    }

    public synchronized void unlock(Long id) throws Exception
    {
	if (locked.remove(id) == false)
	{
	    throw new Exception(String.valueOf(id));
	}
    }

    public void unlockTree(Long id) throws Exception
    {
	unlock(id);
    }
}
