package com.torlelin.service.client;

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

/**
 * Reads and writes the login response, whose single member is a string written under the
 * name "result".
 */
public class ProjectProvider_login_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Must run before use, because until then the string serializer field is null.
     */
    public void initialize(InternalTypeMappingRegistry internaltypemappingregistry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)internaltypemappingregistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState soapdeserializationstate, XMLReader xmlreader, SOAPDeserializationContext soapdeserializationcontext) throws Exception {
        ProjectProvider_login_ResponseStruct projectprovider_login_responsestruct2 = new ProjectProvider_login_ResponseStruct();
        ProjectProvider_login_ResponseStruct_SOAPBuilder projectprovider_login_responsestruct2_soapbuilder = null;
        boolean isComplete = true;
        xmlreader.nextElementContent();
        // state 1 means a start element is present
        if(1 == xmlreader.getState()) {
            // A null name accepts the child element whatever it is called. Only its position as
            // the first child matters.
            Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(null, xmlreader, soapdeserializationcontext);
            if(member instanceof SOAPDeserializationState) {
                if(projectprovider_login_responsestruct2_soapbuilder == null)
                    projectprovider_login_responsestruct2_soapbuilder = new ProjectProvider_login_ResponseStruct_SOAPBuilder();
                soapdeserializationstate = ObjectSerializerBase.registerWithMemberState(projectprovider_login_responsestruct2, soapdeserializationstate, member, 0, projectprovider_login_responsestruct2_soapbuilder);
                isComplete = false;
            } else {
                projectprovider_login_responsestruct2.setResult((java.lang.String)member);
            }
            xmlreader.nextElementContent();
        }

        xmlreader.getName();
        // With no child element, result stays null. A second child element makes this check fail,
        // because the reader is not yet on the end tag.
        XMLReaderUtil.verifyReaderState(xmlreader, 2);
        // Returns the state rather than the struct while the result is still an unresolved
        // reference.
        return !isComplete ? ((Object) (soapdeserializationstate)) : ((Object) (projectprovider_login_responsestruct2));
    }

    public void doSerializeAttributes(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_login_ResponseStruct projectprovider_login_responsestruct2 = (ProjectProvider_login_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_login_ResponseStruct projectprovider_login_responsestruct2 = (ProjectProvider_login_ResponseStruct)obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(projectprovider_login_responsestruct2.getResult(), ns1_result_QNAME, null, xmlwriter, soapserializationcontext);
    }

    /**
     * Left empty so that the name of the response element itself is never checked against the
     * expected QName.
     */
    protected void verifyName(XMLReader xmlreader, QName qname) throws Exception {
    }

    public ProjectProvider_login_ResponseStruct_SOAPSerializer(QName qname, boolean flag, boolean flag1, String s) {
        super(qname, flag, flag1, s);
    }

    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    private static final QName ns1_result_QNAME = new QName("", "result");
    private static final QName ns2_string_TYPE_QNAME;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int myRESULT_INDEX = 0;
    static Class class$java$lang$String;

    static  {
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
