/*
 * Builds the JAX-RPC type mapping registry for the service's SOAP messages: getRegistry starts
 * from the standard registry, takes its SOAP encoding mapping and adds a request and a response
 * struct for each of login, relogin, executeCommand and logout through register, which wraps each
 * struct serializer so one object both writes and reads its XML type.
 */
package com.torlelin.service;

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

public class ProjectProvider_SerializerRegistry implements SerializerConstants {

	/**
	 * Public constructor.
	 */
	public ProjectProvider_SerializerRegistry() {
	}

	/**
	 * Builds the registry that binds the request and response structs of the
	 * four operations to their types in the SOAP 1.1 encoding.
	 * 
	 * @return A new registry.
	 */
	public TypeMappingRegistry getRegistry() {
		// Starting from the standard registry keeps its existing mappings beside the struct
		// mappings added below.
		TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
		// The structs go only into the mapping for the SOAP encoding namespace, the same URI that
		// is passed last to each serializer below.
		TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
		// Each request struct is keyed by a QName in urn:ProjectProvider named after its
		// operation, and each response struct by that name plus Response, for example login and
		// loginResponse.
		register(mapping, ProjectProvider_login_RequestStruct.class, new ProjectProvider_login_RequestStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "login"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		register(mapping, ProjectProvider_login_ResponseStruct.class, new ProjectProvider_login_ResponseStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "loginResponse"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		register(mapping, ProjectProvider_relogin_RequestStruct.class, new ProjectProvider_relogin_RequestStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "relogin"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		register(mapping, ProjectProvider_relogin_ResponseStruct.class, new ProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "reloginResponse"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		register(mapping, ProjectProvider_executeCommand_RequestStruct.class, new ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "executeCommand"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		register(mapping, ProjectProvider_executeCommand_ResponseStruct.class, new ProjectProvider_executeCommand_ResponseStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "executeCommandResponse"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		register(mapping, ProjectProvider_logout_RequestStruct.class, new ProjectProvider_logout_RequestStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "logout"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		register(mapping, ProjectProvider_logout_ResponseStruct.class, new ProjectProvider_logout_ResponseStruct__ProjectProvider__SOAPSerializer(new QName("urn:ProjectProvider", "logoutResponse"), false, true, "http://schemas.xmlsoap.org/soap/encoding/"));
		return registry;
	}

	/**
	 * The raw Class parameter accepts any class, and the XML type is read from the serializer, so
	 * only the caller pairs a struct with its QName.
	 */
	private static void register(TypeMapping mapping, Class javaType, CombinedSerializer serializer) {
		// Wraps the struct serializer for SOAP 1.1; the same wrapper is cast to Deserializer
		// below, so one object handles both directions.
		Serializer referenceable = new ReferenceableSerializerImpl(false, serializer, SOAPVersion.SOAP_11);
		// Singleton factories hand out that one wrapper on every lookup instead of making a new
		// one per call.
		mapping.register(javaType, serializer.getXmlType(), new SingletonSerializerFactory(referenceable), new SingletonDeserializerFactory((Deserializer) referenceable));
	}
}
