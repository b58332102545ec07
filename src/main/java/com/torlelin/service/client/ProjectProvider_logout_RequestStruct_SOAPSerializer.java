/*
 * Converts a logout request struct to and from its SOAP-encoded element. initialize must run first
 * to fetch the string serializer from the registry. doDeserialize then reads at most one child,
 * and doSerializeInstance writes the single member. When the member comes back as an unresolved
 * reference, it is registered with a builder and the deserialization state is returned in place of
 * the struct, so the struct is completed later.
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

/**
 * Reads and writes the logout request as one string member named String_1, with no namespace.
 */
public class ProjectProvider_logout_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Until this runs the string serializer field is null, so any serialize or deserialize call
     * made before it fails.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ProjectProvider_logout_RequestStruct instance = new ProjectProvider_logout_RequestStruct();
        ProjectProvider_logout_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // With no child element the reader is already on the end tag, so this block is skipped and
        // String_1 stays null.
        if(reader.getState() == XMLReader.START) {
            if(elementName.equals(ns1_String_1_QNAME)) {
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState) {
                    if(builder == null)
                        builder = new ProjectProvider_logout_RequestStruct_SOAPBuilder();
                    // Index 0 here must match the setMember case in the builder, and the returned
                    // state replaces the one passed in.
                    state = ObjectSerializerBase.registerWithMemberState(instance, state, member, mySTRING_1_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setString_1((java.lang.String)member);
                }
                reader.nextElementContent();
            } else {
                // Any child other than String_1 aborts the whole struct rather than being skipped.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                    ns1_String_1_QNAME, elementName
                });
            }
        }
        // A second child element leaves the reader on a start tag, so this check fails.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns the state instead of the struct while String_1 is still an unresolved reference.
        return !isComplete ? state : instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ProjectProvider_logout_RequestStruct instance = (ProjectProvider_logout_RequestStruct)obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_1(), ns1_String_1_QNAME, null, writer, context);
    }

    public ProjectProvider_logout_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    private static final QName ns1_String_1_QNAME = new QName("", "String_1");
    private static final QName ns2_string_TYPE_QNAME;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int mySTRING_1_INDEX = 0;

    static  {
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
