package com.torlelin.templates;

import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.SafeRunner;

/** Tells the template listeners that the templates have changed; a listener that fails is logged and the others still run. */
public class TemplateEvents extends Observable {

	private static final TemplateEvents events = new TemplateEvents();

	private static final List<TemplateListener> listeners = new CopyOnWriteArrayList<>();

	public static void addListener(TemplateListener listener) {
		listeners.add(listener);
	}

	public static void templatesChanged(Object templates) {
		for (TemplateListener listener : listeners)
			SafeRunner.run(() -> listener.update(events, templates));
	}
}
