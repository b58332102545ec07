package com.torlelin;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;

public class ProjectTree extends Observable implements CardQuery {

	public static final char[] invalidFileChars;
	public static final String[] keywords;
	public static final char[] emptyChars;

	static {
		keywords = new String[] {"", xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars("")), xorToText(xorChars("")),
				xorToText(xorChars("")), xorToText(xorChars(""))};
				emptyChars = new char[] {};

		char[] invalid = {'\\', '/', ':', '"', '*', '?', '|', '<', '>', '&', '#', '%', '$', ',', ';', '\0'};
		Arrays.sort(keywords);
		Arrays.sort(emptyChars);
		Arrays.sort(invalid);
		invalidFileChars = invalid;
	}

    public void load() throws Exception {
		Task task = new Task(strings[5]);
		ServiceRegistry.getInstance().getSourceManager().attach(this);
		task.start();

		clock.start();

		Integer profileId = ServiceRegistry.getInstance().getProfiles().getCurrentProfileId();
		Profile profile = (Profile) store.getProfilesById().get(profileId);
		Session.getInstance().setProfile(profile);
		// No profile stored for the current id: fall back to the local one or the fallback profile.
		if (Session.getInstance().getProfile() == null) {
			String localProject = store.getProjectName();
			if (localProject == null) {
				Profile localProfile = (Profile) store.getDefaultProfiles().get(Store.LOCAL_PROFILE_KEY);
				store.getProfilesById().put(profileId, localProfile);
				Session.getInstance().setProfile(localProfile);
				ServiceRegistry.getInstance().getSourceManager().save(this);
			} else if (profileId.intValue() == -90052) {
				Session.getInstance().setProfile((Profile) store.getDefaultProfiles().get(Store.FALLBACK_PROFILE_KEY));
			} else {
				String sourceName = ServiceRegistry.getInstance().getDataSource().getName();
				throw new Exception(new StringBuilder(strings[4]).append(sourceName).append(strings[3]).append(localProject).append("").toString());
			}
		}

		source = ServiceRegistry.getInstance().getSourceManager().openSource();
		source.setTree(this);

		Element[] treeNodes = source.getRootElements();
		tracks = new Track[treeNodes.length];
		System.arraycopy(treeNodes, 0, tracks, 0, treeNodes.length);

		if (isReady()) {
			bindRoots();
		}
	}

	private void bindRoots() throws Exception {
		ServiceRegistry.getInstance().getSourceManager().bindTracks(getPrimaryTrack(), getSecondaryTrack());
	}

	private boolean isReady() throws ProjectException {
		return source.isInitialized();
	}

	public CardGroup findPath(Element page, Track tree) {
		return tree.getParent(page);
	}

	private Track[] getTracks() {
		return tracks;
	}

	private CardSource source = null;
	private int level = -1;

		private Track[] tracks = null;

	private boolean enabled = true;
	private boolean compact = false;
	private Date startDate;
	private Clock clock = null;

	private Store store = null;
	private Listener listener = null;

	private Map lookup = null;

	private float zoomIn = 2f;
	private float zoom = 8f;
	private float zoomOut = 10f;

	private Map cache = null;	// Summaries by group.

	public static final NumberFormat decimalFormat;
	static {
		decimalFormat = NumberFormat.getInstance(Locale.ENGLISH);
		decimalFormat.setMaximumFractionDigits(2);
		decimalFormat.setMinimumFractionDigits(1);
		decimalFormat.setGroupingUsed(false);
	}

	public ProjectTree() throws Exception {
		addObserver(Observers.getInstance());
		lookup = new HashMap();
	}

	@Override
    public String toString() {
		return source.toString();
	}

	String buildPath(Element page, Track tree) {
		CardGroup summit = findPath(page, tree);
		StringBuffer buf = new StringBuffer();
		while (summit != tree && summit != null) {
			buf.insert(0, strings[2]);
			buf.insert(3, summit.getName());
			summit = findPath(summit, tree);
		}
		if (buf.length() > 0 ) {
			buf.delete(0, 3);
		}
		if (summit == null) {
			if (tree == getSecondaryTrack()) {
				buf.append(strings[1]);
			} else {
				buf.append(strings[0]);
			}
		}
		return buf.toString();
	}

	@Override
    public String describe() {
		return source.getDescription();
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
	public CardGroup findPlayable() {
		ArrayList flattened = new ArrayList(200);
		collect(tracks[1], flattened);
		for (int i = 0; i < flattened.size(); i++) {
			CardGroup group = (CardGroup) flattened.get(i);
			if (group.isEnabled()) {
				if (isCurrent(group)) {
					return group;
				}
			}
		}
		return null;
	}

	public boolean isCurrent(CardGroup group) {
		Date start = getStartDate(group);
		if (start == null) {
			return false;
		}

		if (DateUtil.now().compareTo(start) >= 0 && DateUtil.now().compareTo(getEndDate(group)) <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * @return Returns the clock.
	 */
	public Clock getClock() {
		return clock;
	}

	/**
	 * @param clock The clock to set.
	 */
	public void setClock(Clock clock) {
		this.clock = clock;
	}

	public boolean containsNode(Element page) {
		if (tracks[1] == page) {
			return true;
		}
		return tracks[1].contains(page);
	}

	public void clearCache() {
		cache = null;
	}

	private Summary getSummary(CardGroup group) {
		if (cache == null) {
			cache = new HashMap(67);
			if (clock != null) {
				cache = new HashMap(67);
				try {
					countChildren(tracks[1], getEffectiveDate());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		return (Summary) cache.get(group);
	}

	private int countChildren(CardGroup group, Date startDate) throws Exception {
		Summary summary = new Summary(this, null);
		summary.startDate = startDate;
		int count = 0;
		Date start = startDate;
		if (group.isEnabled()) {
			count = group.getPoints();
		} else {
			for (Iterator iter = group.childIterator(); iter.hasNext();) {
				CardGroup child = (CardGroup) iter.next();
				int points = countChildren(child, start);
				count = count + points;
				if (start != null) {
					start = DateUtil.addDays(start, points);
				}
			}
		}
		summary.count = count;

		if (startDate != null) {
			if (count == 0) {
				summary.endDate = summary.startDate;
			} else {
				summary.endDate = DateUtil.addDays(startDate, count - 1);
			}
		}
		cache.put(group, summary);
		return count;
	}

	private void collect(CardGroup group, ArrayList flattened) {
		flattened.add(group);
		for (Iterator iter = group.childIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			if (element instanceof CardGroup) {
				collect((CardGroup) element, flattened);
			}
		}
	}

	/**
	 * @return Returns the startDate.
	 */
	public Date getStartDate(CardGroup group) {
		if (!group.isScheduled()) {
			return null;
		}

		Summary summary = getSummary(group);
		if (summary == null) {
			return null;
		} else {
			return summary.startDate;
		}
	}

	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate(CardGroup group) {
		if (!group.isScheduled()) {
			return null;
		}

		Summary summary = getSummary(group);
		if (summary == null) {
			return null;
		} else {
			return summary.endDate;
		}
	}

	public int getCount(CardGroup group) {
		if (!group.isScheduled()) {
			return 0;
		}

		Summary summary = getSummary(group);
		if (summary == null) {
			return 0;
		} else {
			return summary.count;
		}
	}

	public Element findNode(Long id) {
		return findNodeIn(id, source);
	}

	private Element findNodeIn(Long id, CardGroup group) {
		for (Iterator iter = group.childIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			if (id.equals(element.getId())) {
				return element;
			}
			if (element instanceof CardGroup) {
				element = findNodeIn(id, (CardGroup) element);
				if (element != null) {
					return element;
				}
			}
		}
		return null;
	}

	public Track getPrimaryTrack() {
		return getTracks()[0];
	}

	public Track getSecondaryTrack() {
		return getTracks()[1];
	}

	/**
	 * @return Returns the store.
	 */
	public Store getStore() {
		return store;
	}

	/**
	 * @param store The store to set.
	 */
	public void setStore(Store store) {
		this.store = store;
	}

	public void reload() {
		clock.refresh();
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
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

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Listener getListener() {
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
		clearCache();
		setChanged();
		notifyObservers();
	}

	public Date getEffectiveDate() {
		if (Settings.getInstance().useFixedStartDate()) {
			return startDate;
		} else {
			return clock.getCurrentDate();
		}
	}

	public String getStartDateText() {
		return DateUtil.format(startDate);
	}

	private static char[] xorChars(String s) {
		char[] result = s.toCharArray();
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

	private static String[] strings = new String[] {
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
		xorToText(xorChars("")),
	};

}
