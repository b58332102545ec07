package com.torlelin.ui.actions;

import java.util.Iterator;
import java.util.List;

import com.torlelin.AppContext;
import com.torlelin.Document;
import com.torlelin.ObservableSettings;
import com.torlelin.ProjectCard;
import com.torlelin.ui.ErrorLog;
import com.torlelin.ui.ProjectPlanningEditor;
import com.torlelin.ui.Workspace;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Control;

/**
 * The actions of the program, shared by the editors and the menus.
 */
public class Actions {

	/**
	 * Add a new card to the selected card of the shared tree viewer.
	 */
	public static final IAction addAction = new Action("Add") {
		@Override
		public void run() {
			List selected = selectedItems();
			if (selected.size() != 1) {
				return;
			}
			ProjectCard card = (ProjectCard) selected.get(0);
			com.torlelin.Workspace model = AppContext.getInstance().getWorkspace();
			try {
				model.createLeaf(card, groupOf(model, card));
			} catch (Exception ex) {
				ErrorLog.showError(ex.getMessage(), ex);
			}
			ObservableSettings.getInstance().update(model, card);
		}
	};

	/**
	 * Delete the selected cards of the shared tree viewer.
	 */
	public static final IAction deleteAction = new Action("Delete") {
		@Override
		public void run() {
			com.torlelin.Workspace model = AppContext.getInstance().getWorkspace();
			try {
				for (Iterator it = selectedItems().iterator(); it.hasNext();) {
					model.removeItem((ProjectCard) it.next());
				}
			} catch (Exception ex) {
				ErrorLog.showError(ex.getMessage(), ex);
			}
			ObservableSettings.getInstance().update(model, null);
		}
	};

	public static final IAction firstMenuAction = new TabAction(0);

	public static final IAction secondMenuAction = new TabAction(1);

	public static final IAction thirdMenuAction = new TabAction(2);

	public static final IAction fourthMenuAction = new TabAction(3);

	public static final IAction defaultAction = new IdAction("defaultAction");

	public static final IAction alternateAction = new IdAction("alternateAction");

	public static final IAction headAction = new IdAction("headAction");

	public static final IAction groupAction = new IdAction("groupAction");

	/**
	 * Enable the actions for the selection of the shared tree viewer: Add
	 * needs one card, Delete at least one.
	 */
	public static void updateEnablement() {
		List selected = selectedItems();
		addAction.setEnabled(selected.size() == 1);
		deleteAction.setEnabled(!selected.isEmpty());
	}

	private static List selectedItems() {
		Workspace workspace = Workspace.getInstance();
		return workspace.getSelectedItems(workspace.getTreeViewer());
	}

	/**
	 * The group of the workspace the card belongs to.
	 */
	private static Document groupOf(com.torlelin.Workspace model, ProjectCard card) {
		if (card instanceof Document) {
			return (Document) card;
		}
		return model.getPrimary().contains(card) ? model.getPrimary() : model.getSecondary();
	}

	/**
	 * Shows a tab of the planning editor of the shared tree viewer.
	 */
	private static class TabAction extends Action {
		private final int index;

		TabAction(int index) {
			this.index = index;
		}

		@Override
		public void run() {
			if (Workspace.getInstance().getTreeViewer() == null) {
				return;
			}
			Control control = Workspace.getInstance().getTreeViewer().getControl();
			while (control != null && !(control instanceof ProjectPlanningEditor)) {
				control = control.getParent();
			}
			if (control == null) {
				return;
			}
			ProjectPlanningEditor editor = (ProjectPlanningEditor) control;
			if (index == 0) {
				editor.showFirstTab();
			} else if (index == 1) {
				editor.showSecondTab();
			} else if (index == 2) {
				editor.showThirdTab();
			} else {
				editor.showFourthTab();
			}
		}
	}

	/**
	 * An action of the plug-in's menu, known by its id.
	 */
	private static class IdAction extends Action {
		IdAction(String name) {
			setId(Actions.class.getName() + "." + name);
		}
	}
}
