/*
 * Each test gets a fresh temporary data directory and an open workspace whose secondary document
 * is emptied. A 60-unit time-sheet entry is added 30 days back, and group "g" is placed in the
 * secondary document and owned by the workspace. A ProjectTree is loaded with the workspace store
 * as its clock, and the group accepts it. The tests cover scheduling and points, nested
 * containment, scheduling of groups of groups, filtered tree children, and CardLoader picking
 * stored cards by tree owner. Afterwards usesDays is reset and the context closed, because both
 * are shared singletons.
 */
package com.torlelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.ui.XMLMemento;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A card group in the secondary group of an open workspace, scheduled by the
 * tree loaded over that workspace; the time sheet starts 30 days ago.
 */
public class CardGroupTest {

	private Workspace ws;
	private Document secondary;
	private ProjectTree tree;
	private CardGroup group;
	private Date start;

	@Before
	public void build() throws Exception {
		// Set before open, so each test's workspace reads and writes a new empty directory.
		System.setProperty("torlelin.data", Files.createTempDirectory("cards").toString());
		ws = AppContext.getInstance().open(new Source(null));
		secondary = ws.getSecondary();
		// Always removes index 0 until nothing is left.
		while (secondary.getChildCount() > 0) {
			secondary.remove(secondary.getChild(0));
		}
		start = DateUtil.addDays(DateUtil.today(), -30);
		ws.getStore().addEntry(start, 60, "");
		group = new CardGroup("g");
		secondary.add(group);
		// The owner is set before accept, and accept comes after tree.load, the order the
		// scheduling checks rely on.
		group.setOwner(ws);
		tree = new ProjectTree();
		tree.setClock(ws.getStore());
		tree.setStore(new Source(null));
		tree.load();
		group.accept(tree);
	}

	@After
	public void close() throws Exception {
		Preferences.getInstance().setValue("usesDays", "false");
		AppContext.getInstance().close();
	}

	@Test
	public void scheduleExpiryAndPoints() throws Exception {
		assertTrue(group.isAttached());
		assertTrue(group.isEnabled());
		// An empty group counts 14 points and spans start to start + 13: one day per point, with
		// the start day counted. Since start is 30 days back, the end is already past.
		assertEquals(14, group.getPoints());
		assertEquals(start, group.getStartDate());
		assertEquals(DateUtil.addDays(start, 13), group.getEndDate());
		assertEquals(DateUtil.format(start) + " - " + DateUtil.format(DateUtil.addDays(start, 13)), group.getDateRange());
		// expired: the schedule ended before today
		assertTrue(group.getEndDate().before(DateUtil.now()));

		group.setPoints(Integer.valueOf(40));
		assertEquals(40, group.getPoints());
		// With 40 points the end moves to start + 39, nine days from now, so the group is no
		// longer expired.
		assertEquals(DateUtil.addDays(start, 39), group.getEndDate());
		assertFalse(group.getEndDate().before(DateUtil.now()));
		// Until setScore is called, the score is the tree's zoom-out value.
		assertEquals(tree.getZoomOut(), group.getScore(), 0f);
		group.setScore(2.5f);
		assertEquals(2.5f, group.getScore(), 0f);

		// counted in days, the score is the time sheet's hours over the schedule
		Preferences.getInstance().setValue("usesDays", "true");
		assertEquals(tree.getClock().computeHours(start, DateUtil.addDays(start, 39)), group.getScore(), 0f);

		// a group outside the scheduled track has no schedule and no points
		CardGroup loose = new CardGroup("loose");
		loose.accept(tree);
		// loose was never put in the secondary document, so accepting the tree does not enable or
		// schedule it.
		assertFalse(loose.isEnabled());
		assertEquals(null, loose.getStartDate());
	}

	@Test
	public void childrenAndContainment() throws Exception {
		Collection deck = new Collection("deck");
		deck.setValue(Integer.valueOf(5));
		CardGroup inner = new CardGroup("inner");
		inner.addChild(deck);
		group.addChild(inner);
		// deck joined through inner, which joined the group, so it sees the group's tree.
		assertSame(tree, deck.getTree());
		assertEquals(1, group.childCount());
		assertTrue(group.containsDeep(deck));
		// containsChild looks only at direct children; containsDeep also looks inside nested
		// groups.
		assertFalse(group.containsChild(deck));
		assertTrue(group.containsName("deck"));
		assertTrue(group.containsNumber(Integer.valueOf(5)));
		// A null number never counts as contained.
		assertFalse(group.containsNumber(null));
		Card card = new Card(deck, null, "c", "", null, 1);
		// The innermost group holding the card's collection is returned, not the outer group.
		assertSame(inner, group.findContainer(card));
		assertEquals("deck", group.getText());
		// a group of groups only is not enabled
		assertFalse(group.isEnabled());
		assertTrue(inner.hasLeaves());

		assertTrue(group.removeChild(inner));
		// Once its only sub-group is gone, the group counts as enabled again.
		assertTrue(group.isEnabled());
		// A removed child loses its tree.
		assertEquals(null, inner.getTree());
	}

	@Test
	public void groupOfGroupsBuiltWithAddChildIsScheduled() throws Exception {
		CardGroup epic = new CardGroup("epic");
		CardGroup sub1 = new CardGroup("sub1");
		CardGroup sub2 = new CardGroup("sub2");
		sub1.setPoints(Integer.valueOf(4));
		sub2.setPoints(Integer.valueOf(2));
		epic.addChild(sub1);
		secondary.remove(group);
		secondary.add(epic);
		epic.setOwner(ws);
		epic.accept(tree);
		// a sub-group added after the group was placed joins its workspace
		epic.addChild(sub2);
		// The epic's points are the sum of its sub-groups, 4 + 2 = 6, so it ends at start + 5.
		// sub1 takes the first four days (start to start + 3), and sub2 follows at start + 4 to
		// start + 5.
		assertEquals(6, epic.getPoints());
		assertEquals(DateUtil.addDays(start, 5), epic.getEndDate());
		assertEquals(DateUtil.addDays(start, 3), sub1.getEndDate());
		assertEquals(DateUtil.addDays(start, 4), sub2.getStartDate());
		assertEquals(DateUtil.addDays(start, 5), sub2.getEndDate());

		// a sub-group holding a collection is scheduled by its own points
		sub2.addChild(new Collection("deck"));
		assertTrue(epic.removeChild(sub1));
		// With sub1 gone, the epic has only sub2's 2 points and sub2 moves up to start.
		assertEquals(2, epic.getPoints());
		assertEquals(start, sub2.getStartDate());

		// persisted, the group and its sub-groups get numbers and load back
		epic.persist();
		secondary.save();
		Branch stored = AppContext.getInstance().getBranchStore().load(epic.getNumber());
		assertEquals("sub2", stored.getChild(0).getTitle());
	}

	@Test
	public void aFilteredTreeShowsTheCollectionsItAccepts() throws Exception {
		Collection open = new Collection("open");
		group.addChild(open);
		group.addChild(new Collection("done"));
		Filter2 filter = new Filter2();
		// The exclusion filter gets "done" as its name and an empty parameter map, so only "open"
		// remains under the group.
		filter.add(new ExclusionFilter("x", "done"), new HashMap());
		tree.setFilter(filter);
		assertArrayEquals(new ProjectCard[] {open}, tree.childrenOf(group));
		// The group itself still shows under the secondary document while it holds a collection
		// the filter accepts.
		assertArrayEquals(new ProjectCard[] {group}, tree.childrenOf(secondary));
	}

	@Test
	public void loaderFindsTheCardsStoredForTheTreeOwner() throws Exception {
		ItemStore store = AppContext.getInstance().getDefaultStore();
		// readMementos picks the owner key that the following writeXml stores under: two cards for
		// the workspace key, one for another owner.
		store.readMementos(ws.getKey());
		store.writeXml("<cards><card id=\"1\"/><card id=\"2\"/></cards>");
		store.readMementos("someone else");
		store.writeXml("<cards><card id=\"3\"/></cards>");

		ArrayList cards = new CardLoader().findCards(tree);
		// Only the tree owner's two cards are found, in their stored order, so the second has id
		// 2.
		assertEquals(2, cards.size());
		XMLMemento second = ((ItemWrapper) cards.get(1)).getAsXMLMemento();
		assertEquals("2", second.getString("id"));
	}
}
