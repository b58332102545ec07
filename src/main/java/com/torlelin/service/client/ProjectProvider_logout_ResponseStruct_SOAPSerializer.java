/*
 * Converts the empty logout response to and from SOAP. Deserializing only accepts an element with
 * no child elements, and serializing writes no members.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * Reads and writes the logout response, which has no members.
 */
public class ProjectProvider_logout_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Nothing to look up, since the response has no members that need a member serializer.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ProjectProvider_logout_ResponseStruct instance = new ProjectProvider_logout_ResponseStruct();
        // Moves past the start tag. Any child element leaves the reader on a start tag, so the
        // next check fails.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Always returns a new struct and never a deserialization state, since no member could be
        // a reference.
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    }

    /**
     * Adds no child elements, matching a struct with no members.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    }

    /**
     * Left empty so that the name of the response element itself is never checked against the
     * expected QName.
     */
    protected void verifyName(XMLReader reader, QName qname) throws Exception {
    }

    public ProjectProvider_logout_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
}
