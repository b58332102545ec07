/*
 * Checks two parts of the iteration user interface. The first is the duration validator's messages
 * for empty, non-numeric and non-positive input. The second is the random card selector, run
 * against a workspace opened over a fresh temporary data directory. That test builds one branch
 * with three leaves, one titled with the placeholder, and reloads the selector many times to
 * collect which leaves it picks.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.torlelin.AppContext;
import com.torlelin.Branch;
import com.torlelin.DateUtil;
import com.torlelin.Leaf;
import com.torlelin.ProjectCard;
import com.torlelin.Source;
import com.torlelin.TimeEntry;
import com.torlelin.ui.templates.UIMessageProvider;

public class DurationAndRandomItemTest {
	/** A duration must be given, a number and positive. */
	@Test
	public void durationValidatorRefusals() {
		DurationInputValidator v = new DurationInputValidator(Workspace.getInstance());
		assertEquals(UIMessageProvider.NodeViewerController_mustProvideDuration, v.isValid(""));
		assertEquals(UIMessageProvider.NodeViewerController_iterationDurationMustBeNumber, v.isValid("2w"));
		assertEquals(UIMessageProvider.NodeViewerController_iterationDurationMuseBePositive, v.isValid("0"));
		assertNull(v.isValid("3"));
	}

	/** The pick is a random card of the current iteration, never a blank one unless only blanks are left. */
	@Test
	public void picksRandomNonBlankItemOfCurrentIteration() throws Exception {
		// Pointing the data property at a new empty directory before opening keeps the workspace
		// empty, so the first reload must choose nothing.
		System.setProperty("torlelin.data", Files.createTempDirectory("random").toString());
		com.torlelin.Workspace ws = AppContext.getInstance().open(new Source(null));
		Shell shell = new Shell();
		try {
			RandomItemSelector selector = new RandomItemSelector(shell);
			selector.reload();
			assertNull(selector.getChosen());
			Branch current = ws.createBranch(null, ws.getSecondary());
			ws.getStore().addEntry(DateUtil.today(), 60, "");
			Leaf blank = ws.createLeaf(current, ws.getSecondary()), a = ws.createLeaf(current, ws.getSecondary()),
					b = ws.createLeaf(current, ws.getSecondary());
			blank.setTitle(ProjectCard.placeholder);
			a.setTitle("A");
			b.setTitle("B");
			Set seen = new HashSet();
			// Forty reloads leave only a tiny chance that a random pick misses one of the two
			// titled cards. The set must end up holding exactly a and b, so a single blank or null
			// pick fails the test.
			for (int i = 0; i < 40; i++) {
				selector.reload();
				seen.add(selector.getChosen());
			}
			assertEquals(new HashSet(Arrays.asList(a, b)), seen);
			a.setTitle(ProjectCard.placeholder);
			b.setTitle(ProjectCard.placeholder);
			// With all three cards titled as placeholders, the pick falls back to a blank card
			// rather than to null.
			selector.reload();
			assertNotNull(selector.getChosen());
			// The store was fresh and got one entry above, so the first entry it iterates is the
			// one this test added.
			ws.getStore().removeEntry((TimeEntry) ws.getStore().iterateEntries().next());
		} finally {
			shell.dispose();
			AppContext.getInstance().close();
		}
	}
}
