package com.torlelin.service;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ProjectProvider_relogin_RequestStruct__ProjectProvider__SOAPBuilder implements SOAPInstanceBuilder {
	private final static int mySTRING_1_INDEX = 0;
	private final static int mySTRING_2_INDEX = 1;
	private final static int mySTRING_3_INDEX = 2;
	private ProjectProvider_relogin_RequestStruct _instance;
	private String String_1;
	private String String_2;
	private String String_3;

	/**
	 * Public constructor.
	 */
	public ProjectProvider_relogin_RequestStruct__ProjectProvider__SOAPBuilder() {
	}

	/**
	 * Method setString_1.
	 * 
	 * @param value
	 */
	public void setString_1(String value) {
		String_1 = value;
	}

	/**
	 * Method setString_2.
	 * 
	 * @param value
	 */
	public void setString_2(String value) {
		String_2 = value;
	}

	/**
	 * Method setString_3.
	 * 
	 * @param value
	 */
	public void setString_3(String value) {
		String_3 = value;
	}

	/**
	 * Obtain the gate type of a member given its index.
	 * 
	 * @param memberIndex
	 *            - The index of a member.
	 * @return The member's gate type.
	 */
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {

		case mySTRING_1_INDEX:
			return 6;

		case mySTRING_2_INDEX:
			return 6;

		case mySTRING_3_INDEX:
			return 6;

		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Construct a return object.
	 */
	public void construct() {
	}

	/**
	 * Set a member value. This method is called as the last step of the
	 * deserialization of a member value and immediately follows a call to
	 * memberGateType. It passes the member value to a container for processing.
	 * 
	 * @param memberIndex
	 *            - The index of this member in the container.
	 * @param memberValue
	 *            - The value of this member.
	 */
	public void setMember(int memberIndex, Object memberValue) {
		try {
			switch (memberIndex) {

			case mySTRING_1_INDEX:
				_instance.setString_1((String) memberValue);
				break;

			case mySTRING_2_INDEX:
				_instance.setString_2((String) memberValue);
				break;

			case mySTRING_3_INDEX:
				_instance.setString_3((String) memberValue);
				break;

			default:
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new DeserializationException(new LocalizableExceptionAdapter(ex));
		}
	}

	/**
	 * Initialize the instance; nothing to do here.
	 */
	public void initialize() {
	}

	/**
	 * Provides the container with an object to create.
	 * 
	 * @param obj
	 *            - An object to initialize with the deserialized values. This
	 *            object will be updated as the result of the deserialization.
	 */
	public void setInstance(Object obj) {
		_instance = (ProjectProvider_relogin_RequestStruct) obj;
	}

	/**
	 * Obtain current state of object being constructed.
	 * 
	 * @return Current state of object being constructed.
	 */
	public Object getInstance() {
		return _instance;
	}
}
