/*
 * A service factory that hands out initialized ProjectProvider proxies. The constructor registers
 * the service name, its one port and a type-mapping registry with BasicService.
 * getProjectProviderPort builds a fresh stub on every call, attaches that port's handler chain and
 * runs _initialize on it before returning. The generic getPort methods return that typed port when
 * asked for it and leave every other request to BasicService.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.client.HandlerChainImpl;
import com.sun.xml.rpc.client.ServiceExceptionImpl;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.ServiceException;

public class ProjectProvider_Service_Impl extends BasicService implements ProjectProvider_Service {
    public ProjectProvider_Service_Impl() {
        // The registry passed here becomes internalTypeRegistry, which each new stub uses to look
        // up its serializers.
        super(serviceName, new QName[]{ns1_ProjectProviderPort_QNAME}, new ProjectProvider_Service_SerializerRegistry().getRegistry());
    }

    public Remote getPort(QName portName, Class portInterface) throws ServiceException {
        try {
            // Both the port name and the interface must match; a matching interface under another
            // port name falls through to BasicService. A null portName causes a
            // NullPointerException, which is caught and reported as a ServiceException.
            if (portName.equals(ns1_ProjectProviderPort_QNAME) && portInterface.equals(projectProvider_PortType_PortClass)) {
                return this.getProjectProviderPort();
            }
        }
        catch (Exception e) {
            // Failures while building or initializing the stub are converted to the checked
            // ServiceException that getPort declares.
            throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
        }
        return super.getPort(portName, portInterface);
    }

    public Remote getPort(Class portInterface) throws ServiceException {
        try {
            // Only the interface is compared here. A null portInterface likewise ends up as a
            // ServiceException.
            if (portInterface.equals(projectProvider_PortType_PortClass)) {
                return this.getProjectProviderPort();
            }
        }
        catch (Exception e) {
            throw new ServiceExceptionImpl(new LocalizableExceptionAdapter(e));
        }
        return super.getPort(portInterface);
    }

    /**
     * Each call returns a new stub, so endpoint property changes on one stub do not affect stubs
     * already handed out.
     */
    public ProjectProvider_PortType getProjectProviderPort() {
        String[] roles = new String[]{};
        // The handler chain comes from the handler registry entry for this port, with no roles
        // set.
        HandlerChainImpl handlerChain = new HandlerChainImpl(this.getHandlerRegistry().getHandlerChain(ns1_ProjectProviderPort_QNAME));
        handlerChain.setRoles(roles);
        ProjectProvider_PortType_Stub stub = new ProjectProvider_PortType_Stub(handlerChain);
        try {
            // Initialization must happen before the stub is returned, because its serializer
            // fields are null until then. Checked failures are wrapped in the unchecked
            // JAXRPCException, since this method declares no exceptions.
            stub._initialize(this.internalTypeRegistry);
            return stub;
        }
        catch (JAXRPCException e) {
            throw e;
        }
        catch (Exception e) {
            throw new JAXRPCException(e.getMessage(), e);
        }
    }

    private static final QName serviceName = new QName("urn:ProjectProvider", "ProjectProvider");
    private static final QName ns1_ProjectProviderPort_QNAME = new QName("urn:ProjectProvider", "ProjectProviderPort");
    private static final Class projectProvider_PortType_PortClass = ProjectProvider_PortType.class;
}
