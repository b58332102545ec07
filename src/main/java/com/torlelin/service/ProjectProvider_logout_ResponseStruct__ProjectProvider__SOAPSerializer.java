package com.torlelin.service;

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

public class ProjectProvider_logout_ResponseStruct__ProjectProvider__SOAPSerializer extends ObjectSerializerBase implements Initializable {

	/**
	 * Public constructor.
	 * 
	 * @param type
	 * @param encodeType
	 * @param isNullable
	 * @param encodingStyle
	 */
	public ProjectProvider_logout_ResponseStruct__ProjectProvider__SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}

	/**
	 * Initialize the serializer.
	 * 
	 * @param registry
	 * @throws Exception
	 */
	public void initialize(InternalTypeMappingRegistry registry) throws Exception {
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
		com.torlelin.service.ProjectProvider_logout_ResponseStruct instance = new com.torlelin.service.ProjectProvider_logout_ResponseStruct();
		reader.nextElementContent();

		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

		return instance;
	}

	/**
	 * Serialize the attributes.
	 * 
	 * @param obj
	 * @param context
	 * @throws Exception
	 */
	public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		com.torlelin.service.ProjectProvider_logout_ResponseStruct instance = (com.torlelin.service.ProjectProvider_logout_ResponseStruct) obj;
	}

	/**
	 * Serialize the instance.
	 * 
	 * @param obj
	 * @param context
	 * @throws Exception
	 */
	public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
		com.torlelin.service.ProjectProvider_logout_ResponseStruct instance = (com.torlelin.service.ProjectProvider_logout_ResponseStruct) obj;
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
