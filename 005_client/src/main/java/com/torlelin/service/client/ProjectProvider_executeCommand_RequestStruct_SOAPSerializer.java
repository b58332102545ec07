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
 * Reads and writes the executeCommand request as three string members named String_1, String_2 and
 * String_3, with no namespace.
 */
public class ProjectProvider_executeCommand_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Must run before any serialize or deserialize call, because until then the string serializer
     * field is null.
     */
    public void initialize(InternalTypeMappingRegistry internaltypemappingregistry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)internaltypemappingregistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, ns2_string_TYPE_QNAME);
    }

    /**
     * Returns the struct when every member was read directly. If any member is still an unresolved
     * reference, it returns the deserialization state instead, and the builder completes the
     * struct later.
     */
    public Object doDeserialize(SOAPDeserializationState soapdeserializationstate, XMLReader xmlreader, SOAPDeserializationContext soapdeserializationcontext) throws Exception {
        ProjectProvider_executeCommand_RequestStruct projectprovider_executecommand_requeststruct2 = new ProjectProvider_executeCommand_RequestStruct();
        // Created only when the first unresolved member appears, then shared by all members, so
        // one builder serves the whole struct.
        ProjectProvider_executeCommand_RequestStruct_SOAPBuilder projectprovider_executecommand_requeststruct2_soapbuilder = null;
        boolean isComplete = true;
        xmlreader.nextElementContent();
        // Members are matched by name, so they may arrive in any order, and a missing member
        // leaves its field null. At most three elements are read. With only String_2 present, one
        // element is read and the loop stops at the end tag. A fourth child element is left
        // unread, and the end-state check after the loop then fails.
        for(int memberIndex = 0; memberIndex < 3; memberIndex++) {
            QName elementName = xmlreader.getName();
            // state 2 marks the end of the enclosing element
            if(xmlreader.getState() == 2)
                break;
            if(elementName.equals(ns1_String_1_QNAME)) {
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME, xmlreader, soapdeserializationcontext);
                if(member instanceof SOAPDeserializationState) {
                    if(projectprovider_executecommand_requeststruct2_soapbuilder == null)
                        projectprovider_executecommand_requeststruct2_soapbuilder = new ProjectProvider_executeCommand_RequestStruct_SOAPBuilder();
                    // This index must match the setMember case in the builder for the same member,
                    // here 0 for String_1. The returned state replaces the one passed in.
                    soapdeserializationstate = ObjectSerializerBase.registerWithMemberState(projectprovider_executecommand_requeststruct2, soapdeserializationstate, member, 0, projectprovider_executecommand_requeststruct2_soapbuilder);
                    isComplete = false;
                } else {
                    projectprovider_executecommand_requeststruct2.setString_1((java.lang.String)member);
                }
                xmlreader.nextElementContent();
            } else
            if(elementName.equals(ns1_String_2_QNAME)) {
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_2_QNAME, xmlreader, soapdeserializationcontext);
                if(member instanceof SOAPDeserializationState) {
                    if(projectprovider_executecommand_requeststruct2_soapbuilder == null)
                        projectprovider_executecommand_requeststruct2_soapbuilder = new ProjectProvider_executeCommand_RequestStruct_SOAPBuilder();
                    soapdeserializationstate = ObjectSerializerBase.registerWithMemberState(projectprovider_executecommand_requeststruct2, soapdeserializationstate, member, 1, projectprovider_executecommand_requeststruct2_soapbuilder);
                    isComplete = false;
                } else {
                    projectprovider_executecommand_requeststruct2.setString_2((java.lang.String)member);
                }
                xmlreader.nextElementContent();
            } else
            if(elementName.equals(ns1_String_3_QNAME)) {
                Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_3_QNAME, xmlreader, soapdeserializationcontext);
                if(member instanceof SOAPDeserializationState) {
                    if(projectprovider_executecommand_requeststruct2_soapbuilder == null)
                        projectprovider_executecommand_requeststruct2_soapbuilder = new ProjectProvider_executeCommand_RequestStruct_SOAPBuilder();
                    soapdeserializationstate = ObjectSerializerBase.registerWithMemberState(projectprovider_executecommand_requeststruct2, soapdeserializationstate, member, 2, projectprovider_executecommand_requeststruct2_soapbuilder);
                    isComplete = false;
                } else {
                    projectprovider_executecommand_requeststruct2.setString_3((java.lang.String)member);
                }
                xmlreader.nextElementContent();
            } else {
                // An unknown element aborts the whole struct rather than being skipped.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                    ns1_String_3_QNAME, elementName
                });
            }
        }
        // Fails unless the reader is on the closing tag of the struct.
        XMLReaderUtil.verifyReaderState(xmlreader, 2);
        return !isComplete ? ((Object) (soapdeserializationstate)) : ((Object) (projectprovider_executecommand_requeststruct2));
    }

    public void doSerializeAttributes(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_executeCommand_RequestStruct projectprovider_executecommand_requeststruct2 = (ProjectProvider_executeCommand_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext) throws Exception {
        ProjectProvider_executeCommand_RequestStruct projectprovider_executecommand_requeststruct2 = (ProjectProvider_executeCommand_RequestStruct)obj;
        // Members are always written in index order, whatever order they were read in.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(projectprovider_executecommand_requeststruct2.getString_1(), ns1_String_1_QNAME, null, xmlwriter, soapserializationcontext);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(projectprovider_executecommand_requeststruct2.getString_2(), ns1_String_2_QNAME, null, xmlwriter, soapserializationcontext);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(projectprovider_executecommand_requeststruct2.getString_3(), ns1_String_3_QNAME, null, xmlwriter, soapserializationcontext);
    }

    public ProjectProvider_executeCommand_RequestStruct_SOAPSerializer(QName qname, boolean flag, boolean flag1, String s) {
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
    private static final QName ns1_String_2_QNAME = new QName("", "String_2");
    private static final QName ns1_String_3_QNAME = new QName("", "String_3");
    private static final int mySTRING_1_INDEX = 0;
    private static final int mySTRING_2_INDEX = 1;
    private static final int mySTRING_3_INDEX = 2;
    static Class class$java$lang$String;

    static  {
        ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    }
}
