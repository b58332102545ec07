/*
 * Holds a relogin request struct and, when a member could not be set during reading because its
 * value was still a pending reference, later stores the resolved value into that struct by index.
 * setMember writes through the held struct, so setInstance must receive the struct before any
 * setMember call. Indices 0, 1 and 2 stand for String_1, String_2 and String_3.
 */
package com.torlelin.service.client;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Fills in members of a relogin request struct whose values arrived as references and were
 * resolved after the struct itself was created.
 */
public class ProjectProvider_relogin_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public void setString_1(String value) {
        string_1 = value;
    }

    public void setString_2(String value) {
        string_2 = value;
    }

    public void setString_3(String value) {
        string_3 = value;
    }

    /**
     * The three known indices all give 6; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
        case mySTRING_1_INDEX:
            return 6;

        case mySTRING_2_INDEX:
            return 6;

        case mySTRING_3_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * A value that is not a String fails the cast with ClassCastException, which the first catch
     * passes on unchanged.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch(memberIndex) {

            case mySTRING_1_INDEX:
                _instance.setString_1((String)memberValue);
                return;

            case mySTRING_2_INDEX:
                _instance.setString_2((String)memberValue);
                return;

            case mySTRING_3_INDEX:
                _instance.setString_3((String)memberValue);
                return;
            }
            throw new IllegalArgumentException();
        }
        catch(RuntimeException e) {
            // Runtime failures, such as the IllegalArgumentException for an unknown index, pass
            // through unwrapped, so only checked exceptions are wrapped below.
            throw e;
        }
        catch(Exception e) {
            // Checked exceptions are wrapped in a DeserializationException.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object obj) {
        _instance = (ProjectProvider_relogin_RequestStruct)obj;
    }

    public Object getInstance() {
        return _instance;
    }

    public ProjectProvider_relogin_RequestStruct_SOAPBuilder() {
    }

    /**
     * Stays null until setInstance runs.
     */
    private ProjectProvider_relogin_RequestStruct _instance;
    private String string_1;
    /**
     * These indices must equal the serializer's own, or a resolved value is stored into the wrong
     * member.
     */
    private static final int mySTRING_1_INDEX = 0;
    private String string_2;
    private static final int mySTRING_2_INDEX = 1;
    private String string_3;
    private static final int mySTRING_3_INDEX = 2;
}
