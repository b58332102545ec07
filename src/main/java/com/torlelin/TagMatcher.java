/*
 * Filter that accepts a card whose title equals a fixed tag name built by xorToText. A group is
 * accepted when it reports containing that name. params and tree are not used.
 */
package com.torlelin;

import java.util.Map;

class TagMatcher extends Filter {

	TagMatcher(String name) {
		super(name);
	}

	@Override
	public boolean matches(ProjectCard item, Map params, ProjectTree tree) {
		if (item instanceof CardGroup) {
			CardGroup group = (CardGroup) item;
			return group.containsName(tagName);
		}
		// Calling equals on tagName means a null title just gives false.
		if (tagName.equals(item.getTitle())) {
			return true;
		}
		return false;
	}

	private static String xorToText(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 45;
				break;
			case 1:
				key = 14;
				break;
			case 2:
				key = 31;
				break;
			case 3:
				key = 23;
				break;
			default:
				key = 41;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static String tagName = xorToText("".toCharArray());
}
