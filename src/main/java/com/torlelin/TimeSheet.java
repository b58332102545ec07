/*
 * Keeps time entries, sorts them, splits them into per-day groups with running totals, and
 * computes hours for a date range from those groups. Adding and removing entries, and loading
 * them, end in refresh, which sorts, regroups, clears the owning workspace's cache, moves it to
 * the first entry date and notifies observers, in that order. Entries, daily hours and the slot
 * counter are saved to and loaded from an XML file in the data folder.
 */
package com.torlelin;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

public class TimeSheet extends Observable {
	
	private Workspace owner = null;
	
	private List entries = null;
	private List groups = null;
	
	private int dailyHours = 14;
	
	private int slots = 0;
	
	/**
	 * Error texts: index 0 for an end before the start, 1 for a missing bound, 2 for a start
	 * before the first entry or an empty sheet.
	 */
	private static String[] messages = 
	{
	
		decode(""),
		
		decode(""),
		
		decode(""),
	};
	
	// Reverses the XOR encoding of the string constants
	private static String decode(String text)
	{
		char[] chars = text.toCharArray();
		for (int ii = 0; ii < chars.length; ii++)
		{
			int key;
			switch (ii % 5)
			{
				case 0:
					key = 116;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 117;
					break;
				case 3:
					key = 58;
					break;
				default:
					key = 42;
					break;
			}
			chars[ii] = (char) (chars[ii] ^ key);
		}
		return new String(chars).intern();
	}
	
	public TimeSheet(Workspace workspace) {
		entries = new ArrayList();
		groups = new ArrayList();
		owner = workspace;
	}
	
	public void copyFrom(TimeSheet other)
	{
		// The lists are assigned, not copied, so both sheets share them from here on.
		entries = other.entries;
		groups = other.groups;
		dailyHours = other.dailyHours;
		if (owner != null)
		{
			owner.clearCache();
		}
		setChanged();
		notifyObservers();
	}

	public void addDefaultObserver()
	{
		addObserver(ObservableSettings.getInstance());
	}
	
	public void removeDefaultObserver()
	{
		deleteObserver(ObservableSettings.getInstance());
	}
	
	public void addEntry(Date date, int minutes, String text)
	{
		entries.add(new TimeEntry(date, minutes, text));
		refresh();
	}
	
	private void sortEntries()
	{
		Collections.sort(entries, 
				new EntryComparator(this));
		// Grouping depends on this order: rebuildGroups starts a new group each time the date
		// changes, so entries of one date must sit next to each other.
		rebuildGroups();
	}
	
	private void rebuildGroups()
	{	
		int total = 0;
		Date date = null;
		groups.clear();
		List list = new ArrayList();
		for(int ii = 0; ii < entries.size(); ii++)
		{
			TimeEntry nextEntry = 
				(TimeEntry) entries.get(ii);
			if (date != null)
			{
				if(nextEntry.getDate().equals(date))
				{
					
				}
				else
				{
					// A finished group ends on the day before the next date, so gaps between entry
					// dates fall into the earlier group; its total then seeds the next group,
					// making totals cumulative.
					Date prevDate = DateUtil.previousDay(nextEntry.getDate());
					DayGroup nextGroup = new DayGroup(
							total,
							list,
							prevDate);
					groups.add(nextGroup);
					list.clear();
					// Example: entries of 60 minutes on the 1st and 30 on the 4th give a group
					// ending on the 3rd with total 60, then a group with total 90.
					total = nextGroup.getTotal();
					
				}
					
				
			}
			
			list.add(nextEntry);
			date = nextEntry.getDate();			
			
		}
		
		if (list.size() > 0)
		{
			// The last group has a null end date, which findGroup treats as covering every later
			// day.
			DayGroup nextGroup =
				new DayGroup(total, list, null);
		
			groups.add(nextGroup);
		}
	}
	
	void refresh()
	{
		sortEntries();
		
		if (owner != null)
		{
			
			owner.clearCache();
			owner.setDate(getFirstDate());
		}
				
		setChanged();
		notifyObservers();
	}
	
	
	
	public Date getFirstDate()
	{
		if (entries.size() == 0)
		{
			return null;
		}
		
		return ((TimeEntry) entries.get(0)).getDate();
	}
	
	public Iterator iterateGroups()
	{
		return groups.iterator();
		
	}
	
	public int computeHours(Date startDate, Date endDate) 
	throws Exception
	{
		// Checks run in order: bounds, then an empty sheet, then a start before the first entry;
		// the loop below includes endDate itself.
		checkRange(startDate, endDate);
		if (getFirstDate() == null)
		{
			throw new Exception(messages[2]);
		}
		else if (startDate.before(getFirstDate()))
		{
			throw new Exception(messages[2]);
		}
		
		// Each workday in the range adds a fifth of its group's running total
		Date date = startDate;
		float total = 0;
		for(; !date.after(endDate);)
		{
			if (isWorkday(date))
			{
				DayGroup group = findGroup(date);
				// Example: with one group of total 300, a Monday-to-Sunday range adds 60 for each
				// of five weekdays and returns 300.
				total += group.getTotal() / 5F;
			}
			
			date = DateUtil.nextDay(date);
			
		}
		
		return Math.round(total);
	}
	
	private void checkRange(Date startDate, Date endDate) throws Exception
	{
		if(startDate == null || endDate == null)
		{
			throw new Exception(messages[1]);
		}
		else if (endDate.before(startDate))
		{
			throw new Exception(messages[0]);
		}
		
	}
	
	private boolean isWorkday(Date date)
	{
		// Uses the default time zone, so the weekday of a date depends on the JVM settings.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek == Calendar.SATURDAY)
		{
			return false;
		}
		else if (dayOfWeek == Calendar.SUNDAY)
		{
			return false;
		}
		
		return true;
	}
	
	public DayGroup findGroup(Date date)
	{
		DayGroup group = null;
		
		if (groups.size() == 0)
		{
			return null;
		}
		else if (date == null)
		{
			return null;
		}
		
		for(Iterator iter = groups.iterator(); iter.hasNext();)
	    {
			group = (DayGroup) iter.next();
			
			// Returns null for a date before the group reached; otherwise stops at the first group
			// that is open-ended or whose end date is not before the date.
			if (date.before(group.getStartDate()))
			{
				return null;
			}
			else if (date.before(group.getStartDate()))
			{
				continue;
			}
			if (group.getDate() == null)
			{
				break;
			}
			else if (!date.after(group.getDate()))
			{
				break;
			}
	
	    }
		
		return group;
		
	}
	
	public Iterator iterateEntries()
	{
	  return entries.iterator();	
	}
	
	public void removeEntry(TimeEntry entry)
	{
		entries.remove(entry);
	    refresh();
	}

	// Kept in the data folder as XML
	private File getFile()
	{
		return new File(Settings.getInstance().getDataFolder(), "timesheet.xml");
	}
	
	public void load() throws Exception
	{
		File file = getFile();
		// A missing file leaves the sheet as it is.
		if (!file.exists())
		{
			return;
		}
		XMLMemento root;
		try (Reader reader = new FileReader(file))
		{
			root = XMLMemento.createReadRoot(reader);
		}
		entries.clear();
		IMemento[] children = root.getChildren("entry");
		for (int ii = 0; ii < children.length; ii++)
		{
			// Dates are stored as millisecond counts, the form save writes.
			entries.add(new TimeEntry(new Date(Long.parseLong(children[ii].getString("date"))),
					children[ii].getInteger("minutes").intValue(), children[ii].getString("text")));
		}
		// Both attributes must be present, since a missing one gives null and intValue throws.
		dailyHours = root.getInteger("dailyHours").intValue();
		slots = root.getInteger("slots").intValue();
		refresh();
	}
	
	public void save() throws Exception
	{
		XMLMemento root = XMLMemento.createWriteRoot("timesheet");
		root.putInteger("dailyHours", dailyHours);
		root.putInteger("slots", slots);
		for (Iterator iter = entries.iterator(); iter.hasNext();)
		{
			TimeEntry entry = (TimeEntry) iter.next();
			IMemento child = root.createChild("entry");
			child.putString("date", String.valueOf(entry.getDate().getTime()));
			child.putInteger("minutes", entry.getAmount());
			child.putString("text", entry.getText());
		}
		File file = getFile();
		// Creates the data folder first so the writer can open the file.
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			root.save(writer);
		}
	}
	
	// The next free slot number, for a new secondary branch
	public int nextSlot()
	{
		// Pre-increment: with slots at 0 the first call returns 1; the new count reaches the file
		// only when save is next called.
		return ++slots;
	}

	public int getDailyHours() { return dailyHours; }
	
	public void setDailyHours(int a_hours)
	{
		dailyHours = a_hours;
	}
	
}
