package com.torlelin;

import java.util.Iterator;

/**
 * An element of a group: a card whose name is its title. An element is a
 * Branch, so that a group of elements is scheduled by the tree it is
 * attached to like any other branch.
 */
public class Element extends Branch {

    private Long lineNumber = null;
    private ProjectTree tree = null;

    public Element(String name) {
        super(name);
    }

    public Element(Element copy) {
        super(copy.getTitle());
        setNumber(copy.getNumber());
        this.lineNumber = copy.lineNumber;
        this.tree = copy.tree;
    }

    public String getName() {
        return getTitle();
    }

    /**
     * @return the key the element is stored under (its number), or null if it has none
     */
    public String getKey() {
        return getNumber() == null ? null : getNumber().toString();
    }

    /**
     * Only cards have a kind.
     */
    public String getKind() {
        return null;
    }

    public void setLineNumber(Long lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getText() {
        return getName();
    }

    /**
     * Joins the texts of the given elements.
     */
    protected String joinText(Iterator elements) {
        StringBuffer buffer = new StringBuffer();
        while(elements.hasNext()) {
            buffer.append(((Element) elements.next()).getText());
            if(elements.hasNext()) {
                buffer.append(", ");
            }
        }
        return buffer.toString();
    }

    public ProjectTree getTree() {
        return tree;
    }

    public void accept(ProjectTree tree) {
        this.tree = tree;
    }

    public void detach() {
        this.tree = null;
    }

    /**
     * @return true if the element is in the scheduled track of its tree
     */
    public boolean isAttached() {
        return tree != null && tree.containsNode(this);
    }
}
