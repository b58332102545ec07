/*
 * Holds the one string member of a logout request, set and read by plain accessors.
 */
package com.torlelin.service.client;

public class ProjectProvider_logout_RequestStruct {

    public ProjectProvider_logout_RequestStruct() {
    }

    public String getString_1() {
        return string_1;
    }

    public void setString_1(String s) {
        string_1 = s;
    }

    protected String string_1;
}
