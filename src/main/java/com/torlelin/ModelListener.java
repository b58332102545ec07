package com.torlelin;

/**
 * Listens to the workspaces of the application context: AppContext calls
 * workspaceOpened, onEvent and workspaceClosed. Each listener overrides the
 * names it knows; the others lead to them.
 */
public interface ModelListener {

	/** A workspace was opened. */
	default void onStart(Workspace workspace) {
	}

	/** The open workspace has changed. */
	default void onEvent(Workspace workspace) {
	}

	/** A workspace was closed. */
	default void onStop(Workspace workspace) {
	}

	default void workspaceOpened(Workspace workspace) {
		onStart(workspace);
	}

	default void workspaceClosed(Workspace workspace) {
		onStop(workspace);
	}

	default void workspaceDisposed(Workspace workspace) {
		workspaceClosed(workspace);
	}
}
