/*
 * Enables and runs one text-editing operation (cut, copy, paste, delete, select all, undo, redo)
 * against the target that TargetAction supplies. update sets the enabled state and execute
 * performs the operation, and both branch on the target's type in the same order. A JFace
 * ITextViewer gets the operation id passed straight through, an SWT Text is handled by hand, and
 * an EditableControl answers through its own can/action methods. Both methods read the actionId
 * and bypass flag fixed at construction and, unless bypassed, require isTargetValid.
 */
package com.torlelin.ui.actions;

import com.torlelin.ui.EditableControl;

import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.swt.widgets.Text;

public class ClipboardAction extends TargetAction  {
	/**
	 * -1 means "no operation": execute returns at once. In update, no Text or EditableControl case
	 * matches it, so the action ends up disabled for those targets.
	 */
	private int actionId = -1;
	/**
	 * When true, update and execute both skip the isTargetValid check.
	 */
	private boolean bypassTargetCheck = false;
	
	/**
	 * Leaves actionId at -1, so this action never performs anything.
	 */
	public ClipboardAction() {
		super();
	}

	public ClipboardAction(int actionId) {
		this(actionId, false);
	}
	
	public ClipboardAction(int actionId, boolean bypassTargetCheck) {
		super();
		this.actionId = actionId;
		this.bypassTargetCheck = bypassTargetCheck;
	}

	@Override
	public void update() {
		super.update();
		// With no target, the enabled state is whatever super.update left.
		if (getTarget() == null)
			return;
		if (!bypassTargetCheck && !isTargetValid()) 
			this.setEnabled(false);
		else {
			boolean enable = false;
			if (getTarget() instanceof ITextViewer) {
				// The viewer is asked through the ITextOperationTarget interface, so enablement
				// follows the viewer's own rules for this id.
				enable = ((ITextOperationTarget)getTarget()).canDoOperation(actionId);
			} else if (getTarget() instanceof Text) {
				Text text = (Text)getTarget();
				switch (actionId) {
					case ITextOperationTarget.CUT:
						// Cut changes the text, so it needs an enabled widget; copy below only
						// needs a selection, even on a disabled widget.
						enable = text.isEnabled() && text.getSelectionCount() > 0;
						break;
					case ITextOperationTarget.COPY:
						enable = text.getSelectionCount() > 0;
						break;
					case ITextOperationTarget.PASTE:
						enable = text.isEnabled();
						break;
					case ITextOperationTarget.DELETE:
						enable = text.isEnabled();
						break;
					case ITextOperationTarget.SELECT_ALL:
						enable = text.getText().length() > 0;
						break;
					// Text is given no undo or redo here, so both stay disabled, matching the
					// empty branches in execute.
					case ITextOperationTarget.REDO:
						enable = false;
						break;
					case ITextOperationTarget.UNDO:
						enable = false;
						break;
				}
			} else if (getTarget() instanceof EditableControl) {
				EditableControl editable = (EditableControl) getTarget();
				switch (actionId) {
				case ITextOperationTarget.CUT:
					enable = editable.canCut();
					break;
				case ITextOperationTarget.COPY:
					enable = editable.canCopy();
					break;
				case ITextOperationTarget.PASTE:
					enable = editable.canPaste();
					break;
				case ITextOperationTarget.DELETE:
					enable = editable.canDelete();
					break;
				case ITextOperationTarget.SELECT_ALL:
					enable = editable.canSelectAll();
					break;
				case ITextOperationTarget.REDO:
					enable = editable.canRedo();
					break;
				case ITextOperationTarget.UNDO:
					enable = editable.canUndo();
					break;

				default:
					break;
				}

			}
			// enable stays false when no branch or case matched.
			this.setEnabled(enable);
		}
	}

	@Override
	protected void execute() {
		if (actionId==-1 || this.getTarget()==null)
			return;
		if (!bypassTargetCheck && !isTargetValid())
			return;
		if (getTarget() instanceof ITextViewer) {
			((ITextOperationTarget)getTarget()).doOperation(actionId);
		} else if (getTarget() instanceof Text) {
			Text text = (Text)getTarget();
			switch (actionId) {
				case ITextOperationTarget.CUT:
					text.cut();
					break;
				case ITextOperationTarget.COPY:
					text.copy();
					break;
				case ITextOperationTarget.PASTE:
					text.paste();
					break;
				case ITextOperationTarget.DELETE:
					// with no selection, delete the character after the caret
					if (text.getSelectionCount() == 0)
						text.setSelection(text.getCaretPosition(), text.getCaretPosition() + 1 );
					// Inserting an empty string replaces the selection with nothing. For example,
					// with the caret at 3 and nothing selected, the range 3 to 4 is selected above
					// and that one character is removed.
					text.insert("");
					break;
				case ITextOperationTarget.SELECT_ALL:
					text.selectAll();
					break;
				case ITextOperationTarget.REDO:
					break;
				case ITextOperationTarget.UNDO:
					break;
			}
		} else if (getTarget() instanceof EditableControl) {
			EditableControl editable = (EditableControl) getTarget();
			switch (actionId) {
				case ITextOperationTarget.CUT:
					editable.cut();
					break;
				case ITextOperationTarget.COPY:
					editable.copy();
					break;
				case ITextOperationTarget.PASTE:
					editable.paste();
					break;
				case ITextOperationTarget.DELETE:
					editable.delete();
					break;
				case ITextOperationTarget.SELECT_ALL:
					editable.selectAll();
					break;
				case ITextOperationTarget.REDO:
					editable.redo();
					break;
				case ITextOperationTarget.UNDO:
					editable.undo();
					break;

				default:
					break;
			
			}
		}
	}



}
