/*
 * Converts the relogin response bean to and from SOAP-encoded XML with one string member, result.
 * Reading is lenient: the enclosing element may have any name, and the first child start tag is
 * taken as result whatever its name. Writing always names the child result. As with the request
 * serializers, initialize must run first, and a result that cannot be produced yet is deferred
 * through a builder.
 */
package com.torlelin.service;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPSerializer extends ObjectSerializerBase implements Initializable {
	/**
	 * Used only when writing; doDeserialize does not compare child names against it.
	 */
	private static final QName ns1_result_QNAME = new QName("", "result");
	private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
	private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
	/**
	 * Must match the case in the builder's setMember that calls setResult.
	 */
	private final static int myRESULT_INDEX = 0;

	/**
	 * Public constructor.
	 * 
	 * @param type
	 * @param encodeType
	 * @param isNullable
	 * @param encodingStyle
	 */
	public ProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Initialize the serializer.
	 * 
	 * @param registry
	 * @throws Exception
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class,
				ns2_string_TYPE_QNAME);
	}

	/**
	 * Deserialize the instance.
	 * 
	 * @param state
	 * @param reader
	 * @param context
	 * @throws Exception
	 */
	public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
		// Created first so that a deferred result can be attached to this object.
		com.torlelin.service.ProjectProvider_relogin_ResponseStruct instance = new com.torlelin.service.ProjectProvider_relogin_ResponseStruct();
		com.torlelin.service.ProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPBuilder builder0 = null;
		Object member = null;
		boolean isComplete = true;

		// Deserialize and set the result member
		reader.nextElementContent();
		// Any start tag qualifies, so a child with a name other than result is still read as
		// result; with no child, result stays null.
		if (reader.getState() == XMLReader.START) {
			// A null name is passed because the child's name is not checked here.
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(null, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder0 == null) {
					builder0 = new com.torlelin.service.ProjectProvider_relogin_ResponseStruct__ProjectProvider__SOAPBuilder();
				}
				isComplete = false;
				// Registers the pending result with index 0; the builder later calls setResult on
				// this bean.
				state = registerWithMemberState(instance, state, member, myRESULT_INDEX, builder0);
			} else
				instance.setResult((java.lang.String) member);
			// Moves past the child so that only the closing tag should remain.
			reader.nextElementContent();
		}
		reader.getName();

		// A second child element makes this check throw, because only one child is consumed.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

		// Returns the pending state instead of the bean when result was deferred.
		return (isComplete ? instance : state);
	}

	/**
	 * Serialize the attributes.
	 * 
	 * @param obj
	 * @param context
	 * @throws Exception
	 */
	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		com.torlelin.service.ProjectProvider_relogin_ResponseStruct instance = (com.torlelin.service.ProjectProvider_relogin_ResponseStruct) obj;
	}

	/**
	 * Serialize the instance.
	 * 
	 * @param obj
	 * @param context
	 * @throws Exception
	 */
	public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		com.torlelin.service.ProjectProvider_relogin_ResponseStruct instance = (com.torlelin.service.ProjectProvider_relogin_ResponseStruct) obj;
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getResult(), ns1_result_QNAME, null, writer, context);
	}

	/**
	 * Accepts any element name.
	 * 
	 * @param reader
	 * @param name
	 * @throws Exception
	 */
	protected void verifyName(XMLReader reader, QName name) throws Exception {
	}
}
