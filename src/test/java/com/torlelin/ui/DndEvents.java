package com.torlelin.ui;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/** Drives the drag and drop listeners of trees with synthesized DND events (SWT builds them from its package-private DNDEvent). */
class DndEvents {
	private static Event dndEvent() throws Exception {
		java.lang.reflect.Constructor<?> c = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor();
		c.setAccessible(true);
		return (Event) c.newInstance();
	}

	private static <T> T typed(Class<T> type, Event e) throws Exception {
		return type.getConstructor(Class.forName("org.eclipse.swt.dnd.DNDEvent")).newInstance(e);
	}

	/** Selects the items and starts a drag on their tree; answers whether the drag may start. */
	static boolean dragStart(Tree tree, TreeItem... items) throws Exception {
		tree.setSelection(items);
		Event e = dndEvent();
		e.widget = (DragSource) tree.getData(DND.DRAG_SOURCE_KEY);
		e.doit = true;
		DragSourceEvent event = typed(DragSourceEvent.class, e);
		for (DragSourceListener l : ((DragSource) e.widget).getDragListeners())
			l.dragStart(event);
		return event.doit;
	}

	/** Drags over the item with the operation; answers the detail (operation) the listeners leave. */
	static int dragOver(Tree tree, TreeItem item, int detail) throws Exception {
		DropTargetEvent event = dropEvent(tree, item, detail);
		for (DropTargetListener l : ((DropTarget) event.widget).getDropListeners())
			l.dragOver(event);
		return event.detail;
	}

	/** Drags over the item and, unless refused, drops there. */
	static int drop(Tree tree, TreeItem item, int detail) throws Exception {
		int allowed = dragOver(tree, item, detail);
		DropTargetEvent event = dropEvent(tree, item, allowed);
		for (DropTargetListener l : ((DropTarget) event.widget).getDropListeners())
			l.drop(event);
		return allowed;
	}

	private static DropTargetEvent dropEvent(Tree tree, TreeItem item, int detail) throws Exception {
		Event e = dndEvent();
		e.widget = (DropTarget) tree.getData(DND.DROP_TARGET_KEY);
		e.item = item;
		e.detail = detail;
		e.display = tree.getDisplay();
		return typed(DropTargetEvent.class, e);
	}
}
