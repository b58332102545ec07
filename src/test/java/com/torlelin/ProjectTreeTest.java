/*
 * Each test gets a fresh temporary data directory and an open workspace whose secondary document
 * is emptied. One branch, sprint, holds three leaves built by leaf(), and a ProjectTree uses the
 * secondary document as its context. The tests cover grouping leaves by group key, Filter2 filters
 * whose parameter sits under the "" key, value stats and percent of limit, settings notifications,
 * summing a criterion, group-name splitting, scheduling delegated to the workspace, and
 * list-criterion copies. After each test limitEnabled is reset and the context closed.
 */
package com.torlelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The tree of the secondary group: one sprint with leaves a (group g1, user 5,
 * value 2), b (group g1, unassigned, no value) and c (no group, user 7, value 4).
 */
public class ProjectTreeTest {

	private Workspace ws;
	private Document secondary;
	private Branch sprint;
	private Leaf a, b, c;
	private ProjectTree tree;

	@Before
	public void build() throws Exception {
		System.setProperty("torlelin.data", Files.createTempDirectory("tree").toString());
		ws = AppContext.getInstance().open(new Source(null));
		secondary = ws.getSecondary();
		while (secondary.getChildCount() > 0) {
			secondary.remove(secondary.getChild(0));
		}
		sprint = ws.createBranch(null, secondary);
		a = leaf("g1", 5, Float.valueOf(2f), "12");
		b = leaf("g1", null, null, "3.5");
		c = leaf(null, 7, Float.valueOf(4f), "abc");
		tree = new ProjectTree();
		tree.setContext(secondary);
	}

	private Leaf leaf(String group, Integer user, Float value, String cost) throws Exception {
		// Each leaf is created under sprint in the secondary document. Its cost is a one-string
		// mutable list under "cost".
		Leaf leaf = ws.createLeaf(sprint, secondary);
		leaf.setGroupKey(group);
		leaf.setAssignedId(user);
		leaf.setOwnValue(value);
		leaf.getValues().put("cost", new ArrayList(Arrays.asList(cost)));
		return leaf;
	}

	@After
	public void close() throws Exception {
		Preferences.getInstance().setValue("limitEnabled", "false");
		AppContext.getInstance().close();
	}

	@Test
	public void groupsLeavesOnlyWhenEnabled() throws Exception {
		// With grouping off, the leaves come back directly, and a leaf resolves to its branch.
		assertArrayEquals(new ProjectCard[] {a, b, c}, tree.childrenOf(sprint));
		assertSame(sprint, tree.resolve(a));

		tree.setEnabled(true);
		ProjectCard[] grouped = tree.childrenOf(sprint);
		// With grouping on, a and b share key g1 and are wrapped in one CardNode. c has no key and
		// stays loose, after the group.
		assertEquals(2, grouped.length);
		CardNode g1 = (CardNode) grouped[0];
		assertArrayEquals(new ProjectCard[] {a, b}, g1.getChildren());
		assertSame(c, grouped[1]);
		// A second call returns the same node, so grouping is not rebuilt for each call.
		assertSame(g1, tree.childrenOf(sprint)[0]);
		assertSame(g1, tree.findGroup(a));
		assertSame(g1, tree.resolve(b));
		assertNull(tree.findGroup(c));

		assertEquals(Arrays.asList(a, b, c), tree.flatten(secondary));
		// flatten lists only leaves. uniqueItems expands sprint into its leaves and drops repeats,
		// giving a, b, c once each.
		assertEquals(Arrays.asList(a, b, c), tree.uniqueItems(Arrays.asList(a, sprint, a)));
		// collectAll lists only the branches.
		assertEquals(Collections.singletonList(sprint), tree.collectAll(secondary));
	}

	/**
	 * Installs a Filter2 holding one filter; the id, when given, goes under the "" key the filters
	 * read.
	 */
	private Filter2 only(Filter filter, String id) {
		Map params = new HashMap();
		if (id != null) {
			params.put("", id);
		}
		Filter2 filter2 = new Filter2();
		filter2.add(filter, params);
		tree.setFilter(filter2);
		return filter2;
	}

	@Test
	public void filtersKeepAndRefuse() throws Exception {
		only(new IdFilter(""), "5");
		// Only a is assigned user 5. The sprint stays visible because it still holds a kept leaf.
		assertArrayEquals(new ProjectCard[] {a}, tree.childrenOf(sprint));
		assertArrayEquals(new ProjectCard[] {sprint}, tree.childrenOf(secondary));

		// no id: the current user (0), who has nothing
		only(new IdFilter(""), null);
		assertEquals(0, tree.childrenOf(secondary).length);

		// an id that is no number keeps everything
		only(new IdFilter(""), "x");
		assertEquals(3, tree.childrenOf(sprint).length);

		Filter2 unassigned = only(new NullIdFilter(""), null);
		// Only b has no assigned user.
		assertArrayEquals(new ProjectCard[] {b}, tree.childrenOf(sprint));
		assertTrue(unassigned.accept(sprint, tree));
		// Branches and group nodes pass the unassigned filter.
		assertTrue(unassigned.accept(new CardNode("g1"), tree));
		assertEquals(Arrays.asList(b), tree.flatten(sprint));
	}

	@Test
	public void statsAndPercentOfLimit() throws Exception {
		// the leaves with a value give the mean (3) to b
		Stats stats = tree.statsFor(sprint);
		assertEquals(9f, stats.getTotal(), 0f);
		assertEquals(3f, stats.getValue(), 0f);
		assertEquals(1, stats.getCount());
		assertEquals(9f, tree.computeValue(sprint), 0f);
		assertEquals(3f, tree.computeValue(b), 0f);
		assertEquals(2f, tree.computeValue(a), 0f);
		assertTrue(tree.hasValue(b));
		assertFalse(tree.hasValue(a));
		assertEquals("9.0", tree.formatValue(sprint));
		assertEquals(Integer.valueOf(300), tree.percentOfLimit(sprint));

		// against the hours of the time sheet: 14 days hold 10 workdays of 60 / 5
		ws.getStore().addEntry(DateUtil.today(), 60, "");
		Preferences.getInstance().setValue("limitEnabled", "true");
		assertEquals(Integer.valueOf(8), tree.percentOfLimit(sprint));

		// a change relayed by the settings clears the stats
		a.setOwnValue(Float.valueOf(8f));
		// The stats are cached: changing a's value alone still gives 9.
		assertEquals(9f, tree.computeValue(sprint), 0f);
		ObservableSettings.getInstance().update(a, null);
		// After the settings relay the change, the stats are rebuilt: b's mean becomes (8 + 4) / 2
		// = 6, and the total 8 + 6 + 4 = 18.
		assertEquals(18f, tree.computeValue(sprint), 0f);
	}

	@Test
	public void aChangeReachesEachObserverOnce() throws Exception {
		// Two more trees exist while the zoom changes, and one setZoom must still produce at most
		// four notices.
		new ProjectTree();
		new ProjectTree();
		final int[] notices = {0};
		java.util.Observer counter = (source, arg) -> notices[0]++;
		ObservableSettings.getInstance().addObserver(counter);
		try {
			tree.setZoom(2f);
			assertTrue(notices[0] <= 4);
		} finally {
			// Removed in finally so the shared settings singleton does not keep the counter for
			// later tests.
			ObservableSettings.getInstance().deleteObserver(counter);
		}
	}

	@Test
	public void sumsANumericCriterion() throws Exception {
		// 12 + 3.5 = 15.5; c's "abc" is no number and adds nothing. A criterion of kind "list"
		// gives null.
		assertEquals("15.5", tree.sumValues(new Criterion("cost", ""), sprint));
		assertNull(tree.sumValues(new Criterion("cost", "list"), sprint));
		only(new IdFilter(""), "5");
		// With the filter keeping only a, just its 12 is summed.
		assertEquals("12", tree.sumValues(new Criterion("cost", ""), sprint));
	}

	@Test
	public void splitsAndJoinsGroupNames() throws Exception {
		tree.setEnabled(true);
		// A name resolves to the existing group node, which must be the same node findGroup
		// returns.
		Object[] items = tree.splitToItems("g1");
		assertEquals(1, items.length);
		assertSame(tree.findGroup(a), items[0]);
		// A leaf and its group node together join to the one name "g1".
		assertEquals("g1", tree.joinNames(new Object[] {a, items[0]}));
		// An unknown name or null gives an empty array.
		assertEquals(0, tree.splitToItems("g2").length);
		assertEquals(0, tree.splitToItems(null).length);
	}

	@Test
	public void schedulesLikeItsWorkspace() throws Exception {
		// Saved first, so the entry added next exists only in the open time sheet.
		ws.getStore().save();
		// the tree works on the open time sheet: an entry not saved yet stays
		ws.getStore().addEntry(DateUtil.today(), 60, "");
		Branch later = ws.createBranch(null, secondary);
		tree.setClock(ws.getStore());
		tree.setStore(new Source(null));
		tree.load();
		// The open time sheet now starts today, since the saved one had no entry.
		assertEquals(DateUtil.today(), ws.getStore().getFirstDate());

		// Each scheduling question gets the same answer from the tree as from the workspace.
		assertSame(secondary, tree.getSecondaryTrack());
		assertEquals(ws.getDate(later), tree.getStartDate(later));
		assertEquals(ws.getEndDate(sprint), tree.getEndDate(sprint));
		assertEquals(ws.getCount(secondary), tree.getCount(secondary));
		assertSame(ws.findFirstActive(), tree.findPlayable());
		assertFalse(tree.isCurrent(later));
		assertSame(a, tree.findNode(a.getNumber()));
		assertTrue(tree.containsNode(a));
		assertEquals(ws.getKey(), tree.getOwner());

		// and follows the changes of the time sheet
		ws.getStore().addEntry(DateUtil.addDays(DateUtil.today(), -20), 60, "");
		// An entry added 20 days back after loading still shows in the tree's start date, which
		// stays equal to the workspace's.
		assertEquals(ws.getDate(later), tree.getStartDate(later));
	}

	@Test
	public void listCriteriaCopyTheirItems() {
		FolderCard folder = new FolderCard("tags");
		folder.setItems(Arrays.asList("x", "y"));
		FolderCard copy = new FolderCard("other");
		// copyFrom takes the key as well as the items, so the copy's key becomes "tags" and it
		// equals the original.
		copy.copyFrom(folder);
		assertEquals(folder, copy);
		assertEquals("tags", copy.getKey());
		// A GroupCard with the same key is still not equal.
		assertFalse(copy.equals(new GroupCard("tags")));
		// findByName finds nothing for "x", even though "x" is one of the copied items.
		assertNull(copy.findByName("x"));
	}
}
