/*
 * Checks that what one run saves in the data folder is read back by the next run. The saved data
 * covers time entries, daily hours, branches, leaves with their fields, links between groups,
 * removals and raw item XML. nextRun stands for a fresh start: it closes the AppContext singleton,
 * wipes its static instance field through reflection so getInstance builds a new context, and
 * opens a new Workspace on a local Source. The single test writes everything through one run, then
 * calls nextRun and compares each value against the new workspace and stores.
 */
package com.torlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.DOMException;

/**
 * What one run saves in the data folder (time sheet, cards, items) is read
 * back by the next run: a new AppContext opening a new Workspace.
 */
public class SavedDataTest {

	@BeforeClass
	public static void dataFolder() throws Exception {
		// Set once for the class, so both runs in the test point at the same temporary folder and
		// the second run finds what the first wrote.
		System.setProperty("torlelin.data", Files.createTempDirectory("saved").toString());
	}

	@After
	public void close() throws Exception {
		// Closing after each test keeps the last opened workspace from lingering in the singleton
		// for later test classes.
		AppContext.getInstance().close();
	}

	/** A new run: a new AppContext (with new stores and registry) opens a new Workspace. */
	private static Workspace nextRun() throws Exception {
		// Closing before the instance is dropped lets the current run finish its writes; dropping
		// first would lose the handle that closes it.
		AppContext.getInstance().close();
		// Setting the private static field to null makes the next getInstance call build a new
		// AppContext with new stores and registry, not reuse the cached one.
		Field instance = AppContext.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return AppContext.getInstance().open(new Source(null));
	}

	@Test
	public void sheetCardsAndItemsAreReadBack() throws Exception {
		Workspace ws = nextRun();
		Date start = DateUtil.today();
		ws.getStore().addEntry(start, 90, "planning");
		ws.getStore().setDailyHours(7);
		// One branch goes under the primary document and one under the secondary, so the read-back
		// can check both trees.
		Branch folder = ws.createBranch(null, ws.getPrimary());
		Branch sprint = ws.createBranch(null, ws.getSecondary());
		Leaf a = ws.createLeaf(folder, ws.getPrimary());
		a.setTitle("A");
		a.setAssignedId(Integer.valueOf(5));
		a.setOwnValue(Float.valueOf(2.5f));
		a.getValues().put("cost", new ArrayList(Arrays.asList("12")));
		// Only a's fields are saved explicitly; b exists just to be removed, so its removal is
		// what the next run must reflect.
		a.save();
		Leaf b = ws.createLeaf(folder, ws.getPrimary());
		// Placing a in the sprint links the same leaf into the secondary group rather than copying
		// it, which the assertSame below relies on.
		ws.placeFolder(Arrays.asList(a), ws.getSecondary(), sprint);
		ws.removeItem(b);
		Branch gone = ws.createBranch(null, ws.getPrimary());
		// A branch created and removed in the same run must leave nothing in the branch store.
		ws.removeItem(gone);
		ItemStore items = AppContext.getInstance().getDefaultStore();
		// The mementos are read for this workspace's key before writeXml, so the written item XML
		// belongs to that key when the next run loads it.
		items.readMementos(ws.getKey());
		items.writeXml("<items><item id=\"1\"/><item id=\"2\"/></items>");

		Workspace next = nextRun();
		assertNotSame(ws, next);
		assertEquals(start, next.getStore().getFirstDate());
		assertEquals(7, next.getStore().getDailyHours());
		// Only folder is left under primary, because gone was removed; a count of 2 would mean the
		// removal was not saved.
		assertEquals(1, next.getPrimary().getChildCount());
		Branch folder2 = (Branch) next.getPrimary().getChild(0);
		assertEquals(folder.getNumber(), folder2.getNumber());
		assertEquals(1, folder2.getChildCount());
		Leaf a2 = (Leaf) folder2.getChild(0);
		assertEquals("A", a2.getTitle());
		assertEquals(Integer.valueOf(5), a2.getAssignedId());
		assertEquals(2.5f, a2.getOwnValue(), 0f);
		assertEquals(Arrays.asList("12"), a2.getValues().get("cost"));
		Branch sprint2 = (Branch) next.getSecondary().getChild(0);
		assertEquals(sprint.getSlot(), sprint2.getSlot());
		// The link survives as identity: the leaf under the sprint is the very object found under
		// the folder, not an equal copy.
		assertSame("a linked leaf is one card", a2, sprint2.getChild(0));
		assertTrue(next.isInSecondary(a2));
		// Loading the removed leaf and branch by number gives null, so removals reach the stores
		// and not just the in-memory tree.
		assertNull(AppContext.getInstance().getLeafStore().load(b.getNumber()));
		assertNull(AppContext.getInstance().getBranchStore().load(gone.getNumber()));

		ProjectXmlStore store = new ProjectXmlStore();
		// Loading goes through a fresh ProjectXmlStore, so the two items come from what writeXml
		// stored, with their order kept.
		ArrayList read = store.loadItems(next);
		assertEquals(2, read.size());
		assertEquals("2", ((ItemWrapper) read.get(1)).getAsXMLMemento().getString("id"));
		try {
			// the root tag of the saved items is an emptied hidden literal
			store.saveItems(next, new ArrayList());
			fail("XMLMemento.createWriteRoot(\"\")");
		} catch (DOMException expected) {
		}
	}
}
