/*
 * A service interface exposing a single typed accessor for the ProjectProvider port.
 */
package com.torlelin.service.client;

import javax.xml.rpc.Service;

public interface ProjectProvider_Service extends Service {
    public ProjectProvider_PortType getProjectProviderPort();
}
