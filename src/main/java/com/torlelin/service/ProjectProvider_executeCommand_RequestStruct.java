/*
 * Holds the three string arguments of an executeCommand request in the order the tie passes them
 * to executeCommand. The no-argument constructor and the setters let the SOAP builder fill it one
 * member at a time.
 */
package com.torlelin.service;

public class ProjectProvider_executeCommand_RequestStruct {
	protected String String_1;
    protected String String_2;
    protected String String_3;
	public ProjectProvider_executeCommand_RequestStruct() {
	}
	
	public ProjectProvider_executeCommand_RequestStruct(String string_1, String string_2, String string_3) {
		this.String_1 = string_1;
        this.String_2 = string_2;
        this.String_3 = string_3;
    } 
    
public String getString_1() {
	return String_1;
}

public void setString_1(String string_1) {
	String_1 = string_1;
}
	
	
public String getString_2() {
	return String_2;
}

public void setString_2(String string_2) {
	String_2 = string_2;
}
	
	
public String getString_3() {
	return String_3;
}

public void setString_3(String string_3) {
	String_3 = string_3;
}
	
	
	
	
}
