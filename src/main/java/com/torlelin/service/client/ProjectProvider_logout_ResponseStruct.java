/*
 * Empty struct standing for a logout response, which carries no data.
 */
package com.torlelin.service.client;

public class ProjectProvider_logout_ResponseStruct {

    public ProjectProvider_logout_ResponseStruct() {
    }
}
