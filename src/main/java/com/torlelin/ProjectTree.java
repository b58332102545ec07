/*
 * Supplies the children of project cards to viewers. It applies the current filter and, when
 * grouping is enabled and the context lies in the secondary branch, gathers leaves that share a
 * group key into CardNode groups that are reused between calls through groupMaps. computeValue
 * derives each card's shown value from children, a leaf's own value or branch statistics taken
 * from a lazily built StatsCache. load binds the tree to the workspaces' root and its tracks, and
 * a per-branch schedule (start, end, count) is built on demand from the clock or a fixed start
 * date and kept until clearCache. Setters that change what is shown notify observers, and
 * ObservableSettings is linked to the tree in both directions.
 */
package com.torlelin;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Hierarchical view of project cards, optionally filtered and grouped.
 */
public class ProjectTree extends Observable implements CardQuery {

	/** The document this tree is restricted to. */
	protected Document context = null;

	/** Currently active filter. */
	private Filter2 filter = null;

	/** Flag determining if grouping is enabled. */
	private boolean enabled = false;

	/**
	 * Built on the first statsFor for the current context and dropped whenever the filter changes.
	 */
	private StatsCache statsCache = null;

	/** Maintains group maps for all containers currently visited. */
	private Map groupMaps = null;
	/**
	 * Registered with ObservableSettings, so a settings change clears the schedule and re-applies
	 * the filter.
	 */
	private Observer observer = new ModelObserver(this);

	/** The tree whose context is the workspace's secondary branch. */
	private static ProjectTree current = null;

	/** Constructor. */
	public ProjectTree() {
		super();
		ObservableSettings.getInstance().addObserver(observer);
		// The settings also observe this tree, so its own notices go to the settings and are
		// relayed. When that relay calls ModelObserver, its setFilter notifies again, but the
		// settings are still relaying and return at once, which ends the loop.
		addObserver(ObservableSettings.getInstance());
		// Lookup table created per tree.
		lookup = new HashMap();
	}
	

	/**
	 * The children of the given card.
	 */
	public ProjectCard[] childrenOf(final ProjectCard item)
   throws Exception {

    // A group node's children come straight from the node, without filtering.
    if (item instanceof CardNode) {
      return ((CardNode)item).getChildren();
    }
    if (item instanceof Branch) {
      List children = new ArrayList(50);

      Branch branch = (Branch) item;
      for (Iterator iter = branch.children(); iter.hasNext();) {
        ProjectCard next = (ProjectCard) iter.next();

        if (filter == null) {
          children.add(next);
        } else if (next instanceof Placeholder) {
          children.add(next);
        } else if (filter.accept(next, this)) {
          // An accepted branch that is not a Collection is shown only when its own filtered
          // children are non-empty, checked recursively, so a branch whose leaves are all rejected
          // disappears.
          if (next instanceof Branch && !(next instanceof Collection)) {
          	// relevance still might depend on children
          	if (childrenOf(next).length > 0) {
          	  children.add(next);
          	}
          }
          else {
            children.add(next);
          }
        }
      }

      // Grouping applies only when the context is in the secondary branch and grouping is enabled.
      if (isRootVisible() && enabled) {
        // group children
        children = sortAndGroup(branch, children);
      }

      ProjectCard[] result = new ProjectCard[children.size()];
      children.toArray(result);

      return result;
    }
    if (item instanceof Leaf) {
      Leaf leaf = (Leaf) item;
      // A leaf's children are its aliases, and a leaf that was expanded is collapsed once they
      // have been read.
      boolean expand = leaf.isExpanded();

      ArrayList aliases = new ArrayList(30);
      for (Iterator iter = leaf.aliasIterator(); iter.hasNext();) {
        aliases.add(iter.next());
      }
      if (expand) {
        leaf.collapse();
      }
      ProjectCard[] result = new ProjectCard[aliases.size()];
      aliases.toArray(result);
      return result;
    }
    // Any other card type has no children.
    return emptyNodes;
  }  
	
	/**
	 * Shared zero-length result; having no elements, it cannot be altered by callers.
	 */
	private static ProjectCard[] emptyNodes = new ProjectCard[0];

	/**
	 * Lists all leaves below the given parent.
	 */
	public List flatten(final Branch root) {
		ArrayList nodes = new ArrayList(100);
		// Leaves come out depth-first, each once, and only those the filter accepts.
		flattenInto(nodes, root);
		return nodes;
	}

  /**
   * Collects the distinct leaves of the given list, expanding branches
   * into their (filtered) leaves.
   */
  public List uniqueItems(final List fromList) {
    List result = new ArrayList();
    for (Iterator it = fromList.iterator(); it.hasNext();) {
      ProjectCard next = (ProjectCard) it.next();
      if (next instanceof Leaf) {
        // Leaves named directly in fromList are added without a filter check, while branches are
        // expanded through flattenInto, which does filter; duplicates are skipped with a linear
        // contains.
        if (!result.contains(next)) {
          result.add(next);
        }
      }
      else if (next instanceof Branch) {
        flattenInto(result, (Branch)next);
      }
    }
    return result;
  }
	
	/**
	 * Flattens the given parent's child hierarchy and appends all leaves to the
	 * given list.
	 */
	private void flattenInto(final List list, final Branch parent) {
		// A null parent adds nothing.
		if (parent == null) return;
		
		for (Iterator iterator = parent.children(); iterator.hasNext();) {
			ProjectCard next = (ProjectCard) iterator.next();

			// filter may be enabled to limit the view
			if (next instanceof Leaf) {
				// Branches are descended whether or not the filter accepts them; only leaves are
				// filtered here.
				if ((! list.contains(next))
						&& ((filter == null) || filter.accept(next, this))) {
					list.add(next);
				}
			}
			else if (next instanceof Branch) {
				flattenInto(list, (Branch)next);
			}
		}
	}
	
	/**
	 * Returns a list of all branches below the given branch that pass the filter.
	 */
	public List collectAll(final Branch branch) {
		ArrayList nodes = new ArrayList(100);
		collectAllInto(nodes, branch);
		return nodes;
	}

	/**
	 * Walks the given parent's child hierarchy and appends all branches to the
	 * given list.
	 */
	private void collectAllInto(final List list, final Branch parent) {

		for (Iterator iterator = parent.children(); iterator.hasNext();) {
			ProjectCard next = (ProjectCard) iterator.next();

			if (next instanceof Branch) {
				// A branch is listed once if the filter accepts it, but its subtree is walked
				// either way, so accepted branches below a rejected one still appear.
				if (!list.contains(next)
						&& ((filter == null) || filter.accept(next, this))) {
					list.add(next);
				}
				collectAllInto(list, (Branch)next);
			}
		}
	}
	
	/**
	 * Resolves the given card against the current context, or to its cached
	 * group when grouping is active.
	 */
	public ProjectCard resolve(final ProjectCard card) {
		// While grouping is active a leaf resolves to its cached group, which is null when the
		// leaf has no key or no group has been built; otherwise the workspace finds the card
		// within this tree's context.
		if (isRootVisible() && enabled && (card instanceof Leaf)) {
			return findGroup((Leaf)card);
		}
		else {
			return AppContext.getInstance().getWorkspace().findFor(card, context);
		}
	}

	public void clearStatsCache() {
		statsCache = null;
	}

	public Stats statsFor(final Branch card) {
		// Statistics are computed against this tree's context and filter.
		if (statsCache == null) {
			statsCache = new StatsCache(this.context, this);
		}
		return statsCache.get(card);
	}
	
	public String sumValues(final Criterion criterion, final Branch container) throws Exception {
	  if (criterion == null) return null;
    // Only criteria whose type equals strings[2] (formatted through NumberCriterion) or strings[1]
    // (plain) are summed; any other type gives null.
    boolean formatted = criterion.getType().equals(strings[2]);
    boolean plain = criterion.getType().equals(strings[1]);
    if (! (formatted || plain)) return null;

	  BigDecimal sum = BigDecimal.ZERO;

    // flatten applies the filter, so hidden leaves do not count.
    List leaves = this.flatten(container);
    for (Iterator iterator = leaves.iterator(); iterator.hasNext();) {
      Leaf nextLeaf = (Leaf) iterator.next();
      ArrayList values = (ArrayList)nextLeaf.getValues().get(criterion.getKey());

      if (values != null) {
        // Only the first value of each leaf counts, and non-numeric values are skipped. Example:
        // leaves holding ["2.5"], ["abc"] and ["1","9"] sum to 3.5.
        if (!values.isEmpty()) {
          try {
            sum = sum.add(new BigDecimal((String)values.get(0)));
          }
          catch (NumberFormatException nfe) {
            // skip values that are not numeric
          }
        }
      }
    }

    String result = null;
    if (plain) {
      result = sum.toString();
    }
    else {
      // The formatted type relies on the criterion being a NumberCriterion.
      result = ((NumberCriterion)criterion).format(sum.toString());
    }

    return result;
	}

	/*
	 * Sets the context; a tree whose context is the workspace's secondary
	 * branch becomes the current one.
	 */
	public void setContext(Document context) {
	  // The comparison is by identity. current is static and shared by all trees, and computeValue
	  // uses it for leaves without their own value.
	  if (AppContext.getInstance().getWorkspace().getSecondary() == context) {
	  	current = this;
	  }
		this.context = context;
	}

	public void setFilter(Filter2 filter) {
		this.filter = filter;
		// A new filter changes which leaves count, so cached statistics are dropped before
		// observers redraw.
		clearStatsCache();

		setChanged();
		notifyObservers();
	}

	
	public float computeValue(ProjectCard card) {
		
		// The owner workspace's spacing is the fallback result. It is returned when a branch has
		// no stats object, when a leaf finds no container or current tree, and for card types not
		// handled below.
		float result = card.getOwner().getSpacing();

		if (card instanceof Placeholder) {

		  // Iterate over the children and compute the accumulated value.
			result = 0f;
			try {
			  ProjectCard[] children = childrenOf(card);
			  for (int i = 0, len = children.length; i < len; i++) {
				  result += computeValue(children[i]);
				}
			}
			catch (Exception ex) {
			  // Any failure while listing a placeholder's children turns its value into NaN, which
			  // formatValue shows as strings[0].
			  result = Float.NaN;
			}
			return result;
		}
		
    if (card instanceof Branch) {
      // retrieve stats for the given branch.
    	Branch branch = (Branch)card;
    	// A branch with statistics takes their total. Otherwise it sums every child from
    	// branch.children(), which is not filtered.
    	if (branch.hasStats()) {
        Stats stats = this.statsFor(branch);
        if (stats == null) {
          return result;
        }
        result = stats.getTotal();
        return result;
  		}
    	else {
	    	result = 0f;
			  for (Iterator it = branch.children(); it.hasNext();) {
		      ProjectCard childCard = (ProjectCard) it.next();
		      result += computeValue(childCard);
		    }
			  return result;
    	}
    }
    if (card instanceof Leaf) {
			// use the leaf's own value if it has one
			Leaf leaf = (Leaf)card;
      if (leaf.hasOwnValue()) {
			  result = leaf.getOwnValue();
      }
      else {
        // otherwise use the stats of the containing branch, as computed
        // by the current tree
        Branch container = this.findContainer(card);
        // A leaf without its own value takes the value from the statistics of its container,
        // computed by the static current tree rather than this one; missing statistics give 0.
        if ((container == null) || (ProjectTree.current == null)) {
          return result;
        }
        Stats stats = ProjectTree.current.statsFor(container);
        if (stats == null) {
          return 0;
        }
        result = stats.getValue();
      }
      return result;
     }
    // A group node's value is the sum of its leaves' values.
    if (card instanceof CardNode) {
      CardNode node = (CardNode)card;
      result = 0f;
      ProjectCard[] children = node.getChildren();
      for (int i = 0; i < children.length; i++) {
        result += computeValue(children[i]);
      }
    }

		return result;
	}

	public boolean hasValue(ProjectCard card) {
		boolean result = false;
		if (card instanceof Leaf) {
			// For a leaf the result is the negation of hasOwnValue.
			result = !((Leaf)card).hasOwnValue();
			return result;
		}
		if (card instanceof Branch) {
			Branch branch = (Branch)card;
			if (branch.hasStats()) {
				// retrieve stats for the given card.
				return this.statsFor(branch).getCount() > 0;
			}
	    // Without statistics, a branch is true as soon as one child, checked recursively, is true.
	    for (Iterator it = branch.children(); it.hasNext();) {
	      ProjectCard childCard = (ProjectCard) it.next();
	      boolean childResult = hasValue(childCard);
	      if (childResult) {
	      	// one positive child is enough
	      	return true;
	      }
	    }
	    return result;
    }
    if (card instanceof CardNode) {
      ProjectCard[] children = ((CardNode)card).getChildren();
      for (int i = 0; i < children.length; i++) {
        boolean childResult = hasValue(children[i]);
        if (childResult) {
        	// one positive child is enough
        	return true;
        }
      }
    }
    
		return result;
	}


	public String formatValue(ProjectCard item) {
		float floatValue = this.computeValue(item);
		// NaN marks a value that could not be computed.
		if (Float.isNaN(floatValue)) {
			return strings[0];
		}
		else {
		  String result = hasValue(item) ? "" : "";
			// The number is formatted with the workspace's shared format.
			return result + Workspace.numberFormat.format(floatValue);
		}
	}

  /**
   * Returns the given item if it is a non-virtual branch. Otherwise the
   * item's container within the secondary branch is looked up; a virtual
   * container is resolved one level further.
   */
	private Branch findContainer(ProjectCard item) {
		Workspace workspace = item.getOwner();

		Branch result = null;
		// A non-virtual branch is its own container. Anything else is looked up in the secondary
		// branch, and a virtual result such as a placeholder is resolved one level further up.
		if ((item instanceof Branch) && (! ((Branch)item).isVirtual())) {
			result = (Branch) item;
		}
		else {
			result = workspace.findFor(item, workspace.getSecondary());
			if ((result != null) && (result.isVirtual())) {
				result = workspace.findFor(result, workspace.getSecondary());
			}
		}
		return result;
	}

	public Filter2 getFilter() {
		return filter;
	}

	/**
	 * The value is taken as a share of the leaf count and rounded half up by adding 0.5 before
	 * truncating. Example: value 2.5 over 4 leaves gives 62.5 + 0.5, so 63; with no leaves the
	 * result is null.
	 */
	private Integer percent(Branch current) {
		float value = computeValue(current);
		int possibleValues = Branch.countLeaves(current);
		if (possibleValues == 0) return null;

		return new Integer((int)(value * 100 / possibleValues + 0.5));
	}


	public Integer percentOfLimit(Branch current) {
		// Without limits the percentage is measured against the leaf count instead.
		if (Settings.getInstance().isLimitEnabled() == false) {
			return percent(current);
		}
		
		float totalBudget = computeValue(current);

		Float limit = null;
		try {
			limit = current.getLimit();
		}
		catch (Exception ex) {
			// A limit that cannot be read gives no percentage.
			return null;
		}

		// Rounded up. Example: a total of 7 against a limit of 20 gives 35, and 7.1 gives 35.5, so
		// 36.
		return (int)(Math.ceil(totalBudget * 100 / limit.floatValue()));
	}

	/**
	 * Groups the leaf children by their group key.
	 */
	private List sortAndGroup(Branch parent, List nodes) {
		// Groups from this parent's previous pass are kept as a prototype, so CardNode objects
		// keep their identity between refreshes; the new map replaces the old one in groupMaps
		// before the loop.
		List result = new ArrayList(nodes.size());
	  SortedMap deprecatedGroups = this.groupMapFor(parent);
		SortedMap grouped = new TreeMap();
		List loose = new ArrayList(nodes.size() /* maximum */);
		this.groupMaps.put(parent, grouped);

	  for (Iterator it = nodes.iterator(); it.hasNext();) {
	    ProjectCard next = (ProjectCard) it.next();

	    // first check for leafs
	    if (next instanceof Leaf) {
	      Leaf leaf = (Leaf)next;
	      // Leaves without a group key are collected and appended last, in input order.
	      if (leaf.getGroupKey() == null) {
	        // silently collect items that don't refer to any group
	        loose.add(leaf);
	        continue;
	      }
	      
	      // still need to check for a pre-existing prototype group
	      CardNode group = (CardNode)grouped.get(leaf.getGroupKey());
	      if (group == null) {
	        // A group from the previous pass is reused and refreshed. A null found here is
	        // replaced just below by a new CardNode.
	        group = (CardNode)deprecatedGroups.get(leaf.getGroupKey());
	        if (group != null) {
		        group.refresh();
	        }
	        grouped.put(leaf.getGroupKey(), group);
	      }
	      if (group == null) {
	        group = new CardNode(leaf.getGroupKey());
	        group.setOwner(parent.getOwner());
	        grouped.put(leaf.getGroupKey(), group);
	      }
        group.addLeaf(leaf);
	    } else 
	    if (next instanceof Branch) {
	      // don't tamper with hierarchy
	      return nodes;
	    } else {
	      // Children that are neither leaves nor branches stay first, in input order.
	      result.add(next);
	    }
	  }
  	// append the grouped items
	  result.addAll(grouped.values());
	  // Groups follow in key order because grouped is a TreeMap. Example: [L1 key b, L2 no key, L3
	  // key a] becomes [group a, group b, L2].
	  result.addAll(loose);

		// clear prototype
	  deprecatedGroups.clear();
	  
	  return result;
	}
	
	/**
	 * Returns the group map for the given parent card.
	 */
	private SortedMap groupMapFor(final Branch parent) {
	  // Created on first use and kept per parent branch.
	  if (groupMaps == null) {
	  	groupMaps = new HashMap(300);
	  }
	  SortedMap result = (SortedMap)groupMaps.get(parent);
	  if (result == null) {
	  	result = new TreeMap();
	  	groupMaps.put(parent, result);
	  }
	  return result;
	}
	
	/**
	 * Returns the matching cached group for the given leaf.
	 */
	public CardNode findGroup(final Leaf leaf) {
	  // A group is found only for a leaf with a key whose container, as found in this context, has
	  // already been grouped by sortAndGroup.
	  if (leaf.getGroupKey() == null) {
	    return null;
	  }
	  
	  if (groupMaps == null) {
	  	return null;
	  }

	  Map map = (Map)groupMaps.get(AppContext.getInstance()
	      .getWorkspace().findFor(leaf, this.context));
	  if (map == null) {
	    return null;
	  }
	  
	  return (CardNode)map.get(leaf.getGroupKey());
	}

	/**
	 * True only when a context is set and its owner reports it as part of the secondary branch.
	 */
	private boolean isRootVisible() {
		if (context == null) {
			return false;
		}
		else {
			return context.getOwner().isInSecondary(context);
		}
	}

	/**
	 * Activate/de-activate the grouping.
	 */
	public void setEnabled(boolean flag) {
		// Observers are notified so viewers rebuild with or without groups.
		enabled = flag;
		setChanged();
		notifyObservers();
	}


	public boolean isEnabled() {
		return enabled;
	}

	public Object[] splitToItems(String data) {
		List result = new ArrayList(20);
		// Null data gives an empty array.
		if (data == null) {
			return result.toArray();
		}

		StringTokenizer t = new StringTokenizer(data, "");
		while (t.hasMoreTokens()) {
			String name = t.nextToken();
			// Each token is looked up as a group title in the secondary branch, and unknown names
			// are skipped.
			ProjectCard card = findByName(name);
			if (card != null) {
				result.add(card);
			}
		}
		return result.toArray();
	}

	
	private ProjectCard findByName(String name) {
		// Any failure while walking the tree counts as not found.
		try {
			return findInTree(name, AppContext.getInstance().getWorkspace().getSecondary());
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Walks the filtered and possibly grouped children depth-first. Only CardNode titles are
	 * matched, and the first match wins.
	 */
	private ProjectCard findInTree(String name, Branch branch) throws Exception {
		ProjectCard[] children = childrenOf(branch);
		for (int i = 0; i < children.length; i++) {
			ProjectCard child = children[i];
			if (child instanceof CardNode) {
				if (name.equals(((CardNode)child).getTitle())) {
					return child;
				}
			}
			else if (child instanceof Branch) {
				ProjectCard found = findInTree(name, (Branch)child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public String joinNames(Object[] array) {
		StringBuffer result = new StringBuffer();
		String separator = "";
		// Titles of CardNode entries are joined in order; other entries are ignored, and a null
		// array gives an empty string.
		if (array != null) {
			for (int i = 0; i < array.length; i++) {
				if (array[i] instanceof CardNode) {
					result.append(((CardNode)array[i]).getTitle());
					result.append(separator);
				}
			}
			if (result.length() > 0) {
				result.setLength(result.length() - separator.length());
			}
		}
		return result.toString();
	}

	public List getAllItems() {
		Workspace workspace = AppContext.getInstance().getWorkspace();
		// Filtered leaves under the workspace's first active branch.
		return flatten(workspace.findFirstActive());
	}
	
	
	@Override
	public String getOwner() {
		// The owner is reported as the root's title.
		return describe();
	}

	public static final char[] invalidFileChars;
	public static final String[] keywords;
	public static final char[] emptyChars;

	static {
		// Keyword table built once at class load.
		keywords = new String[] {"", xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars(""))};
				emptyChars = new char[] {};

		// Path separators and other punctuation, plus NUL, are treated as invalid in file names.
		char[] invalid = {'\\', '/', ':', '"', '*', '?', '|', '<', '>', '&', '#', '%', '$', ',', ';', '\0'};
		// These arrays are kept sorted, so Arrays.binarySearch can be used on them.
		Arrays.sort(keywords);
		Arrays.sort(emptyChars);
		Arrays.sort(invalid);
		invalidFileChars = invalid;
	}

    public void load() throws Exception {
		// The timed action measures only the registration of this tree with the workspaces.
		TimedAction task = new TimedAction(texts[5]);
		AppContext.getInstance().getWorkspaces().add(this);
		task.stop();

		clock.refresh();

		// The current project is looked up in the store by the current user's project id.
		Integer projectId = AppContext.getInstance().getCurrentUser().getProjectId();
		Project project = (Project) store.getProjects().get(projectId);
		SessionState.getInstance().setCurrent(project);
		// No project stored for the current id: fall back to the local one or the fallback project.
		if (SessionState.getInstance().getCurrent() == null) {
			String url = store.getUrl();
			// Without a URL the primary template is stored under the user's project id and made
			// current, and this tree is taken out of the workspaces again.
			if (url == null) {
				Project template = (Project) store.getTemplates().get(Source.PRIMARY_KEY);
				store.getProjects().put(projectId, template);
				SessionState.getInstance().setCurrent(template);
				AppContext.getInstance().getWorkspaces().remove(this);
			} else if (projectId.intValue() == -90052) {
				SessionState.getInstance().setCurrent((Project) store.getTemplates().get(Source.FALLBACK_KEY));
			} else {
				String host = AppContext.getInstance().getLockService().getHost();
				// Any other missing project aborts loading with a message that includes the host
				// and the store URL.
				throw new Exception(new StringBuilder(texts[4]).append(host).append(texts[3]).append(url).append("").toString());
			}
		}

		root = AppContext.getInstance().getWorkspaces().getRoot();

		// The root's groups become the tracks; index 0 is the primary track and index 1 the
		// secondary, which other methods rely on.
		ProjectCard[] treeNodes = root.getGroups();
		tracks = new Document[treeNodes.length];
		System.arraycopy(treeNodes, 0, tracks, 0, treeNodes.length);

		// The primary and secondary tracks are synchronized only when the root reports that it
		// needs it.
		if (needsSync()) {
			bindRoots();
		}
	}

	private void bindRoots() throws Exception {
		AppContext.getInstance().getWorkspaces().synchronize(getPrimaryTrack(), getSecondaryTrack());
	}

	private boolean needsSync() throws SyncException {
		return root.needsSync();
	}

	public Branch findPath(ProjectCard card, Document group) {
		// The parent of the card within the given group.
		return group.findParent(card);
	}

	private Document[] getTracks() {
		return tracks;
	}

	/**
	 * Set by load, and describe and toString need it.
	 */
	private Root root = null;
	private int level = -1;

		private Document[] tracks = null;

	private boolean compact = false;
	private Date startDate;
	private TimeSheet clock = null;

	private Source store = null;
	private Preferences listener = null;

	private Map lookup = null;

	private float zoomIn = 2f;
	private float zoom = 8f;
	private float zoomOut = 10f;

	/**
	 * Schedule entries per branch, built by getSummary and emptied by clearCache and setStartDate.
	 */
	private Map cache = null;	// Summaries by group.

	public static final NumberFormat decimalFormat;
	static {
		// English locale, one or two fraction digits and no grouping: 3 becomes "3.0" and 1234.567
		// becomes "1234.57".
		decimalFormat = NumberFormat.getInstance(Locale.ENGLISH);
		decimalFormat.setMaximumFractionDigits(2);
		decimalFormat.setMinimumFractionDigits(1);
		decimalFormat.setGroupingUsed(false);
	}

	@Override
    public String toString() {
		return root.toString();
	}

	String buildPath(ProjectCard card, Document group) {
		Branch parent = findPath(card, group);
		StringBuffer buf = new StringBuffer();
		// Walks from the card's parent up to the group. Each ancestor's title is inserted at
		// offset 3, after a freshly prepended texts[2], and the first three characters are removed
		// at the end.
		while (parent != group && parent != null) {
			buf.insert(0, texts[2]);
			buf.insert(3, parent.getTitle());
			parent = findPath(parent, group);
		}
		if (buf.length() > 0 ) {
			buf.delete(0, 3);
		}
		// A card not found under the group gets texts[1] for the secondary track and texts[0]
		// otherwise.
		if (parent == null) {
			if (group == getSecondaryTrack()) {
				buf.append(texts[1]);
			} else {
				buf.append(texts[0]);
			}
		}
		return buf.toString();
	}

	@Override
    public String describe() {
		return root.getTitle();
	}

	/**
	 * @param level The level to set.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @return Returns the level.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Return the first enabled group of the secondary tree whose date range contains the current date.
	 *
	 * @return the group, or null if there is none.
	 */
	public Branch findPlayable() {
		ArrayList flattened = new ArrayList(200);
		// All branches of the secondary track, itself included, in preorder; the first terminal
		// branch whose schedule contains today is returned.
		collect(tracks[1], flattened);
		for (int i = 0; i < flattened.size(); i++) {
			Branch group = (Branch) flattened.get(i);
			if (group.isTerminal()) {
				if (isCurrent(group)) {
					return group;
				}
			}
		}
		return null;
	}

	public boolean isCurrent(Branch group) {
		Date start = getStartDate(group);
		if (start == null) {
			return false;
		}

		// Both ends of the date range are inclusive.
		if (DateUtil.now().compareTo(start) >= 0 && DateUtil.now().compareTo(getEndDate(group)) <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * @return Returns the clock.
	 */
	public TimeSheet getClock() {
		return clock;
	}

	/**
	 * @param clock The clock to set.
	 */
	public void setClock(TimeSheet clock) {
		this.clock = clock;
	}

	public boolean containsNode(ProjectCard card) {
		if (tracks[1] == card) {
			return true;
		}
		// True for the secondary track itself or any card it contains.
		return tracks[1].contains(card);
	}

	public void clearCache() {
		cache = null;
	}

	private CacheEntry getSummary(Branch group) {
		if (cache == null) {
			cache = new HashMap(67);
			// Without a clock the cache stays empty, so every schedule lookup gives null. Errors
			// are printed, and whatever was cached up to that point is kept.
			if (clock != null) {
				cache = new HashMap(67);
				try {
					countChildren(tracks[1], getEffectiveDate());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		return (CacheEntry) cache.get(group);
	}

	private int countChildren(Branch group, Date startDate) throws Exception {
		CacheEntry summary = new CacheEntry();
		summary.start = startDate;
		int count = 0;
		Date start = startDate;
		// A terminal branch counts its quantity, and a non-terminal branch sums its children, each
		// of which must be a Branch.
		if (group.isTerminal()) {
			count = group.getQuantity();
		} else {
			for (Iterator iter = group.children(); iter.hasNext();) {
				Branch child = (Branch) iter.next();
				int points = countChildren(child, start);
				count = count + points;
				if (start != null) {
					// Each child starts the day after the previous child ends. Example: children
					// of 3 and 2 from day D run D to D+2 and D+3 to D+4, and the parent's count of
					// 5 ends on D+4.
					start = DateUtil.addDays(start, points);
				}
			}
		}
		summary.count = count;

		// With no start date, counts are still computed but no dates are set.
		if (startDate != null) {
			if (count == 0) {
				// A zero count ends on the start day.
				summary.end = summary.start;
			} else {
				summary.end = DateUtil.addDays(startDate, count - 1);
			}
		}
		cache.put(group, summary);
		return count;
	}

	private void collect(Branch group, ArrayList flattened) {
		// Preorder: each branch comes before its descendants.
		flattened.add(group);
		for (Iterator iter = group.children(); iter.hasNext();) {
			ProjectCard element = (ProjectCard) iter.next();
			if (element instanceof Branch) {
				collect((Branch) element, flattened);
			}
		}
	}

	/**
	 * @return Returns the startDate.
	 */
	public Date getStartDate(Branch group) {
		// Unscheduled branches have no dates, whatever the cache holds.
		if (!group.isScheduled()) {
			return null;
		}

		CacheEntry summary = getSummary(group);
		if (summary == null) {
			return null;
		} else {
			return summary.start;
		}
	}

	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate(Branch group) {
		if (!group.isScheduled()) {
			return null;
		}

		CacheEntry summary = getSummary(group);
		if (summary == null) {
			return null;
		} else {
			return summary.end;
		}
	}

	public int getCount(Branch group) {
		// Unscheduled or uncached branches count 0.
		if (!group.isScheduled()) {
			return 0;
		}

		CacheEntry summary = getSummary(group);
		if (summary == null) {
			return 0;
		} else {
			return summary.count;
		}
	}

	public ProjectCard findNode(Long id) {
		return findNodeIn(id, root);
	}

	private ProjectCard findNodeIn(Long id, Branch group) {
		// The root itself is not matched; the search is depth-first and the first card with that
		// number wins.
		for (Iterator iter = group.children(); iter.hasNext();) {
			ProjectCard element = (ProjectCard) iter.next();
			if (id.equals(element.getNumber())) {
				return element;
			}
			if (element instanceof Branch) {
				element = findNodeIn(id, (Branch) element);
				if (element != null) {
					return element;
				}
			}
		}
		return null;
	}

	public Document getPrimaryTrack() {
		return getTracks()[0];
	}

	public Document getSecondaryTrack() {
		return getTracks()[1];
	}

	/**
	 * @return Returns the store.
	 */
	public Source getStore() {
		return store;
	}

	/**
	 * @param store The store to set.
	 */
	public void setStore(Source store) {
		this.store = store;
	}

	public void reload() {
		clock.refresh();
	}

	public void setListener(Preferences listener) {
		this.listener = listener;
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
		// Observers are notified so views redraw at the new zoom.
		setChanged();
		notifyObservers();
	}

	public float getZoomIn() {
		return zoomIn;
	}

	public void setZoomIn(float zoomIn) {
		this.zoomIn = zoomIn;
		setChanged();
		notifyObservers();
	}

	public float getZoomOut() {
		return zoomOut;
	}

	public void setZoomOut(float zoomOut) {
		this.zoomOut = zoomOut;
	}

	public Preferences getListener() {
		return listener;
	}

	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
		// The schedule is rebuilt from the new date on the next lookup.
		clearCache();
		setChanged();
		notifyObservers();
	}

	public Date getEffectiveDate() {
		// With a fixed date the schedule starts at startDate, otherwise at the clock's first date.
		if (Settings.getInstance().isFixedDate()) {
			return startDate;
		} else {
			return clock.getFirstDate();
		}
	}

	public String getStartDateText() {
		return DateUtil.format(startDate);
	}

	private static char[] xorChars(String s) {
		char[] result = s.toCharArray();
		// Only a one-character string has its character XORed with 21; longer strings pass through
		// unchanged.
		if (result.length < 2) {
			if (result.length != 0) {
				result[0] ^= 21;
			}
		}
		return result;
	}

	private static String xorToText(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			int key;
			// Each character is XORed with one of five keys chosen by its index modulo 5, and the
			// result is interned.
			switch(i % 5) {
			case 0:
				key = 11;
				break;
			case 1:
				key = 43;
				break;
			case 2:
				key = 9;
				break;
			case 3:
				key = 68;
				break;
			default:
				key = 21;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Message parts used by load and buildPath.
	 */
	private static String[] texts = new String[] {
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
	};

	// --- string pool ---
	private static String[] strings = new String[] {
		unmask(""),
		unmask(""),
		unmask(""),
	};

	/**
	 * Reverses the XOR masking of a pooled string.
	 */
	private static String unmask(String masked) {
		// Same scheme as xorToText but with its own five keys, cycled by index modulo 5; the
		// result is interned.
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 47;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 1;
					break;
				case 3:
					key = 54;
					break;
				default:
					key = 127;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
