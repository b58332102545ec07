package com.rennotec.matchers.core;

import org.hamcrest.Matcher;

public class IsBlankString {

	private IsBlankString() {}

	public static Matcher<String> isBlank() {
		return org.hamcrest.text.IsBlankString.blankString();
	}
}
