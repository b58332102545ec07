package com.torlelin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The filter of a tree: a card is accepted when every filter added matches it with its parameters. */
public class Filter2 {

	private List filters = new ArrayList();
	private List params = new ArrayList();

	public void add(Filter filter, Map parameters) {
		filters.add(filter);
		params.add(parameters);
	}

	public boolean accept(ProjectCard card, ProjectTree tree) {
		for (int i = 0; i < filters.size(); i++) {
			if (!((Filter) filters.get(i)).matches(card, (Map) params.get(i), tree)) {
				return false;
			}
		}
		return true;
	}
}
