package com.torlelin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A collection of cards: the owners it belongs to, its subjects (a key to a
 * list of members), a value and whether it is completed. A collection is the
 * group of its cards.
 */
public class Collection extends Element {

    private Integer value = null;
    private boolean completed = false;
    private Map subjects = new HashMap();
    private List owners = new ArrayList();

    public Collection(String name) {
        super(name);
    }

    public Collection getGroup() {
        return this;
    }

    public String getFullName() {
        return getName();
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Map getSubjects() {
        return subjects;
    }

    public List getOwners() {
        return owners;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
