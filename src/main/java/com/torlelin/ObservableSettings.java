package com.torlelin;

import java.util.Observable;
import java.util.Observer;

/**
 * Relays the changes of the cards it observes to its own observers. Between
 * beginBatch and endBatch the changes are held back and relayed once. A notice
 * that comes back while a change is relayed is not relayed again.
 */
public class ObservableSettings extends Observable implements Observer {

	private static ObservableSettings instance = null;

	private int depth = 0;
	private boolean pending = false;
	private boolean relaying = false;

	public static ObservableSettings getInstance() {
		if (instance == null) {
			instance = new ObservableSettings();
		}
		return instance;
	}

	private ObservableSettings() {
	}

	@Override
	public void update(Observable source, Object arg) {
		if (depth > 0) {
			pending = true;
			return;
		}
		relay(arg);
	}

	private void relay(Object arg) {
		if (relaying) {
			return;
		}
		relaying = true;
		try {
			setChanged();
			notifyObservers(arg);
		} finally {
			relaying = false;
		}
	}

	public void beginBatch() {
		depth++;
	}

	public void endBatch() {
		depth--;
		if (depth == 0 && pending) {
			pending = false;
			relay(null);
		}
	}
}
