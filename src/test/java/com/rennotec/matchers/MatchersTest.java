/*
 * Checks the SeleniumMatchers id and className matchers against a WebElement built as a dynamic
 * proxy, and two CoreMatchers matchers on strings. being compares by string form, and isBlank
 * accepts whitespace only.
 */
package com.rennotec.matchers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.openqa.selenium.WebElement;

import com.rennotec.matchers.core.CoreMatchers;
import com.rennotec.matchers.selenium.SeleniumMatchers;

public class MatchersTest {

	private static WebElement element(String id, String cls) {
		// The proxy answers getAttribute("id") and getAttribute("class") from the arguments and
		// gives "element" for toString. Every other method returns null, so a matcher may only
		// call methods that return objects; one returning a primitive would throw.
		return (WebElement) Proxy.newProxyInstance(WebElement.class.getClassLoader(), new Class<?>[] { WebElement.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getAttribute")) {
						return "id".equals(args[0]) ? id : "class".equals(args[0]) ? cls : null;
					}
					return method.getName().equals("toString") ? "element" : null;
				});
	}

	@Test
	public void idMatchesTheIdAttribute() {
		assertTrue(SeleniumMatchers.id("main").matches(element("main", "box")));
		assertFalse(SeleniumMatchers.id("other").matches(element("main", "box")));
	}

	@Test
	public void classNameMatchesTheClassAttribute() {
		assertTrue(SeleniumMatchers.className("box").matches(element("main", "box")));
		assertFalse(SeleniumMatchers.className("main").matches(element("main", "box")));
	}

	@Test
	public void beingComparesTheStringValue() {
		assertTrue(CoreMatchers.being(42).matches("42"));
		// 42 matches "42" but not "42.0", so the match is on the exact text, not on the numeric
		// value.
		assertFalse(CoreMatchers.being(42).matches("42.0"));
	}

	@Test
	public void isBlankMatchesOnlyBlankStrings() {
		// Spaces and tabs alone count as blank; any other character does not.
		assertTrue(CoreMatchers.isBlank().matches(" \t"));
		assertFalse(CoreMatchers.isBlank().matches(" x "));
	}
}
