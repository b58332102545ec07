package com.torlelin;

/**
 * The resource files that are extracted from the class path.
 */
public class ResourceFiles {

	/** Class path names of the resource files, '/' separated. */
	public static String[] paths = new String[0];

}
