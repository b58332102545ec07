package com.torlelin.service;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ProjectProvider_executeCommand_ResponseStruct__ProjectProvider__SOAPBuilder implements SOAPInstanceBuilder {
	private final static int myRESULT_INDEX = 0;
	private ProjectProvider_executeCommand_ResponseStruct _instance;
	private String result;

	/**
	 * Public constructor.
	 */
	public ProjectProvider_executeCommand_ResponseStruct__ProjectProvider__SOAPBuilder() {
	}

	/**
	 * Method setResult.
	 * 
	 * @param result
	 */
	public void setResult(String result) {
		this.result = result;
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

		case myRESULT_INDEX:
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

			case myRESULT_INDEX:
				_instance.setResult((String) memberValue);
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
		_instance = (ProjectProvider_executeCommand_ResponseStruct) obj;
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
