/*
 * Models a tree node that keeps child elements in a list, ties them to the owning project tree and
 * notifies observers of each change. Adding or removing a child sets its owner, detaches it, has
 * the tree visit it, and clears the tree's cache when a nested group changes while this group is
 * attached. Searches recurse through nested groups. Points, score and text come from the tree's
 * dates, clock and counts, and points and score are cached in fields until they are reset.
 */
package com.torlelin;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A group of zero or more elements. 
 * Child elements are added using addChild.
 */
public class CardGroup extends Element {

    /**
     * Message texts are kept encoded and pass through decode once, when the class loads.
     */
    private static final String PLACEHOLDER_TEXT = decode("");
    private static final String EXPIRED_TEXT = decode("");
    private static final String NULL_CHILD_TEXT = decode("");
    private static final String DETACHED_MESSAGE = decode("");

    /**
     * Cached values where null means not yet computed; getPoints and getScore fill them on first
     * use.
     */
    private Integer points = null;
    private Float score = null;
    
    public CardGroup(CardGroup group) {
        super(group);
        // The new group shares the source's list rather than copying it, so children added through
        // either group are seen by both.
        this.children = group.children;
    }
    
    public CardGroup(String name) {
    	super(name);
    	children = new Vector();
    }

    /**
     * Decodes an XOR-encoded string constant.
     */
    private static String decode(String text) {
        // Each character is XORed with one of five fixed keys chosen by its position modulo 5; XOR
        // is its own inverse, so the same routine both encodes and decodes.
        char[] chars = text.toCharArray();
        for(int index = 0; index < chars.length; index++) {
            int key;
            switch(index % 5) {
                case 0:
                    key = 96;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 13;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    public Element[] getChildArray() {
        // The array is sized to the current child count, so toArray fills and returns this array.
        return (Element[]) children.toArray(new Element[children.size()]);
    }
    
    public Element getChild(int index) {
        return (Element) children.get(index);
    }
    
    public Iterator childIterator() {
        return children.iterator();
    }
    
    public boolean hasChildren() {
        return children.size() > 0;
    }
    
    public int childCount() {
        return children.size();
    }
    
    public boolean containsChild(Element child) {
        return children.contains(child);
    }
    
    public CardGroup findContainer(Element element) {
    	Iterator i = children.iterator();
    	CardGroup container = null;
    	// A null element gives null before any search.
    	if(element == null) {
    	    return null;
    	}
    	// A tagged item is replaced by its first item and a card by its parent, so the search
    	// looks for the group that directly holds the replacement.
    	if(element instanceof TaggedItem) {
    		element = (Element) ((TaggedItem) element).getItems().get(0);
    	}
    	else if(element instanceof Card) {
    		element = ((Card) element).getParent();
    	}
    	// Depth-first search that stops at the first match: each child is compared before the
    	// search descends into it, and this group is returned when the element is a direct child.
    	while(i.hasNext() && container == null) {
    		Element child = (Element) i.next();
    		if(child.equals(element)) {
    			container = this;
    		}
            else if(child instanceof CardGroup) {
                container = ((CardGroup) child).findContainer(element);
            }
    	}
    	return container;
    }

    public void addChild(Element child) {
        children.add(child);
        // The owner is copied only when this group has one; otherwise the child keeps its own.
        if(getOwner() != null) {
            child.setOwner(getOwner());
        }
        child.detach();
        if(getTree() != null) {
            child.accept(getTree());
            // Only nested groups clear the tree cache, and only while this group is attached.
            if(child instanceof CardGroup) {
                if(this.isAttached()) {
                    getTree().clearCache();    
                }
            }
        }
        // Observers receive the added child as the argument.
        setChanged();
        notifyObservers(child);
    }
    
    public boolean removeChild(Element elem) {
    	boolean success = this.children.remove(elem);
    	// The element is detached even when it was not in the list and remove returned false.
    	elem.detach();
    	if(this.getTree() != null && elem instanceof CardGroup) {
            if(this.isAttached()) {  
                getTree().clearCache();
            }
    	}
        setChanged();
        notifyObservers(elem);
		return success;
    }

    public String toString() {
    	StringBuffer buffer = new StringBuffer();
    	buffer.append(this.getName());
    	buffer.append("");
    	Iterator i = children.iterator();
    	while(i.hasNext()) {
    		Element e = (Element) i.next();
    		// Null children are written as a fixed marker instead of calling toString on them.
    		if(e == null) {
    			buffer.append(NULL_CHILD_TEXT);
    		}
    		else {
    			buffer.append(e.toString());
    		}
    		// The separator goes only between children, never after the last one.
    		if(i.hasNext()) {
    			buffer.append("");
    		}
    	}
    	buffer.append("");
    	return buffer.toString();
    }
    
    /**
     * @param element the element to search for
     * @return true if the element is a child or a descendant of this group
     */
    public boolean containsDeep(Element element) {
    	// Direct children are checked first, then each nested group is searched recursively.
    	if(containsChild(element)) {
    		return true;
    	}
    	Iterator i = children.iterator();
    	while(i.hasNext()) {
    		Element elem = (Element) i.next();
    		if(elem instanceof CardGroup && ((CardGroup) elem).containsDeep(element)) {
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * Removes the children recursively
     */
	public void clearChildren() {
        // Each child is detached, and nested groups are emptied recursively before this list is
        // cleared; entries that are not Elements are skipped here but still removed by clear.
        for(int counter = 0; counter < children.size(); counter++) {
            Object object = children.get(counter);
            if(object instanceof Element) {
            	Element child = (Element) object;
            	child.detach();
	            if(object instanceof CardGroup) {
	                CardGroup cardGroup = (CardGroup) object;
	                cardGroup.clearChildren();
	            }
            }
        }
        children.clear();
	}
    
    public void addValue(Long value){
    	children.add(value);
    }
    
    public void accept(ProjectTree tree) {
        // The group is visited before its children, which gives a pre-order walk.
        super.accept(tree);
        Iterator i = childIterator();
        while(i.hasNext()) {
            ((Element) i.next()).accept(tree);
        }
    }
    
    /**
     * Only Collection children are compared by text; groups are searched recursively and other
     * elements are ignored.
     */
    public boolean containsName(String name) {
    	Iterator it = childIterator();
        while(it.hasNext()) {
            Element elem = (Element) it.next();
            if(elem instanceof CardGroup) {
            	if(((CardGroup) elem).containsName(name))
            		return true;
            }
            else if(elem instanceof Collection) {
            	if(name.equals(elem.getText())) {
            		return true;
            	}
            }
        }
    	return false;
    }
    
    public boolean containsNumber(Integer num) {
    	Iterator it = childIterator();
        while(it.hasNext()) {
            Element elem = (Element) it.next();
            if(elem instanceof CardGroup) {
            	if(((CardGroup) elem).containsNumber(num))
            		return true;
            }
            else if(elem instanceof Collection) {
            	Collection collection = (Collection) elem;
                // A null number matches a collection whose value is null, which avoids calling
                // equals on null.
                if(num == null) {
                    if(collection.getValue() == null) {
                        return true;
                    }
                }
            	else if(num.equals(collection.getValue())) {
            		return true;
            	}
            }
        }
    	return false;
    }
    
    public String getText() {
    	// An empty expired group returns the expired text without joining; a non-empty one does so
    	// only when its joined text equals the placeholder text.
    	if(childCount() == 0 && isExpired()) {
 			return EXPIRED_TEXT;
 		}
 		String text = super.joinText(childIterator());
 		if(PLACEHOLDER_TEXT.equals(text) && isExpired()) {
 			return EXPIRED_TEXT;
 		}
 		else {
 			return text;
 		}
    }
    
    private boolean isExpired() {
    	// Expired means attached to a tree whose end date for this group is before now; no tree, a
    	// detached group or no end date all count as not expired.
    	if(getTree() != null && isAttached()) {
			Date date = getTree().getEndDate(this);
			if(date == null) {
				return false;
			}
			else {
				return date.before(DateUtil.now());
			}
		}
    	return false;
    }
    
    public static int getDays(CardGroup cg) {
    	Date start = cg.getTree().getStartDate(cg);
    	Date end = cg.getTree().getEndDate(cg);
    	// Any failure during the computation, including a tree with no clock, returns 0.
    	try {
			return cg.getTree().getClock().computeHours(start, end);
		} catch(Exception e) {
		    return 0;
		}
    }
    
    /**
     * A group is enabled when it is attached and either has no children
     * or contains at least one leaf collection.
     */
    public boolean isEnabled() {
    	if(!isAttached()) {
    		return false;
    	}
    	else if(hasChildren() && !hasLeaves()) {
    		return false;
    	}
    	else {
    		return true;
    	}
    }
    
    /**
     * The tree schedules a group holding collections by its own points.
     */
    public boolean isTerminal() {
        // Same test as isEnabled, without the attachment check.
        return !hasChildren() || hasLeaves();
    }
    
    public int getPoints() throws Exception {
    	if(!isAttached()) {
    		throw new Exception(DETACHED_MESSAGE);
    	}
    	// Enabled groups use cached points, seeded from the clock's daily hours or 14 when the
    	// tree has no clock; other groups drop the cache and take the tree's count, so a group
    	// that becomes enabled again is seeded again. For example, a leaf group in a clockless
    	// tree returns 14 until setPoints changes it.
    	if(isEnabled()) {
    		if(points == null) {
    		    if(getTree().getClock() == null) {
                    this.points = new Integer(14);
                }
                else {
                    this.points = new Integer(getTree().getClock().getDailyHours());
                }
    		}
    		return points.intValue();
    	}
    	else {
    		points = null;
    		return getTree().getCount(this);
    	}
    }
    
    /**
     * The days the tree schedules for the group: its points.
     */
    public int getQuantity() {
        try {
            return getPoints();
        } catch(Exception e) {
            // getPoints throws when detached, so a detached group falls back to the inherited
            // quantity.
            return super.getQuantity();
        }
    }

    public void setPoints(Integer points) {
    	this.points = points;
        // Cached tree results are discarded after the change.
        if(getTree() != null) {
            getTree().clearCache();
        }
        setChanged();
        notifyObservers();
    }
    
    public void setScore(float pts) {
    	this.score = new Float(pts);
        setChanged();
        notifyObservers();
    }
    
    /**
     * Only nested groups contribute, and each child's getScore may itself recurse.
     */
    private float sumChildScores() {
    	Element children[] = getChildArray();
    	Float sum = new Float(0.0f);
    	for(int index = 0; index < children.length; index++) {
    		if(children[index] instanceof CardGroup) {
	    		float s = ((CardGroup) children[index]).getScore();
	    		sum += s;
    		}
    	}
    	return sum;
    }
    
    /**
	 * @return the score
	 */
	public float getScore() {
		// Day mode takes precedence and returns the whole-number result of getDays as a float.
		if(Settings.getInstance().usesDays()) {
			return getDays(this);
		}
		else if(isEnabled()) {
			// An enabled group seeds its score once from the tree's zoom value; a disabled group
			// sums its nested groups' scores, so children scoring 2 and 3 give 5.
			if(this.score == null) {
				score = new Float(getTree().getZoomOut());
			}
			return score.floatValue();
		}
		else {
			return sumChildScores();
		}
	}
    
	public boolean hasLeaves() {
    	Iterator i = childIterator();
    	while(i.hasNext()) {
    		Element child = (Element) i.next();
    		// Only direct children are checked; a Collection deeper inside a nested group does not
    		// count.
    		if(child instanceof Collection) {
    			return true;
    		}
    	}
    	return false;
    }
	
	public void setChildren(List children) {
		// The list is stored as given, not copied.
		this.children = children;
        setChanged();
        notifyObservers();
	}
	
	public Date getStartDate() {
		return getTree().getStartDate(this);
	}
	public Date getEndDate() {
	    return getTree().getEndDate(this);
	}
	
	public String getName() {
	    String name = super.getName();
	    // A null name falls back to the inherited placeholder value.
	    if(name == null) {
	        name = placeholder; 
	    }
	    return name;
	}
	
	public void persist() throws Exception {
		// Children are saved depth-first before this group saves itself.
		for (Iterator i = childIterator(); i.hasNext();) {
			Element e = (Element) i.next();
			if (e instanceof CardGroup) {
				((CardGroup) e).persist();
			} else {
				e.save();
			}
		}
		save();
	}

    public String getDateRange() {
        // Both dates come from the tree, so this needs the group to have one.
        return DateUtil.formatRange(getStartDate(), getEndDate());
    }
}
