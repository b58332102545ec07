/*
 * Checks that WindowListener publishes an EclipsePage for the activated window and attaches the
 * part and perspective listeners to its page. Workbench windows and pages are proxies that log
 * every call as the method name plus the class of its first argument, and answer from a name/value
 * list. Activating twice must remove the old perspective listener before adding again, and closing
 * clears the published page. A window with no active page still publishes a page, with no tracker.
 */
package com.torlelin.eclipse.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torlelin.ui.PageRegistry;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.Test;

/** The window listener publishes the active page, which hooks the part and perspective listeners. */
public class PluginListenersTest {

	/**
	 * Shared by every proxy from fake, so the assertions see calls to the window and page in one
	 * list.
	 */
	final List<String> calls = new ArrayList<>();

	@SuppressWarnings("unchecked")
	<T> T fake(Class<T> type, Object... answers) {
		// Answers come in pairs of method name and return value; the first matching name wins.
		return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
			calls.add(method.getName() + (args == null ? "" : " " + args[0].getClass().getSimpleName()));
			for (int i = 0; i < answers.length; i += 2)
				if (answers[i].equals(method.getName()))
					return answers[i + 1];
			// Unmatched methods return false for boolean results and null otherwise, which is
			// enough for the object and void methods these tests reach.
			return method.getReturnType() == boolean.class ? false : null;
		});
	}

	@Test
	public void windowActivationPublishesPageWithListeners() {
		// The plain window answers nothing; the page points back to it, and the active window
		// hands out that page.
		IWorkbenchWindow window = fake(IWorkbenchWindow.class);
		IWorkbenchPage page = fake(IWorkbenchPage.class, "getWorkbenchWindow", window);
		IWorkbenchWindow active = fake(IWorkbenchWindow.class, "getActivePage", page);
		WindowListener listener = new WindowListener();

		listener.windowActivated(active);
		assertTrue(PageRegistry.getInstance().getPage() instanceof EclipsePage);
		assertTrue(calls.contains("addPartListener PartListener"));
		assertTrue(calls.contains("addPerspectiveListener PerspectiveListener"));

		// A second activation removes the earlier perspective listener once before re-adding.
		listener.windowActivated(active);
		assertEquals(1, calls.stream().filter("removePerspectiveListener PerspectiveListener"::equals).count());

		listener.windowClosed(active);
		assertNull(PageRegistry.getInstance().getPage());
		// By the close, two removals of the part listener have been recorded.
		assertEquals(2, calls.stream().filter("removePartListener PartListener"::equals).count());
	}

	@Test
	public void windowWithoutPageIsPublishedEmpty() {
		new WindowListener().windowOpened(fake(IWorkbenchWindow.class));
		// With no active page the registry still holds a plain EclipsePage, but with no tracker.
		assertSame(EclipsePage.class, PageRegistry.getInstance().getPage().getClass());
		assertNull(((EclipsePage) PageRegistry.getInstance().getPage()).getTracker());
		// Closing with a null window clears the page without adding a perspective listener.
		new WindowListener().windowClosed(null);
		assertFalse(calls.contains("addPerspectiveListener PerspectiveListener"));
	}
}
