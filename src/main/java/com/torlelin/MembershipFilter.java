/*
 * Filter that passes every item that is not a Collection; a Collection is kept when the member
 * named by one params entry is in the subject list picked by another. Both params keys are
 * unmasked from literals when the class loads.
 */
package com.torlelin;

import java.util.List;
import java.util.Map;

class MembershipFilter extends Filter
{

	// parameter keys are stored masked and unmasked once when the class loads
	private static String[] keys = new String[] { decode(""), decode("") };

	MembershipFilter(String name)
	{
		super(name);
	}

	/**
	 * Each char is XORed with one of five masks picked by its index modulo 5, so indexes 0 and 5
	 * share a mask; interning gives equal keys one shared instance.
	 */
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 66;
					break;
				case 1:
					mask = 118;
					break;
				case 2:
					mask = 12;
					break;
				case 3:
					mask = 95;
					break;
				default:
					mask = 50;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	@Override
	public boolean matches(ProjectCard item, Map params, ProjectTree tree)
	{
		if (item instanceof Collection)
		{
			try
			{
				Collection c = (Collection) item;
				Map subjects = c.getSubjects();
				String member = (String) params.get(keys[0]);
				// A Collection without a subjects map never matches.
				if (subjects == null)
					return false;
				List values = (List) subjects.get((String) params.get(keys[1]));
				// A missing member still matches when the subject list is absent or empty.
				if (member == null && (values == null || values.size() == 0))
					return true;
				if (values != null && values.size() > 0)
				{
					if (values.contains(member))
						return true;
				}
				return false;
			}
			catch (Exception e)
			{
				// Any failure, such as a params value of the wrong type, rejects the item.
				return false;
			}
		}
		else
			return true;
	}

}
