/*
 * Holds the one string result of a relogin response, which is null when the response has no child.
 */
package com.torlelin.service.client;

public class ProjectProvider_relogin_ResponseStruct {

    public ProjectProvider_relogin_ResponseStruct() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String s) {
        result = s;
    }

    protected String result;
}
