/*
 * Builds a workspace with a "Backlog" branch holding leaf A in the primary group, and an empty
 * "Sprint 1" branch in the secondary group. It shows them in TreeViewers and installs
 * DragDropController either on each group's own viewer or on one tree of the whole workspace root.
 * Drags are driven with DndEvents, and the tests then check where the cards ended up in the model.
 * Under a current project with other flags, a drop into the secondary group is refused and the
 * model stays unchanged.
 */
package com.torlelin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.torlelin.AppContext;
import com.torlelin.Branch;
import com.torlelin.Document;
import com.torlelin.Leaf;
import com.torlelin.Project;
import com.torlelin.SessionState;
import com.torlelin.Source;
import com.torlelin.Workspace;

/**
 * Drags cards between the trees of the primary and the secondary group (installOnViewer), and
 * within a tree of both groups (installOnTree), through the controller's listeners.
 */
public class DragDropControllerTest {
	private Workspace ws;
	private Shell shell;
	private Branch folder;
	private Branch sprint;
	private Leaf a;

	@BeforeClass
	public static void dataFolder() throws Exception {
		System.setProperty("torlelin.data", Files.createTempDirectory("dragdrop").toString());
	}

	@Before
	public void open() throws Exception {
		ws = AppContext.getInstance().open(new Source(null));
		// Both groups are emptied first, so the item indexes used by the tests do not depend on
		// what an earlier open stored.
		clear(ws.getPrimary());
		clear(ws.getSecondary());
		folder = ws.createBranch(null, ws.getPrimary());
		folder.setTitle("Backlog");
		sprint = ws.createBranch(null, ws.getSecondary());
		sprint.setTitle("Sprint 1");
		a = ws.createLeaf(folder, ws.getPrimary());
		a.setTitle("A");
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
	}

	@After
	public void close() throws Exception {
		shell.dispose();
		AppContext.getInstance().close();
	}

	private static void clear(Branch branch) {
		// Always removing child 0 until none are left avoids skipping children as the indexes
		// shift.
		while (branch.getChildCount() > 0)
			branch.remove(branch.getChild(0));
	}

	private TreeViewer viewer(Object input, boolean onTree) {
		TreeViewer viewer = new TreeViewer(shell);
		viewer.setContentProvider(new CardTreeContentProvider());
		viewer.setLabelProvider(new TreeLabelProvider());
		// Expanding every level means nested items such as getItem(0).getItem(0) exist without any
		// manual expand.
		viewer.setAutoExpandLevel(TreeViewer.ALL_LEVELS);
		viewer.setInput(input);
		if (onTree)
			DragDropController.getInstance().installOnTree(viewer);
		else
			DragDropController.getInstance().installOnViewer(viewer);
		return viewer;
	}

	@Test
	public void dragFromThePrimaryToTheSecondaryTreePlacesTheCardThere() throws Exception {
		TreeViewer primary = viewer(ws.getPrimary(), false);
		TreeViewer secondary = viewer(ws.getSecondary(), false);
		shell.open();
		// Item 0 of the primary tree is Backlog, and its first child is A.
		assertTrue(DndEvents.dragStart(primary.getTree(), primary.getTree().getItem(0).getItem(0)));
		assertEquals(DND.DROP_MOVE, DndEvents.drop(secondary.getTree(), secondary.getTree().getItem(0), DND.DROP_MOVE));
		assertSame(a, sprint.getChild(0));
		// After the move, A sits under Sprint 1 and is still found under Backlog in the primary
		// group, so the card belongs to both groups.
		assertSame(folder, ws.findFor(a, ws.getPrimary()));

		// The viewers are refreshed and the secondary one expanded, so the new child item exists
		// before its text is read.
		primary.refresh();
		secondary.refresh();
		secondary.expandAll();
		assertEquals("A", primary.getTree().getItem(0).getItem(0).getText());
		assertEquals("A", secondary.getTree().getItem(0).getItem(0).getText());
	}

	@Test
	public void copyDropAndMoveWithinAGroupInATreeOfBothGroups() throws Exception {
		Branch other = ws.createBranch(null, ws.getPrimary());
		// In the tree of the workspace root, item 0 is the primary group and item 1 is the
		// secondary group.
		Tree tree = viewer(AppContext.getInstance().getWorkspaces().getRoot(), true).getTree();
		TreeItem primary = tree.getItem(0), secondary = tree.getItem(1);
		DndEvents.dragStart(tree, primary.getItem(0).getItem(0));
		assertEquals(DND.DROP_COPY, DndEvents.drop(tree, secondary.getItem(0), DND.DROP_COPY));
		// A copy drop adds a new Leaf with the same title, and A itself stays in place.
		Leaf copy = (Leaf) sprint.getChild(0);
		assertNotSame(a, copy);
		assertEquals("A", copy.getTitle());

		DndEvents.dragStart(tree, primary.getItem(0).getItem(0));
		// primary.getItem(1) is the branch "other", created after Backlog. A move there re-parents
		// A and takes it out of Backlog.
		DndEvents.drop(tree, primary.getItem(1), DND.DROP_MOVE);
		assertSame(other, ws.findFor(a, ws.getPrimary()));
		assertFalse(folder.contains(a));
	}

	@Test
	public void dropRefusedWithoutTheFlagOfTheTargetGroupLeavesTheModel() throws Exception {
		TreeViewer primary = viewer(ws.getPrimary(), false);
		TreeViewer secondary = viewer(ws.getSecondary(), false);
		Project current = SessionState.getInstance().getCurrent();
		// The current project is replaced only for this test and restored in the finally block, so
		// the other tests keep their own.
		SessionState.getInstance().setCurrent(new Project(1, null, 8388608L, false));
		try {
			DndEvents.dragStart(primary.getTree(), primary.getTree().getItem(0).getItem(0));
			// The refused drop answers DROP_NONE, and neither Sprint 1 nor the secondary group
			// gains the card.
			assertEquals(DND.DROP_NONE, DndEvents.drop(secondary.getTree(), secondary.getTree().getItem(0), DND.DROP_MOVE));
			assertEquals(0, sprint.getChildCount());
			assertFalse(ws.getSecondary().contains(a));
		} finally {
			SessionState.getInstance().setCurrent(current);
		}
	}
}
