/*
 * Plain data holder for the login request's three string parameters, String_1 to String_3. The
 * login request serializer or its builder fills them, and the getters read them back.
 */
package com.torlelin.service;

public class ProjectProvider_login_RequestStruct {
	protected java.lang.String String_1;
	protected java.lang.String String_2;
	protected java.lang.String String_3;

	/**
	 * Public constructor.
	 */
	public ProjectProvider_login_RequestStruct() {
	}

	public java.lang.String getString_1() {
		return String_1;
	}

	public void setString_1(java.lang.String value) {
		String_1 = value;
	}

	public java.lang.String getString_2() {
		return String_2;
	}

	public void setString_2(java.lang.String value) {
		String_2 = value;
	}

	public java.lang.String getString_3() {
		return String_3;
	}

	public void setString_3(java.lang.String value) {
		String_3 = value;
	}
}
