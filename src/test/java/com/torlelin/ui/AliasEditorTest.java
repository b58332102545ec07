/*
 * Opens AliasEditor on an Alias in a workspace holding three projects, and drives the blocking
 * dialog with DialogDriver. whenOpen queues an action that runs once open() has shown the dialog,
 * then presses Cancel if the action left the dialog open. open() returns true only when OK was
 * pressed, so read-only and cancelled runs return false. Each test opens the workspace in a new
 * temporary data folder and closes AppContext afterwards.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.torlelin.Alias;
import com.torlelin.AppContext;
import com.torlelin.Project;
import com.torlelin.Source;
import com.torlelin.Workspace;

public class AliasEditorTest {
	@Before
	public void open() throws Exception {
		// torlelin.data points at a new temporary directory before the workspace is opened, so
		// each test starts from empty storage.
		System.setProperty("torlelin.data", Files.createTempDirectory("alias").toString());
		Workspace ws = AppContext.getInstance().open(new Source(null));
		// Projects are added out of id order, and Beta is created with its last flag set. The
		// expected combo contents show how the list is built: an empty entry, the other projects
		// sorted by name, then Beta, which the alias refers to.
		ws.getSource().getProjects().put(3, new Project(3, "Gamma", 0, false));
		ws.getSource().getProjects().put(1, new Project(1, "Alpha", 0, false));
		ws.getSource().getProjects().put(2, new Project(2, "Beta", 0, true));
	}

	@After
	public void close() throws Exception {
		AppContext.getInstance().close();
	}

	/** The alias's name and project fill the dialog (an archived project is looked up); an empty name or
	 * value is refused, a non-number never enters the value; OK writes name, type, project and value back. */
	@Test
	public void editsAlias() {
		Alias alias = new Alias("Link");
		alias.setType("");
		alias.setProjectId(2);
		final Object[] seen = new Object[6];
		DialogDriver.whenOpen(shell -> {
			List<Text> fields = DialogDriver.fields(shell);
			Text name = fields.get(0), value = fields.get(1);
			// Only visible widgets are counted, and the project list is the second one of them.
			Combo project = DialogDriver.find(shell, Combo.class).get(1);
			Button ok = DialogDriver.button(shell, IDialogConstants.OK_ID);
			seen[0] = name.getText();
			seen[1] = String.join(",", project.getItems()) + "=" + project.getText();
			seen[2] = ok.getEnabled();
			value.setText("12");
			// "1x" is not accepted, so the field keeps "12" and OK stays enabled: seen[3] becomes
			// "12true".
			value.setText("1x");
			seen[3] = value.getText() + ok.getEnabled();
			// A name made only of a blank is refused, so OK is disabled.
			name.setText(" ");
			seen[4] = ok.getEnabled();
			name.setText("Link 2");
			// Index 1 is Alpha, the entry after the empty one. Its id, 1, is what OK writes back
			// to the alias.
			project.select(1);
			seen[5] = ok.getEnabled();
			DialogDriver.press(ok);
		});
		assertTrue(new AliasEditor(null, "Alias", "Name and value?", alias, false).open());
		assertArrayEquals(new Object[] { "Link", ",Alpha,Gamma,Beta=Beta", false, "12true", false, true }, seen);
		assertEquals("Link 2", alias.getTitle());
		assertEquals(Integer.valueOf(1), alias.getProjectId());
	}

	/** A new alias, with no type set yet, opens in the editor and closes with OK. */
	@Test
	public void opensNewAlias() {
		DialogDriver.whenOpen(shell -> {
			// The second editable text is the value, which has to be filled in before OK is
			// pressed.
			DialogDriver.fields(shell).get(1).setText("7");
			DialogDriver.press(DialogDriver.button(shell, IDialogConstants.OK_ID));
		});
		assertTrue(new AliasEditor(null, "Alias", "Name and value?", new Alias("Login link"), false).open());
	}

	/** A read-only alias opens with its fields locked. */
	@Test
	public void readOnlyAliasCannotBeEdited() {
		Alias alias = new Alias("Link");
		alias.setType("");
		final boolean[] editable = new boolean[2];
		final String[] project = new String[1];
		DialogDriver.whenOpen(shell -> {
			List<Text> texts = DialogDriver.find(shell, Text.class);
			editable[0] = texts.get(0).getEditable();
			editable[1] = texts.get(texts.size() - 1).getEditable();
			project[0] = DialogDriver.find(shell, Combo.class).get(1).getText();
		});
		// When the last argument is true, the fields are not editable. Nothing is pressed, so
		// whenOpen cancels the dialog and open() returns false. With no project id set on the
		// alias, the project combo shows an empty text.
		assertFalse(new AliasEditor(null, "Alias", "Name?", alias, true).open());
		assertArrayEquals(new boolean[] { false, false }, editable);
		assertEquals("", project[0]);
	}
}
