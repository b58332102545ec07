/*
 * Converts the executeCommand request struct, with its three string members String_1, String_2 and
 * String_3, to and from SOAP-encoded XML. initialize must run first, because it fetches the string
 * serializer from the registry, and both doDeserialize and doSerializeInstance call through that
 * field. doSerializeInstance writes the three members as child elements in index order, and
 * doDeserialize reads them back in that same order. When a member's value comes back pending,
 * doDeserialize registers the half-built struct and a builder with the base class. It then returns
 * the deserialization state instead of the struct.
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

public class ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPSerializer extends ObjectSerializerBase implements Initializable {
	/**
	 * Expected element name of the first member; the three name constants are compared in
	 * doDeserialize and used as element names in doSerializeInstance, so both directions name the
	 * members alike.
	 */
	private static final QName ns1_String_1_QNAME = new QName("", "String_1");
	private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
	/**
	 * Set only by initialize and shared by all three members in both directions; it stays null
	 * until initialize has been called.
	 */
	private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
	private static final QName ns1_String_2_QNAME = new QName("", "String_2");
	private static final QName ns1_String_3_QNAME = new QName("", "String_3");
	/**
	 * Member positions 0 to 2, passed to registerWithMemberState so a pending value can later be
	 * routed to the matching member.
	 */
	private final static int mySTRING_1_INDEX = 0;
	private final static int mySTRING_2_INDEX = 1;
	private final static int mySTRING_3_INDEX = 2;

	/**
	 * Public constructor.
	 * 
	 * @param type
	 * @param encodeType
	 * @param isNullable
	 * @param encodingStyle
	 */
	public ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Initialize the serializer.
	 * 
	 * @param registry
	 * @throws Exception
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
		// Looks up the serializer for java.lang.String under the SOAP encoding style and the XML
		// Schema string type; the cast expects the registry to hand back a CombinedSerializer.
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
		// Filled member by member; returned only if every member's value was available at once.
		com.torlelin.service.ProjectProvider_executeCommand_RequestStruct instance = new com.torlelin.service.ProjectProvider_executeCommand_RequestStruct();
		// Created lazily at the first pending member and reused for any later ones, so at most one
		// builder exists per call.
		com.torlelin.service.ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPBuilder builder0 = null;
		Object member = null;
		QName elementName = null;
		// Cleared as soon as any member comes back pending; it decides the return value at the
		// end.
		boolean isComplete = true;

		// Deserialize and set the String_1 member
		reader.nextElementContent();
		// The preceding nextElementContent moved the reader from the struct's start tag to its
		// first child, whose name is taken here for the match below.
		elementName = reader.getName();
		// Each member is optional but must appear in order. For example, with String_2 first: the
		// String_1 test fails, String_2 is read, the reader then sits on String_1, the String_3
		// test fails, and the END check below fails.
		if ((reader.getState() == XMLReader.START) && elementName.equals(ns1_String_1_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME, reader, context);
			// A SOAPDeserializationState instead of a String means the value is still pending and
			// cannot be set on the struct yet.
			if (member instanceof SOAPDeserializationState) {
				if (builder0 == null) {
					builder0 = new com.torlelin.service.ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPBuilder();
				}
				isComplete = false;
				// Registers the struct with the pending member's state under index 0; the returned
				// state replaces the caller's and is what this method returns.
				state = registerWithMemberState(instance, state, member, mySTRING_1_INDEX, builder0);
			} else
				instance.setString_1((java.lang.String) member);
			// Steps past the member just read so the next test sees the following sibling or the
			// struct's end tag.
			reader.nextElementContent();
		}

		// Deserialize and set the String_2 member
		elementName = reader.getName();
		// No advance before this test, because the previous block already moved past its own
		// element or left the reader untouched.
		if ((reader.getState() == XMLReader.START) && elementName.equals(ns1_String_2_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_2_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder0 == null) {
					builder0 = new com.torlelin.service.ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPBuilder();
				}
				isComplete = false;
				state = registerWithMemberState(instance, state, member, mySTRING_2_INDEX, builder0);
			} else
				instance.setString_2((java.lang.String) member);
			reader.nextElementContent();
		}

		// Deserialize and set the String_3 member
		elementName = reader.getName();
		if ((reader.getState() == XMLReader.START) && elementName.equals(ns1_String_3_QNAME)) {
			member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_3_QNAME, reader, context);
			if (member instanceof SOAPDeserializationState) {
				if (builder0 == null) {
					builder0 = new com.torlelin.service.ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPBuilder();
				}
				isComplete = false;
				state = registerWithMemberState(instance, state, member, mySTRING_3_INDEX, builder0);
			} else
				instance.setString_3((java.lang.String) member);
			reader.nextElementContent();
		}

		// Any leftover element, whether unknown, repeated or out of order, leaves the reader off
		// the struct's end tag and fails this check.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

		// Callers get the struct when all values were set directly, otherwise the state it was
		// registered with.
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
		// No attributes are written for this struct; all of its data goes into child elements.
		com.torlelin.service.ProjectProvider_executeCommand_RequestStruct instance = (com.torlelin.service.ProjectProvider_executeCommand_RequestStruct) obj;
	}

	/**
	 * Serialize the instance.
	 * 
	 * @param obj
	 * @param context
	 * @throws Exception
	 */
	public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		com.torlelin.service.ProjectProvider_executeCommand_RequestStruct instance = (com.torlelin.service.ProjectProvider_executeCommand_RequestStruct) obj;
		// Members are written in index order, the same order doDeserialize requires when reading
		// them back; a null callback is passed for each.
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_1(), ns1_String_1_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_2(), ns1_String_2_QNAME, null, writer, context);
		ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_3(), ns1_String_3_QNAME, null, writer, context);
	}
}
