/*
 * Callback contract that receives an entered string value or a cancellation.
 */
package com.torlelin.ui;

public interface ControlSpec {
	abstract void onValue(String value);
	abstract void cancel();
}
