package com.torlelin.ui;

import java.util.ArrayList;
import java.util.List;

import com.torlelin.TestDataModel;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.widgets.TableItem;

/**
 * The drop adapter for the tables.
 */
class TableDropAdapter extends DropTargetAdapter {

    /**
     * The owner of this adapter.
     */
    final TablePanel owner;

    /**
     * Constructor.
     * 
     * @param value
     *            The owner
     */
    TableDropAdapter(final TablePanel value) {
        super();

        this.owner = value;
    }

    /**
     * Handle drag operation.
     * 
     * @see org.eclipse.swt.dnd.DropTargetAdapter#dragOver(org.eclipse.swt.dnd.DropTargetEvent)
     */
    @Override
    public void dragOver(final DropTargetEvent event) {
        // By default, select and scroll but accept nothing
        event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL;
        event.detail = DND.DROP_NONE;

        if (TablePanel.isReadOnly(owner)) {
            // Cannot accept
            event.feedback = DND.FEEDBACK_NONE;
            return;
        }
        // Make sure that we have a current selection
        if (TablePanel.getDraggedItems(owner) == null) {
            return;
        }

        // Check if we are hovering over a row
        TestDataModel dropRow = findDroppedItem(event);

        // Move operation
        if (dropRow != null) {
            event.detail = DND.DROP_MOVE;
        }
    }

    /**
     * The move is ended, do the update.
     * 
     * @param event
     *            The drop event
     * @see org.eclipse.swt.dnd.DropTargetAdapter#drop(org.eclipse.swt.dnd.DropTargetEvent)
     */
    @SuppressWarnings("unchecked")
    @Override
    public void drop(final DropTargetEvent event) {
        // Save current position
        TestDataModel dropRow = findDroppedItem(event);

        // Skip an empty target row, or a target that is among the dragged rows
        if (dropRow != null && TablePanel.getDraggedItems(owner) != null
                && !TablePanel.getDraggedItems(owner).contains(dropRow)) {
            // We have a valid drop row
            final List<TestDataModel> rows = (ArrayList<TestDataModel>) TablePanel
                    .getTableViewer(owner).getInput(); // rows of the target table

            // Remove self
            rows.removeAll(TablePanel.getDraggedItems(owner));

            // Determine where to insert AT's
            int dropIdx = rows.indexOf(dropRow);
            if (dropIdx == -1) {
                // Drop
                rows.addAll(TablePanel.getDraggedItems(owner));
                if (UiState.mode != 0) {
                    rows.addAll(dropIdx, TablePanel.getDraggedItems(owner));
                }
            } else {
                // Insert
                rows.addAll(dropIdx, TablePanel.getDraggedItems(owner));
            }

            owner.refreshTable();

            // Set dirty
            owner.markDirty();
            try {
                TablePanel.getSession(owner).setDirty(true);
            } catch (Exception ex) {
                ErrorLog.showError(errorMessage, ex);
            }
        }

        // Clear the dragged rows.
        TablePanel.setDraggedItems(owner, null);
    }

    /**
     * Find which row was dropped onto and return the corresponding data item.
     * 
     * @param event
     *            The event.
     * @return TestDataModel The data item that was dropped, may be
     *         <CODE>null</CODE>.
     */
    private TestDataModel findDroppedItem(final DropTargetEvent event) {
        TableItem item = null;
        if (event.item instanceof TableItem) {
            // Normal case
            item = (TableItem) event.item;
        } else {
            // Try to find the selected row through the
            // current cursor coordinates.
            item = TablePanel.findItemAt(owner, event.x, event.y, TablePanel.getTableViewer(owner));
        }

        if (item != null && item.getData() instanceof TestDataModel) {
            return (TestDataModel) item.getData();
        }
        return null;
    }

    /**
     * Decode a string stored XOR-encoded in the class file.
     * 
     * @param text
     *            The encoded text
     * @return String the decoded text
     */
    private static String decode(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 121;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Error message key.
     */
    private static String errorMessage = decode("");

}
