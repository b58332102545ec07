package com.torlelin.templates;

import java.util.Observable;

/** Tells the template listeners that the templates have changed. */
public class TemplateEvents extends Observable {

	private static final TemplateEvents events = new TemplateEvents();

	public static void addListener(TemplateListener listener) {
		events.addObserver(listener);
	}

	public static void templatesChanged(Object template) {
		events.setChanged();
		events.notifyObservers(template);
	}
}
