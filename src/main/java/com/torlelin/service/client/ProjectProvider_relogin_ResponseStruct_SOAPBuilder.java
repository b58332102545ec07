/*
 * Sets the result of a relogin response struct once its value, still a pending reference when the
 * struct was read, has been resolved. setMember writes through the held struct, so setInstance
 * must supply that struct before setMember is called.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Completes a relogin response struct when its result member arrived as an unresolved
 * reference.
 */
public class ProjectProvider_relogin_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public void setResult(String value) {
        result = value;
    }

    /**
     * Index 0 is the only known member and gives 6; any other index throws.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
        case myRESULT_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * Index 0 stores the result. A value that is not a String fails the cast, and that runtime
     * exception passes through unchanged. Checked exceptions are wrapped in a
     * DeserializationException.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch(memberIndex) {

            case myRESULT_INDEX:
                _instance.setResult((String)memberValue);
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
        _instance = (ProjectProvider_relogin_ResponseStruct)obj;
    }

    public Object getInstance() {
        return _instance;
    }

    public ProjectProvider_relogin_ResponseStruct_SOAPBuilder() {
    }

    /**
     * Null until setInstance runs.
     */
    private ProjectProvider_relogin_ResponseStruct _instance;
    private String result;
    private static final int myRESULT_INDEX = 0;
}
