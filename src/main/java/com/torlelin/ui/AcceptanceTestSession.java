package com.torlelin.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.texteditor.IUpdate;

/**
 * Base of the editors: a composite that edits a data model, keeps its dirty
 * state and its actions.
 */
public abstract class AcceptanceTestSession extends Composite {

	/**
	 * The actions of this editor by id.
	 */
	private final Map<String, IAction> actions = new HashMap<String, IAction>();

	/**
	 * The context of this editor, created on first use.
	 */
	private Context context = null;

	private boolean dirty = false;

	private boolean editable = true;

	/**
	 * The context of an editor: the data model it works on.
	 */
	public static class Context {
		private final AcceptanceTestSession session;
		private Object dataModel = null;

		Context(AcceptanceTestSession session) {
			this.session = session;
			refresh();
		}

		/**
		 * Read the data model of the editor again.
		 */
		public void refresh() {
			dataModel = session.getDataModel();
		}

		public Object getDataModel() {
			return dataModel;
		}
	}

	public AcceptanceTestSession(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Close the editor.
	 */
	public abstract void closeEditor();

	/**
	 * Get the editor title.
	 */
	public abstract String getTitle();

	/**
	 * Return the data model the editor works on.
	 */
	public abstract Object getDataModel();

	/**
	 * Write the editor's values into the given context object.
	 */
	public abstract void saveTo(Object ctx);

	/**
	 * Return true if the editor shows a test configuration.
	 */
	public abstract boolean isTestConfiguration();

	/**
	 * Save the editor into its data model; it is no longer dirty.
	 */
	public void save() {
		saveTo(getContext().getDataModel());
		dirty = false;
	}

	public Context getContext() {
		if (context == null) {
			context = new Context(this);
		}
		return context;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) throws Exception {
		this.dirty = dirty;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * Return the action registered under the given id, or null.
	 */
	public IAction getAction(String id) {
		return actions.get(id);
	}

	/**
	 * Register an action under the given id.
	 */
	protected void setAction(String id, IAction action) {
		actions.put(id, action);
	}

	/**
	 * Update the enablement of the actions.
	 */
	public void refreshActions() {
		for (Iterator<IAction> it = actions.values().iterator(); it.hasNext();) {
			IAction action = it.next();
			if (action instanceof IUpdate) {
				((IUpdate) action).update();
			}
		}
	}
}
