/*
 * Input prompts are driven through DialogDriver: the whenOpen callback is registered before open()
 * and acts on the dialog's shell while it is open. Pressing OK there ends the dialog, so open()
 * returns the entered value.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class PromptsTest {
	/** Each name prompt refuses an empty or blank name through its own validator and returns a given one. */
	@Test
	public void namePromptsRefuseEmptyAndReturnName() {
		// All three prompt types go through the same checks; each starts with "old", so OK starts
		// enabled.
		InputPrompt[] prompts = { new InputPrompt(null, "t", "Name?", "old"), new NameValidator(null, "t", "Name?", "old"),
				new NameValidator2(null, "t", "Name?", "old") };
		for (InputPrompt prompt : prompts) {
			// Slots: OK state at start, after an empty text, and after a blank text.
			final boolean[] okEnabled = new boolean[3];
			DialogDriver.whenOpen(shell -> {
				Text text = DialogDriver.fields(shell).get(0);
				Button ok = DialogDriver.button(shell, IDialogConstants.OK_ID);
				okEnabled[0] = ok.getEnabled();
				text.setText("");
				okEnabled[1] = ok.getEnabled();
				text.setText("   ");
				okEnabled[2] = ok.getEnabled();
				text.setText(" Plan B ");
				DialogDriver.press(ok);
			});
			// The surrounding spaces of " Plan B " are trimmed off the returned name.
			assertEquals("Plan B", prompt.open());
			assertArrayEquals(new boolean[] { true, false, false }, okEnabled);
		}
	}

	/** The two-field dialog loads despite its emptied labels, revalidates on each field and hands both values back. */
	@Test
	public void twoFieldPromptNeedsBothValues() {
		TwoFieldPrompt prompt = new TwoFieldPrompt(null, "t", "Both?");
		final boolean[] okEnabled = new boolean[2];
		DialogDriver.whenOpen(shell -> {
			List<Text> texts = DialogDriver.fields(shell);
			Button ok = DialogDriver.button(shell, IDialogConstants.OK_ID);
			texts.get(0).setText("first ");
			// With only the first field filled, OK stays off; it turns on once the second field is
			// filled.
			okEnabled[0] = ok.getEnabled();
			texts.get(1).setText(" second");
			okEnabled[1] = ok.getEnabled();
			DialogDriver.press(ok);
		});
		assertTrue(prompt.open());
		assertArrayEquals(new boolean[] { false, true }, okEnabled);
		// Both values come back trimmed.
		assertEquals("first", prompt.getFirstValue());
		assertEquals("second", prompt.getSecondValue());
	}
}
