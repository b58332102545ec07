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

    public void initialize(InternalTypeMappingRegistry internaltypemappingregistry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)internaltypemappingregistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState soapdeserializationstate, XMLReader xmlreader, SOAPDeserializationContext soapdeserializationcontext) throws Exception {
        ProjectProvider_logout_RequestStruct projectprovider_logout_requeststruct2 = new ProjectProvider_logout_RequestStruct();
        ProjectProvider_logout_RequestStruct_SOAPBuilder projectprovider_logout_requeststruct2_soapbuilder = null;
        boolean isComplete = true;
        xmlreader.nextElementContent();
        QName elementName = xmlreader.getName();
        if(xmlreader.getState() == 1) {
            if(elementName.equals(ns1_String_1_QNAME)) {
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME, xmlreader, soapdeserializationcontext);
                if(member instanceof SOAPDeserializationState) {
                    if(projectprovider_logout_requeststruct2_soapbuilder == null)
                        projectprovider_logout_requeststruct2_soapbuilder = new ProjectProvider_logout_RequestStruct_SOAPBuilder();
                    soapdeserializationstate = ObjectSerializerBase.registerWithMemberState(projectprovider_logout_requeststruct2, soapdeserializationstate, member, 0, projectprovider_logout_requeststruct2_soapbuilder);
                    isComplete = false;
                } else {
                    projectprovider_logout_requeststruct2.setString_1((java.lang.String)member);
                }
                xmlreader.nextElementContent();
            } else {
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                    ns1_String_1_QNAME, elementName
                });
            }
        }
        XMLReaderUtil.verifyReaderState(xmlreader, 2);
        return !isComplete ? ((Object) (soapdeserializationstate)) : ((Object) (projectprovider_logout_requeststruct2));
    }

    public void doSerializeAttributes(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_logout_RequestStruct projectprovider_logout_requeststruct2 = (ProjectProvider_logout_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_logout_RequestStruct projectprovider_logout_requeststruct2 = (ProjectProvider_logout_RequestStruct)obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(projectprovider_logout_requeststruct2.getString_1(), ns1_String_1_QNAME, null, xmlwriter, soapserializationcontext);
    }

    public ProjectProvider_logout_RequestStruct_SOAPSerializer(QName qname, boolean flag, boolean flag1, String s) {
        super(qname, flag, flag1, s);
    }

    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    private static final QName ns1_String_1_QNAME = new QName("", "String_1");
    private static final QName ns2_string_TYPE_QNAME;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int mySTRING_1_INDEX = 0;
    static Class class$java$lang$String;

    static  {
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
