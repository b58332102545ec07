package com.torlelin;

import java.util.List;

/**
 * An item that stands for the elements it tags and has an owner.
 */
public interface TaggedItem {

    public List getItems();

    public String getOwner();
}
