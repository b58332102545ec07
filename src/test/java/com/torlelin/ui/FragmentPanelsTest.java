/*
 * Builds each panel on a fresh open shell and drives it by firing events at its children, found by
 * position through child. notifyListeners does not change widget state itself, so state such as a
 * table selection is set first and the event is fired after. The assertions then read back what
 * the panel changed. The child indexes follow each panel's creation order and must move with it.
 */
package com.torlelin.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.torlelin.ListItem;

/** The fragment owners that are panels, driven through their widgets. */
public class FragmentPanelsTest {
	private Shell shell;

	@Before
	public void openShell() {
		shell = new Shell(Display.getDefault());
		shell.open();
	}

	@After
	public void closeShell() {
		shell.dispose();
	}

	static void fire(Control c, int type) {
		c.notifyListeners(type, null);
	}

	static Control child(Composite c, int i) {
		return c.getChildren()[i];
	}

	@Test
	public void buttonClickIsReportedAsSelectionOfThePanel() {
		ButtonPanel panel = new ButtonPanel(shell, "b");
		final int[] seen = { 0 };
		panel.addListener(SWT.Selection, e -> seen[0]++);
		// A listener on the panel itself sees the inner button's selection exactly once.
		fire(child(panel, 0), SWT.Selection);
		assertEquals(1, seen[0]);
	}

	@Test
	public void detailPageClosesOnlyWhenItAllows() {
		DetailPage page = new DetailPage(shell);
		// While closing is refused, the click leaves the page alive; once it is allowed, the same
		// click disposes the page.
		page.setClosable(false);
		fire(child(page, 0), SWT.Selection);
		assertFalse(page.isDisposed());
		page.setClosable(true);
		fire(child(page, 0), SWT.Selection);
		assertTrue(page.isDisposed());
	}

	@Test
	public void actionButtonsRunTheirActions() {
		final List runs = new ArrayList();
		ActionOwner owner = new ActionOwner(shell, new Action("a") {
			public void run() { runs.add("a"); }
		}, new Action("alt") {
			public void run() { runs.add("alt"); }
		});
		// Child 1 is fired before child 0, so the recorded order shows child 1 runs 'alt' and
		// child 0 runs 'a'.
		fire(child(owner, 1), SWT.Selection);
		fire(child(owner, 0), SWT.Selection);
		assertEquals(Arrays.asList("alt", "a"), runs);
	}

	@Test
	public void itemHolderTakesTheComboChoiceOnApply() {
		ItemHolder holder = new ItemHolder(shell, new String[] { "x", "y" });
		Combo combo = ItemHolder.getCombo(holder);
		Button apply = (Button) child(holder, 1);
		// Apply starts disabled, turns on once a combo choice is reported, takes that item when
		// pressed and turns off again.
		assertFalse(apply.getEnabled());
		combo.select(1);
		fire(combo, SWT.Selection);
		assertTrue(apply.getEnabled());
		fire(apply, SWT.Selection);
		assertEquals("y", holder.getItem());
		assertFalse(apply.getEnabled());
	}

	@Test
	public void itemListSelectsShowsAndRemovesRows() {
		List items = new ArrayList(Arrays.asList(new ListItem("a", "da"), new ListItem("b", "db")));
		ItemListModel model = new ItemListModel(items);
		ItemListPanel panel = new ItemListPanel(shell, model);
		Table table = ItemListPanel.getTable(panel);
		Text details = (Text) child((Composite) child(panel, 1), 0);
		Button remove = (Button) child(panel, 2);
		assertFalse(remove.getEnabled());

		// setSelection raises no event in SWT, so Selection is fired by hand to reach the panel's
		// listener.
		table.setSelection(1);
		fire(table, SWT.Selection);
		assertSame(items.get(1), model.getSelectedItem());
		assertEquals("db", details.getText());
		assertTrue(ItemListPanel.getPrimaryButton(panel).getSelection());
		assertTrue(remove.getEnabled());

		// removing the last row selects and shows the one before it
		fire(remove, SWT.Selection);
		// Row 1 was selected, so the removal deletes 'b' from the caller's own list.
		assertEquals(1, items.size());
		assertEquals(0, table.getSelectionIndex());
		assertSame(items.get(0), model.getSelectedItem());
		assertEquals("da", details.getText());
		// removing the only row clears the details
		fire(remove, SWT.Selection);
		// With no rows left, the primary button is unselected and remove turns off again.
		assertEquals(0, table.getItemCount());
		assertTrue(items.isEmpty());
		assertEquals("", details.getText());
		assertFalse(ItemListPanel.getPrimaryButton(panel).getSelection());
		assertFalse(remove.getEnabled());
	}

	@Test
	public void detailsTextIsSelectedOnFocus() {
		ItemListPanel panel = new ItemListPanel(shell, new ItemListModel(new ArrayList()));
		Text details = (Text) child((Composite) child(panel, 1), 0);
		details.setText("abc");
		// FocusIn alone must select the whole text.
		fire(details, SWT.FocusIn);
		assertEquals("abc", details.getSelectionText());
	}

	@Test
	public void focusedValueBecomesTheViewerInput() {
		ListViewer viewer = new ListViewer(shell);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		String[] value = { "v" };
		FocusTarget target = new FocusTarget(shell, value, viewer);
		fire(child(target, 0), SWT.FocusIn);
		// The input is the very same array instance, and the focus-out that follows resets it to
		// null.
		assertSame(value, viewer.getInput());
		fire(child(target, 0), SWT.FocusOut);
		assertNull(viewer.getInput());
	}

	@Test
	public void editingTextMarksFormsAndFollowsModel() {
		EditorPanel panel = new EditorPanel(shell);
		TextForm form = new TextForm(shell);
		assertFalse(panel.isDirty() || form.isDirty());
		panel.getText().setText("p");
		form.getText().setText("f");
		assertTrue(panel.isDirty() && form.isDirty());

		// The model wraps the form's Text and reports text set after the model was created.
		TextValueModel model = new TextValueModel(form.getText());
		form.getText().setText("g");
		assertEquals("g", model.getValue());
	}
}
