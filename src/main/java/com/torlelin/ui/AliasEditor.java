package com.torlelin.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.torlelin.Alias;
import com.torlelin.AppContext;
import com.torlelin.ObservableRecord;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Edits an alias in a ComboInputDialog: its name, type, project and value.
 * The projects offered are the records of the open workspace's named projects that are not archived
 * (a local source also holds its nameless template project).
 */
public class AliasEditor implements IInputValidator {
	private final ComboInputDialog dialog;
	private final Alias alias;
	private final boolean readOnly;
	private final String message;
	private final List records = new ArrayList();
	private Combo typeCombo = null;
	private Combo projectCombo = null;
	private Text valueField = null;

	public AliasEditor(Shell shell, String title, String message, Alias alias, boolean readOnly) {
		this.alias = alias;
		this.readOnly = readOnly;
		this.message = message;
		Iterator ids = AppContext.getInstance().getWorkspace().getSource().getProjects().keySet().iterator();
		while (ids.hasNext()) {
			try {
				ObservableRecord r = AppContext.getInstance().getRecordStore().findRecord((Integer) ids.next());
				if (r.getEnabled() && r.getName() != null)
					records.add(r);
			} catch (Exception e) {
				// not a project of the source
			}
		}
		ObservableRecord.sortByOrder(records);
		dialog = new ComboInputDialog(this, shell, title, message, null, this);
	}

	/**
	 * Opens the dialog; true if it was closed with OK and the alias took the values.
	 */
	public boolean open() {
		return dialog.open() == Window.OK;
	}

	/**
	 * Refuses an empty name or an empty value.
	 */
	public String isValid(String name) {
		if (name.trim().length() == 0 || valueField.getText().trim().length() == 0)
			return message;
		return null;
	}

	static Alias aliasOf(AliasEditor e) {
		return e.alias;
	}

	static boolean isReadOnly(AliasEditor e) {
		return e.readOnly;
	}

	static void onDialogCreated(AliasEditor e) {
		e.dialog.setTextValue(e.alias.getTitle());
	}

	static Combo typeComboOf(AliasEditor e) {
		return e.typeCombo;
	}

	static void setTypeCombo(AliasEditor e, Combo combo) {
		e.typeCombo = combo;
	}

	static Combo projectComboOf(AliasEditor e) {
		return e.projectCombo;
	}

	static void setProjectCombo(AliasEditor e, Combo combo) {
		e.projectCombo = combo;
	}

	static Text valueFieldOf(AliasEditor e) {
		return e.valueField;
	}

	static void setValueField(AliasEditor e, Text field) {
		e.valueField = field;
	}

	static Collection recordsOf(AliasEditor e) {
		return e.records;
	}
}
