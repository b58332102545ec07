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
	public int compare(Object arg0, Object arg1)
	{
		CardKey cs1 = (CardKey) arg0;
		CardKey cs2 = (CardKey) arg1;

		String file1 = cs1.getFile();
		String file2 = cs2.getFile();

		int diff = file1.compareTo(file2);
		if (diff == 0)
		{
			String header1 = cs1.getHeader();
			String header2 = cs2.getHeader();
			diff = header1.compareTo(header2);
		}
		if (diff == 0)
		{
			diff = new Integer(cs1.getIndex()).compareTo(new Integer(cs2.getIndex()));
		}

		return diff;
	}

}
