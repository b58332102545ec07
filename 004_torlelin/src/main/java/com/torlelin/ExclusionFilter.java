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
	public boolean matches(Element e, Map params, DeckScorer ds)
	{
		if (value.equals(e.getName()))
			return false;
		return true;
	}

}
