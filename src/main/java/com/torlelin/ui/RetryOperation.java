package com.torlelin.ui;

import com.torlelin.SessionManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Retries the failed background work of the session at once. A retry that
 * is cancelled is reported as a message instead of another retry dialog.
 */
class RetryOperation implements IRunnableWithProgress {

	@Override
	public void run(IProgressMonitor monitor) {
		monitor.beginTask("", IProgressMonitor.UNKNOWN);
		try {
			SessionManager.getInstance().getScheduler().pauseUntil(System.currentTimeMillis());
			boolean cancelled = monitor.isCanceled();
			ErrorLog.setSuppressErrors(!cancelled);
			ErrorLog.setSuppressDialogs(cancelled);
			ErrorLog.setShowWarnings(cancelled);
		} finally {
			monitor.done();
		}
	}
}
