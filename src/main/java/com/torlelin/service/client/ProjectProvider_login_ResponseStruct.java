/*
 * Holds the login result string, written under the element name result.
 */
package com.torlelin.service.client;

public class ProjectProvider_login_ResponseStruct {

    public ProjectProvider_login_ResponseStruct() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String s) {
        result = s;
    }

    /**
     * Null when no child element arrived.
     */
    protected String result;
}
