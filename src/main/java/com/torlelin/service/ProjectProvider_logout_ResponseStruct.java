/*
 * Bean with no data, built only by its no-argument constructor.
 */
package com.torlelin.service;

public class ProjectProvider_logout_ResponseStruct {

	/**
	 * Public constructor.
	 */
	public ProjectProvider_logout_ResponseStruct() {
	}
}
