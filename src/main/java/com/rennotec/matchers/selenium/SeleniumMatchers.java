package com.rennotec.matchers.selenium;

import com.rennotec.matchers.core.CoreMatchers;

import org.hamcrest.Matcher;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.lift.match.AttributeMatcher;

public class SeleniumMatchers {

	private SeleniumMatchers() {}
	
    
    /**
     * Matches on the <code>id</code> attribute. 
     * @param id The value of the <code>id</code> attribute
     * @return a matcher
     */
    public static Matcher<WebElement> id(String id) {
        return AttributeMatcher.attribute("id", CoreMatchers.being(id));
    }

    /**
     * Matches on the <code>class</code> attribute. 
     * @param className A class name
     * @return a matcher
     */
    public static Matcher<WebElement> className(String className) {
        return AttributeMatcher.attribute("class", CoreMatchers.being(className));
    }
}
