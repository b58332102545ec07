/*
 * Builds the JAX-RPC type mapping registry for the ProjectProvider client, binding eight request
 * and response struct classes to XML type names so the runtime can turn them into SOAP 1.1 encoded
 * XML and back. getRegistry starts from the library's standard registry and takes its mapping for
 * the SOAP 1.1 encoding namespace. For each struct it pairs a QName in the urn:ProjectProvider
 * namespace with a generated struct serializer wrapped for SOAP 1.1. registerSerializer then
 * installs that one wrapper as both the serializer and the deserializer for the class. Each call
 * to getRegistry builds a new registry and returns it; nothing is cached between calls.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.soap.SOAPVersion;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Holds no state; every registration lives in the registry that getRegistry returns.
 */
public class ProjectProvider_Service_SerializerRegistry implements SerializerConstants {

    /**
     * Only typemapping1, the SOAP 1.1 encoding mapping, receives registrations, and the other two
     * mappings are left as the standard registry provides them. Request structs take the
     * operation's name (login), and response structs take the operation name plus Response
     * (loginResponse).
     */
    public TypeMappingRegistry getRegistry() {
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        TypeMapping typemapping1 = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");
        QName qname1 = new QName("urn:ProjectProvider", "logoutResponse");
        // The arguments are encodeType false, isNullable true and the SOAP 1.1 encoding style, and
        // all eight struct serializers here use these same three settings.
        CombinedSerializer combinedserializer6 = new ProjectProvider_logout_ResponseStruct_SOAPSerializer(qname1, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        // The struct serializer is wrapped in ReferenceableSerializerImpl for SOAP 1.1, and the
        // type mapping hands out this wrapper rather than the bare struct serializer.
        Serializer serializer6 = new ReferenceableSerializerImpl(false, combinedserializer6, SOAPVersion.SOAP_11);
        registerSerializer(typemapping1, ProjectProvider_logout_ResponseStruct.class, qname1, serializer6);
        QName qname2 = new QName("urn:ProjectProvider", "loginResponse");
        CombinedSerializer combinedserializer7 = new ProjectProvider_login_ResponseStruct_SOAPSerializer(qname2, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer serializer7 = new ReferenceableSerializerImpl(false, combinedserializer7, SOAPVersion.SOAP_11);
        registerSerializer(typemapping1, ProjectProvider_login_ResponseStruct.class, qname2, serializer7);
        QName qname3 = new QName("urn:ProjectProvider", "executeCommand");
        CombinedSerializer combinedserializer8 = new ProjectProvider_executeCommand_RequestStruct_SOAPSerializer(qname3, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer serializer8 = new ReferenceableSerializerImpl(false, combinedserializer8, SOAPVersion.SOAP_11);
        // The executeCommand request struct carries three strings, String_1 to String_3, whose
        // reading and writing the registered serializer performs.
        registerSerializer(typemapping1, ProjectProvider_executeCommand_RequestStruct.class, qname3, serializer8);
        QName qname4 = new QName("urn:ProjectProvider", "login");
        CombinedSerializer combinedserializer9 = new ProjectProvider_login_RequestStruct_SOAPSerializer(qname4, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer serializer9 = new ReferenceableSerializerImpl(false, combinedserializer9, SOAPVersion.SOAP_11);
        registerSerializer(typemapping1, ProjectProvider_login_RequestStruct.class, qname4, serializer9);
        QName qname5 = new QName("urn:ProjectProvider", "executeCommandResponse");
        CombinedSerializer combinedserializer10 = new ProjectProvider_executeCommand_ResponseStruct_SOAPSerializer(qname5, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer serializer10 = new ReferenceableSerializerImpl(false, combinedserializer10, SOAPVersion.SOAP_11);
        registerSerializer(typemapping1, ProjectProvider_executeCommand_ResponseStruct.class, qname5, serializer10);
        QName qname6 = new QName("urn:ProjectProvider", "relogin");
        CombinedSerializer combinedserializer11 = new ProjectProvider_relogin_RequestStruct_SOAPSerializer(qname6, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer serializer11 = new ReferenceableSerializerImpl(false, combinedserializer11, SOAPVersion.SOAP_11);
        registerSerializer(typemapping1, ProjectProvider_relogin_RequestStruct.class, qname6, serializer11);
        QName qname7 = new QName("urn:ProjectProvider", "reloginResponse");
        CombinedSerializer combinedserializer12 = new ProjectProvider_relogin_ResponseStruct_SOAPSerializer(qname7, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer serializer12 = new ReferenceableSerializerImpl(false, combinedserializer12, SOAPVersion.SOAP_11);
        registerSerializer(typemapping1, ProjectProvider_relogin_ResponseStruct.class, qname7, serializer12);
        QName qname8 = new QName("urn:ProjectProvider", "logout");
        CombinedSerializer combinedserializer13 = new ProjectProvider_logout_RequestStruct_SOAPSerializer(qname8, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer serializer13 = new ReferenceableSerializerImpl(false, combinedserializer13, SOAPVersion.SOAP_11);
        registerSerializer(typemapping1, ProjectProvider_logout_RequestStruct.class, qname8, serializer13);
        // The returned registry keeps every standard mapping and adds these eight struct bindings.
        return registry;
    }

    /**
     * One object serves both directions, so the serializer passed in must also implement
     * Deserializer or the cast throws ClassCastException. The singleton factories return that same
     * instance on every request, so each struct's serializer is shared by all calls through this
     * mapping.
     */
    private static void registerSerializer(TypeMapping typeMapping, Class javaType, QName xmlType, Serializer serializer) {
        SingletonSerializerFactory serializerFactory = new SingletonSerializerFactory(serializer);
        SingletonDeserializerFactory deserializerFactory = new SingletonDeserializerFactory((Deserializer)serializer);
        typeMapping.register(javaType, xmlType, serializerFactory, deserializerFactory);
    }
}
