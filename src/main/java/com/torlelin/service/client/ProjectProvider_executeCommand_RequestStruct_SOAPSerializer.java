/*
 * Converts the executeCommand request struct, which holds three strings, into SOAP encoded XML and
 * back. initialize must run first, because it fetches the string serializer that both directions
 * use for every member. Writing emits String_1, String_2 and String_3 in that order. Reading
 * accepts up to three child elements in any order and sets each value on the struct at once. When
 * a value is not yet available, it registers a builder and member index so the value can be filled
 * in later, and in that case it returns the deserialization state instead of the struct.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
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

public class ProjectProvider_executeCommand_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Without this call the field stays null and every serialize or deserialize here throws
     * NullPointerException. Strings are looked up under the SOAP 1.1 encoding with the XSD string
     * type.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ProjectProvider_executeCommand_RequestStruct instance = new ProjectProvider_executeCommand_RequestStruct();
        ProjectProvider_executeCommand_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Moves from the struct's start tag to its first child, or to the end tag if the struct is
        // empty.
        reader.nextElementContent();
        // Runs at most three times and leaves early at the end tag. For example, with only
        // String_2 and String_1 present, iterations 0 and 1 set those two, iteration 2 sees END
        // and breaks, and String_3 stays null. A name that appears twice sets its member again,
        // and a fourth child is left for the check after the loop.
        for(int memberIndex = 0; memberIndex < 3; memberIndex++) {
            QName elementName = reader.getName();
            if(reader.getState() == XMLReader.END)
                break;
            if(elementName.equals(ns1_String_1_QNAME)) {
                // A returned SOAPDeserializationState means the string is not available yet. The
                // member is then registered under its index together with one lazily created
                // builder shared by all pending members, and isComplete becomes false.
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null)
                        builder = new ProjectProvider_executeCommand_RequestStruct_SOAPBuilder();
                    state = ObjectSerializerBase.registerWithMemberState(instance, state, member, mySTRING_1_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setString_1((java.lang.String)member);
                }
                // Steps past this member to the next child or to the struct's end tag.
                reader.nextElementContent();
            } else
            if(elementName.equals(ns1_String_2_QNAME)) {
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_2_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null)
                        builder = new ProjectProvider_executeCommand_RequestStruct_SOAPBuilder();
                    state = ObjectSerializerBase.registerWithMemberState(instance, state, member, mySTRING_2_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setString_2((java.lang.String)member);
                }
                reader.nextElementContent();
            } else
            if(elementName.equals(ns1_String_3_QNAME)) {
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_3_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null)
                        builder = new ProjectProvider_executeCommand_RequestStruct_SOAPBuilder();
                    state = ObjectSerializerBase.registerWithMemberState(instance, state, member, mySTRING_3_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setString_3((java.lang.String)member);
                }
                reader.nextElementContent();
            } else {
                // Any other child name fails here, and the message always gives String_3 as the
                // expected name, whatever element actually came.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                    ns1_String_3_QNAME, elementName
                });
            }
        }
        // Fails unless the reader now sits on the struct's end tag, so a child beyond the third is
        // rejected.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // The caller receives the finished struct only when every member was set directly;
        // otherwise it receives the pending state.
        return !isComplete ? state : instance;
    }

    /**
     * This struct writes no attributes of its own.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ProjectProvider_executeCommand_RequestStruct instance = (ProjectProvider_executeCommand_RequestStruct)obj;
        // Members are written under unqualified names, and null values are handed to the string
        // serializer as they are.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_1(), ns1_String_1_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_2(), ns1_String_2_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_3(), ns1_String_3_QNAME, null, writer, context);
    }

    public ProjectProvider_executeCommand_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Member element names have an empty namespace, so incoming children must be unqualified to
     * match.
     */
    private static final QName ns1_String_1_QNAME = new QName("", "String_1");
    private static final QName ns2_string_TYPE_QNAME;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_String_2_QNAME = new QName("", "String_2");
    private static final QName ns1_String_3_QNAME = new QName("", "String_3");
    /**
     * These indices must agree with the builder's own index constants.
     */
    private static final int mySTRING_1_INDEX = 0;
    private static final int mySTRING_2_INDEX = 1;
    private static final int mySTRING_3_INDEX = 2;

    static  {
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
