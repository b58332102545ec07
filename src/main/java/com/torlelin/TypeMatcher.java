/*
 * Filter that accepts an uncompleted Collection, or a CardGroup with any child that matches by the
 * same rule, recursing through nested groups; anything else is rejected.
 */
package com.torlelin;

import java.util.Iterator;
import java.util.Map;

class TypeMatcher extends Filter {

	TypeMatcher(String name) {
		super(name);
	}

	@Override
	public boolean matches(ProjectCard item, Map params, ProjectTree tree) {
		if (item instanceof Collection) {
			return !((Collection) item).isCompleted();
		} else if (item instanceof CardGroup) {
			CardGroup group = (CardGroup) item;
			for (Iterator iterator = group.childIterator(); iterator.hasNext();) {
				Element element = (Element) iterator.next();
				if (matches(element, params, tree)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
}
