/*
 * Exercises Workspace operations through the AppContext singleton, opened on a local Source over a
 * temporary data folder. Each test starts with both top documents emptied and closes the context
 * afterwards, so tests do not see each other's branches. The tests cover name checks, opening and
 * its listener events, the fallback for remote sources, creating, linking, moving and removing
 * cards, transfers gated by a project flag, reentrant locks, scheduling from the time sheet,
 * balancing by value, lookups, the item limit, copying settings and the relay of setting changes.
 */
package com.torlelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Observer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the workspace, opened through AppContext on a local source.
 */
public class WorkspaceTest {

	/**
	 * Reset by open before each test; primary and secondary are the workspace's two top branches,
	 * whose children the tests inspect.
	 */
	private Workspace ws;
	private Document primary;
	private Document secondary;

	@BeforeClass
	public static void dataFolder() throws Exception {
		// The temporary folder is set before the first open, so the time sheet and stores this
		// class writes stay out of any real data folder.
		System.setProperty("torlelin.data", Files.createTempDirectory("workspace").toString());
	}

	@Before
	public void open() throws Exception {
		ws = AppContext.getInstance().open(new Source(null));
		primary = ws.getPrimary();
		secondary = ws.getSecondary();
		// The workspace may come back with children from earlier tests or saved data, so both
		// documents are emptied to make child counts and orders exact.
		clear(primary);
		clear(secondary);
	}

	@After
	public void close() throws Exception {
		AppContext.getInstance().close();
	}

	private static void clear(Branch branch) {
		// Always removes child 0 until none are left; removing by a rising index would skip every
		// other child as the list shifts.
		while (branch.getChildCount() > 0) {
			branch.remove(branch.getChild(0));
		}
	}

	@Test
	public void validatesNames() {
		assertTrue(Workspace.isValidName("Plan 2"));
		assertFalse(Workspace.isValidName("a/b"));
		assertFalse(Workspace.isValidName("a;b"));
		// The empty name is refused, as are names with a slash or semicolon, and a 256-character
		// name.
		assertFalse(Workspace.isValidName(""));
		char[] longName = new char[256];
		Arrays.fill(longName, 'x');
		assertFalse(Workspace.isValidName(new String(longName)));
	}

	@Test
	public void opensOnTheTemplateAndTellsTheListeners() throws Exception {
		// Records the order of listener calls so the test can check the whole open/close sequence
		// in one assertion.
		final List<String> events = new ArrayList<String>();
		ModelListener listener = new ModelListener() {
			@Override
			public void workspaceOpened(Workspace workspace) {
				events.add("opened");
			}

			@Override
			public void onEvent(Workspace workspace) {
				events.add("changed");
			}

			@Override
			public void onStop(Workspace workspace) {
				events.add("closed");
			}
		};
		AppContext.getInstance().addListener(listener);
		try {
			Source source = new Source(null);
			// Opening while @Before's workspace is open first closes it, which is why the recorded
			// events start with "closed" before "opened".
			Workspace opened = AppContext.getInstance().open(source);
			// A local source makes its primary template the current project, and the primary
			// document becomes the navigator context.
			assertSame(source.getTemplates().get(Source.PRIMARY_KEY), SessionState.getInstance().getCurrent());
			assertSame(opened.getPrimary(), AppContext.getInstance().getSession().getNavigatorContext());
			// Changing the zoom is the one change in this test, giving exactly one "changed"
			// between "opened" and the final "closed".
			opened.setZoom(3f);
			AppContext.getInstance().close();
			assertEquals(Arrays.asList("closed", "opened", "changed", "closed"), events);
			// Closing writes timesheet.xml into the data folder.
			assertTrue(new File(Settings.getInstance().getDataFolder(), "timesheet.xml").exists());
		} finally {
			AppContext.getInstance().removeModelListener(listener);
		}
	}

	@Test
	public void remoteSourceFallsBackOrRefuses() throws Exception {
		// The project id is changed on the shared current user, so the finally block must restore
		// it or later tests would open with the wrong id.
		User user = AppContext.getInstance().getCurrentUser();
		try {
			user.setProjectId(-90052);
			Source source = new Source("localhost");
			AppContext.getInstance().open(source);
			// With this project id, a remote source opens on its fallback template instead of
			// failing.
			assertSame(source.getTemplates().get(Source.FALLBACK_KEY), SessionState.getInstance().getCurrent());
			user.setProjectId(7);
			try {
				// With project id 7 the same remote open throws, and the exception carries a
				// message.
				AppContext.getInstance().open(new Source("localhost"));
				fail();
			} catch (Exception expected) {
				assertNotNull(expected.getMessage());
			}
		} finally {
			user.setProjectId(Source.PRIMARY_KEY);
		}
	}

	@Test
	public void addsBranchesAndLeavesAndLinks() throws Exception {
		Branch folder = ws.createBranch(null, primary);
		Branch sprint = ws.createBranch(null, secondary);
		// A branch under primary gets no slot, while one under secondary does.
		assertNull(folder.getSlot());
		assertNotNull(sprint.getSlot());
		Leaf a = ws.createLeaf(folder, primary);
		a.setTitle("A");
		ws.placeFolder(Arrays.asList(a), secondary, sprint);
		// Adding after a linked leaf inserts the new leaf right after it in both groups holding
		// it: folder and sprint both read a, linked.
		Leaf linked = ws.addLeafAfter(a);
		assertEquals(Arrays.asList(a, linked), children(folder));
		assertEquals(Arrays.asList(a, linked), children(sprint));
		// Creating a leaf from an existing leaf copies its title and places the copy right after
		// it in the given document.
		Leaf copy = ws.createLeaf(a, secondary);
		assertEquals("A", copy.getTitle());
		assertEquals(Arrays.asList(a, copy, linked), children(sprint));
		assertSame(copy, ws.findById(copy.getNumber()));
		assertSame(folder, ws.findFor(a, primary));
		// The three leaves a, linked and copy are all the items listed; branches are not counted.
		assertEquals(3, ws.listItems().size());
	}

	@Test
	public void deletesAndUnlinks() throws Exception {
		Branch folder = ws.createBranch(null, primary);
		Branch sprint = ws.createBranch(null, secondary);
		Leaf a = ws.createLeaf(folder, primary);
		Leaf b = ws.createLeaf(folder, primary);
		ws.placeFolder(Arrays.asList(a, b), secondary, sprint);

		// Removing a leaf takes it out of every document it is linked into.
		ws.removeItem(a);
		assertFalse(primary.contains(a));
		assertFalse(secondary.contains(a));

		// Unlinking drops one link only, and b stays in the secondary document.
		ws.unlinkItem(b, primary);
		assertFalse(primary.contains(b));
		assertTrue(secondary.contains(b));
		try {
			// Removing the last link is refused, so a leaf can never end up in no group.
			ws.unlinkItem(b, secondary);
			fail("the last link stays");
		} catch (Exception expected) {
		}

		try {
			ws.removeItem(primary);
			fail("a top group stays");
		} catch (Exception expected) {
		}
		// A Placeholder added straight under primary is a protected branch that removeItem
		// refuses, as it refuses the top document itself.
		Placeholder placeholder = new Placeholder("k");
		primary.add(placeholder);
		try {
			ws.removeItem(placeholder);
			fail("a protected branch stays");
		} catch (Exception expected) {
		}
		ws.removeItem(folder);
		assertFalse(primary.contains(folder));
	}

	@Test
	public void movesCards() throws Exception {
		Branch folder = ws.createBranch(null, primary);
		Branch other = ws.createBranch(null, primary);
		Leaf a = ws.createLeaf(folder, primary);
		Leaf b = ws.createLeaf(folder, primary);
		Leaf c = ws.createLeaf(folder, primary);

		// Moving a down swaps it with the next card: a,b,c becomes b,a,c; moving c up gives b,c,a.
		ws.moveDown(primary, Arrays.asList(a), folder);
		assertEquals(Arrays.asList(b, a, c), children(folder));
		ws.moveUp(primary, Arrays.asList(c), folder);
		assertEquals(Arrays.asList(b, c, a), children(folder));
		ws.moveFolder(primary, Arrays.asList(b), other);
		assertEquals(Arrays.asList(b), children(other));
		// Moving a to b's group places it right after b in other, so other reads b, a.
		ws.moveToGroup(primary, Arrays.asList(a), b);
		assertEquals(Arrays.asList(b, a), children(other));
		// Copying a back into folder leaves folder reading a, c: the same card a, not a new one.
		ws.copyToFolder(primary, Arrays.asList(a), folder);
		assertEquals(Arrays.asList(a, c), children(folder));

		Branch sprint = ws.createBranch(null, secondary);
		ws.placeFolder(Arrays.asList(a), secondary, sprint);
		// Placing c with a as target lands it right after a in the sprint.
		ws.placeItem(Arrays.asList(c), secondary, a);
		assertEquals(Arrays.asList(a, c), children(sprint));
		try {
			// Placing a again in a group that already holds it throws.
			ws.placeFolder(Arrays.asList(a), secondary, sprint);
			fail("no card twice in a group");
		} catch (Exception expected) {
		}
	}

	@Test
	public void transfersCopiesOnlyWithFlag4() throws Exception {
		Branch folder = ws.createBranch(null, primary);
		Branch sprint = ws.createBranch(null, secondary);
		Leaf a = ws.createLeaf(folder, primary);
		a.setTitle("A");

		// With the current project from @Before, transfer makes a new leaf with its own number in
		// the sprint and also places it after a in folder.
		ws.transfer(Arrays.asList(a), secondary, sprint);
		Leaf copy = (Leaf) sprint.getChild(0);
		assertNotSame(a, copy);
		assertEquals("A", copy.getTitle());
		assertFalse(copy.getNumber().equals(a.getNumber()));
		assertEquals(Arrays.asList(a, copy), children(folder));

		Project current = SessionState.getInstance().getCurrent();
		SessionState.getInstance().setCurrent(new Project(1, null, 3L, false));
		try {
			ws.transfer(Arrays.asList(a), secondary, sprint);
			fail("flag 4 is needed");
		} catch (Exception expected) {
		} finally {
			// The previous project is put back even when the assertion fails, since SessionState
			// is shared with the other tests.
			SessionState.getInstance().setCurrent(current);
		}
		assertEquals(1, sprint.getChildCount());
	}

	@Test
	public void locksAreReentrantPerCard() throws Exception {
		Branch folder = ws.createBranch(null, primary);
		LockService locks = AppContext.getInstance().getLockService();
		// Registering twice takes the card's lock twice; one unregister leaves it held, so a
		// direct lock attempt fails until the second unregister.
		ws.register(folder);
		ws.register(folder);
		ws.unregister(folder);
		try {
			locks.lock(folder.getNumber());
			fail("still held once");
		} catch (Exception expected) {
		}
		ws.unregister(folder);
		locks.lock(folder.getNumber());
		locks.unlock(folder.getNumber());
	}

	@Test
	public void schedulesTerminalBranchesFromTheFirstEntry() throws Exception {
		Branch first = ws.createBranch(null, secondary);
		Branch second = ws.createBranch(null, secondary);
		Date start = DateUtil.today();
		ws.getStore().addEntry(start, 60, "");
		// The daily-hours value serves here as the length in days of each secondary branch.
		int days = ws.getStore().getDailyHours();

		assertEquals(start, ws.getDate(first));
		// With d days each, the first branch runs from the first entry to start+d-1, the second
		// starts at start+d, and the two together count 2*d.
		assertEquals(DateUtil.addDays(start, days - 1), ws.getEndDate(first));
		assertEquals(DateUtil.addDays(start, days), ws.getDate(second));
		assertEquals(2 * days, ws.getCount(secondary));
		assertSame(first, ws.findFirstActive());
		assertTrue(ws.isActiveNow(first));
		assertFalse(ws.isActiveNow(second));
		// A branch under primary gets no date, since only secondary branches are scheduled.
		assertNull(ws.getDate(ws.createBranch(null, primary)));
		// The entry is removed again so the time sheet saved at close does not carry it into other
		// tests.
		ws.getStore().removeEntry((TimeEntry) ws.getStore().iterateEntries().next());
	}

	@Test
	public void balancePullsLeavesUpToTheCapacity() throws Exception {
		Branch first = ws.createBranch(null, secondary);
		Branch second = ws.createBranch(null, secondary);
		Leaf a = valued(first, 10f);
		Leaf b = valued(second, 3f);
		Leaf c = valued(second, 3f);
		// The capacity of the first branch is 14, with only a's value of 10 in it.
		assertEquals(14, Branch.capacityOf(first));

		ws.balance(first, 2, 100, new ProjectTree());
		// After balancing, b moves up into first (10+3=13) while c stays in second, as a further 3
		// would exceed 14.
		assertEquals(Arrays.asList(a, b), children(first));
		assertEquals(Arrays.asList(c), children(second));
	}

	@Test
	public void balanceWorksFromCurrentValuesAfterTheyWereShown() throws Exception {
		int hours = ws.getStore().getDailyHours();
		// A large daily-hours value keeps the scheduled lengths out of the way of the capacity of
		// 50 passed to balance; the old value is restored in finally.
		ws.getStore().setDailyHours(100);
		try {
			// Running once without and once with the tree having already computed s2's value
			// checks that balance reads current values and not a cached one, giving the same
			// layout both times.
			for (boolean shown : new boolean[] {false, true}) {
				clear(secondary);
				Branch s1 = ws.createBranch(null, secondary);
				Branch s2 = ws.createBranch(null, secondary);
				Branch s3 = ws.createBranch(null, secondary);
				Leaf a = valued(s1, 20f), b = valued(s1, 20f), d = valued(s1, 10f), x = valued(s1, 5f);
				// x is typed "epic" and stays in s1 with a and b, while d moves out.
				x.setType("epic");
				Leaf e = valued(s2, 45f), f = valued(s3, 10f), g = valued(s3, 20f);
				ProjectTree tree = new ProjectTree();
				if (shown) {
					tree.computeValue(s2);
				}
				ws.balance(s1, 3, 50, tree);
				List layout = new ArrayList();
				for (Object sprint : children(secondary)) {
					layout.add(children((Branch) sprint));
				}
				// A fourth secondary branch appears: d sits alone between s1 and e, and f and g
				// keep their own branch.
				assertEquals(Arrays.asList(Arrays.asList(a, b, x), Arrays.asList(d), Arrays.asList(e), Arrays.asList(f, g)), layout);
			}
		} finally {
			ws.getStore().setDailyHours(hours);
		}
	}

	private Leaf valued(Branch branch, float value) throws Exception {
		Leaf leaf = ws.createLeaf(branch, secondary);
		// An empty type marks the leaf as a plain card; the epic test above then changes only x.
		leaf.setType("");
		leaf.setOwnValue(value);
		return leaf;
	}

	@Test
	public void looksUpAndSelects() throws Exception {
		Branch folder = ws.createBranch(null, primary);
		Leaf a = ws.createLeaf(folder, primary);
		Leaf b = ws.createLeaf(folder, primary);
		CardNode node = new CardNode("k");
		node.addLeaf(b);
		node.addLeaf(a);

		// A CardNode expands to its leaves, and a leaf given both directly and through the node
		// appears only once.
		assertEquals(Arrays.asList(a, b), Workspace.expandToItems(Arrays.asList(a, node)));
		assertTrue(Workspace.allAreItems(Arrays.asList(a, b).iterator()));
		assertFalse(Workspace.allAreItems(Arrays.asList(a, folder).iterator()));
		assertTrue(Workspace.containsLeaf(Arrays.asList(folder).iterator()));
		assertTrue(Workspace.anyLink(Arrays.asList(a, node).iterator()));
		// The map finds folder as a's group in primary, and nothing in secondary, where a was
		// never placed.
		assertSame(folder, ws.mapByGroup(Arrays.asList(a), primary).get(a));
		assertNull(ws.mapByGroup(Arrays.asList(a), secondary).get(a));
		// Joining names and parsing them back yields the same leaf object.
		assertArrayEquals(new Object[] {a}, ws.parseItems(ws.joinNames(new Object[] {a})));
	}

	@Test
	public void collectsBesideTheLeavesOfANodeOrAnAlias() throws Exception {
		Branch sprint = ws.createBranch(null, secondary);
		CardNode node = new CardNode("design");
		node.addLeaf(ws.createLeaf(sprint, secondary));
		// A leaf created from a CardNode or an Alias is placed beside the leaf that node or alias
		// refers to, so findFor returns that leaf's branch.
		assertSame(sprint, ws.findFor(ws.createLeaf(node, secondary), secondary));
		Branch folder = ws.createBranch(null, primary);
		Alias alias = new Alias("");
		alias.setOwner(ws);
		// The alias points at a leaf by its number as text, and needs its owner set so the number
		// can be looked up in this workspace.
		alias.setValueText(ws.createLeaf(folder, primary).getNumber().toString());
		assertSame(folder, ws.findFor(ws.createLeaf(alias, primary), primary));
	}

	@Test
	public void refusesThe201stItemWhileLimited() throws Exception {
		assertTrue(MonthSpinner.getInstance().isLimited());
		Branch folder = ws.createBranch(null, primary);
		// 199 leaves are added directly and one through createLeaf, reaching the 200 items the
		// limit allows; the next createLeaf is refused and the count stays 200.
		for (int i = 0; i < 199; i++) {
			folder.add(new Leaf(""));
		}
		ws.createLeaf(folder, primary);
		assertEquals(200, ws.listItems().size());
		try {
			ws.createLeaf(folder, primary);
			fail("the limit stays in force");
		} catch (Exception expected) {
		}
		assertEquals(200, ws.listItems().size());
	}

	@Test
	public void copiesFromAnotherWorkspace() throws Exception {
		ws.setZoom(5f);
		ws.setKeepHistory(true);
		// The copy needs its own time sheet, source and preferences before copyFrom, which carries
		// over zoom and history but leaves the source with a null url, as ws's local source has.
		Workspace copy = Workspace.create();
		copy.setStore(new TimeSheet(copy));
		copy.setSource(new Source("localhost"));
		copy.setPrefs(new Preferences());
		copy.copyFrom(ws);
		assertEquals(5f, copy.getZoom(), 0f);
		assertTrue(copy.isKeepHistory());
		assertNull(copy.getSource().getUrl());
	}

	@Test
	public void modelUpdaterRelaysChangesWhileLimitsAreOn() throws Exception {
		final int[] relayed = {0};
		// Counts only notifications whose argument is the Settings instance, ignoring any other
		// observable traffic.
		Observer counter = (source, arg) -> relayed[0] += (arg == Settings.getInstance() ? 1 : 0);
		ObservableSettings.getInstance().addObserver(counter);
		ModelUpdater updater = new ModelUpdater(Settings.getInstance());
		try {
			// With limits off, a zoom change relays nothing; after limitEnabled is set to true,
			// the next change relays once.
			ws.setZoom(4f);
			assertEquals(0, relayed[0]);
			Preferences.getInstance().setValue("limitEnabled", "true");
			ws.setZoom(5f);
			assertEquals(1, relayed[0]);
		} finally {
			// The preference, the observer and the updater's model listener are all undone so
			// later tests see no relay.
			Preferences.getInstance().setValue("limitEnabled", "false");
			ObservableSettings.getInstance().deleteObserver(counter);
			AppContext.getInstance().removeModelListener(updater);
		}
	}

	/**
	 * Copies the children in order, so assertEquals can compare the layout against a plain list.
	 */
	private static List children(Branch branch) {
		List list = new ArrayList();
		for (int i = 0; i < branch.getChildCount(); i++) {
			list.add(branch.getChild(i));
		}
		return list;
	}
}
