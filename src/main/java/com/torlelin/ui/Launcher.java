package com.torlelin.ui;

/**
 * Hands out the target that runs the pending runs, if one is set.
 */
public class Launcher {

	private static Launcher instance = null;

	private RunTarget runTarget = null;

	public static Launcher getInstance() {
		if (instance == null) {
			instance = new Launcher();
		}
		return instance;
	}

	private Launcher() {
	}

	public RunTarget getRunTarget() {
		return runTarget;
	}

	public void setRunTarget(RunTarget runTarget) {
		this.runTarget = runTarget;
	}
}
