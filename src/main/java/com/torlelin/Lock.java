package com.torlelin;

/**
 * A lock of a card held by a workspace; it is re-entrant: each acquire
 * needs a release, the last release frees it.
 */
class Lock
{
    private int holds = 1;

    Lock()
    {
    }

    void acquire()
    {
	holds++;
    }

    /* True when the last hold is released. */

    boolean release()
    {
	holds--;
	return holds == 0;
    }
}
