/*
 * Filter that rejects only items whose title equals the configured value and passes all others;
 * params and tree are ignored.
 */
package com.torlelin;

import java.util.Map;

public class ExclusionFilter extends Filter
{

	private String value = null;

	public ExclusionFilter(String name, String value)
	{
		super(name);
		this.value = value;
	}

	@Override
	public boolean matches(ProjectCard item, Map params, ProjectTree tree)
	{
		// A null title still passes, but a null value throws NullPointerException.
		if (value.equals(item.getTitle()))
			return false;
		return true;
	}

}
