/*
 * Holds one public static int counter that starts at zero.
 */
package com.torlelin.ui.actions;

public class ActionCounter {
	public static int count;
}
