package com.torlelin.ui;

class PendingRunTask implements Runnable {
	PendingRunTask(Workspace the_owner, long run_id) {
		owner = the_owner;
		_run_id = run_id;
	}

	final Workspace owner;

	private final long _run_id;

	public void run() {
		RunTarget result = Launcher.getInstance().getRunTarget();
		if (result != null) {
			result.run(_run_id);
		}
	}
}
