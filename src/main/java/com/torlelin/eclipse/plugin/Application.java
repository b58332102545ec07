/*
 * Equinox application that creates the SWT display, runs the workbench under
 * PlanningWorkbenchAdvisor until it closes and disposes the display in every case; stop posts the
 * close to the display's thread and skips it once the display is gone.
 */
package com.torlelin.eclipse.plugin;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/** The program (application id com.torlelin.application): runs the workbench with the planning perspective. */
public class Application implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();
		try {
			int code = PlatformUI.createAndRunWorkbench(display, new PlanningWorkbenchAdvisor());
			// A restart asked for inside the workbench becomes EXIT_RESTART so the platform starts
			// again; every other return code ends the program with EXIT_OK.
			return code == PlatformUI.RETURN_RESTART ? IApplication.EXIT_RESTART : IApplication.EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	@Override
	public void stop() {
		if (!PlatformUI.isWorkbenchRunning())
			return;
		IWorkbench workbench = PlatformUI.getWorkbench();
		Display display = workbench.getDisplay();
		display.syncExec(() -> {
			if (!display.isDisposed())
				workbench.close();
		});
	}
}
