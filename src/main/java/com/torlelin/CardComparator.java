/*
 * Orders CardKey objects by file, then by header, then by index, so keys that share a file and
 * header sort by index; both arguments are cast to CardKey, so any other type throws
 * ClassCastException.
 */
package com.torlelin;

import java.util.Comparator;

class CardComparator implements Comparator
{

	final TimeSheet owner;

	CardComparator(TimeSheet owner)
	{
		this.owner = owner;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		CardKey key1 = (CardKey) o1;
		CardKey key2 = (CardKey) o2;

		String file1 = key1.getFile();
		String file2 = key2.getFile();

		int diff = file1.compareTo(file2);
		if (diff == 0)
		{
			String header1 = key1.getHeader();
			String header2 = key2.getHeader();
			diff = header1.compareTo(header2);
		}
		if (diff == 0)
		{
			// The index breaks ties only when file and header both compare equal; for example,
			// indexes 2 and 10 give a negative result.
			diff = new Integer(key1.getIndex()).compareTo(new Integer(key2.getIndex()));
		}

		return diff;
	}

}
