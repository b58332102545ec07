/*
 * Serves the four ProjectProvider operations (executeCommand, relogin, login and logout) over SOAP
 * with RPC encoding, all in namespace urn:ProjectProvider. peekFirstBodyElement maps the name of a
 * request's first body element to an opcode from 0 to 3 and stores it in the request state.
 * readFirstBodyElement switches on that opcode to turn the body into a request struct, and
 * processingHook switches on it again to call the target and write the response body. The opcode
 * constants, the methodMap length of 4 and the range check in getMethodForOpcode must change
 * together when an operation is added. The serializer fields are shared by every request and are
 * set once, by initialize, from the constructor.
 */
package com.torlelin.service;

public class ProjectProvider_Tie extends com.sun.xml.rpc.server.TieBase implements com.sun.xml.rpc.encoding.SerializerConstants {
    public ProjectProvider_Tie() throws Exception { 
        // The base class is built with the registry from ProjectProvider_SerializerRegistry.
        // initialize then reads the eight serializers out of the inherited registry. It has to run
        // here, because every deserialize_ and invoke_ method uses those fields.
        super(new ProjectProvider_SerializerRegistry().getRegistry()); 
        initialize(internalTypeMappingRegistry); 
    }

    /**
     * Runs executeCommand on a body that deserialize_executeCommand has already stored. It unwraps
     * the request struct, passes its three strings in order to the target, and answers with an
     * executeCommandResponse element that holds the returned string. Only SOAPFaultException is
     * turned into a SOAP fault; any other exception from the target propagates out of this method
     * unchanged.
     */
    private void invoke_executeCommand(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        String result = null; 
        // The body value is either a SOAPDeserializationState, whose getInstance yields the
        // struct, or the struct itself, so both forms are handled before the cast.
        Object obj = state.getRequest().getBody().getValue(); 
        ProjectProvider_executeCommand_RequestStruct param = null; 
        if (obj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
            param = (ProjectProvider_executeCommand_RequestStruct) ((com.sun.xml.rpc.encoding.SOAPDeserializationState) obj).getInstance(); 
        } else {
            param = (ProjectProvider_executeCommand_RequestStruct) obj; 
        }
        try { 
            // The strings are passed as String_1, String_2 and String_3 in that order. This
            // matches the (String, String, String) signature that internalGetMethodForOpcode looks
            // up for this opcode.
            result = ((com.torlelin.service.ProjectProvider)getTarget()).executeCommand(param.getString_1(),param.getString_2(),param.getString_3());
            ProjectProvider_executeCommand_ResponseStruct resultStruct = 
                new ProjectProvider_executeCommand_ResponseStruct(); 
            resultStruct.setResult(result); 
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_executeCommand_executeCommandResponse_QNAME); 
            bodyBlock.setValue(resultStruct); 
            bodyBlock.setSerializer(ns1_myProjectProvider_executeCommand_ResponseStruct__ProjectProvider__SOAPSerializer);
            state.getResponse().setBody(bodyBlock); 
        } catch (javax.xml.rpc.soap.SOAPFaultException e) { 
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault = 
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), 
                                                               e.getFaultString(), 
                                                               e.getFaultActor(), 
                                                               e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fault);
            // The second serializer argument is true exactly when the exception carries no detail.
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(bodyBlock); 
            state.getResponse().setFailure(true); 
        } 
    } 
    
    /**
     * Follows the same steps as invoke_executeCommand, but for relogin: three strings go in, a
     * reloginResponse element holding the returned string comes out, and only SOAPFaultException
     * becomes a fault.
     */
    private void invoke_relogin(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        String result = null; 
        Object obj = state.getRequest().getBody().getValue(); 
        ProjectProvider_relogin_RequestStruct param = null; 
        if (obj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
            param = (ProjectProvider_relogin_RequestStruct) ((com.sun.xml.rpc.encoding.SOAPDeserializationState) obj).getInstance(); 
        } else {
            param = (ProjectProvider_relogin_RequestStruct) obj; 
        }
        try { 
            result = ((com.torlelin.service.ProjectProvider)getTarget()).relogin(param.getString_1(),param.getString_2(),param.getString_3());
            ProjectProvider_relogin_ResponseStruct resultStruct = 
                new ProjectProvider_relogin_ResponseStruct(); 
            resultStruct.setResult(result); 
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_relogin_reloginResponse_QNAME); 
            bodyBlock.setValue(resultStruct); 
            bodyBlock.setSerializer(ns1_myProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPSerializer);
            state.getResponse().setBody(bodyBlock); 
        } catch (javax.xml.rpc.soap.SOAPFaultException e) { 
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault = 
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), 
                                                               e.getFaultString(), 
                                                               e.getFaultActor(), 
                                                               e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fault);
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(bodyBlock); 
            state.getResponse().setFailure(true); 
        } 
    } 
    
    /**
     * Follows the same steps as invoke_executeCommand, but for login, answering with a
     * loginResponse element that holds the returned string.
     */
    private void invoke_login(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        String result = null; 
        Object obj = state.getRequest().getBody().getValue(); 
        ProjectProvider_login_RequestStruct param = null; 
        if (obj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
            param = (ProjectProvider_login_RequestStruct) ((com.sun.xml.rpc.encoding.SOAPDeserializationState) obj).getInstance(); 
        } else {
            param = (ProjectProvider_login_RequestStruct) obj; 
        }
        try { 
            result = ((com.torlelin.service.ProjectProvider)getTarget()).login(param.getString_1(),param.getString_2(),param.getString_3());
            ProjectProvider_login_ResponseStruct resultStruct = 
                new ProjectProvider_login_ResponseStruct(); 
            resultStruct.setResult(result); 
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_login_loginResponse_QNAME); 
            bodyBlock.setValue(resultStruct); 
            bodyBlock.setSerializer(ns1_myProjectProvider_login_ResponseStruct__ProjectProvider__SOAPSerializer);
            state.getResponse().setBody(bodyBlock); 
        } catch (javax.xml.rpc.soap.SOAPFaultException e) { 
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault = 
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), 
                                                               e.getFaultString(), 
                                                               e.getFaultActor(), 
                                                               e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fault);
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(bodyBlock); 
            state.getResponse().setFailure(true); 
        } 
    } 
    
    /**
     * logout returns nothing, yet an empty logoutResponse struct is still written, so every
     * successful call gets a logoutResponse body. Only String_1 is read from the request struct.
     */
    private void invoke_logout(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        Object obj = state.getRequest().getBody().getValue(); 
        ProjectProvider_logout_RequestStruct param = null; 
        if (obj instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
            param = (ProjectProvider_logout_RequestStruct) ((com.sun.xml.rpc.encoding.SOAPDeserializationState) obj).getInstance(); 
        } else {
            param = (ProjectProvider_logout_RequestStruct) obj; 
        }
        try { 
            ((com.torlelin.service.ProjectProvider)getTarget()).logout(param.getString_1());
            ProjectProvider_logout_ResponseStruct resultStruct = 
                new ProjectProvider_logout_ResponseStruct(); 
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_logout_logoutResponse_QNAME); 
            bodyBlock.setValue(resultStruct); 
            bodyBlock.setSerializer(ns1_myProjectProvider_logout_ResponseStruct__ProjectProvider__SOAPSerializer);
            state.getResponse().setBody(bodyBlock); 
        } catch (javax.xml.rpc.soap.SOAPFaultException e) { 
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault = 
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(), 
                                                               e.getFaultString(), 
                                                               e.getFaultActor(), 
                                                               e.getDetail());
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            bodyBlock.setValue(fault);
            bodyBlock.setSerializer(new com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer(false, e.getDetail() == null));
            state.getResponse().setBody(bodyBlock); 
            state.getResponse().setFailure(true); 
        } 
    } 
    

    /**
     * Picks the operation from the name of the first body element alone, before its content is
     * read. For example, an element {urn:ProjectProvider}login sets opcode 2, which later sends
     * readFirstBodyElement to deserialize_login and processingHook to invoke_login. QName equality
     * compares namespace and local part, so the same local name in another namespace is rejected.
     */
    protected void peekFirstBodyElement(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, 
        com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        if (bodyReader.getName().equals(ns1_executeCommand_executeCommand_QNAME)) {
            state.getRequest().setOperationCode(executeCommand_OPCODE);
        } else if (bodyReader.getName().equals(ns1_relogin_relogin_QNAME)) {
            state.getRequest().setOperationCode(relogin_OPCODE);
        } else if (bodyReader.getName().equals(ns1_login_login_QNAME)) {
            state.getRequest().setOperationCode(login_OPCODE);
        } else if (bodyReader.getName().equals(ns1_logout_logout_QNAME)) {
            state.getRequest().setOperationCode(logout_OPCODE);
        } else {
                // Any other element name fails the request with the message key
                // soap.operation.unrecognized and the unmatched QName.
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException(
                "soap.operation.unrecognized",bodyReader.getName().toString());
        }
    } 

    protected void readFirstBodyElement(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, 
        com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        // Relies on the opcode that peekFirstBodyElement set. An opcode outside 0 to 3 fails with
        // the same message key, reporting the number instead of the element name.
        switch(state.getRequest().getOperationCode()) {
            case executeCommand_OPCODE:
                deserialize_executeCommand(bodyReader, deserializationContext, state);
                break;
            case relogin_OPCODE:
                deserialize_relogin(bodyReader, deserializationContext, state);
                break;
            case login_OPCODE:
                deserialize_login(bodyReader, deserializationContext, state);
                break;
            case logout_OPCODE:
                deserialize_logout(bodyReader, deserializationContext, state);
                break;
            default:
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException(
                    "soap.operation.unrecognized", Integer.toString(state.getRequest().getOperationCode()));
        } 
    } 

    /**
     * Reads the executeCommand element with the request-struct serializer. It stores what the
     * serializer returns, without casting, as the request body under the same element name, where
     * invoke_executeCommand later picks it up through getBody().getValue().
     */
    private void deserialize_executeCommand(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, 
        com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        Object bodyObject = ns1_myProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPSerializer.deserialize(ns1_executeCommand_executeCommand_QNAME, bodyReader, deserializationContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_executeCommand_executeCommand_QNAME); 
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock); 
    } 
    
    /**
     * Does the same as deserialize_executeCommand for the relogin element, feeding invoke_relogin.
     */
    private void deserialize_relogin(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, 
        com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        Object bodyObject = ns1_myProjectProvider_relogin_RequestStruct__ProjectProvider__SOAPSerializer.deserialize(ns1_relogin_relogin_QNAME, bodyReader, deserializationContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_relogin_relogin_QNAME); 
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock); 
    } 
    
    /**
     * Does the same as deserialize_executeCommand for the login element, feeding invoke_login.
     */
    private void deserialize_login(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, 
        com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        Object bodyObject = ns1_myProjectProvider_login_RequestStruct__ProjectProvider__SOAPSerializer.deserialize(ns1_login_login_QNAME, bodyReader, deserializationContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_login_login_QNAME); 
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock); 
    } 
    
    /**
     * Does the same as deserialize_executeCommand for the logout element, feeding invoke_logout.
     */
    private void deserialize_logout(
        com.sun.xml.rpc.streaming.XMLReader bodyReader, 
        com.sun.xml.rpc.encoding.SOAPDeserializationContext deserializationContext, 
        com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        Object bodyObject = ns1_myProjectProvider_logout_RequestStruct__ProjectProvider__SOAPSerializer.deserialize(ns1_logout_logout_QNAME, bodyReader, deserializationContext);
        com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock = 
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_logout_logout_QNAME); 
        bodyBlock.setValue(bodyObject);
        state.getRequest().setBody(bodyBlock); 
    } 
    

    /**
     * Makes the second dispatch on the same opcode, after the body has been read; each case runs
     * the matching invoke_ method. Every switch in this class uses the named opcode constants, but
     * getMethodForOpcode checks the literal range 0 to 3.
     */
    protected void processingHook(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception { 
        switch(state.getRequest().getOperationCode()) {
            case executeCommand_OPCODE:
                invoke_executeCommand(state);
                break;
            case relogin_OPCODE:
                invoke_relogin(state);
                break;
            case login_OPCODE:
                invoke_login(state);
                break;
            case logout_OPCODE:
                invoke_logout(state);
                break;
            default:
                throw new com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException(
                    "soap.operation.unrecognized", Integer.toString(state.getRequest().getOperationCode()));
        } 
    }

    public String getDefaultEnvelopeEncodingStyle() { 
        // Requests and responses use the SOAP 1.1 encoding URI, the same one initialize passes
        // when it looks up each serializer.
        return "http://schemas.xmlsoap.org/soap/encoding/"; 
    }

    public String getImplicitEnvelopeEncodingStyle() { 
        return ""; 
    } 

    /**
     * Maps a body element name to an opcode without touching request state. A null name gives -1,
     * the four known names give 0 to 3, and any other name is passed to the base class. Unlike in
     * peekFirstBodyElement, an unknown name is not an error here.
     */
    public int getOpcodeForFirstBodyElementName(javax.xml.namespace.QName firstBodyElementName) {
        if (firstBodyElementName == null)
            return -1; 
        if (firstBodyElementName.equals(ns1_executeCommand_executeCommand_QNAME))
            return executeCommand_OPCODE; 
        else if (firstBodyElementName.equals(ns1_relogin_relogin_QNAME))
            return relogin_OPCODE; 
        else if (firstBodyElementName.equals(ns1_login_login_QNAME))
            return login_OPCODE; 
        else if (firstBodyElementName.equals(ns1_logout_logout_QNAME))
            return logout_OPCODE; 
        return super.getOpcodeForFirstBodyElementName(firstBodyElementName);
    } 

    /**
     * Resolves the reflective ProjectProvider Method for an opcode. The argument type arrays must
     * match the calls made in the invoke_ methods: three Strings for executeCommand, relogin and
     * login, and one for logout. An opcode with no case yields null.
     */
    private java.lang.reflect.Method internalGetMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
        java.lang.reflect.Method method = null;
        java.lang.Class[] argTypes = null;
        switch(opcode) {
            case executeCommand_OPCODE:
                argTypes = new Class[] {java.lang.String.class,java.lang.String.class,java.lang.String.class};
                method = com.torlelin.service.ProjectProvider.class.getMethod("executeCommand", argTypes);
                break;
            case relogin_OPCODE:
                argTypes = new Class[] {java.lang.String.class,java.lang.String.class,java.lang.String.class};
                method = com.torlelin.service.ProjectProvider.class.getMethod("relogin", argTypes);
                break;
            case login_OPCODE:
                argTypes = new Class[] {java.lang.String.class,java.lang.String.class,java.lang.String.class};
                method = com.torlelin.service.ProjectProvider.class.getMethod("login", argTypes);
                break;
            case logout_OPCODE:
                argTypes = new Class[] {java.lang.String.class};
                method = com.torlelin.service.ProjectProvider.class.getMethod("logout", argTypes);
                break;
        } 
        return method;
    } 


    /**
     * A cache of Methods indexed by opcode and filled on first use; its length of 4 equals the
     * number of operations.
     */
    private java.lang.reflect.Method[] methodMap = new java.lang.reflect.Method[4]; 
    /**
     * An opcode outside 0 to 3 returns null without any lookup. A valid opcode is resolved once
     * and then served from methodMap. For example, the first call with opcode 3 runs
     * internalGetMethodForOpcode, which finds logout(String), and later calls return that same
     * Method. If the lookup throws NoSuchMethodException, the slot stays null, so the next call
     * tries again.
     */
    public java.lang.reflect.Method getMethodForOpcode(int opcode) throws ClassNotFoundException, 
        NoSuchMethodException { 
        if (opcode <= -1) {
            return null;
        }
        if (opcode >= 4) {
            return null;
        }
        if (methodMap[opcode] == null) {
            methodMap[opcode] = internalGetMethodForOpcode(opcode);
        }
        return methodMap[opcode]; 
    } 

    /**
     * Returns a single prefix and URI pair: ns0 bound to urn:ProjectProvider.
     */
    protected String[] getNamespaceDeclarations() { 
        return myNamespace_declarations; 
    }

    /**
     * Returns an empty array, so no SOAP header is declared as understood.
     */
    public javax.xml.namespace.QName[] getUnderstoodHeaders() { 
        return understoodHeaderNames; 
    }

    /**
     * Fetches one request serializer and one response serializer for each operation. Each lookup
     * is keyed by the SOAP encoding URI, the struct class and the struct's type QName. A non-null
     * serializer of any kind other than CombinedSerializer fails the cast with ClassCastException.
     */
    private void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
        throws Exception { 
        ns1_myProjectProvider_login_RequestStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_login_RequestStruct.class, ns1_login_TYPE_QNAME);
        ns1_myProjectProvider_logout_ResponseStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_logout_ResponseStruct.class, ns1_logoutResponse_TYPE_QNAME);
        ns1_myProjectProvider_executeCommand_ResponseStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_executeCommand_ResponseStruct.class, ns1_executeCommandResponse_TYPE_QNAME);
        ns1_myProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_executeCommand_RequestStruct.class, ns1_executeCommand_TYPE_QNAME);
        ns1_myProjectProvider_login_ResponseStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_login_ResponseStruct.class, ns1_loginResponse_TYPE_QNAME);
        ns1_myProjectProvider_logout_RequestStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_logout_RequestStruct.class, ns1_logout_TYPE_QNAME);
        ns1_myProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_relogin_ResponseStruct.class, ns1_reloginResponse_TYPE_QNAME);
        ns1_myProjectProvider_relogin_RequestStruct__ProjectProvider__SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", com.torlelin.service.ProjectProvider_relogin_RequestStruct.class, ns1_relogin_TYPE_QNAME);
    } 

    private static final javax.xml.namespace.QName portName =
        new javax.xml.namespace.QName("urn:ProjectProvider", "ProjectProvider");
    /**
     * The opcodes index methodMap directly, so they must stay 0 to 3 with no gaps.
     */
    private static final int executeCommand_OPCODE = 0;
    private static final int relogin_OPCODE = 1;
    private static final int login_OPCODE = 2;
    private static final int logout_OPCODE = 3;
    /**
     * Each operation has an element QName and a type QName with equal values. The element QName
     * names body blocks and drives dispatch; the type QName is used only to find serializers in
     * initialize.
     */
    private static final javax.xml.namespace.QName ns1_executeCommand_executeCommand_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "executeCommand");
    private static final javax.xml.namespace.QName ns1_executeCommand_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "executeCommand");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_executeCommand_executeCommandResponse_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "executeCommandResponse");
    private static final javax.xml.namespace.QName ns1_executeCommandResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "executeCommandResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_executeCommand_ResponseStruct__ProjectProvider__SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_relogin_relogin_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "relogin");
    private static final javax.xml.namespace.QName ns1_relogin_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "relogin");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_relogin_RequestStruct__ProjectProvider__SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_relogin_reloginResponse_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "reloginResponse");
    private static final javax.xml.namespace.QName ns1_reloginResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "reloginResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_login_login_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "login");
    private static final javax.xml.namespace.QName ns1_login_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "login");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_login_RequestStruct__ProjectProvider__SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_login_loginResponse_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "loginResponse");
    private static final javax.xml.namespace.QName ns1_loginResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "loginResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_login_ResponseStruct__ProjectProvider__SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_logout_logout_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "logout");
    private static final javax.xml.namespace.QName ns1_logout_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "logout");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_logout_RequestStruct__ProjectProvider__SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_logout_logoutResponse_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "logoutResponse");
    private static final javax.xml.namespace.QName ns1_logoutResponse_TYPE_QNAME = new javax.xml.namespace.QName("urn:ProjectProvider", "logoutResponse");
    private com.sun.xml.rpc.encoding.CombinedSerializer ns1_myProjectProvider_logout_ResponseStruct__ProjectProvider__SOAPSerializer;
    /**
     * A flat array read as a prefix followed by its URI.
     */
    private static final java.lang.String[] myNamespace_declarations = {"ns0", "urn:ProjectProvider", };
    private static final javax.xml.namespace.QName[] understoodHeaderNames = new javax.xml.namespace.QName[] {};

}
