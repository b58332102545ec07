/*
 * Holds one run of time entries that share a date, together with a running total and the last day
 * the run covers.
 */
package com.torlelin;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DayGroup {

	private List items = null;
	
	private int total = 0;
	
	private Date date = null;

	DayGroup(int cumul, List entries, Date a_date)
	{
		items = new ArrayList();
		// The entries are copied, so the caller can clear and reuse its list afterwards; the total
		// is the carried-in cumulative amount plus these entries' amounts.
		items.addAll(entries);
		total = cumul;
		for(Iterator iter = entries.iterator(); iter.hasNext();)
		{
			TimeEntry next = (TimeEntry) iter.next();
			total += next.getAmount();
					
		}
		
		date = a_date;
					
	}
	
	public int getTotal() {return total;}
	
	public Date getStartDate()
	{
		return ((TimeEntry) items.get(0)).getDate();
	}
	
	public Date getDate() {return date;}
	
	public List getItems() 
	{
		List result = new ArrayList();
		result.addAll(items);
		return result;
	}
}
