package com.torlelin;

import java.util.Iterator;
import java.util.Map;

class TypeMatcher extends Filter {

	TypeMatcher(String name) {
		super(name);
	}

	@Override
	public boolean matches(ProjectCard page, Map lookup, ProjectTree scorer) {
		if (page instanceof Collection) {
			return !((Collection) page).isCompleted();
		} else if (page instanceof CardGroup) {
			CardGroup group = (CardGroup) page;
			for (Iterator iterator = group.childIterator(); iterator.hasNext();) {
				Element element = (Element) iterator.next();
				if (matches(element, lookup, scorer)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
}
