/*
 * Keeps two updaters sharing one Settings object and registers with the AppContext singleton, so
 * each workspace event calls update on both in list order; start and stop events do nothing.
 */
package com.torlelin;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Updates the registered handlers whenever the workspace has changed.
 */
public class ModelUpdater implements ModelListener {

	private Settings settings = null;
	private ArrayList handlers = null;
	
	/** Constructor. */
	public ModelUpdater(Settings settings) {
		super();
		this.settings = settings;
		// Settings is assigned first so both updaters receive it, not null.
		initHandlers();
		AppContext.getInstance().addListener(this);
	}
	
	private void initHandlers() {
		handlers = new ArrayList();
		handlers.add(new ValueUpdater(settings));
		handlers.add(new LimitUpdater(settings));
	}
	/**
	 * Updates all handlers.
	 */
	@Override
	public void onEvent(Workspace workspace) {
		// update all
		for (Iterator iterator = handlers.iterator(); iterator
				.hasNext();) {
			((Updatable)iterator.next()).update();
		}
	}


	@Override
	public void onStop(Workspace workspace) {
	}
	
	@Override
	public void onStart(Workspace workspace) {
	}
	
}
