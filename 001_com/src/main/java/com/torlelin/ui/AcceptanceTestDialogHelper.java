package com.torlelin.ui;

import com.torlelin.SessionState;
import com.torlelin.TestDataModel;
import com.torlelin.ui.templates.UIMessageProvider;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;

public class AcceptanceTestDialogHelper {
	private AcceptanceTestDialog dialog = null;
	private AcceptanceTestSession session = null;
	private TestDataModel model = null;
	private Combo typeCombo = null;
	private CTabFolder tabFolder = null;
	private StyledText descriptionText = null;
	private StyledText notesText = null;
	private StyledText commentText = null;
	private StyledText extraText = null;
	private boolean updating = false;

	public AcceptanceTestDialogHelper(Shell shell, TestDataModel model,
			AcceptanceTestSession session) {
		this.model = model;
		this.session = session;
		AcceptanceTestValidator validator = new AcceptanceTestValidator(this);
		this.dialog = new AcceptanceTestDialog(this, shell,
				UIMessageProvider.AcceptanceTestDialog_acceptanceTests,
				UIMessageProvider.AcceptanceTestDialog_title, null, validator);
	}

	private boolean isEditable() {
		if (session != null && session.isEditable()) {
			return true;
		}
		return false;
	}

	private String validateDescription(String value) {
		if (!SessionState.hasFlag(134217728L)) {
			return UIMessageProvider.AcceptanceTestDialog_accessDenied;
		}
		if (value.length() == 0) {
			return UIMessageProvider.AcceptanceTestDialog_description;
		}
		return null;
	}

	private void loadFields() {
		updating = true;
		dialog.setInputText(model.getName());
		typeCombo.setText(model.getStatus());
		descriptionText.setText(model.getPreparationSteps());
		notesText.setText(model.getUserActions());
		commentText.setText(model.getExpectedBehaviour());
		extraText.setText(model.getRestorationSteps());
		updating = false;
	}

	public int openDialog() {
		return dialog.open();
	}

	static void reloadFields(AcceptanceTestDialogHelper helper) {
		helper.loadFields();
	}

	static TestDataModel getModel(AcceptanceTestDialogHelper helper) {
		return helper.model;
	}

	static Combo getTypeCombo(AcceptanceTestDialogHelper helper) {
		return helper.typeCombo;
	}

	static StyledText getDescriptionText(AcceptanceTestDialogHelper helper) {
		return helper.descriptionText;
	}

	static StyledText getNotesText(AcceptanceTestDialogHelper helper) {
		return helper.notesText;
	}

	static StyledText getCommentText(AcceptanceTestDialogHelper helper) {
		return helper.commentText;
	}

	static StyledText getExtraText(AcceptanceTestDialogHelper helper) {
		return helper.extraText;
	}

	static void setTabFolder(AcceptanceTestDialogHelper helper,
			CTabFolder tabFolder) {
		helper.tabFolder = tabFolder;
	}

	static CTabFolder getTabFolder(AcceptanceTestDialogHelper helper) {
		return helper.tabFolder;
	}

	static void setNotesText(AcceptanceTestDialogHelper helper,
			StyledText notesText) {
		helper.notesText = notesText;
	}

	static void setCommentText(AcceptanceTestDialogHelper helper,
			StyledText commentText) {
		helper.commentText = commentText;
	}

	static void setDescriptionText(AcceptanceTestDialogHelper helper,
			StyledText descriptionText) {
		helper.descriptionText = descriptionText;
	}

	static void setExtraText(AcceptanceTestDialogHelper helper,
			StyledText extraText) {
		helper.extraText = extraText;
	}

	static void setTypeCombo(AcceptanceTestDialogHelper helper, Combo typeCombo) {
		helper.typeCombo = typeCombo;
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

	static String validateDescriptionOf(AcceptanceTestDialogHelper helper,
			String value) {
		return helper.validateDescription(value);
	}
}
