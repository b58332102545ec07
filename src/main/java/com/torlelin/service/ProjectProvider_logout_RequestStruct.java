package com.torlelin.service;

/**
 * Holds the logout request's single string parameter, String_1, through a plain getter and setter.
 */
public class ProjectProvider_logout_RequestStruct {
	protected java.lang.String String_1;

	/**
	 * Public constructor.
	 */
	public ProjectProvider_logout_RequestStruct() {
	}

	public java.lang.String getString_1() {
		return String_1;
	}

	public void setString_1(java.lang.String value) {
		String_1 = value;
	}
}
