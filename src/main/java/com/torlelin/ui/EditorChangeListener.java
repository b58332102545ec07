/*
 * Cell-editor listener that refreshes the parent editor's viewer, labels included, on every value
 * change during editing, while cancel and apply do nothing. Any exception from the refresh is
 * shown through ErrorLog under the tag built in the static block.
 */
package com.torlelin.ui;

import org.eclipse.jface.viewers.ICellEditorListener;

class EditorChangeListener implements ICellEditorListener {

	private static String errorTag;
	final ParentEditor parent;
	
	static {
		// each character is XOR-ed with a five-value repeating key
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 93;
					break;
				case 1:
					key = 5;
					break;
				case 2:
					key = 49;
					break;
				case 3:
					key = 34;
					break;
				default:
					key = 51;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		errorTag = new String(chars).intern();
	}

	EditorChangeListener(ParentEditor parent) {
		this.parent = parent;
	}

	public void editorValueChanged(boolean oldValidState, boolean newValidState) {
		try {
			// refresh(true) also updates the labels of existing elements, so edits show up while
			// the user is still typing.
			ParentEditor.getViewer(parent).refresh(true);
		} catch (Exception e) {
			ErrorLog.showError(errorTag, e);
		}
	}

	public void cancelEditor() {
	}

	public void applyEditorValue() {
	}


}
