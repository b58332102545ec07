/*
 * Holds one open workspace: a root whose groups are Documents, index 0 the primary and index 1 the
 * secondary, and the operations that add, link, move, transfer, remove and rebalance cards across
 * them. Most edits follow one pattern: find the parent branch of a card in a group, register it
 * through its owner, change its children, save it, then unregister it in a finally block. register
 * counts nested locks per card number, so only the outermost call reaches the lock service. Start,
 * end and count of the scheduled branches are computed lazily into a cache that clearCache drops.
 * open must run before any group-based method, because it fills root and groups.
 */
package com.torlelin;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Observers, ObservableSettings among them, are told of changes made by setSpacing, setZoom,
 * setDate and copyFrom. The Keyed key is the root title.
 */
public class Workspace extends Observable implements Keyed
{
    /**
     * The checks run in order: null or empty, longer than 255 characters, a first or last
     * character in edgeForbiddenChars, a reserved name, then any character in forbiddenChars.
     * binarySearch gives correct answers only because the static block sorts all three arrays when
     * the class loads.
     */
    public static boolean isValidName(String name)
    {
        if (name == null || name.length() == 0)
        {
            return false;
        }
        if (name.length() > 255)
        {
            return false;
        }

        if (Arrays.binarySearch(edgeForbiddenChars, name.charAt(0)) >= 0)
        {
            return false;
        }
        if (Arrays.binarySearch(edgeForbiddenChars, name.charAt(name.length() - 1)) >= 0)
        {
            return false;
        }
        // Only the lowercased name is searched, so the case of the input does not matter.
        if (Arrays.binarySearch(reservedNames, name.toLowerCase()) >= 0)
        {
            return false;
        }

        for (int i = 0; i < name.length(); i++)
        {
            if (Arrays.binarySearch(forbiddenChars, name.charAt(i)) >= 0)
            {
                return false;
            }
        }
        // A name that passes every check is accepted only while ProjectCard.verbose is false.
        return !ProjectCard.verbose;
    }

    /**
     * Taken from the workspace list in open; getKey, toString, findById and listItems read it, so
     * they need open to have run.
     */
    private Root root = null;
    /**
     * Stays -1 until setIndex is called; nothing else in this class reads it.
     */
    private int index = -1;
    /**
     * A copy of the root's groups made in open. Index 0 is the primary and index 1 the secondary.
     * Many methods index 1 directly, and Root.needsSync throws when there are fewer than two
     * groups.
     */
    private Document[] groups = null;
    private boolean enabled = true;
    private boolean keepHistory = false;
    private Date date;
    private TimeSheet store = null;
    private Source source = null;
    private Preferences prefs = null;
    /**
     * Maps a card number to the Lock that counts nested registrations of that card; an entry
     * exists only while the lock service holds the card.
     */
    private Map locks = null;
    private float zoom = 2.0f;
    private float spacing = 8.0f;
    private float margin = 10.0f;
    /**
     * Null means stale. getCacheEntry rebuilds the whole map on the next lookup, so clearCache is
     * enough to force every schedule value to be computed again.
     */
    private Map cache = null;

    /* Reserved Names */

    public static final String[] reservedNames =
    {
	"",
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars("")),
	xorToString(xorChars(""))
    };

    /**
     * Empty, so the first- and last-character checks in isValidName match no character.
     */
    public static final char[] edgeForbiddenChars =
    {
    };

    /**
     * Kept sorted by the static block so that isValidName can binary-search it for each character
     * of a name.
     */
    public static final char[] forbiddenChars =
    {
	'\\',
	'/',
	':',
	'"',
	'*',
	'?',
	'|',
	'<',
	'>',
	'&',
	'#',
	'%',
	'$',
	',',
	';',
	'\0'
    };

    /**
     * Formats with English digits, one or two fraction digits and no grouping: 3 gives "3.0",
     * 2.456 gives "2.46", 1234.5 gives "1234.5".
     */
    public static final NumberFormat numberFormat;

    /**
     * Runs at class load, before any isValidName call can binary-search the arrays.
     */
    static
    {
	Arrays.sort(reservedNames);
	Arrays.sort(edgeForbiddenChars);
	Arrays.sort(forbiddenChars);

	numberFormat =
	    NumberFormat.getInstance(Locale.ENGLISH);
	numberFormat.setMaximumFractionDigits(2);
	numberFormat.setMinimumFractionDigits(1);
	numberFormat.setGroupingUsed(false);
    }

    /**
     * Only the observer and the empty lock map are set here. store, source and prefs stay null
     * until their setters run, and root and groups until open.
     */
    public Workspace() throws Exception
    {
	addObserver(ObservableSettings.getInstance());

	locks = new HashMap();
    }

    /**
     * Requires setStore and setSource first: open loads the store, then looks up the current
     * user's project in the source before it reads the groups.
     */
    public void open() throws Exception
    {
	boolean verbose = ProjectCard.verbose;
	TimedAction act = null;
	Integer currentId = null;
	StringBuffer buffer = null;
	Project current = null;
	String urlString = null;
	ProjectCard[] array = null;

	// Only the registration with the workspace list is timed, and the measured value is not used
	// further here.
	act = new TimedAction(stringTable[9]);
	AppContext.getInstance().getWorkspaces().add(this);
	act.stop();

	store.load();

	// The project id of the current user selects the project. A null result from the source map
	// leads into the resolve block below.
	currentId = AppContext.getInstance().getCurrentUser().getProjectId();
	current = (Project)source.getProjects().get(currentId);
	SessionState.getInstance().setCurrent(current);

	// With no project found: a source without a URL gets the primary template stored under the
	// user's project id, and this workspace is taken off the list again. The fixed id checked
	// below gets the fallback template. Each case leaves the block only when ProjectCard.verbose
	// is false; otherwise execution reaches the throw.
	resolve:
	if (SessionState.getInstance().getCurrent() == null)
	{
	    urlString = source.getUrl();

	    if (urlString == null)
	    {
		current =
		    (Project)source.getTemplates().get(Source.PRIMARY_KEY);
		source.getProjects().put(currentId, current);
		SessionState.getInstance().setCurrent(current);
		AppContext.getInstance().getWorkspaces().remove(this);
		if (!verbose) break resolve;
	    }

	    if (currentId.intValue() == -90052)
	    {
		SessionState.getInstance().setCurrent
		    ((Project)source.getTemplates().get(Source.FALLBACK_KEY));
		if (!verbose) break resolve;
	    }

	    // The message is built from table texts, the lock service host and the source URL.
	    buffer = new StringBuffer(stringTable[8]);
	    buffer.append(AppContext.getInstance().getLockService().getHost());
	    buffer.append(stringTable[7]);
	    buffer.append(urlString);
	    buffer.append("");

	    throw new Exception(buffer.toString());
	}

	// The root comes from the workspace list, not from the store, and is given this workspace as
	// its owner.
	root = AppContext.getInstance().getWorkspaces().getRoot();
	root.setOwner(this);
	array = root.getGroups();
	// Root.getGroups builds a Document[] typed as ProjectCard[], so the arraycopy into a
	// Document[] succeeds.
	groups = new Document[array.length];

	System.arraycopy(array, 0, groups, 0, array.length);

	// root.needsSync throws SyncException when the root has fewer than two groups, and returns
	// true when any group is not loaded. Only then are the primary and secondary groups
	// synchronized.
	if (needsUpdate())
	{
	    refreshView();
	}
    }

    /**
     * Hands both groups to the workspace list to synchronize; it needs groups to be filled.
     */
    private void refreshView() throws Exception
    {
	AppContext.getInstance().getWorkspaces().synchronize(getPrimary(), getSecondary());
    }

    private boolean needsUpdate() throws SyncException
    {
	return root.needsSync();
    }

    public static Workspace create() throws Exception
    {
	return new Workspace();
    }

    /* Add New Link */

    public Leaf addLeafAfter(Leaf item) throws Exception
    {
	// Inserts a new untitled leaf after item in every group where item has a parent. Example: item
	// linked in both groups gives an attach in group 0 and a direct insert and save in group 1.
	boolean attached = false;
	Leaf leaf = null;
	Branch[] locked = null;
	Branch match = null;
	int index = 0;
	List list = null;

	// The limit is checked before anything is created or locked, so a refusal leaves no trace.
	checkLimit();
	leaf = new Leaf("");
	list = new ArrayList(2);
	list.add(leaf);

	// Slots stay null for groups where item has no parent; unregisterEach skips those.
	locked = new Branch[groups.length];

	try
	{
	    for (index = 0; index < groups.length; index++)
	    {
		match = findFor(item, groups[index]);
		if (match != null)
		{
		    match.getOwner().register(match);
		    locked[index] = match;
		}
	    }

	    // Only the first group with a parent goes through attach, which also saves the new leaf.
	    // With ProjectCard.verbose set, that group gets the direct insert as well.
	    for (index = 0; index < groups.length; index++)
	    {
		if (locked[index] != null)
		{
		    if (attached == false)
		    {
			attach(item, groups[index], leaf);
			attached = true;
			if (ProjectCard.verbose)
			{
			    locked[index].insert(list, item);
			    locked[index].save();
			}
		    }
		    else
		    {
			locked[index].insert(list, item);
			locked[index].save();
		    }
		}
	    }
	}
	finally
	{
	    // attach registers the same parent again inside this lock; the nested count keeps the
	    // lock-service lock held until this final release.
	    unregisterEach(locked);
	}
	return leaf;
    }

    /* Create new Link of Item. */

    public Leaf createLeaf(ProjectCard item, Document group) throws Exception
    {
	// The title is taken from a CardNode, from an Alias's leaf, or from a Leaf. Any other item
	// type gets an untitled leaf. The id is assigned before attach saves the leaf.
	boolean verbose = ProjectCard.verbose;
	Leaf leaf = null;

	checkLimit();

	leaf = new Leaf("");
	leaf.assignId();

	if (item instanceof CardNode)
	{
	    leaf.setTitle(((CardNode)item).getTitle());
	    // With verbose false each recognised type returns right after attach; with verbose true
	    // the later type checks also run before the final attach.
	    if (!verbose)
	    {
		attach(item, group, leaf);
		return leaf;
	    }
	}

	if (item instanceof Alias)
	{
	    leaf.setTitle(((Alias)item).getLeaf().getTitle());
	    if (!verbose)
	    {
		attach(item, group, leaf);
		return leaf;
	    }
	}

	if (item instanceof Leaf)
	{
	    leaf.setTitle(((Leaf)item).getTitle());
	}

	attach(item, group, leaf);

	return leaf;
    }

    /* Create Parent for Item */

    public Branch createBranch(ProjectCard item, Document group) throws Exception
    {
	Branch branch = null;

	branch = new Branch("");
	// Only branches created in the secondary group, and only when a store exists, take the next
	// store slot.
	if (group == getSecondary() && store != null)
	{
	    branch.setSlot(
		new Integer(store.nextSlot()));
	}

	// A new branch changes the schedule, so the cached dates and counts are dropped before it is
	// attached.
	clearCache();

	branch.assignId();
	attach(item, group, branch);

	return branch;
    }

    /**
     * Finds the parent for dest: a Branch source is the parent itself; a Leaf, CardNode or Alias
     * source gives its parent in group; a null source, or one with no parent there, gives group.
     * Then it locks that parent, saves dest under the parent's owner, links it and saves the
     * parent.
     */
    private void attach(ProjectCard source, Document group, ProjectCard dest) throws Exception
    {
	boolean added = false;
	Branch match = null;

	if (group == null)
	{
	    // A null group is refused before anything is locked.
	    throw new Exception(stringTable[40]);
	}

	if (source != null)
	{
	    if (source instanceof Branch)
	    {
		match = (Branch)source;
	    }
	    else if (
		(source instanceof Leaf) ||
		(source instanceof CardNode) ||
		(source instanceof Alias))
	    {
		match = findFor(source, group);
	    }
	    else
	    {
		throw new Exception(stringTable[38]);
	    }
	}

	if (match == null)
	{
	    match = group;
	}

	// In the secondary group, leaves may only go into terminal branches, and branches may not go
	// into terminal branches that are sealed.
	if (group == groups[1])
	{
	    if (
		match.isTerminal() == false &&
		dest instanceof Leaf)
	    {
		throw new Exception(stringTable[37]);
	    }

	    if (
		match.isTerminal() == true &&
		match.isSealed() == true &&
		dest instanceof Branch)
	    {
		throw new Exception(stringTable[39]);
	    }
	}

	try
	{
	    match.getOwner().register(match);

	    dest.setOwner(match.getOwner());
	    dest.save();

	    added = true;

	    // A Leaf source has dest inserted after it; every other source has dest appended to the
	    // parent.
	    if (source instanceof Leaf)
	    {
		List list = new ArrayList();
		list.add(dest);
		match.insert(list, source);
		if (ProjectCard.verbose)
		{
		    match.add(dest);
		}
	    }
	    else
	    {
		match.add(dest);
	    }

	    match.save();
	}
	catch (Exception failure)
	{
	    // Once dest is saved, a failure removes it again through removeItem. An error from that
	    // removal is dropped so that the original failure is the one rethrown.
	    try
	    {
		if (added == true)
		{
		    removeItem(dest);
		}
	    }
	    catch (Exception ignore)
	    {
	    }
	    throw failure;
	}
	finally
	{
	    // Runs on success and on failure, balancing the register above.
	    match.getOwner().unregister(match);
	}
    }

    /**
     * Saves in iteration order and stops at the first exception, leaving the rest unsaved.
     */
    public void saveEach(
	Iterator iterator)
	throws Exception
    {
	while (iterator.hasNext() == true)
	{
	    ((ProjectCard)iterator.next()).save();
	}
    }

    /**
     * Reentrant per card number: when a Lock is already recorded, its count goes up and the lock
     * service is not called. Otherwise a Leaf is locked, and a Branch gets lockTree when tree
     * locking is set in the settings or a plain lock when it is not. Any other card type throws. A
     * null card is ignored.
     */
    public void register(
	ProjectCard card)
	throws Exception
    {
	boolean verbose = ProjectCard.verbose;
	Lock lock = null;

	if (card == null)
	{
	    return;
	}

	lock = (Lock)locks.get(card.getNumber());

	if (lock != null)
	{
	    lock.acquire();
	    return;
	}

	locking:
	{
	    if (card instanceof Leaf)
	    {
		AppContext.getInstance().getLockService().lock(card.getNumber());
		if (!verbose) break locking;
	    }

	    if (card instanceof Branch)
	    {
		if (Settings.getInstance().isTreeLocking() == true)
		{
		    AppContext.getInstance().getLockService().lockTree(card.getNumber());
		    if (!verbose) break locking;
		}

		AppContext.getInstance().getLockService().lock(card.getNumber());
		if (!verbose) break locking;
	    }

	    throw new Exception(stringTable[15]);
	}

	// The entry is recorded only after the lock service call has returned, so a failed service
	// lock leaves nothing to release.
	locks.put(card.getNumber(), new Lock());
    }

    public void registerAll(
	Collection cards)
	throws Exception
    {
	Iterator iterator = null;
	iterator = cards.iterator();
	while (iterator.hasNext() == true)
	{
	    register((ProjectCard)iterator.next());
	}
    }

    /**
     * Mirrors register: the lock service is called only when Lock.release returns true. Errors
     * from the service are printed, not thrown, and the entry is removed in every case that
     * reaches the service, so a later register locks anew.
     */
    public void unregister(ProjectCard card)
    {
	boolean verbose = ProjectCard.verbose;
	Lock lock = null;

	if (card == null)
	{
	    return;
	}

	lock = (Lock)locks.get(card.getNumber());

	if (lock == null)
	{
	    return;
	}

	// Nested registrations only lower the count here; the card stays locked for the outer caller.
	if (lock.release() == false)
	{
	    return;
	}

	unlocking:
	try
	{
	    if (card instanceof Leaf)
	    {
		AppContext.getInstance().getLockService().unlock(card.getNumber());
		if (!verbose) break unlocking;
	    }

	    if (card instanceof Branch)
	    {
		if (Settings.getInstance().isTreeLocking() == true)
		{
		    AppContext.getInstance().getLockService().unlockTree(card.getNumber());
		    if (!verbose) break unlocking;
		}

		AppContext.getInstance().getLockService().unlock(card.getNumber());

		if (verbose)
		{
		    System.err.println(stringTable[42]);
		}
	    }
	    else
	    {
		System.err.println(stringTable[42]);
	    }
	}
	catch (Exception ignore)
	{
	    System.err.println(
		stringTable[43] +
		card.getNumber() + "");
	    ignore.printStackTrace();
	}

	locks.remove(card.getNumber());
    }

    public void unregisterAll(
	Collection cards)
    {
	Iterator iterator = null;
	iterator = cards.iterator();
	while (iterator.hasNext() == true)
	{
	    unregister((ProjectCard)iterator.next());
	}
    }

    /**
     * Skips null slots, which is what addLeafAfter and notifyDeleted leave for groups where the
     * card has no parent.
     */
    public void unregisterEach(ProjectCard[] cards)
    {
	int i;
	for (i = 0; i < cards.length; i++)
	{
	    if (cards[i] != null)
	    {
		unregister(cards[i]);
	    }
	}
    }

    /**
     * Returns the parent branch of item within group's tree, or null when item is not under group.
     */
    public Branch findFor(ProjectCard item, Document group)
    {
	return group.findParent(item);
    }

    /**
     * Searches only the secondary group.
     */
    public Branch findInCurrent(ProjectCard item)
    {
	return getSecondary().findParent(item);
    }

    /**
     * Maps each card to its parent in group, null when it is not there. A card listed twice gives
     * a single entry. The capacity is 1.5 times the list size.
     */
    public Map mapByGroup(List list, Document group)
    {
	ProjectCard card = null;
	Map map = null;

	map = new HashMap((int)(list.size() * 1.5f));
	for (Iterator iterator = list.iterator();
	    iterator.hasNext() == true;)
	{
	    card = (ProjectCard)iterator.next();
	    map.put(card, group.findParent(card));
	}
	return map;
    }

    /**
     * Leaves are deleted from the leaf store and branches from the branch store after being
     * unlinked from their parents; any other type throws.
     */
    public void removeItem(ProjectCard item) throws Exception
    {
	boolean verbose = ProjectCard.verbose;
	if (item instanceof Leaf)
	{
	    deleteItem((Leaf)item);
	    if (!verbose) return;
	}

	if (item instanceof Branch)
	{
	    removeGroup((Branch)item);
	    if (!verbose) return;
	}
	
	throw new Exception(stringTable[36]);
    }

    private void deleteItem(Leaf item) throws Exception
    {
	notifyDeleted(item);
	AppContext.getInstance().getLeafStore().delete(item);
    }

    private void removeGroup(Branch group) throws Exception
    {
	int i;

	// The top-level groups themselves can never be removed; the check compares by identity.
	for (i = 0; i < groups.length; i++)
	{
	    if (groups[i] == group)
	    {
		throw new Exception(
		    stringTable[22] +
		    groups[i].getTitle() + "");
	    }
	}

	if (group.isProtected() == true)
	{
	    throw new Exception(stringTable[21]);
	}

	notifyDeleted(group);
	AppContext.getInstance().getBranchStore().delete(group);
    }

    /**
     * Locks every parent of item across all groups, removes item from each and saves them. The
     * locks are released in the finally block.
     */
    private void notifyDeleted(ProjectCard item) throws Exception
    {
	boolean done = false;
	Branch[] locked = null;
	Branch match = null;
	int index = 0;

	locked = new Branch[groups.length];
	try
	{
	    for (index = 0; index < groups.length; index++)
	    {
		match = findFor(item, groups[index]);
		if (match != null)
		{
		    done = true;
		    match.getOwner().register(match);
		    locked[index] = match;
		}
	    }

	    // When no group holds item, this throws before any parent is changed; the finally block
	    // still runs and finds nothing to release.
	    if (done == false)
	    {
		throw new Exception(stringTable[25]);
	    }

	    for (index = 0; index < groups.length; index++)
	    {
		if (locked[index] != null)
		{
		    locked[index].remove(item);
		    locked[index].save();
		}
	    }
	}
	finally
	{
	    unregisterEach(locked);
	}
    }

    /**
     * dest stays locked while lockItems takes the items out of their current parents, and then
     * they are inserted into dest at loc.
     */
    private void moveItems(Branch dest, List list, Document group, int loc) throws Exception
    {
	try
	{
	    register(dest);
	    lockItems(list, group);
	    dest.insert(list, loc);
	    dest.save();
	}
	finally
	{
	    unregister(dest);
	}
    }

    /**
     * Same as moveItems, but the insert position is given by the card that the items go after.
     */
    private void moveItemsAfter(Branch dest, List list, Document group, ProjectCard after) throws Exception
    {
	try
	{
	    register(dest);
	    lockItems(list, group);
	    dest.insert(list, after);
	    dest.save();
	}
	finally
	{
	    unregister(dest);
	}
    }

    /* Move to group. */

    public void moveToGroup(Document group, List list, ProjectCard dest) throws Exception
    {
	// The items go after dest, into dest's parent in group, in the tree order that collectRelated
	// gives.
	if (isUniqueIn(list, dest) == false) return;
	list = collectRelated(group, list);
	moveItemsAfter(findFor(dest, group), list, group, dest);
    }

    /* Move to folder */

    public void moveFolder(Document group, List list, Branch dest) throws Exception
    {
	// Pruning comes before the uniqueness check, so an item whose ancestor is also selected is
	// neither checked nor moved on its own.
	detachFrom(list, group);

	if (isUniqueIn(list, dest) == false)
	{
	    return;
	}

	list = collectRelated(group, list);
	moveItemsTo(dest, list, group);
    }

    /* Drop items whose ancestor is also in the list. */
    private void detachFrom(List list, Document group)
    {
	Branch check = null;
	Iterator iterator = null; 

	for (iterator = list.iterator(); iterator.hasNext() == true;)
	{
	    check =
		findFor((ProjectCard)iterator.next(), group);

	    // Climbs every ancestor up to the top of group. Example: with list [A, B] and B inside A,
	    // B is removed and only A moves, taking B with it.
	    while (check != null)
	    {
		if (list.contains(check))
		{
		    /* Prune the link. */
		    iterator.remove();
		    break;
		}
		check = findFor(check, group);
	    }
	}
    }

    /* Move to the front of a folder */

    public void copyToFolder(Document group, List list, Branch dest) throws Exception
    {
	// The items are taken from their parents by lockItems and inserted at index 0 of dest.
	if (isUniqueIn(list, dest) == false) return;
	list = collectRelated(group, list);
	moveItems(dest, list, group, 0);
    }

    /* Same as moveFolder */

    public void copyFolder(Document group, List list, Branch dest) throws Exception
    {
	// Delegates to moveFolder, so the items move into dest rather than being duplicated.
	moveFolder(group, list, dest);
    }

    /* Move Up */

    public void moveUp(Document group, List list, Branch dest) throws Exception
    {
	// Does nothing when the move is rejected, when dest has a single child, or when the first
	// selected item is already at index 0.
	int position = 0;

	if (isUniqueIn(list, dest) == false) return;
	if (dest.getChildCount() == 1) return;
	list = collectRelated(group, list);
	// The index is read before lockItems removes the selection. Example: children [a, b, c] with c
	// selected gives index 2, and after the removal the insert is asked for index 1.
	position = dest.indexOf((ProjectCard)list.get(0));
	if (position == 0) return;
	moveItems(dest, list, group, position - 1);
    }

    /* Move items into a branch. */

    private void moveItemsTo(Branch dest, List list, Document group) throws Exception
    {
	moveItems(dest, list, group, -1);
    } 

    /* Move Down */

    public void moveDown(Document group, List list, Branch dest) throws Exception
    {
	// Does nothing when the move is rejected, when dest has a single child, or when the last
	// selected item is already the last child.
	ProjectCard last = null;
	int position = 0;

	if (isUniqueIn(list, dest) == false) return;
	if (dest.getChildCount() == 1) return;

	list = collectRelated(group, list);
	last = (ProjectCard)list.get(list.size() - 1);
	/* Already last. */
	if (dest.indexOf(last) == dest.getChildCount() - 1) return;

	// Like moveUp, the index comes from before the removal. Example: children [a, b, c] with a
	// selected gives index 0, so the insert is asked for index 1.
	position = dest.indexOf((ProjectCard)list.get(0));
	moveItems(dest, list, group, position + 1);
    }

    /**
     * Flattens list into distinct leaves, checks them against the branch that after belongs to,
     * and inserts them after after in its parent in dest.
     */
    public void placeItem(List list, Document dest, ProjectCard after) throws Exception
    {
	List items = null;
	Branch match = null;
	Branch group = null;

	items = toItemList(list.iterator());

	// A Leaf is checked through its parent in dest, a Branch through itself; any other kind of
	// after throws before anything is locked.
	if (after instanceof Leaf)
	{
	    match = findFor(after, dest);
	}
	else if (after instanceof Branch)
	{
	    match = (Branch)after;
	}
	else
	{
	    throw new Exception(stringTable[41]);
	}

	/* Confirms that none of the items will be duplicated. */

	verifyPlacement(dest, items, match);
	// The insert always goes into the parent of after, even when after is a Branch.
	group = findFor(after, dest);

	try
	{
	    group.getOwner().register(group);
	    group.insert(items, after);
	    group.save();
	}
	finally
	{
	    group.getOwner().unregister(group);
	}
    }

    /* Adds a list of items to a Folder. */

    public void placeFolder(List items, Document dest, Branch folder) throws Exception
    {
	// Flattens items into leaves and appends them to folder under folder's own lock.
	List list = toItemList(items.iterator());
	verifyPlacement(dest, list, folder);

	try
	{
	    folder.getOwner().register(folder);
	    folder.append(list);
	    folder.save();
	}
	finally
	{
	    folder.getOwner().unregister(folder);
	}
    }

    /* Confirms that the list of items can be placed into a destination. */

    private void verifyPlacement(Document group, List items, Branch dest) throws Exception
    {
	// Throws when a scheduled destination is not terminal, or when any item already has a parent
	// in group. The message names the item and whether group is the primary side.
	Branch check = null;
	ProjectCard card = null;
	Iterator iterator = null;
	String side = null;

	if (dest.isScheduled() == true)
	{
	    if (dest.isTerminal() == false)
	    {
		throw new Exception(stringTable[31]);
	    }
	}

	for (iterator = items.iterator();
	    iterator.hasNext() == true;)
	{
	    card = (ProjectCard)iterator.next();
	    check = findFor(card, group);

	    if (check != null)
	    {
		side = (group == getPrimary() ? stringTable[28] : stringTable[27]);
		throw new Exception(
		    stringTable[30] +
		    card.getTitle() +
		    stringTable[29] +
		    side +
		    stringTable[26]);
	    }
	}
    }

    /**
     * Duplicates leaves into dest. Each copy is also added to the folder that holds the original
     * in the other group, and all copies are then placed after or into last.
     */
    public void transfer(List items, Document dest, ProjectCard last) throws Exception
    {
	boolean verbose = ProjectCard.verbose;
	List out = null;
	Leaf card = null;
	Leaf copy = null;
	Map map = null;
	Branch folder = null;
	Document other = null;

	// Both checks run before any lock or batch begins: every item must be a Leaf, and session flag
	// 4 must be set.
	if (allAreItems(items.iterator()) == false)
	{
	    throw new Exception(stringTable[20]);
	}

	if (SessionState.hasFlag(4L) == false)
	{
	    throw new Exception(stringTable[19]);
	}

	/* Flip sides. */

	other =
	    (dest == groups[1] ? groups[0] : groups[1]);

	// Observer updates are batched until the finally block ends the batch, including on failure
	// and on the early return.
	ObservableSettings.getInstance().beginBatch();
	map = mapByGroup(items, other);

	try
	{
	    out = new ArrayList(items.size());

	    // map.values() can hold null or the same folder more than once. register ignores null and
	    // counts repeats, and unregisterAll walks the same values, so the counts balance.
	    last.getOwner().registerAll(map.values());
	    last.getOwner().register(last);

	    for (
		Iterator iterator = items.iterator();
		iterator.hasNext() == true;)
	    {
		card = (Leaf)iterator.next();
		checkLimit();
		// The limit is checked again for each copy, so a long list can stop partway with the
		// earlier copies already saved.
		copy = card.duplicate();

		copy.save();
		copy.assignId();

		out.add(copy);

		folder = (Branch)map.get(card);

		if (folder != null)
		{
		    folder.add(copy);
		    folder.save();
		}
	    }

	    // With verbose false a Branch last returns after placeFolder; the finally block still
	    // runs.
	    if ((last instanceof Branch) == true)
	    {
		placeFolder(out, dest, (Branch)last);
		if (!verbose) return;
	    }

	    if ((last instanceof Leaf) == true)
	    {
		 placeItem(out, dest, last);
	    }
	}
	finally
	{
	    ObservableSettings.getInstance().endBatch();
	    last.getOwner().unregisterAll(map.values());
	    last.getOwner().unregister(last);
	}
    }

    /* Collect related items. */

    public List collectRelated(Document folder, List items)
    {
	// Returns the selected items in the tree order of folder. Example: selection [c, a] with a
	// before c in the tree gives [a, c]. Items not found are only reported on standard error and
	// are left out.
	List list = null;
	List result = null;

	list = new ArrayList(items);
	result = new ArrayList(items.size());
	gatherChildren(folder, list, result);

	if (list.isEmpty() == false)
	{
	    Exception ex = null;
	    ex = new Exception(stringTable[34]);
	    ex.fillInStackTrace();
	    ex.printStackTrace(System.err);
	}
	return result;
    }

    /* Expand all folders and items. */
    /* Collects only the items selected and ignores */
    /* what is not selected. */

    private void gatherChildren(
	Branch folder, List source, List dest)
    {
	// Depth-first. Each found card is removed from source, so a duplicate is taken once, and the
	// walk stops as soon as source is empty.
	int index = -1;
	ProjectCard card = null;
	Iterator iterator = null;

	for (
	    iterator = folder.children();
	    iterator.hasNext() == true &&
	    source.isEmpty() == false; )
	{
	    /* Get each child. */

	    card = (ProjectCard)iterator.next();
	    index = source.indexOf(card);

	    if (index != -1)
	    {
		dest.add(card);
		source.remove(index);
	    }

	    // Selected branches are descended too, so their selected children follow them in dest.
	    if (card instanceof Branch)
	    {
		gatherChildren(
		    (Branch)card, 
		    source, 
		    dest);
	    }
	}
    }

    /**
     * Branches are replaced by the leaves under them, recursively. Anything that is neither a
     * Branch nor a Leaf is dropped.
     */
    public List toItemList(Iterator iterator)
    {
	ArrayList out = null;
	ProjectCard card = null;

	/* Collect only items from selection. */

	out = new ArrayList(20); 

	while (iterator.hasNext() == true)
	{
	    card = (ProjectCard)iterator.next();

	    if ((card instanceof Branch) == true)
	    {
		// The leaves from a nested branch are added with addAll, unchecked; only leaves met
		// directly in this call are checked for duplicates.
		out.addAll(toItemList(((Branch)card).children()));
		continue;
	    }

	    if ((card instanceof Leaf) == true)
	    {
		if (out.contains(card) == false)
		{
		    out.add(card);
		}
	    }
	}

	return out;
    }

    /**
     * Returns false when an item equals dest or when dest has no parent. It throws when a branch
     * would go inside itself, when a branch would go into a terminal sealed branch, when an item
     * is neither Leaf nor Branch, or when a leaf would go into a non-terminal branch of the
     * secondary group. An empty list gives true.
     */
    private boolean isUniqueIn(List list, ProjectCard dest) throws Exception
    {
	ProjectCard card = null;
	Document group = null;
	Branch source = null;

	/* Will the item already be in the list? */

	for (Iterator iterator = list.iterator();
	    iterator.hasNext() == true; )
	{
	    card = (ProjectCard)iterator.next();

	    if (card.equals(dest)) return false;

	    // The group is the secondary when it contains dest, and the primary otherwise.
	    if(groups[1].contains(dest))
	    {
		group = groups[1];
	    }
	    else
	    {
		group = groups[0];
	    }

	    if ((dest instanceof Branch) == true)
	    {
		source = (Branch)dest;
	    }
	    else if ((dest instanceof Leaf) == true)
	    {
		source = findFor(dest, group);
	    }
	    else
	    {
		throw new Exception(stringTable[0]);
	    }

	    if (source == null)
	    {
		return false;
	    }

	    if ((card instanceof Branch) == true)
	    {
		if (((Branch)card).contains(dest) == true)
		{
		    throw new Exception(stringTable[3]);
		}

		if (source.isTerminal() == true && source.isSealed() == true)
		{
		    throw new Exception(stringTable[1]);
		}
	    }
	    else
	    {
		if ((card instanceof Leaf) == false)
		{
		    throw new Exception(stringTable[2]);
		}

		if (group == groups[1])
		{
		    if (source.isTerminal() == false)
		    {
			throw new Exception(stringTable[4]);
		    }
		}
	    }
	}

	return true;
    }

    /**
     * Finds every item's parent in folder, throwing before any lock if one is missing. It then
     * locks the distinct parents once each, removes the items, saves the parents and releases
     * them.
     */
    private void lockItems(List items, Document folder) throws Exception
    {
	Set set = null;
	ProjectCard card = null;
	Branch match = null;
	List list = null;
	Map map = null;

	map = new HashMap(17);
	list = null;

	/* Lock items */
	try
	{
	    set = new HashSet(17);
	    for (int index = items.size() - 1; index >= 0; index--)
	    {
		card = (ProjectCard)items.get(index);
		match = findFor(card, folder);

		if (match == null)
		{
		    throw new Exception(
			stringTable[23] +
			card.getTitle() + 
			stringTable[24] +
			folder.getTitle());
		}

		map.put(card, match);
		set.add(match);
	    }

	    list = new ArrayList(set);
	    registerAll(list);

	    // The map filled in the first pass keeps the parent lookup from being repeated after the
	    // removals start.
	    for (int index = items.size() - 1; index >= 0; index--)
	    {
		card = (ProjectCard)items.get(index);
		match = (Branch)map.get(card);
		match.remove(card);
	    }
	    saveEach(list.iterator());
	}
	finally
	{
	    if (list != null)
	    {
		unregisterAll(list);
	    }
	}
    }

    private Document[] getGroups()
    {
	return groups;
    }

    @Override
    public String toString()
    {
	return root.toString();
    }

    /**
     * Walks from the card's parent up to group, placing each branch title before the ones already
     * gathered. When the walk ends at null rather than group, a suffix chosen by whether group is
     * the secondary is appended.
     */
    String describePath(ProjectCard card, Document group)
    {
	Branch check = null;
	StringBuffer buffer;

	check = findFor(card, group);
	buffer = new StringBuffer();
	while (check != group && check != null)
	{
	    buffer.insert(0, stringTable[18]);
	    buffer.insert(3, check.getTitle());
	    check = findFor(check, group);
	}

	if (buffer.length() > 0)
	{
	    buffer.delete(0, 3);
	}

	if (check == null)
	{
	    if (group == getSecondary())
	    {
		buffer.append(stringTable[16]);
		if (ProjectCard.verbose) buffer.append(stringTable[17]);
	    }
	    else
	    {
		buffer.append(stringTable[17]);
	    }
	}
	return buffer.toString();
    }

    @Override
    public String getKey()
    {
	return root.getTitle();
    }

    public void setIndex(int index)
    {
	this.index = index;
    }

    public int getIndex()
    {
	return index;
    }

    /* Returns the first terminal branch which is active or null */
    /* if there are none. */

    public Branch findFirstActive()
    {
	// Walks the secondary group in pre-order, itself included, and returns the first terminal
	// branch whose scheduled span includes today.
	Branch branch = null;
	ArrayList list = null;

	list = new ArrayList(200);
	collectDescendants(groups[1], list);

	for (int index = 0; index < list.size(); index++)
	{
	    branch = (Branch)list.get(index);

	    if (
		branch.isTerminal() == true &&
		isActiveNow(branch) == true)
	    {
		return branch;
	    }
	}

	return null;
    }

    /**
     * Unscheduled branches and branches with no cache entry are never active. Otherwise the result
     * is true when start is at or before today and the end date is at or after it.
     */
    public boolean isActiveNow(Branch branch)
    {
	Date start = null;

	start = getDate(branch);

	if (start == null)
	{
	    return false;
	}

	if (
	    DateUtil.today().compareTo(start) < 0 ||
	    DateUtil.today().compareTo(getEndDate(branch)) > 0)
	{
	    return false;
	}

	return true;
    }

    /* Remove an item from a folder; it must stay linked in another group. */

    public void unlinkItem(Leaf child, Document folder) throws Exception
    {
	// checkItem runs first, so the leaf can only be removed when another group still holds it.
	Branch group = null;

	checkItem(child, folder);

	group = folder.findParent(child);

	try
	{
	    group.getOwner().register(group);

	    group.remove(child);
	    group.save();
	}
	finally
	{
	    group.getOwner().unregister(group);
	}
    }

    /**
     * Throws when item has no parent in folder, or when no other group also holds it.
     */
    public void checkItem(Leaf item, Document folder) throws Exception
    {
	Branch source = null;

	source = folder.findParent(item);

	if (source == null)
	{
	    throw new Exception(
		stringTable[10] +
		item.getTitle() +
		stringTable[11] +
		folder.getTitle() + "");
	}

	for (int i = 0; i < groups.length; i++)
	{
	    if (groups[i] == folder)
	    {
		continue;
	    }

	    if (groups[i].findParent(item) != null)
	    {
		return;
	    }
	}

	throw new Exception(
	    stringTable[13] +
	    item.getTitle() +
	    stringTable[12]);
    }

    public TimeSheet getStore()
    {
	return store;
    }

    public void setStore(TimeSheet store)
    {
	this.store = store;
    }

    public boolean isInSecondary(ProjectCard card)
    {
	// The secondary group counts as inside itself.
	if (groups[1] == card) return true;
	return groups[1].contains(card);
    }

    public void clearCache()
    {
	cache = null;
    }

    /**
     * The first lookup after a clear builds every entry at once, starting from the secondary group
     * at the effective date. Without a store the map stays empty and every lookup returns null. A
     * computing error is printed and the entries made so far are kept.
     */
    private CacheEntry getCacheEntry(Branch folder)
    {
	if (cache == null)
	{
	    cache = new HashMap(67);
	    if (store != null)
	    {
		cache = new HashMap(67);

		try
		{
		    computeCount(groups[1], getEffectiveDate());
		}
		catch (Exception ignore)
		{
		    ignore.printStackTrace();
		}
	    }
	}
	return (CacheEntry)cache.get(folder);
    }

    /* Returns the total quantity of items. */

    private int computeCount(Branch branch, Date startDate) throws Exception
    {
	boolean verbose = ProjectCard.verbose;
	Iterator iterator = null;
	CacheEntry entry = null;
	boolean counted = false;

	/* Search children to recalculate start & end dates. */

	entry = new CacheEntry();
	entry.start = startDate;

	if (branch.isTerminal() == true)
	{
	    /* Compute count for single entry. */
	    entry.count = branch.getQuantity();
	    // With verbose set, a terminal branch also sums over its children, replacing its own
	    // quantity.
	    counted = !verbose;
	}

	if (counted == false)
	{	
	    int sum = 0;
	    int qty = 0;
	    Date current = startDate;

	    for (
		iterator = branch.children(), qty = 0;
		iterator.hasNext() == true; )
	    {
		qty =
		    computeCount(
			(Branch)iterator.next(),
			current);

		sum += qty;

		// A null start date leaves every start and end in the subtree null, while the counts are
		// still computed.
		if (current != null)
		{
		    current = DateUtil.addDays(current, qty);
		}
	    }

	    entry.count = sum;
	}

	if (startDate != null)
	{
	    // A count of zero ends on the start day; otherwise the end is start + count − 1 days.
	    if (entry.count == 0)
	    {
		entry.end = entry.start;

		if (verbose)
		{
		    entry.end =
			DateUtil.addDays(
			    startDate,
			    entry.count - 1);
		}
	    }
	    else
	    {
		entry.end =
		    DateUtil.addDays(
			startDate,
			entry.count - 1);
	    }
	}

	cache.put(branch, entry);

	return entry.count;
    }

    /**
     * Null for unscheduled branches, for branches outside the secondary group, and when no store
     * exists.
     */
    public Date getDate(Branch folder)
    {
	if (folder.isScheduled() == false)
	{
	    return null;
	}

	CacheEntry entry = getCacheEntry(folder);

	if (entry == null)
	{
	    return null;
	}

	return entry.start;
    }

    private void collectDescendants(
	Branch folder, ArrayList list)
    {
	ProjectCard current = null;
	Iterator iterator = null;

	list.add(folder);
	for (iterator = folder.children();
	    iterator.hasNext() == true; )
	{
	    current = (ProjectCard)iterator.next();
	    if ((current instanceof Branch) == true)
	    {
		collectDescendants((Branch)current, list);
	    }
	}
    }

    public Date getEndDate(Branch branch)
    {
	if (branch.isScheduled() == false) return null;
	CacheEntry entry = getCacheEntry(branch);
	if (entry == null) return null;
	return entry.end;
    }

    /**
     * Returns 0 in the same cases where getDate returns null.
     */
    public int getCount(Branch branch)
    {
	if (branch.isScheduled() == false)
	{
	    return 0;
	}

	CacheEntry entry = getCacheEntry(branch);

	if (entry == null)
	{
	    return 0;
	}

	return entry.count;
    }

    /* Parse string into a list */

    public Object[] parseItems(String ids)
    {
	StringTokenizer tokenizer = null;
	List array = null;
	ProjectCard item = null;
	String text = null;

	array = new ArrayList(20);

	// Null input gives an empty array. Tokens with no matching card are skipped, and a token that
	// is not a number throws NumberFormatException.
	if (ids == null)
	{
	    return array.toArray();
	}

	tokenizer = new StringTokenizer(ids, "");
	while (tokenizer.hasMoreTokens() == true)
	{
	    text = tokenizer.nextToken();
	    item = findById(new Long(text));
	    if (item != null)
	    {
		array.add(item);
	    }
	}
	return array.toArray();
    }

    public String joinNames(Object[] items)
    {
	ProjectCard item = null;
	StringBuffer buffer = null;
	String name = null;

	buffer = new StringBuffer();
	if (items != null)
	{
	    for (int i = 0; i < items.length; i++)
	    {
		item = (ProjectCard)items[i];
		// An item whose getPath throws ItemException is left out.
		try
		{
		    name = item.getPath();
		    if (i > 0)
		    {
			buffer.append("");
		    }
		    buffer.append(name);
		}
		catch (ItemException ignore)
		{
		}
	    }
	}
	return buffer.toString();
    }

    /**
     * Depth-first search from the root's children; returns the first card with the given number,
     * and never the root itself.
     */
    public ProjectCard findById(Long id)
    {
	return findIn(id, root);
    }

    private ProjectCard findIn(Long id, Branch branch)
    {
	Iterator iterator = null;
	ProjectCard item = null;
	ProjectCard found = null;

	for (iterator = branch.children();
	    iterator.hasNext() == true;)
	{
	    item = (ProjectCard)iterator.next();

	    if (id.equals(item.getNumber()) == true)
	    {
		return item;
	    }

	    if ((item instanceof Branch) == true)
	    {
		found = findIn(id, (Branch)item);
		if (found != null)
		{
		    return found;
		}
	    }
	}

	return null;
    }

    /**
     * Evens out the terminal siblings that start at group under its secondary parent, using
     * capacity × threshold / 100 as the target. A branch over the target sends special leaves from
     * its end to the next branch, created if needed. A branch under the target pulls special
     * leaves from the branches after it for as long as they fit.
     */
    public void balance(Branch group, int duration, int threshold, ProjectTree tree) throws Exception, AppException, CardError
    {
	Workspace home = group.getOwner();
	Branch main = home.findFor(group, home.getSecondary());
	ArrayList list = null;
	Branch tail = null;
	Branch target = null;
	Leaf dest = null;
	List moved = null;
	List src = null;

	if (group.isTerminal() == false)
	{
	    throw new AppException(
		stringTable[33] +
		group.getTitle() +
		stringTable[32]);
	}

	/* Collect the folders from this one on. */

	list = collectUpTo(main, group, duration);

	// collectUpTo returns up to duration + 1 terminal siblings. Example: duration 3 gives up to
	// four branches, and the fourth is removed here to be the target of the last one only.
	tail = removeAt(list, duration);

	try
	{
	    register(main);
	    registerAll(list);

	    for (int index = 0; index < list.size(); index++)
	    {
		group = (Branch)list.get(index);
		target = null;

		/* Determine target. */

		if (index < list.size() - 1)
		{
		    target =
			(Branch)list.get(index + 1);
		}
		else
		{
		    target = tail;
		}

		/* Load the current value. */

		int qty = (int)tree.computeValue(group);

		/* Adjust quota. */

		int amt = Branch.capacityOf(group);
		// Integer arithmetic truncates. Example: capacity 40 with threshold 75 gives 40 × 75 / 100
		// = 30.
		amt = amt * threshold;
		amt = amt / 100;

		moved = new ArrayList(20);

		/* Over Quota */

		if (qty > amt)
		{
		    /* Walk the children from the end. */

		    int j = 0;
		    j = group.getChildCount();

		    // j > 1 keeps the first child in place. Children that are not special are passed over
		    // but still use up a step of j.
		    while (j > 1 && qty > amt)
		    {
			j--;
			dest = (Leaf)group.getChild(j);

			if (isSpecial(dest) == false)
			{
			    continue;
			}

			moved.add(0, dest);

			qty = (int)(qty - tree.computeValue(dest));
		    }

		    /* Send the excess items to the next folder. */

		    if (moved.isEmpty() == false)
		    {
			/* Create the next folder. */

			if (target == null)
			{
			    // The new branch is created under main in the secondary group; it joins the loop
			    // only while the list is shorter than duration.
			    target = createBranch(main, getSecondary());
			    target.setTitle(group.getTitle() + "");
			    target.save();

			    if (list.size() < duration)
			    {
				list.add(target);
			    }
			}

			copyToFolder(getSecondary(), moved, target);
		    }

		    continue;
		}

		if (qty < amt)
		{
		    /* Pull items from the following folders. */

		    Leaf leaf = null;
		    src = collectLeaves(main, group);
		    // The pull stops before a leaf whose value would take the total over the target, so a
		    // branch can stay below it.
		    while (src.isEmpty() == false && qty < amt)
		    {
			leaf = (Leaf)src.get(0);
			qty = (int)(qty + tree.computeValue(leaf));
			if (qty > amt)
			{
			    break;
			}
			moved.add(leaf);
			src.remove(0);
		    }

		    copyFolder(getSecondary(), moved, group);
		}
	    }
	}
	finally
	{
	    unregister(main);
	    unregisterAll(list);
	}
    }

    /**
     * Returns the special leaves of the terminal siblings after target, in order; target itself is
     * dropped as the first entry.
     */
    private ArrayList collectLeaves(Branch source, Branch target)
    {
	Branch dest = null;
	ArrayList list = null;
	ArrayList out = null;
	Iterator iterator = null;
	Leaf item = null;

	list = collectUpTo(source, target, Integer.MAX_VALUE);
	out = new ArrayList(target.getChildCount());

	if (list.size() > 0)
	{
	    list.remove(0);

	    for (iterator = list.iterator();
		iterator.hasNext() == true; )
	    {
		dest = (Branch)iterator.next();

		for (
		    Iterator it = dest.children();
		    it.hasNext() == true; )
		{
		    item = (Leaf)it.next();
		    if (isSpecial(item) == true)
		    {
			out.add(item);
		    }
		}
	    }
	}

	return out;
    }

    private ArrayList collectUpTo(Branch source, Branch target, int quota)
    {
	ArrayList list = null;
	boolean reached = false;
	Iterator iterator = null;
	Branch branch = null;

	list = new ArrayList(source.getChildCount());
	reached = false;

	for (
	    iterator = source.children();
	    iterator.hasNext() == true; )
	{
	    branch = (Branch)iterator.next();

	    if (target ==  branch)
	    {
		reached = true;
	    }

	    if (reached == true)
	    {
		if (branch.isTerminal() == false)
		{
		    return list;
		}
		list.add(branch);
	    }

	    // The break comes only after the size exceeds quota, so up to quota + 1 branches are
	    // returned; collecting also stops at the first non-terminal branch after target.
	    if (list.size() > quota)
	    {
		break;
	    }
	}

	return list;
    }

    /**
     * Returns null and leaves the list unchanged when index is out of range.
     */
    private Branch removeAt(ArrayList list, int index)
    {
	Branch group = null;

	if (list.size() > index)
	{
	    group = (Branch)list.get(index);
	    list.remove(group);
	}
	return group;
    }

    /**
     * A leaf is special when its type equals either of two table entries.
     */
    private boolean isSpecial(Leaf item)
    {
	if (
	    stringTable[5].equals(
		item.getType()) == false &&
	    stringTable[6].equals(
		item.getType()) == false)
	{
	    return false;
	}

	return true;
    }

    /**
     * Index 0 of groups; calling this before open fails because groups is still null.
     */
    public Document getPrimary()
    {
	return getGroups()[0];
    }

    public Document getSecondary()
    {
	return getGroups()[1];
    }

    public Source getSource()
    {
	return source;
    }

    public void setSource(Source source)
    {
	this.source = source;
    }

    /**
     * Saves through the store, so setStore must have run.
     */
    public void flush() throws Exception
    {
	store.save();
    }

    /**
     * Returns true for an empty iterator; allAreFolders behaves the same way.
     */
    public static boolean allAreItems(Iterator iterator)
    {
	while (iterator.hasNext() == true)
	{
	    if ((iterator.next() instanceof Leaf) == false)
	    {
		return false;
	    }
	}
	return true;
    }

    public static boolean allAreFolders(Iterator iterator)
    {
	while (iterator.hasNext() == true)
	{
	    if ((iterator.next() instanceof Branch) == false)
	    {
		return false;
	    }
	}
	return true;
    }


    /* Expand Nodes into Leaves. */

    public static List expandToItems(
	List list)
    {
	// Each CardNode is replaced by its leaves; duplicates are skipped and the first occurrence
	// keeps its position.
	ProjectCard item = null;
	List items = null;
	Leaf leaf = null;

	items = new ArrayList(list.size());

	for (
	    Iterator iterator = list.iterator(); 
	    iterator.hasNext() == true; )
	{
	    item = (ProjectCard)iterator.next();
	    if ((item instanceof CardNode) == true)
	    {
		for (
		    Iterator nestedIterator =
			((CardNode)item).getLeaves().iterator();
		    nestedIterator.hasNext() == true;)
		{
		    leaf = (Leaf)nestedIterator.next();
		    if (items.contains(leaf) == false)
		    {
			items.add(leaf);
		    }
		}
		continue;
	    }
	    if (items.contains(item) == false)
	    {
		items.add(item);
	    }
	}

	return items;
    }

    public static boolean allAreNodes(Iterator iterator)
    {
	Object object = null;
	while (iterator.hasNext() == true)
	{
	    object = iterator.next();
	    if (!(object instanceof Leaf || object instanceof Branch))
	    {
		return false;
	    }
	}
	return true;
    }

    public static boolean containsLeaf(Iterator iterator)
    {
	Object object = null;
	while (iterator.hasNext() == true)
	{
	    object = iterator.next();

	    if (
		object instanceof Leaf == true ||
		object instanceof CardNode == true)
	    {
		return true;
	    }

	    // Branches are searched recursively, so a leaf or CardNode at any depth gives true.
	    if (object instanceof Branch == true)
	    {
		if (containsLeaf(((Branch)object).children()) == true)
		{
		    return true;
		}
	    }
	}
	return false;
    }

    public static boolean anyAlias(Iterator iterator)
    {
	while (iterator.hasNext())
	{
	    if ((iterator.next() instanceof Alias) == true) return true;
	}
	return false;
    }

    public static boolean anyLink(
	Iterator iterator)
    {
	while (iterator.hasNext())
	{
	    if ((iterator.next() instanceof CardNode) == true)
	    {
		return true;
	    }
	}
	return false;
    }

    /* Getters and Setters */

    public void setPrefs(Preferences prefs)
    {
	// Only stored here; copyFrom reads it as the target of the copy.
	this.prefs = prefs;
    }

    /**
     * StatsCache uses this value as the mean for a branch whose leaves have no value of their own.
     */
    public float getSpacing()
    {
	return spacing;
    }

    public void setSpacing(float spacing)
    {
	this.spacing = spacing;
	// setChanged is needed because Observable only notifies after it; setMargin does not notify.
	setChanged();
	notifyObservers();
    }

    public float getZoom()
    {
	return zoom;
    }

    public void setZoom(float zoom)
    {
	this.zoom = zoom;
	setChanged();
	notifyObservers();
    }

    public float getMargin()
    {
	return this.margin;
    }

    public void setMargin(float margin)
    {
	this.margin = margin;
    }

    /**
     * Distinct leaves of the whole root tree in depth-first order; a leaf linked in several places
     * appears once.
     */
    public List listItems() throws Exception
    {
	List list = null;

	list = new ArrayList(100);
	collectAllItems(list, root);
	return list;
    }

    private void collectAllItems(List list, Branch branch)
    {
	ProjectCard item = null;

	for (
	    Iterator iterator = branch.children();
	    iterator.hasNext() == true; )
	{
	    item = (ProjectCard)iterator.next();
	    if (item instanceof Leaf == true)
	    {
		if (list.contains(item) == false)
		{
		    list.add(item);
		}
		continue;
	    }
	    if ((item instanceof Branch) == true)
	    {
		collectAllItems(list, (Branch)item);
	    }
	}
    }

    public void checkLimit() throws Exception
    {
	if (MonthSpinner.getInstance().isLimited() == true)
	{
	    // Only while MonthSpinner reports a limit: 200 or more distinct leaves refuse the
	    // operation. Each call walks the whole tree.
	    if (listItems().size() >= 200)
	    {
		throw new Exception(stringTable[35]);
	    }
	}
    }

    public void setEnabled(boolean enabled)
    {
	this.enabled = enabled;
    }

    public boolean isEnabled()
    {
	return enabled;
    }

    /**
     * Copies the contents of the other workspace's store, source and prefs into this one's, so all
     * three must be set on both. The date taken over is the other's effective date.
     */
    public void copyFrom(Workspace workspace)
    {
	store.copyFrom(workspace.getStore());
	source.copyFrom(workspace.getSource());
	prefs.copyFrom(workspace.getPrefs());

	enabled = workspace.isEnabled();
	keepHistory = workspace.isKeepHistory();
	date = workspace.getEffectiveDate();

	margin = workspace.getMargin();
	spacing = workspace.getSpacing();
	zoom = workspace.getZoom();

	clearCache();	

	setChanged();
	notifyObservers();
    }

    public Preferences getPrefs()
    {
	return prefs;
    }

    public void registerRoot() throws Exception
    {
	register(root);
    }

    public void unregisterRoot()
    {
	unregister(root);
    }

    public boolean isKeepHistory()
    {
	return keepHistory;
    }

    public void setKeepHistory(boolean keepHistory)
    {
	this.keepHistory = keepHistory;
    }

    /**
     * Changing the date drops the cached schedule, and observers are told.
     */
    public void setDate(Date date)
    {
	this.date = date;	
	clearCache();
	setChanged();
	notifyObservers();
    }

    /**
     * The date field counts only while the fixed-date setting is on; otherwise the store's first
     * date is used, so the store must be set.
     */
    public Date getEffectiveDate()
    {
	Date out = null;

	out = date;

	if (Settings.getInstance().isFixedDate() == false)
	{
	    out = store.getFirstDate();
	}

	return out;
    }

    /**
     * Formats the date field itself, not the effective date.
     */
    public String getDateText()
    {
	return DateUtil.format(date);
    }

    /**
     * True when any child branch has a deadline strictly after date; every child is cast to
     * Branch.
     */
    private boolean hasAfter(Branch branch, Date date)
    {
	Iterator iterator = branch.children();

	while (iterator.hasNext() == true)
	{
	    if (((Branch)iterator.next()).getDeadline().after(date) == true)
	    {
		return true;
	    }
	}
	return false;
    }

    /**
     * Throws for an unscheduled branch or for the secondary group. Otherwise it checks, at each
     * level up from the branch, whether a child of the parent ends after the branch's start, and
     * stops with that answer at the secondary group.
     */
    public boolean isAncestorActive(Branch branch) throws Exception
    {
	Document group = null;
	Branch parent = null;

	group = getSecondary();

	if (branch.isScheduled() == false ||
	    branch == group)
	{
	    throw new Exception(stringTable[14]);
	}

	parent = findInCurrent(branch);

	if (parent == group)
	{
	    return hasAfter(parent, branch.getStartDate());
	}

	if (hasAfter(parent, branch.getStartDate()))
	{
	    return true;
	}

	return isAncestorActive(parent);
    }

    /**
     * Changes the character of a one-character input only; longer and empty inputs are returned
     * unchanged.
     */
    private static char[] xorChars(String lead)
    {
	char[] chars = lead.toCharArray();
	if (chars.length < 2 && chars.length != 0)
	{
	    chars[0] ^= 0x48;
	}
	return chars;
    }

    /**
     * XORs each character with a key chosen by its position modulo 5 and returns the interned
     * result.
     */
    private static String xorToString(char[] fix)
    {
	for (int i = 0; i < fix.length; i++)
	{
	    int key;
	    switch (i % 5)
	    {
	    case 0:
		key = 20;
		break;
	    case 1:
		key = 48;
		break;
	    case 2:
		key = 57;
		break;
	    case 3:
		key = 74;
		break;
	    default:
		key = 72;
		break;
	    }
	    fix[i] = (char)(fix[i] ^ key);
	}
	return new String(fix).intern();
    }

    /**
     * Texts are read by index across the class, for messages and for the two leaf types that
     * isSpecial checks.
     */
    private static String[] stringTable =
	{
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars("")),
		xorToString(xorChars(""))
	};
}
