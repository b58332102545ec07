package com.torlelin;

import java.util.Map;

public class ExclusionFilter extends Filter
{

	private String value = null;

	public ExclusionFilter(String source, String field)
	{
		super(source);
		this.value = field;
	}

	@Override
	public boolean matches(ProjectCard e, Map params, ProjectTree ds)
	{
		if (value.equals(e.getTitle()))
			return false;
		return true;
	}

}
