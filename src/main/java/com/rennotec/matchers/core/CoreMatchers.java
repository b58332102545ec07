/*
 * Builds Hamcrest string matchers, one for blank text and one for equality with a value's string
 * form.
 */
package com.rennotec.matchers.core;

import org.hamcrest.Matcher;
import org.hamcrest.core.IsEqual;
import org.hamcrest.text.IsBlankString;

public class CoreMatchers {

	
	public static Matcher<String> isBlank() {
		return IsBlankString.blankString();
	}
	
	public static Matcher<String> being(Object txt) {
		// String.valueOf turns null into "null", so being(null) matches only that text.
		return IsEqual.equalTo(String.valueOf(txt));
	}
}
