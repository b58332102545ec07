package com.torlelin.service.client;

public class ProjectProvider_logout_ResponseStruct2 {

    public ProjectProvider_logout_ResponseStruct2() {
    }
}
