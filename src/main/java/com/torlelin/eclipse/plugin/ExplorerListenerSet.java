/*
 * Model listener that builds a ModelUpdater from the given settings, creates two Refreshable
 * listeners and registers itself with the AppContext singleton. Each model event then refreshes
 * those listeners in the order they were added, each inside SafeRunner, so an exception in one
 * refresh is caught and logged and the loop goes on. Start and stop events are ignored.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.AppContext;
import com.torlelin.ModelListener;
import com.torlelin.ModelUpdater;
import com.torlelin.Settings;
import com.torlelin.Workspace;
import com.torlelin.ui.actions.ActionCounter;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.SafeRunner;

public class ExplorerListenerSet implements ModelListener {

	private Settings settings;

	private ArrayList listeners;

	public ExplorerListenerSet(Settings settings) {
		int d = depth;
		this.settings = settings;
		// The ModelUpdater reference is not stored.
		new ModelUpdater(this.settings);
		createListeners();
		AppContext.getInstance().addListener(this);
		// If depth is already nonzero here, ActionCounter.count is incremented, and later
		// MenuRefresher.refresh calls then raise depth.
		if (d != 0) {
			ActionCounter.count++;
		}
	}

	private void createListeners() {
		listeners = new ArrayList();
		// The view menu refresher is added first, so on each event it runs before the report menu
		// refresher.
		listeners.add(new ViewMenuRefresher(new ProjectMenuContributor()));
		listeners.add(new MenuRefresher(settings, new ReportMenuUpdater()));
	}

	@Override
	public void onEvent(Workspace workspace) {
		int d = depth;
		Iterator iterator = listeners.iterator();
		boolean iterate;
		// With depth zero the loop begins with a hasNext check; otherwise it begins with a next
		// call.
		if (d != 0) {
			iterate = false;
		} else {
			iterate = true;
		}
		
		while (true) {
			if (iterate) {
				if (!iterator.hasNext()) {
					return;
				}
				iterate = false;
			} else {
				Refreshable updater = (Refreshable) iterator.next();
				SafeRunner.run(updater::refresh);
				iterate = true;
			}
		}
	}

	@Override
	public void onStart(Workspace workspace) {}

	@Override
	public void onStop(Workspace workspace) {}
	
	/**
	 * Static counter shared with MenuRefresher, which increments it after a refresh whenever
	 * ActionCounter.count is nonzero.
	 */
	public static int depth = 0;

}
