package com.torlelin.service.client;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Completes an executeCommand response struct when its result member arrived as an unresolved
 * reference.
 */
public class ProjectProvider_executeCommand_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public void setResult(String s) {
        result = s;
    }

    /**
     * Only index 0, the result member, is valid.
     */
    public int memberGateType(int i) {
        switch(i) {
        case 0:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * setInstance must be called first. Runtime exceptions pass through unchanged, and checked
     * ones become DeserializationException.
     */
    public void setMember(int i, Object obj) {
        try {
            switch(i) {

            case 0:
                _instance.setResult((String)obj);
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
        _instance = (ProjectProvider_executeCommand_ResponseStruct)obj;
    }

    public Object getInstance() {
        return _instance;
    }

    public ProjectProvider_executeCommand_ResponseStruct_SOAPBuilder() {
    }

    private ProjectProvider_executeCommand_ResponseStruct _instance;
    private String result;
    private static final int myRESULT_INDEX = 0;
}
