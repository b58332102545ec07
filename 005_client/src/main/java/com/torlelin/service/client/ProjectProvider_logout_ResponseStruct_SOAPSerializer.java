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

    public void initialize(InternalTypeMappingRegistry internaltypemappingregistry) throws Exception {
    }

    public Object doDeserialize(SOAPDeserializationState soapdeserializationstate, XMLReader xmlreader, SOAPDeserializationContext soapdeserializationcontext) throws Exception {
        ProjectProvider_logout_ResponseStruct projectprovider_logout_responsestruct2 = new ProjectProvider_logout_ResponseStruct();
        xmlreader.nextElementContent();
        XMLReaderUtil.verifyReaderState(xmlreader, 2);
        return projectprovider_logout_responsestruct2;
    }

    public void doSerializeAttributes(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_logout_ResponseStruct projectprovider_logout_responsestruct2 = (ProjectProvider_logout_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_logout_ResponseStruct projectprovider_logout_responsestruct2 = (ProjectProvider_logout_ResponseStruct)obj;
    }

    /**
     * Left empty so that the name of the response element itself is never checked against the
     * expected QName.
     */
    protected void verifyName(XMLReader xmlreader, QName qname) throws Exception {
    }

    public ProjectProvider_logout_ResponseStruct_SOAPSerializer(QName qname, boolean flag, boolean flag1, String s) {
        super(qname, flag, flag1, s);
    }
}
