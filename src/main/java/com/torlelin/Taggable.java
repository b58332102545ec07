/*
 * Empty marker interface; implementing it adds a type but no methods.
 */
package com.torlelin;

public interface Taggable {
}
