/*
 * A client-side proxy that turns each of four remote operations into a SOAP request through the
 * JAX-RPC StubBase machinery, then unpacks the reply. Each public method tags the request with an
 * operation code and wraps its arguments in a request struct paired with a matching serializer. It
 * then sends to the endpoint-address property and reads the decoded struct back from the response
 * body. That body is filled by _readFirstBodyElement, which reads the same operation code to
 * choose the response deserializer. The serializer fields stay null until _initialize runs, so the
 * order must be construct, then _initialize, then call operations.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

/**
 * Serializers and the endpoint property are held per stub instance. Request and response data live
 * only in the per-call state obtained from _start.
 */
public class ProjectProvider_PortType_Stub extends StubBase implements ProjectProvider_PortType {
    /**
     * Sends the three strings as fields of a login request struct and returns the result field of
     * the decoded login response struct.
     */
    public java.lang.String login(java.lang.String string_1, java.lang.String string_2, java.lang.String string_3) throws RemoteException {
        try {
            java.lang.Object ret;
            // Per-call state that holds the outgoing request and, once _send returns, the decoded
            // response.
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // The opcode has to be set before sending, because _readFirstBodyElement reads it back
            // from this request to pick the login response deserializer.
            _request.setOperationCode(_login_OPCODE);
            ProjectProvider_login_RequestStruct _myProjectProvider_login_RequestStruct = new ProjectProvider_login_RequestStruct();
            _myProjectProvider_login_RequestStruct.setString_1(string_1);
            _myProjectProvider_login_RequestStruct.setString_2(string_2);
            _myProjectProvider_login_RequestStruct.setString_3(string_3);
            // The body block pairs the login element name with the request struct. The serializer
            // set next must match the struct type, or writing the body would go wrong.
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_login_login_QNAME);
            _bodyBlock.setValue(_myProjectProvider_login_RequestStruct);
            _bodyBlock.setSerializer(ns1_myProjectProvider_login_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "");
            // The endpoint address is read from the stub properties on every call. A _setProperty
            // change therefore takes effect on the next call, and the constructor only supplies
            // the default.
            _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
            ProjectProvider_login_ResponseStruct _result = null;
            InternalSOAPMessage _response = _state.getResponse();
            _bodyBlock = _response.getBody();
            ret = _bodyBlock.getValue();
            // The decoded value may come back as a SOAPDeserializationState rather than the
            // finished struct, and getInstance yields the struct built from it.
            if (ret instanceof SOAPDeserializationState) {
                _result = (ProjectProvider_login_ResponseStruct)((SOAPDeserializationState)ret).getInstance();
            } else {
                _result = (ProjectProvider_login_ResponseStruct)ret;
            }
            // If the response body held a null value, this call throws NullPointerException, which
            // leaves through the RuntimeException branch below unchanged.
            java.lang.String java_return_result_ = _result.getResult();
            return java_return_result_;
        }
        catch (RemoteException e) {
            // Remote failures raised while sending are passed on as they are.
            throw e;
        }
        catch (JAXRPCException e) {
            // JAXRPCException is unchecked, so it is caught ahead of the generic branch. This
            // wraps it as RemoteException instead of letting it escape as a RuntimeException.
            throw new RemoteException(e.getMessage(), e);
        }
        catch (Exception e) {
            // Other unchecked exceptions propagate unchanged, and only checked ones are wrapped,
            // so callers see just RemoteException or a runtime exception.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Same request and response flow as login, but using the relogin opcode, element names and
     * serializers.
     */
    public java.lang.String relogin(java.lang.String string_1, java.lang.String string_2, java.lang.String string_3) throws RemoteException {
        try {
            java.lang.Object ret;
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // This opcode is what routes the reply to _deserialize_relogin.
            _request.setOperationCode(_relogin_OPCODE);
            ProjectProvider_relogin_RequestStruct _myProjectProvider_relogin_RequestStruct = new ProjectProvider_relogin_RequestStruct();
            _myProjectProvider_relogin_RequestStruct.setString_1(string_1);
            _myProjectProvider_relogin_RequestStruct.setString_2(string_2);
            _myProjectProvider_relogin_RequestStruct.setString_3(string_3);
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_relogin_relogin_QNAME);
            _bodyBlock.setValue(_myProjectProvider_relogin_RequestStruct);
            _bodyBlock.setSerializer(ns1_myProjectProvider_relogin_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
            ProjectProvider_relogin_ResponseStruct _result = null;
            InternalSOAPMessage _response = _state.getResponse();
            _bodyBlock = _response.getBody();
            ret = _bodyBlock.getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (ProjectProvider_relogin_ResponseStruct)((SOAPDeserializationState)ret).getInstance();
            } else {
                _result = (ProjectProvider_relogin_ResponseStruct)ret;
            }
            java.lang.String java_return_result_ = _result.getResult();
            return java_return_result_;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Same flow as login for the executeCommand operation. It returns the result string of the
     * executeCommand response struct.
     */
    public java.lang.String executeCommand(java.lang.String string_1, java.lang.String string_2, java.lang.String string_3) throws RemoteException {
        try {
            java.lang.Object ret;
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // This opcode routes the reply to _deserialize_executeCommand.
            _request.setOperationCode(_executeCommand_OPCODE);
            ProjectProvider_executeCommand_RequestStruct _myProjectProvider_executeCommand_RequestStruct = new ProjectProvider_executeCommand_RequestStruct();
            _myProjectProvider_executeCommand_RequestStruct.setString_1(string_1);
            _myProjectProvider_executeCommand_RequestStruct.setString_2(string_2);
            _myProjectProvider_executeCommand_RequestStruct.setString_3(string_3);
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_executeCommand_executeCommand_QNAME);
            _bodyBlock.setValue(_myProjectProvider_executeCommand_RequestStruct);
            _bodyBlock.setSerializer(ns1_myProjectProvider_executeCommand_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
            ProjectProvider_executeCommand_ResponseStruct _result = null;
            InternalSOAPMessage _response = _state.getResponse();
            _bodyBlock = _response.getBody();
            ret = _bodyBlock.getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (ProjectProvider_executeCommand_ResponseStruct)((SOAPDeserializationState)ret).getInstance();
            } else {
                _result = (ProjectProvider_executeCommand_ResponseStruct)ret;
            }
            java.lang.String java_return_result_ = _result.getResult();
            return java_return_result_;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Sends a single string and returns nothing. The call still waits for the reply and decodes
     * it, so server faults and transport failures surface here as exceptions.
     */
    public void logout(java.lang.String string_1) throws RemoteException {
        try {
            java.lang.Object ret;
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(_logout_OPCODE);
            ProjectProvider_logout_RequestStruct _myProjectProvider_logout_RequestStruct = new ProjectProvider_logout_RequestStruct();
            _myProjectProvider_logout_RequestStruct.setString_1(string_1);
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_logout_logout_QNAME);
            _bodyBlock.setValue(_myProjectProvider_logout_RequestStruct);
            _bodyBlock.setSerializer(ns1_myProjectProvider_logout_RequestStruct_SOAPSerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "");
            _send((String)_getProperty("javax.xml.rpc.service.endpoint.address"), _state);
            // The logout response struct is decoded and cast, but no field of it is read. The cast
            // still fails with ClassCastException if the body holds some other type.
            ProjectProvider_logout_ResponseStruct _result = null;
            InternalSOAPMessage _response = _state.getResponse();
            _bodyBlock = _response.getBody();
            ret = _bodyBlock.getValue();
            if (ret instanceof SOAPDeserializationState) {
                _result = (ProjectProvider_logout_ResponseStruct)((SOAPDeserializationState)ret).getInstance();
            } else {
                _result = (ProjectProvider_logout_ResponseStruct)ret;
            }
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        }
        catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * This override is invoked by the StubBase response processing. It reads the operation code
     * stored on the request, so each public method must set that code before _send.
     */
    protected void _readFirstBodyElement(XMLReader reader, SOAPDeserializationContext context, StreamingSenderState state) throws Exception {
        int operationCode = state.getRequest().getOperationCode();
        switch (operationCode) {
            case _login_OPCODE: {
                this._deserialize_login(reader, context, state);
                break;
            }
            case _relogin_OPCODE: {
                this._deserialize_relogin(reader, context, state);
                break;
            }
            case _executeCommand_OPCODE: {
                this._deserialize_executeCommand(reader, context, state);
                break;
            }
            case _logout_OPCODE: {
                this._deserialize_logout(reader, context, state);
                break;
            }
            default: {
                // A code outside 0 to 3 has no deserializer, and the code is reported as decimal
                // text; for example, 4 becomes "4".
                throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(operationCode));
            }
        }
    }

    /**
     * Decodes the login response element with its serializer, then stores it as a new body block
     * on the response, where login reads it after _send.
     */
    private void _deserialize_login(XMLReader reader, SOAPDeserializationContext context, StreamingSenderState state) throws Exception {
        Object response = ns1_myProjectProvider_login_ResponseStruct_SOAPSerializer.deserialize(ns1_login_loginResponse_QNAME, reader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_login_loginResponse_QNAME);
        bodyBlock.setValue(response);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Same as _deserialize_login, using the relogin response element and serializer.
     */
    private void _deserialize_relogin(XMLReader reader, SOAPDeserializationContext context, StreamingSenderState state) throws Exception {
        Object response = ns1_myProjectProvider_relogin_ResponseStruct_SOAPSerializer.deserialize(ns1_relogin_reloginResponse_QNAME, reader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_relogin_reloginResponse_QNAME);
        bodyBlock.setValue(response);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Same as _deserialize_login, using the executeCommand response element and serializer.
     */
    private void _deserialize_executeCommand(XMLReader reader, SOAPDeserializationContext context, StreamingSenderState state) throws Exception {
        Object response = ns1_myProjectProvider_executeCommand_ResponseStruct_SOAPSerializer.deserialize(ns1_executeCommand_executeCommandResponse_QNAME, reader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_executeCommand_executeCommandResponse_QNAME);
        bodyBlock.setValue(response);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Same as _deserialize_login, using the logout response element and serializer. The value is
     * stored even though logout does not return it.
     */
    private void _deserialize_logout(XMLReader reader, SOAPDeserializationContext context, StreamingSenderState state) throws Exception {
        Object response = ns1_myProjectProvider_logout_ResponseStruct_SOAPSerializer.deserialize(ns1_logout_logoutResponse_QNAME, reader, context);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_logout_logoutResponse_QNAME);
        bodyBlock.setValue(response);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Envelope and per-call encoding both report SOAP encoding. This matches the encoding string
     * passed to every serializer lookup in _initialize.
     */
    public String _getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    public String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    public String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * Encoding is fixed because the serializers were resolved for SOAP encoding only, so any
     * attempt to change it throws.
     */
    public void _setEncodingStyle(String encodingStyle) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    /**
     * Binds prefix ns0 to the namespace shared by every QName in this class.
     */
    protected String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    /**
     * Returns the empty array built in the static block, so this stub declares no SOAP headers as
     * understood.
     */
    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * Must run once before any operation. Until it does, every serializer field is null and the
     * first body write or read fails.
     */
    public void _initialize(InternalTypeMappingRegistry internalTypeMappingRegistry) throws Exception {
        super._initialize(internalTypeMappingRegistry);
        // Each lookup is keyed by the encoding style, the Java struct class and the XML type
        // QName. The class and the QName must describe the same message, or the wrong serializer
        // would be bound.
        this.ns1_myProjectProvider_executeCommand_ResponseStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_executeCommand_ResponseStruct.class, ns1_executeCommandResponse_TYPE_QNAME);
        this.ns1_myProjectProvider_logout_RequestStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_logout_RequestStruct.class, ns1_logout_TYPE_QNAME);
        this.ns1_myProjectProvider_login_ResponseStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_login_ResponseStruct.class, ns1_loginResponse_TYPE_QNAME);
        this.ns1_myProjectProvider_executeCommand_RequestStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_executeCommand_RequestStruct.class, ns1_executeCommand_TYPE_QNAME);
        this.ns1_myProjectProvider_login_RequestStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_login_RequestStruct.class, ns1_login_TYPE_QNAME);
        this.ns1_myProjectProvider_relogin_RequestStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_relogin_RequestStruct.class, ns1_relogin_TYPE_QNAME);
        this.ns1_myProjectProvider_logout_ResponseStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_logout_ResponseStruct.class, ns1_logoutResponse_TYPE_QNAME);
        this.ns1_myProjectProvider_relogin_ResponseStruct_SOAPSerializer = (CombinedSerializer)internalTypeMappingRegistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ProjectProvider_relogin_ResponseStruct.class, ns1_reloginResponse_TYPE_QNAME);
    }

    private static final QName _portName = new QName("urn:ProjectProvider", "ProjectProviderPort");
    /**
     * Opcodes 0 to 3 must stay distinct because they are switch case labels in
     * _readFirstBodyElement. A duplicate value would not compile.
     */
    private static final int _login_OPCODE = 0;
    private static final int _relogin_OPCODE = 1;
    private static final int _executeCommand_OPCODE = 2;
    private static final int _logout_OPCODE = 3;
    /**
     * Each operation has two QNames with the same local name. The first names the body element;
     * the second names the XML type used for the serializer lookup.
     */
    private static final QName ns1_login_login_QNAME = new QName("urn:ProjectProvider", "login");
    private static final QName ns1_login_TYPE_QNAME = new QName("urn:ProjectProvider", "login");
    /**
     * Set only by _initialize and null before it, as is each serializer field below.
     */
    private CombinedSerializer ns1_myProjectProvider_login_RequestStruct_SOAPSerializer;
    private static final QName ns1_login_loginResponse_QNAME = new QName("urn:ProjectProvider", "loginResponse");
    private static final QName ns1_loginResponse_TYPE_QNAME = new QName("urn:ProjectProvider", "loginResponse");
    private CombinedSerializer ns1_myProjectProvider_login_ResponseStruct_SOAPSerializer;
    private static final QName ns1_relogin_relogin_QNAME = new QName("urn:ProjectProvider", "relogin");
    private static final QName ns1_relogin_TYPE_QNAME = new QName("urn:ProjectProvider", "relogin");
    private CombinedSerializer ns1_myProjectProvider_relogin_RequestStruct_SOAPSerializer;
    private static final QName ns1_relogin_reloginResponse_QNAME = new QName("urn:ProjectProvider", "reloginResponse");
    private static final QName ns1_reloginResponse_TYPE_QNAME = new QName("urn:ProjectProvider", "reloginResponse");
    private CombinedSerializer ns1_myProjectProvider_relogin_ResponseStruct_SOAPSerializer;
    private static final QName ns1_executeCommand_executeCommand_QNAME = new QName("urn:ProjectProvider", "executeCommand");
    private static final QName ns1_executeCommand_TYPE_QNAME = new QName("urn:ProjectProvider", "executeCommand");
    private CombinedSerializer ns1_myProjectProvider_executeCommand_RequestStruct_SOAPSerializer;
    private static final QName ns1_executeCommand_executeCommandResponse_QNAME = new QName("urn:ProjectProvider", "executeCommandResponse");
    private static final QName ns1_executeCommandResponse_TYPE_QNAME = new QName("urn:ProjectProvider", "executeCommandResponse");
    private CombinedSerializer ns1_myProjectProvider_executeCommand_ResponseStruct_SOAPSerializer;
    private static final QName ns1_logout_logout_QNAME = new QName("urn:ProjectProvider", "logout");
    private static final QName ns1_logout_TYPE_QNAME = new QName("urn:ProjectProvider", "logout");
    private CombinedSerializer ns1_myProjectProvider_logout_RequestStruct_SOAPSerializer;
    private static final QName ns1_logout_logoutResponse_QNAME = new QName("urn:ProjectProvider", "logoutResponse");
    private static final QName ns1_logoutResponse_TYPE_QNAME = new QName("urn:ProjectProvider", "logoutResponse");
    private CombinedSerializer ns1_myProjectProvider_logout_ResponseStruct_SOAPSerializer;
    private static final String[] myNamespace_declarations = new String[]{"ns0", "urn:ProjectProvider"};
    private static final QName[] understoodHeaderNames;

    /**
     * Installs the default endpoint address property, which every operation reads at send time.
     * Callers can replace it with _setProperty before calling operations.
     */
    public ProjectProvider_PortType_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        this._setProperty("javax.xml.rpc.service.endpoint.address", "http://localhost:8080/torlelin/ProjectProvider");
    }

    static {
        understoodHeaderNames = new QName[0];
    }
}
