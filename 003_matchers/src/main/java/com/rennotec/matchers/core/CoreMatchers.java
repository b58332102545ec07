package com.rennotec.matchers.core;

import org.hamcrest.Matcher;
import org.hamcrest.core.IsEqual;

public class CoreMatchers {

	
	public static Matcher<String> isBlank() {
		return IsBlankString.isBlank();
	}
	
	public static Matcher<String> being(Object txt) {
		return IsEqual.equalTo(String.valueOf(txt));
	}
}
