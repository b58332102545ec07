/*
 * Tests drive a ProjectPlanningEditor in a fresh shell over a workspace that is reopened for each
 * test and emptied down to one branch "Sprint" holding one leaf "Login page" in the primary group.
 * The data folder is a temporary directory set once through the torlelin.data system property, so
 * saved preferences and leaf XML files land there. The tests check model counts and the tree's
 * titles as flattened by shownTitles. close disposes the shell before it closes the AppContext,
 * and reopen swaps in a new editor on the same shell to check what is restored.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.torlelin.AppContext;
import com.torlelin.Branch;
import com.torlelin.Leaf;
import com.torlelin.ObservableSettings;
import com.torlelin.Preferences;
import com.torlelin.Settings;
import com.torlelin.Source;
import com.torlelin.ui.actions.Actions;

import com.torlelin.eclipse.plugin.CardEditorInput;
import com.torlelin.eclipse.plugin.CardEditorPart;

import java.lang.reflect.Proxy;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorSite;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The planning screen on a workspace with cards, driven through its tabs,
 * toolbar actions and tree.
 */
public class ProjectPlanningEditorTest {

	/**
	 * Set once for the whole class; the save, rename and print tests read the files written under
	 * it.
	 */
	private static File data;
	private com.torlelin.Workspace model;
	private Branch sprint;
	private Leaf card;
	private Shell shell;
	private ProjectPlanningEditor editor;

	@BeforeClass
	public static void dataFolder() throws Exception {
		data = Files.createTempDirectory("planning").toFile();
		// Set before any AppContext.open in open(), so every test opens its workspace against this
		// folder.
		System.setProperty("torlelin.data", data.getPath());
	}

	@Before
	public void open() throws Exception {
		// Each test starts as a non-instructor; the restart test switches this on and back off
		// itself.
		Preferences.getInstance().setValue("instructor", "false");
		model = AppContext.getInstance().open(new Source(null));
		// Emptying both groups means each test sees only the cards built here, whatever earlier
		// tests saved in the same folder.
		clear(model.getPrimary());
		clear(model.getSecondary());
		// A null parent makes Sprint a top-level branch of the primary group.
		sprint = model.createBranch(null, model.getPrimary());
		sprint.setTitle("Sprint");
		card = model.createLeaf(sprint, model.getPrimary());
		card.setTitle("Login page");
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		shell.setSize(500, 400);
		editor = new ProjectPlanningEditor(shell);
		shell.open();
	}

	@After
	public void close() throws Exception {
		// Disposing the shell first takes the editor's widgets down before the workspace they show
		// is closed.
		shell.dispose();
		AppContext.getInstance().close();
	}

	/**
	 * Removes child 0 until none is left; on an empty branch the loop does not run.
	 */
	private static void clear(Branch branch) {
		while (branch.getChildCount() > 0) {
			branch.remove(branch.getChild(0));
		}
	}

	/**
	 * Expands everything first so collapsed children are listed too; right after setup this gives
	 * "", "Sprint", "Login page", "", one empty title for each group root.
	 */
	private List<String> shownTitles() {
		TreeViewer viewer = editor.getTreeViewer();
		viewer.expandAll();
		List<String> titles = new ArrayList<String>();
		collect(viewer.getTree().getItems(), titles);
		return titles;
	}

	/**
	 * Depth-first, with each item before its children.
	 */
	private static void collect(TreeItem[] items, List<String> titles) {
		for (TreeItem item : items) {
			titles.add(item.getText());
			collect(item.getItems(), titles);
		}
	}

	/**
	 * shell.layout() sizes the new editor, which is created after the shell is already open.
	 */
	private void reopen() {
		editor.closeEditor();
		editor = new ProjectPlanningEditor(shell);
		shell.layout();
	}

	@Test
	public void showsTheCardsAndSwitchesTabs() {
		// The editor's first child is the tab folder, which a non-instructor sees with three tabs.
		assertEquals(3, ((CTabFolder) editor.getChildren()[0]).getItemCount());
		assertEquals(Arrays.asList("", "Sprint", "Login page", ""), shownTitles());
		// The editor registers its viewer with the Workspace singleton;
		// followsTheWorkspaceAndLetsGoWhenDisposed checks that closing clears it.
		assertSame(editor.getTreeViewer(), Workspace.getInstance().getTreeViewer());
		editor.showSecondTab();
		assertTrue(editor.isSecondTabSelected());
		// The menu action lands on the same tab as showThirdTab.
		Actions.thirdMenuAction.run();
		assertTrue(editor.isThirdTabSelected());
		editor.showFirstTab();
		assertTrue(editor.isFirstTabSelected());
		// a non-instructor has no fourth tab to land on
		editor.showFourthTab();
		assertFalse(editor.isFourthTabSelected());
	}

	@Test
	public void theTabSurvivesARestartButNotOnTheFourthTabForANonInstructor() throws Exception {
		editor.showThirdTab();
		editor.save();
		// The selected tab is stored as a zero-based index, so the third tab is written as 2.
		assertTrue(new String(Files.readAllBytes(new File(Settings.getInstance().getDataFolder(),
				"preferences.properties").toPath())).contains("=2"));
		reopen();
		assertTrue(editor.isThirdTabSelected());

		// The flag is read when the editor is built, so reopen is needed for the fourth tab to
		// exist.
		Preferences.getInstance().setValue("instructor", "true");
		reopen();
		editor.showFourthTab();
		assertTrue(editor.isFourthTabSelected());
		reopen();
		assertTrue(editor.isFourthTabSelected());

		Preferences.getInstance().setValue("instructor", "false");
		reopen();
		// The fourth tab remembered from the instructor run falls back to the first once the
		// fourth tab is gone.
		assertTrue(editor.isFirstTabSelected());
	}

	@Test
	public void addAndDeleteActOnTheSelectedCards() throws Exception {
		TreeViewer viewer = editor.getTreeViewer();
		viewer.expandAll();
		// With the branch selected, add appends a new leaf after the existing card, so the count
		// goes from 1 to 2 and the new one sits at index 1.
		viewer.setSelection(new StructuredSelection(sprint));
		assertTrue(Actions.addAction.isEnabled());
		Actions.addAction.run();
		assertEquals(2, sprint.getChildCount());
		Leaf added = (Leaf) sprint.getChild(1);
		viewer.expandAll();
		assertNotNull(viewer.testFindItem(added));

		// With two leaves selected, delete is enabled and add is not.
		viewer.setSelection(new StructuredSelection(new Object[] { card, added }));
		assertTrue(Actions.deleteAction.isEnabled());
		assertFalse(Actions.addAction.isEnabled());
		Actions.deleteAction.run();
		assertEquals(0, sprint.getChildCount());
		// Only the group roots and the now empty Sprint remain, and with nothing selected delete
		// turns off.
		assertEquals(Arrays.asList("", "Sprint", ""), shownTitles());
		assertFalse(Actions.deleteAction.isEnabled());
	}

	@Test
	public void dragsACardOntoABranchOfTheOtherGroup() throws Exception {
		Branch target = model.createBranch(null, model.getSecondary());
		target.setTitle("Sprint 2");
		editor.getTreeViewer().expandAll();
		Tree tree = editor.getTreeViewer().getTree();
		// Item path: primary group root, then Sprint, then Login page; true means the drag may
		// start.
		assertTrue(DndEvents.dragStart(tree, tree.getItem(0).getItem(0).getItem(0)));
		// The null check makes an empty transfer fail the assertion instead of throwing.
		assertSame(card, TreeTransfer.getInstance().getSelection() == null ? null
				: ((StructuredSelection) TreeTransfer.getInstance().getSelection()).getFirstElement());
		// Drops on Sprint 2, the first child of the second group root.
		DndEvents.drop(tree, tree.getItem(1).getItem(0), DND.DROP_MOVE);
		assertSame(card, target.getChild(0));
		// After a move across groups the card hangs under both branches.
		assertSame(card, sprint.getChild(0));
		// The tree refresh arrives through queued events, so they are run before the titles are
		// read.
		flush();
		assertEquals(Arrays.asList("", "Sprint", "Login page", "", "Sprint 2", "Login page"), shownTitles());
	}

	@Test
	public void doubleClickOpensAndARenameShowsInTheTree() throws Exception {
		TreeViewer viewer = editor.getTreeViewer();
		viewer.expandToLevel(2);
		viewer.setSelection(new StructuredSelection(sprint));
		// expandToLevel(2) shows Sprint but leaves it collapsed.
		assertFalse(viewer.getExpandedState(sprint));
		// A default selection on the selected branch expands it.
		viewer.getTree().notifyListeners(SWT.DefaultSelection, new Event());
		assertTrue(viewer.getExpandedState(sprint));

		CardEditorPart part = new CardEditorPart();
		// The proxy site answers null to every call; only the card input is needed here.
		part.init((IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IEditorSite.class },
				(proxy, method, args) -> null), new CardEditorInput(card));
		Composite parent = new Composite(shell, SWT.NONE);
		part.createPartControl(parent);
		((Text) ((Composite) parent.getChildren()[0]).getChildren()[1]).setText("Logout page");
		// doSave is called with a null progress monitor.
		part.doSave(null);
		flush();
		assertEquals(Arrays.asList("", "Sprint", "Logout page", ""), shownTitles());
		// The card is written to leaves/<card number>.xml under the data folder.
		assertTrue(new String(Files.readAllBytes(new File(data, "leaves/" + card.getNumber() + ".xml").toPath()))
				.contains("Logout page"));
	}

	/**
	 * Runs queued events until the queue is empty; returns at once if nothing is pending.
	 */
	private void flush() {
		while (shell.getDisplay().readAndDispatch()) {
		}
	}

	@Test
	public void followsTheWorkspaceAndLetsGoWhenDisposed() throws Exception {
		Tree tree = editor.getTreeViewer().getTree();
		AppContext.getInstance().close();
		// The tree follows the AppContext: closing it empties the tree, and reopening brings back
		// both group roots.
		assertEquals(0, tree.getItemCount());
		model = AppContext.getInstance().open(new Source(null));
		assertEquals(2, tree.getItemCount());

		int observers = ObservableSettings.getInstance().countObservers();
		editor.closeEditor();
		// Closing the editor removes exactly one observer.
		assertEquals(observers - 1, ObservableSettings.getInstance().countObservers());
		assertNull(Workspace.getInstance().getTreeViewer());
		// a later change reaches no disposed viewer
		ObservableSettings.getInstance().update(null, null);
	}

	@Test
	public void printsTheSelectedCardsAndRunsAPendingRun() throws Exception {
		editor.getTreeViewer().expandAll();
		editor.getTreeViewer().setSelection(new StructuredSelection(new Object[] { sprint, card }));
		PrinterData target = Printer.getDefaultPrinterData();
		// Falls back to the first printer; with none, the print check is skipped and only the run
		// check runs.
		if (target == null && Printer.getPrinterList().length > 0) {
			target = Printer.getPrinterList()[0];
		}
		if (target != null) {
			File file = new File(data, "cards.pdf");
			target.printToFile = true;
			target.fileName = file.getPath();
			Workspace.getInstance().print(new Printer(target));
			// Polls for up to 10 seconds until the file has content, dispatching events and
			// sleeping 20 ms when idle.
			long end = System.currentTimeMillis() + 10000;
			while (file.length() == 0 && System.currentTimeMillis() < end) {
				if (!Display.getDefault().readAndDispatch()) {
					Thread.sleep(20);
				}
			}
			// one page per card
			assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("/Count 2"));
		}

		// A one-element array so the lambda can record the id.
		final long[] ran = { 0 };
		Launcher.getInstance().setRunTarget(id -> ran[0] = id);
		Workspace.getInstance().runPending(42);
		assertEquals(42, ran[0]);
		Launcher.getInstance().setRunTarget(null);
		// With the target cleared, runPending reaches nothing and ran keeps 42.
		Workspace.getInstance().runPending(43);
		assertEquals(42, ran[0]);
	}
}
