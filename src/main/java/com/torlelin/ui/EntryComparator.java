/*
 * Orders records first by the name of the project that the owner's project map holds under each
 * record's sort order, then by the records' own names.
 */
package com.torlelin.ui;

import java.util.Comparator;

import com.torlelin.ObservableRecord;
import com.torlelin.Project;

/**
*
*  Sorts records by the name of their project, then by their own name.
*/
class EntryComparator implements Comparator
{
	final RecordListView owner;

	/**
	 * Constructor. 
	 */
	EntryComparator(RecordListView owner)
	{
		super();
		this.owner=owner;
	}
	
	@Override
	public int compare(Object obj1, Object obj2)
	{
		ObservableRecord o1 = (ObservableRecord)obj1;
		ObservableRecord o2 = (ObservableRecord)obj2;

		// The owner's map is looked up with getSortOrder() as the key. A key with no entry gives
		// null, which the next lines handle.
		Project p1 = (Project)RecordListView.projectsOf(owner).get(o1.getSortOrder());
		Project p2 = (Project)RecordListView.projectsOf(owner).get(o2.getSortOrder());

		// A record whose project is absent takes nullSortKey in place of a project name, so such
		// records sort together.
		String p1Name= p1 == null ? nullSortKey: p1.getName();
		String p2Name= p2 == null ? nullSortKey: p2.getName();
		
		int byProject= p1Name.compareTo(p2Name);
		// The record names decide only when the project names are equal. For example, two records
		// in the same project are ordered by their own names.
		return byProject != 0 ? byProject : o1.getName().compareTo(o2.getName());
	}
	private static String nullSortKey=decode("");

	private static String decode(String encoded)
	{
		char[] chars=encoded.toCharArray();
		for (int i=0; i<chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key=85;
				break;
			case 1:
				key=39;
				break;
			case 2:
				key=7;
				break;
			case 3:
				key=59;
				break;
			default:
				key=115;
				break;
			}
			chars[i]=(char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
