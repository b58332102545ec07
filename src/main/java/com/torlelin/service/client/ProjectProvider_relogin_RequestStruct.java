/*
 * Holds the three string members of a relogin request. Each field starts null and stays null when
 * its element is missing from the request, since the serializer sets members only as it reads
 * them.
 */
package com.torlelin.service.client;

public class ProjectProvider_relogin_RequestStruct {

    public ProjectProvider_relogin_RequestStruct() {
    }

    public String getString_1() {
        return string_1;
    }

    public void setString_1(String s) {
        string_1 = s;
    }

    public String getString_2() {
        return string_2;
    }

    public void setString_2(String s) {
        string_2 = s;
    }

    public String getString_3() {
        return string_3;
    }

    public void setString_3(String s) {
        string_3 = s;
    }

    protected String string_1;
    protected String string_2;
    protected String string_3;
}
