/*
 * Lets callers read and replace the list of items an implementer holds.
 */
package com.torlelin;

import java.util.List;

public interface ListHolder {

	public List getItems();

	public void setItems(List items);
}
