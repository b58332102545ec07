/*
 * Checks three plugin pieces against proxy workbench objects and a shared shell. The part listener
 * sets the tracker's controller from the activated part: a view's controller, null for a part that
 * has none, and null again on deactivation. The velocity view refreshes its controller on
 * workspace model changes until it is disposed. Building the menu classes and firing a perspective
 * change must finish within the timeout.
 */
package com.torlelin.eclipse.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torlelin.AppContext;
import com.torlelin.Source;
import com.torlelin.Workspace;

import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.junit.After;
import org.junit.Test;

/** The active part's controller is tracked; model events refresh the velocity view; the emptied ids no longer break class loading. */
public class PluginViewsTest {

	/**
	 * One shell per test instance holds the views' controls; it is disposed after each test
	 * together with the AppContext, which one test opens.
	 */
	final Shell shell = new Shell(Display.getDefault());

	@After
	public void dispose() throws Exception {
		shell.dispose();
		AppContext.getInstance().close();
	}

	static <T> T fake(Class<T> type, Object answer) {
		// Returns the given answer from any method whose return type accepts it, false for boolean
		// and null otherwise, so a part reference hands out its part.
		return type.cast(Proxy.newProxyInstance(PluginViewsTest.class.getClassLoader(), new Class[] { type },
				(proxy, method, args) -> method.getReturnType().isInstance(answer) ? answer
						: method.getReturnType() == boolean.class ? false : null));
	}

	@Test
	public void activePartControllerIsTracked() {
		ActivePartTracker tracker = new ActivePartTracker(fake(IWorkbenchPage.class, null));
		PartListener listener = new PartListener(tracker);
		PlanningExplorerView planning = new PlanningExplorerView();
		planning.createPartControl(shell);
		ProjectTaskBoardView taskBoard = new ProjectTaskBoardView();
		taskBoard.createPartControl(shell);

		// Activating a planning view and then a task board makes each view's controller the
		// tracked one in turn.
		listener.partActivated(fake(IWorkbenchPartReference.class, planning));
		assertNotNull(tracker.getController());
		assertSame(planning.getController(), tracker.getController());
		listener.partActivated(fake(IWorkbenchPartReference.class, taskBoard));
		assertSame(taskBoard.getController(), tracker.getController());
		// A part that is neither view clears the tracked controller.
		listener.partActivated(fake(IWorkbenchPartReference.class, fake(IWorkbenchPart.class, null)));
		assertNull(tracker.getController());
		listener.partActivated(fake(IWorkbenchPartReference.class, planning));
		// Deactivating the active part also clears it; hiding it afterwards must not throw.
		listener.partDeactivated(fake(IWorkbenchPartReference.class, planning));
		assertNull(tracker.getController());
		listener.partHidden(fake(IWorkbenchPartReference.class, planning));
	}

	@Test
	public void modelEventsRefreshVelocityViewUntilItCloses() throws Exception {
		// A temporary data folder keeps the workspace this test opens away from real data.
		System.setProperty("torlelin.data", Files.createTempDirectory("velocity").toString());
		VelocityExplorerView view = new VelocityExplorerView();
		view.createPartControl(shell);
		int[] refreshes = { 0 };
		view.setController(() -> refreshes[0]++);
		Workspace workspace = AppContext.getInstance().open(new Source(null));
		// Opening does not refresh the view; only a later model change, here a zoom change, does.
		assertEquals(0, refreshes[0]);
		workspace.setZoom(2f);
		assertEquals(1, refreshes[0]);
		// After dispose the view stops listening, so a further change leaves the count at 1.
		view.dispose();
		workspace.setZoom(1f);
		assertEquals(1, refreshes[0]);
	}

	/**
	 * The timeout turns a hang while loading or running these classes into a failure instead of a
	 * stuck run.
	 */
	@Test(timeout = 10000)
	public void menuClassesLoadWithEmptiedIds() {
		new ProjectMenuContributor();
		new ReportMenuUpdater();
		new PerspectiveListener(null).perspectiveChanged(null, null, fake(IWorkbenchPartReference.class, null), "viewShow");
	}
}
