package com.torlelin.eclipse.plugin;

import com.torlelin.AppContext;
import com.torlelin.Settings;
import com.torlelin.Source;
import com.torlelin.templates.TemplateEvents;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/** The plug-in's activator: hooks the plug-in's listeners into the workbench. */
public class TorleLinPlugin extends AbstractUIPlugin {

	public static final String ID = "com.torlelin";

	public static boolean fallThrough = false;

	private static TorleLinPlugin plugin;

	private ExplorerListenerSet explorerListeners;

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

	/**
	 * Called by the workbench advisor before the first window opens, so that the window listener sees it open
	 * and the views find the workspace (data in Settings.getDataFolder()) open.
	 */
	public void hookWorkbench(IWorkbench workbench) {
		workbench.addWindowListener(new WindowListener());
		explorerListeners = new ExplorerListenerSet(Settings.getInstance());
		try {
			AppContext.getInstance().open(new Source(null));
		} catch (Exception e) {
			getLog().log(new Status(IStatus.ERROR, ID, "The workspace could not be opened", e));
		}
	}

	/** Called once the window is open: fits the plug-in's menu to the open workspace. */
	public void updateMenus() {
		if (!AppContext.getInstance().isInitialized())
			return;
		TemplateEvents.templatesChanged(AppContext.getInstance().getWorkspace().getSource());
		explorerListeners.onEvent(AppContext.getInstance().getWorkspace());
	}

	/** Saves and closes the workspace when the workbench shuts down. */
	public void closeWorkspace() {
		try {
			AppContext.getInstance().close();
		} catch (Exception e) {
			getLog().log(new Status(IStatus.ERROR, ID, "The workspace could not be saved", e));
		}
	}
}
