/*
 * Filter that keeps a Collection only if its owners contain the member taken from params, keeps a
 * TaggedItem only if its owner equals that member, and passes every other item. The params key is
 * unmasked once when the class loads.
 */
package com.torlelin;

import java.util.Map;

class OwnerFilter extends Filter
{

	// parameter key is stored masked and unmasked once when the class loads
	private static String key = decode("");

	OwnerFilter(String name)
	{
		super(name);
	}

	/**
	 * XORs each char with one of five masks chosen by its index modulo 5, then interns the result.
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
					mask = 10;
					break;
				case 1:
					mask = 7;
					break;
				case 2:
					mask = 7;
					break;
				case 3:
					mask = 124;
					break;
				default:
					mask = 119;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	@Override
	public boolean matches(ProjectCard item, Map params, ProjectTree tree)
	{
		String member = (String) params.get(key);
		// The Collection test runs first, so an item of both types is judged by its owners list.
		if (item instanceof Collection)
		{
			return ((Collection) item).getOwners().contains(member);
		}
		else if (item instanceof TaggedItem)
		{
			// A TaggedItem with a null owner throws NullPointerException here instead of returning
			// false.
			return ((TaggedItem) item).getOwner().equals(member);
		}
		else
			return true;
	}

}
