/*
 * Supplies the key under which a store reads and groups an owner's saved items.
 */
package com.torlelin;

public interface Keyed
{
	String getKey();
}
