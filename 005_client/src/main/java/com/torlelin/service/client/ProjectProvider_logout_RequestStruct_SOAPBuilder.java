package com.torlelin.service.client;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Fills in the member of a logout request struct whose value arrived as a reference.
 */
public class ProjectProvider_logout_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public void setString_1(String s) {
        string_1 = s;
    }

    public int memberGateType(int i) {
        switch(i) {
        case 0:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    public void setMember(int i, Object obj) {
        try {
            switch(i) {

            case 0:
                _instance.setString_1((String)obj);
                return;
            }
            throw new IllegalArgumentException();
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(Exception exception) {
            throw new DeserializationException(new LocalizableExceptionAdapter(exception));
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
    private static final int mySTRING_1_INDEX = 0;
}
