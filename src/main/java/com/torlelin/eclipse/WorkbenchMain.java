package com.torlelin.eclipse;

import org.eclipse.core.runtime.adaptor.EclipseStarter;

/**
 * Starts the desktop program: Equinox with the configuration that the Maven profile "workbench" assembles
 * (see workbench/start). The framework's own main does not return once the workbench has closed, so this
 * one exits with the application's exit code.
 */
public class WorkbenchMain {

	public static void main(String[] args) throws Exception {
		Object result = EclipseStarter.run(args, null);
		System.exit(result instanceof Integer ? (Integer) result : 0);
	}
}
