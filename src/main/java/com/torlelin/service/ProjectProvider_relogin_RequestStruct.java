package com.torlelin.service;

public class ProjectProvider_relogin_RequestStruct {
	protected java.lang.String String_1;
	protected java.lang.String String_2;
	protected java.lang.String String_3;

	/**
	 * Public constructor.
	 */
	public ProjectProvider_relogin_RequestStruct() {
	}

	/**
	 * Initialization constructor. This constructor will initialize each of the
	 * members using the specified values.
	 * 
	 * @param _String_1
	 * @param _String_2
	 * @param _String_3
	 */
	public ProjectProvider_relogin_RequestStruct(java.lang.String _String_1, java.lang.String _String_2, java.lang.String _String_3) {
		String_1 = _String_1;
		String_2 = _String_2;
		String_3 = _String_3;
	}

	/**
	 * Obtain member String_1.
	 * 
	 * @return Returns a java.lang.String.
	 */
	public java.lang.String getString_1() {
		return String_1;
	}

	/**
	 * Set member String_1.
	 * 
	 * @param value
	 *            - A java.lang.String.
	 */
	public void setString_1(java.lang.String value) {
		String_1 = value;
	}

	/**
	 * Obtain member String_2.
	 * 
	 * @return Returns a java.lang.String.
	 */
	public java.lang.String getString_2() {
		return String_2;
	}

	/**
	 * Set member String_2.
	 * 
	 * @param value
	 *            - A java.lang.String.
	 */
	public void setString_2(java.lang.String value) {
		String_2 = value;
	}

	/**
	 * Obtain member String_3.
	 * 
	 * @return Returns a java.lang.String.
	 */
	public java.lang.String getString_3() {
		return String_3;
	}

	/**
	 * Set member String_3.
	 * 
	 * @param value
	 *            - A java.lang.String.
	 */
	public void setString_3(java.lang.String value) {
		String_3 = value;
	}
}
