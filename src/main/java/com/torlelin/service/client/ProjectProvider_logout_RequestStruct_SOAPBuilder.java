/*
 * Holds a struct given through setInstance and writes a resolved member value into it by index,
 * and index 0 is the only one it accepts.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Fills in the member of a logout request struct whose value arrived as a reference.
 */
public class ProjectProvider_logout_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public void setString_1(String value) {
        string_1 = value;
    }

    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
        case mySTRING_1_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * setInstance must come first, since the value goes straight into _instance. Runtime
     * exceptions pass through unchanged, including ClassCastException for a non-String value and
     * IllegalArgumentException for any index other than 0. Only checked exceptions become
     * DeserializationException.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch(memberIndex) {

            case mySTRING_1_INDEX:
                _instance.setString_1((String)memberValue);
                return;
            }
            throw new IllegalArgumentException();
        }
        catch(RuntimeException e) {
            throw e;
        }
        catch(Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object obj) {
        _instance = (ProjectProvider_logout_RequestStruct)obj;
    }

    public Object getInstance() {
        return _instance;
    }

    public ProjectProvider_logout_RequestStruct_SOAPBuilder() {
    }

    private ProjectProvider_logout_RequestStruct _instance;
    private String string_1;
    /**
     * Must equal the index the serializer passes to registerWithMemberState for String_1.
     */
    private static final int mySTRING_1_INDEX = 0;
}
