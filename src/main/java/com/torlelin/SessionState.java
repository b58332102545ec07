package com.torlelin;

/**
 * Singleton that represents the current session state.
 */
public class SessionState {

	/** The singleton instance. */
	private static SessionState instance = null;
	
	private Project current = null;
	

	
	/**
	 * Accesses the singleton instance.
	 */
	public static SessionState getInstance() {
		if (instance == null) {
			instance = new SessionState();
		}
		return instance;
	}

  /**
   * Hide constructor.
   */
	private SessionState() {
		super();
	}
	
	/**
	 * Returns the current project.
	 */
	public Project getCurrent() {
		return current;
	}
	
	/**
	 * Sets the current project.
	 */
	public void setCurrent(Project current) {
		this.current = current;
	}

	/**
	 * Return a value indicating if the given flag is set on the
	 * current project. The test is performed by performing a bitwise
	 * logical AND on the flags.
	 */
	public static boolean hasFlag(long flag) {
		if (getInstance().getCurrent() == null) {
			return false;
		}
		if (flag == 0) return true;
		return (getInstance().getCurrent().getTimestamp() & flag) > 0;
	}
		
}
