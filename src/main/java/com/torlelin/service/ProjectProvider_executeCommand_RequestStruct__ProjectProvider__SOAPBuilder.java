/*
 * Fills a ProjectProvider_executeCommand_RequestStruct member by member while it is being
 * deserialized. setInstance supplies the target struct, then setMember writes each string by its
 * index 0, 1 or 2. setInstance must come first, because setMember writes through _instance.
 */
package com.torlelin.service;

public class ProjectProvider_executeCommand_RequestStruct__ProjectProvider__SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {


        private ProjectProvider_executeCommand_RequestStruct _instance;
        private String String_1;
        private String String_2;
        private String String_3;

        private static final int mySTRING_1_INDEX = 0;
        private static final int mySTRING_2_INDEX = 1;
        private static final int mySTRING_3_INDEX = 2;

    public void setString_1(String value) {
        this.String_1 = value;
    }

    public void setString_2(String value) {
        this.String_2 = value;
    }

    public void setString_3(String value) {
        this.String_3 = value;
    }


    /**
     * Reports 6 for each of the three member indices and throws IllegalArgumentException for any
     * other index.
     */
    public int memberGateType(int index) {
        switch (index) {
        case mySTRING_1_INDEX:
            return 6;
        case mySTRING_2_INDEX:
            return 6;
        case mySTRING_3_INDEX:
            return 6;
        default:
            throw new java.lang.IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Writes directly into the struct through its setters. Runtime exceptions, including the
     * IllegalArgumentException for an unknown index, pass through unchanged, while checked ones
     * are wrapped in a DeserializationException.
     */
    public void setMember(int index, Object value) {
        try {
            switch (index) {
            case mySTRING_1_INDEX:
                _instance.setString_1((String)value);
                break;
            case mySTRING_2_INDEX:
                _instance.setString_2((String)value);
                break;
            case mySTRING_3_INDEX:
                _instance.setString_3((String)value);
                break;
            default:
                throw new java.lang.IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    /**
     * The cast fails with ClassCastException if the object is not the executeCommand request
     * struct.
     */
    public void setInstance(Object obj) {
        _instance = (ProjectProvider_executeCommand_RequestStruct)obj;
    }

    public Object getInstance() {
        return _instance;
    }

}
