/*
 * Holds the single string result of a relogin call as a plain bean.
 */
package com.torlelin.service;

public class ProjectProvider_relogin_ResponseStruct {
	/**
	 * Stays null until setResult is called.
	 */
	protected java.lang.String result;

	/**
	 * Public constructor.
	 */
	public ProjectProvider_relogin_ResponseStruct() {
	}

	public java.lang.String getResult() {
		return result;
	}

	public void setResult(java.lang.String value) {
		result = value;
	}
}
