package com.torlelin.eclipse.plugin;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/** The plug-in's activator: hooks the plug-in's listeners into the workbench. */
public class TorleLinPlugin extends AbstractUIPlugin {

	public static final String ID = "com.torlelin";

	public static boolean fallThrough = false;

	private static TorleLinPlugin plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static TorleLinPlugin getDefault() {
		return plugin;
	}

	/** Called by the workbench advisor before the first window opens, so that the window listener sees it open. */
	public void hookWorkbench(IWorkbench workbench) {
		workbench.addWindowListener(new WindowListener());
	}
}
