package com.torlelin;

/** Flags that change the flow of the code; all are off. */
public class RuntimeFlags {

    public static boolean alternateFlow = false;
}
