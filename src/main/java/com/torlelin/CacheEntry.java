package com.torlelin;

import java.util.Date;

/**
 * The schedule of a branch as a workspace computed it.
 */
class CacheEntry
{
    Date start = null;
    Date end = null;
    int count = 0;

    CacheEntry()
    {
    }
}
