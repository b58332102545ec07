/*
 * Declares read and replace access to a list of children.
 */
package com.torlelin;

import java.util.List;

public interface ChildListHolder {

    public void setChildren(List children);

	public List getChildren();
}
