/*
 * Converts a login response struct to and from SOAP-encoded XML that holds one string child.
 * initialize must run first to fetch the string serializer. Reading takes the first child element,
 * whatever its name, as the result. If that value is a pending reference, the struct goes to a
 * builder and the pending state is returned instead. Writing emits the result under the name
 * result.
 */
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
     * Fetches the SOAP-encoding string serializer; the field stays null until this runs.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
    }

    /**
     * Examples: one child holding a plain string sets the result and returns the struct. An empty
     * body skips the member, leaves the result as the struct created it, and still passes the END
     * check. A second child fails that check.
     */
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ProjectProvider_login_ResponseStruct instance = new ProjectProvider_login_ResponseStruct();
        ProjectProvider_login_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        if(XMLReader.START == reader.getState()) {
            // A null name is passed, so the child is read whatever its element name.
            Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(null, reader, context);
            if(member instanceof SOAPDeserializationState) {
                if(builder == null)
                    builder = new ProjectProvider_login_ResponseStruct_SOAPBuilder();
                // Records index 0 and the builder with the pending state, which is returned in
                // place of the struct.
                state = ObjectSerializerBase.registerWithMemberState(instance, state, member, myRESULT_INDEX, builder);
                isComplete = false;
            } else {
                instance.setResult((java.lang.String)member);
            }
            // Moves past the child to the response's closing tag.
            reader.nextElementContent();
        }

        reader.getName();
        // The closing tag must come now, so a second child fails here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return !isComplete ? state : instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ProjectProvider_login_ResponseStruct instance = (ProjectProvider_login_ResponseStruct)obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getResult(), ns1_result_QNAME, null, writer, context);
    }

    /**
     * Left empty, so this class makes no element-name check.
     */
    protected void verifyName(XMLReader reader, QName qname) throws Exception {
    }

    public ProjectProvider_login_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * The name the result is written under; reading does not check it.
     */
    private static final QName ns1_result_QNAME = new QName("", "result");
    private static final QName ns2_string_TYPE_QNAME;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int myRESULT_INDEX = 0;

    static  {
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
