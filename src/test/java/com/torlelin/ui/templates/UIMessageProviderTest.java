package com.torlelin.ui.templates;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The message bundle names are hidden, so every field takes the text NLS
 * gives for a message missing from its bundle.
 */
public class UIMessageProviderTest {

	@Test
	public void fieldsAreFilledForEveryTemplate() {
		UIMessageProvider.getInstance().setTemplateForWhichToProvideMessages("template");
		assertTrue(UIMessageProvider.AcceptanceTestDialog_title.indexOf("AcceptanceTestDialog_title") >= 0);
		assertTrue(UIMessageProvider.TaskboardExplorer_noCurrentIteration.indexOf("TaskboardExplorer_noCurrentIteration") >= 0);
	}
}
