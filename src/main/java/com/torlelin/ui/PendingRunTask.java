/*
 * When run, passes the stored run id to the launcher's current run target; nothing happens if
 * there is no target.
 */
package com.torlelin.ui;

class PendingRunTask implements Runnable {
	PendingRunTask(Workspace owner, long runId) {
		this.owner = owner;
		this.runId = runId;
	}

	final Workspace owner;

	private final long runId;

	public void run() {
		RunTarget result = Launcher.getInstance().getRunTarget();
		if (result != null) {
			result.run(runId);
		}
	}
}
