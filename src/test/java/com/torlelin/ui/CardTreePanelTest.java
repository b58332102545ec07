/*
 * Builds a small card tree and shows it in a CardTreePanel inside an open shell. The root holds a
 * placeholder for statuses[0] with leaf A, and a placeholder "other" with branch S, which holds
 * leaf B. The tests drive drag and drop through DndEvents, the context menu through synthetic Show
 * and Selection events, and branch opening through DefaultSelection. Each test rebuilds the tree
 * and reopens AppContext; the temporary data folder is set once for the class.
 */
package com.torlelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.torlelin.AppContext;
import com.torlelin.Branch;
import com.torlelin.Leaf;
import com.torlelin.Placeholder;
import com.torlelin.ProjectCard;
import com.torlelin.Source;

/**
 * The card tree panel in a shell: it shows the cards, a drop onto a placeholder or a
 * context menu entry sets the status of the dragged or selected cards, opening a branch
 * expands or collapses it.
 */
public class CardTreePanelTest {
	private Shell shell;
	private Tree tree;
	private Placeholder open;
	private Leaf a;
	private Branch sprint;

	@BeforeClass
	public static void dataFolder() throws Exception {
		System.setProperty("torlelin.data", Files.createTempDirectory("cardtree").toString());
	}

	@Before
	public void show() throws Exception {
		AppContext.getInstance().open(new Source(null));
		Branch root = new Branch("root");
		// This placeholder's key is the first status, so a drop or menu entry aimed at it gives
		// cards that status.
		open = new Placeholder(ProjectCard.statuses[0]);
		a = new Leaf("A");
		open.add(a);
		root.add(open);
		Placeholder other = new Placeholder("other");
		sprint = new Branch("S");
		sprint.add(new Leaf("B"));
		other.add(sprint);
		root.add(other);
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		CardTreePanel panel = new CardTreePanel(shell, new CardTreeContentProvider(), "Cards");
		panel.setInput(root);
		shell.setSize(300, 300);
		shell.open();
		// The first visible Tree in the shell belongs to the panel.
		tree = DialogDriver.find(shell, Tree.class).get(0);
	}

	@After
	public void close() throws Exception {
		shell.dispose();
		AppContext.getInstance().close();
	}

	@Test
	public void showsTheCardsUnderTheirPlaceholders() {
		// The two top-level items are the placeholders, and the first is already expanded, so A's
		// item exists without any click.
		assertEquals(2, tree.getItemCount());
		assertEquals("A", tree.getItem(0).getItem(0).getText());
		assertTrue(tree.getItem(0).getExpanded());
	}

	@Test
	public void dropOntoAStatusPlaceholderSetsTheStatus() throws Exception {
		TreeItem leaf = tree.getItem(0).getItem(0);
		assertTrue(DndEvents.dragStart(tree, leaf));
		// Dragging A over the "other" placeholder is refused: the listeners leave DROP_NONE.
		assertEquals(DND.DROP_NONE, DndEvents.dragOver(tree, tree.getItem(1), DND.DROP_MOVE));
		// Dropping on A's own item, which lies under the statuses[0] placeholder, is accepted as a
		// move and gives A that status.
		assertEquals(DND.DROP_MOVE, DndEvents.drop(tree, leaf, DND.DROP_MOVE));
		assertEquals(ProjectCard.statuses[0], a.getStatus());
	}

	@Test
	public void dropOfABranchSetsTheStatusOfItsLeaves() throws Exception {
		TreeItem branch = tree.getItem(1).getItem(0);
		assertTrue(DndEvents.dragStart(tree, branch));
		// the branch's status, derived from hidden values, is already the placeholder's key
		assertEquals(DND.DROP_NONE, DndEvents.dragOver(tree, tree.getItem(0), DND.DROP_MOVE));
		// drop still delivers the drop event even though dragOver answered DROP_NONE, and leaf B
		// still receives the status.
		DndEvents.drop(tree, tree.getItem(0), DND.DROP_MOVE);
		assertEquals(ProjectCard.statuses[0], sprint.getChild(0).getStatus());
	}

	@Test
	public void contextMenuSetsTheStatusOfTheSelectedLeaves() {
		tree.setSelection(tree.getItem(0).getItem(0));
		Menu menu = tree.getMenu();
		// The Show notification rebuilds the menu: one entry per status while a leaf is selected.
		menu.notifyListeners(SWT.Show, new Event());
		assertEquals(ProjectCard.statuses.length, menu.getItemCount());
		assertTrue(menu.getItem(0).isEnabled());
		menu.getItem(0).notifyListeners(SWT.Selection, new Event());
		assertEquals(ProjectCard.statuses[0], a.getStatus());

		// Selecting a placeholder instead of a leaf leaves the rebuilt menu empty.
		tree.setSelection(tree.getItem(1));
		menu.notifyListeners(SWT.Show, new Event());
		assertEquals("no leaf selected, no entries", 0, menu.getItemCount());
	}

	@Test
	public void openingABranchExpandsOrCollapsesIt() {
		tree.setSelection(tree.getItem(0));
		// Each DefaultSelection on a branch toggles its expansion: the first collapses the open
		// placeholder, the second expands it. A's status stays null, so opening a branch never
		// changes a card's status.
		tree.notifyListeners(SWT.DefaultSelection, new Event());
		assertFalse(tree.getItem(0).getExpanded());
		tree.notifyListeners(SWT.DefaultSelection, new Event());
		assertTrue(tree.getItem(0).getExpanded());
		assertNull(a.getStatus());
	}
}
