package com.torlelin.service.client;

public class ProjectProvider_executeCommand_ResponseStruct2 {

    public ProjectProvider_executeCommand_ResponseStruct2() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String s) {
        result = s;
    }

    protected String result;
}
