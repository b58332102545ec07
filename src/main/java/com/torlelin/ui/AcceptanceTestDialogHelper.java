/*
 * Wraps an acceptance-test dialog and holds the widgets and data it edits. The constructor builds
 * a validator and a dialog around this helper. The dialog hands back the status combo, tab folder
 * and four styled-text fields it creates through the static setters, and loadFields then copies
 * the model's name, status and four step texts into them. The static accessors, which take the
 * helper as an argument, are how the dialog, validator and listeners reach its private state.
 */
package com.torlelin.ui;

import com.torlelin.SessionState;
import com.torlelin.TestDataModel;
import com.torlelin.ui.templates.UIMessageProvider;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;

public class AcceptanceTestDialogHelper {
	/**
	 * Created in the constructor and shown by openDialog; it receives the test name through
	 * setInputText during loadFields.
	 */
	private AcceptanceTestDialog dialog = null;
	private AcceptanceTestSession session = null;
	private TestDataModel model = null;
	/**
	 * The widget fields stay null until the dialog passes them in through the static setters.
	 * loadFields needs the combo and all four text fields set first, or it throws
	 * NullPointerException.
	 */
	private Combo statusCombo = null;
	private CTabFolder tabFolder = null;
	private StyledText preparationStepsText = null;
	private StyledText userActionsText = null;
	private StyledText expectedBehaviourText = null;
	private StyledText restorationStepsText = null;
	/**
	 * True only while loadFields is writing into the widgets; listeners read it through
	 * isUpdating.
	 */
	private boolean updating = false;

	public AcceptanceTestDialogHelper(Shell shell, TestDataModel model,
			AcceptanceTestSession session) {
		this.model = model;
		this.session = session;
		// The validator is built first because the dialog takes it as a constructor argument; it
		// calls back into validateName on this helper.
		AcceptanceTestValidator validator = new AcceptanceTestValidator(this);
		this.dialog = new AcceptanceTestDialog(this, shell,
				UIMessageProvider.AcceptanceTestDialog_acceptanceTests,
				UIMessageProvider.AcceptanceTestDialog_title, null, validator);
	}

	private boolean isEditable() {
		// A missing session counts as not editable.
		if (session != null && session.isEditable()) {
			return true;
		}
		return false;
	}

	private String validateName(String value) {
		// The session flag is checked first, so without that flag even a non-empty name is refused
		// with the access-denied message.
		if (!SessionState.hasFlag(134217728L)) {
			return UIMessageProvider.AcceptanceTestDialog_accessDenied;
		}
		// An empty name returns a message, and null at the end accepts the name, as
		// IInputValidator expects.
		if (value.length() == 0) {
			return UIMessageProvider.AcceptanceTestDialog_description;
		}
		return null;
	}

	private void loadFields() {
		// Set before the first setText and cleared after the last, so listeners that check
		// isUpdating can tell these writes from user edits.
		updating = true;
		dialog.setInputText(model.getName());
		statusCombo.setText(model.getStatus());
		preparationStepsText.setText(model.getPreparationSteps());
		userActionsText.setText(model.getUserActions());
		expectedBehaviourText.setText(model.getExpectedBehaviour());
		restorationStepsText.setText(model.getRestorationSteps());
		updating = false;
	}

	public int openDialog() {
		// Returns the window return code from the dialog's open, such as OK or Cancel.
		return dialog.open();
	}

	static void reloadFields(AcceptanceTestDialogHelper helper) {
		helper.loadFields();
	}

	static TestDataModel getModel(AcceptanceTestDialogHelper helper) {
		return helper.model;
	}

	static Combo getStatusCombo(AcceptanceTestDialogHelper helper) {
		return helper.statusCombo;
	}

	static StyledText getPreparationStepsText(AcceptanceTestDialogHelper helper) {
		return helper.preparationStepsText;
	}

	static StyledText getUserActionsText(AcceptanceTestDialogHelper helper) {
		return helper.userActionsText;
	}

	static StyledText getExpectedBehaviourText(AcceptanceTestDialogHelper helper) {
		return helper.expectedBehaviourText;
	}

	static StyledText getRestorationStepsText(AcceptanceTestDialogHelper helper) {
		return helper.restorationStepsText;
	}

	static void setTabFolder(AcceptanceTestDialogHelper helper,
			CTabFolder tabFolder) {
		helper.tabFolder = tabFolder;
	}

	static CTabFolder getTabFolder(AcceptanceTestDialogHelper helper) {
		return helper.tabFolder;
	}

	static void setUserActionsText(AcceptanceTestDialogHelper helper,
			StyledText userActionsText) {
		helper.userActionsText = userActionsText;
	}

	static void setExpectedBehaviourText(AcceptanceTestDialogHelper helper,
			StyledText expectedBehaviourText) {
		helper.expectedBehaviourText = expectedBehaviourText;
	}

	static void setPreparationStepsText(AcceptanceTestDialogHelper helper,
			StyledText preparationStepsText) {
		helper.preparationStepsText = preparationStepsText;
	}

	static void setRestorationStepsText(AcceptanceTestDialogHelper helper,
			StyledText restorationStepsText) {
		helper.restorationStepsText = restorationStepsText;
	}

	static void setStatusCombo(AcceptanceTestDialogHelper helper, Combo statusCombo) {
		helper.statusCombo = statusCombo;
	}

	static boolean isUpdating(AcceptanceTestDialogHelper helper) {
		return helper.updating;
	}

	static boolean isEditableFor(AcceptanceTestDialogHelper helper) {
		return helper.isEditable();
	}

	static AcceptanceTestSession getSession(AcceptanceTestDialogHelper helper) {
		return helper.session;
	}

	static String validateNameOf(AcceptanceTestDialogHelper helper,
			String value) {
		return helper.validateName(value);
	}
}
