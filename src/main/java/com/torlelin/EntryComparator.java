package com.torlelin;

import java.util.Comparator;

/** Orders the time entries of a sheet by their date. */
public class EntryComparator implements Comparator {

	private TimeSheet sheet = null;

	public EntryComparator(TimeSheet a_sheet)
	{
		sheet = a_sheet;
	}

	public int compare(Object first, Object second)
	{
		return ((TimeEntry) first).getDate().compareTo(((TimeEntry) second).getDate());
	}
}
