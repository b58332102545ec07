package com.torlelin.ui.actions;

import com.torlelin.ui.EditableControl;

import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.swt.widgets.Text;

public class ClipboardAction extends TargetAction  {
	private int actionId = -1;
	private boolean bypassTargetCheck = false;
	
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
		if (getTarget() == null)
			return;
		if (!bypassTargetCheck && !isTargetValid()) 
			this.setEnabled(false);
		else {
			boolean enable = false;
			if (getTarget() instanceof ITextViewer) {
				enable = ((ITextOperationTarget)getTarget()).canDoOperation(actionId);
			} else if (getTarget() instanceof Text) {
				Text text = (Text)getTarget();
				switch (actionId) {
					case ITextOperationTarget.CUT:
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
					case ITextOperationTarget.REDO:
						enable = false;
						break;
					case ITextOperationTarget.UNDO:
						enable = false;
						break;
				}
			} else if (getTarget() instanceof EditableControl) {
				EditableControl unboundText = (EditableControl) getTarget();
				switch (actionId) {
				case ITextOperationTarget.CUT:
					enable = unboundText.canCut();
					break;
				case ITextOperationTarget.COPY:
					enable = unboundText.canCopy();
					break;
				case ITextOperationTarget.PASTE:
					enable = unboundText.canPaste();
					break;
				case ITextOperationTarget.DELETE:
					enable = unboundText.canDelete();
					break;
				case ITextOperationTarget.SELECT_ALL:
					enable = unboundText.canSelectAll();
					break;
				case ITextOperationTarget.REDO:
					enable = unboundText.canRedo();
					break;
				case ITextOperationTarget.UNDO:
					enable = unboundText.canUndo();
					break;

				default:
					break;
				}

			}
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
			EditableControl unboundText = (EditableControl) getTarget();
			switch (actionId) {
				case ITextOperationTarget.CUT:
					unboundText.cut();
					break;
				case ITextOperationTarget.COPY:
					unboundText.copy();
					break;
				case ITextOperationTarget.PASTE:
					unboundText.paste();
					break;
				case ITextOperationTarget.DELETE:
					unboundText.delete();
					break;
				case ITextOperationTarget.SELECT_ALL:
					unboundText.selectAll();
					break;
				case ITextOperationTarget.REDO:
					unboundText.redo();
					break;
				case ITextOperationTarget.UNDO:
					unboundText.undo();
					break;

				default:
					break;
			
			}
		}
	}



}
