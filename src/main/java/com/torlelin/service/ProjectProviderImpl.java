package com.torlelin.service;

import com.sun.xml.rpc.encoding.soap.SOAPConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.rpc.soap.SOAPFaultException;

/**
 * The service: logs clients in, keeps their sessions in memory and runs the
 * {@link ProviderAction}s they ask for.
 */
public class ProjectProviderImpl implements ProjectProvider {
	// Open sessions by id
	static final Map<String, ProviderSession> sessions = Collections.synchronizedMap(new HashMap<String, ProviderSession>());

	/**
	 * Public constructor.
	 */
	public ProjectProviderImpl() {
	}

	/**
	 * Logs the session in as the user. A first login also opens the session.
	 * 
	 * @param session
	 * @param userId
	 * @param relogin
	 *            - true when the session is already open.
	 */
	public static void login(ProviderSession session, Long userId, boolean relogin) {
		session.setUser(userId);
		if (!relogin) {
			sessions.put(session.getId(), session);
		}
	}

	/**
	 * Opens a session for the numeric user id.
	 * 
	 * @return The session id, which the other operations take.
	 */
	public String login(String userId, String password, String instId) {
		ProviderSession session = new ProviderSession();
		try {
			login(session, Long.valueOf(userId), false);
		} catch (Exception e) {
			throw new SOAPFaultException(SOAPConstants.FAULT_CODE_CLIENT, e.getMessage(), null, null);
		}
		return session.getId();
	}

	/**
	 * Logs an open session in again as another numeric user id.
	 */
	public String relogin(String sessionId, String userId, String instId) {
		return run(new ReloginTask(), sessionId, userId);
	}

	/**
	 * Runs the action named by its class name in this package for the session.
	 */
	public String executeCommand(String sessionId, String command, String userId) {
		ProviderAction action;
		try {
			action = Class.forName(ProviderAction.class.getPackage().getName() + "." + command, false, ProviderAction.class.getClassLoader())
					.asSubclass(ProviderAction.class).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new SOAPFaultException(SOAPConstants.FAULT_CODE_CLIENT, "unknown command: " + command, null, null);
		}
		return run(action, sessionId, userId);
	}

	public void logout(String sessionId) {
		if (sessions.remove(sessionId) == null) {
			throw unknownSession(sessionId);
		}
	}

	private static String run(ProviderAction action, String sessionId, String userId) {
		action.session = sessions.get(sessionId);
		if (action.session == null) {
			throw unknownSession(sessionId);
		}
		action.userId = userId;
		try {
			return action.execute();
		} catch (Exception e) {
			throw new SOAPFaultException(SOAPConstants.FAULT_CODE_CLIENT, e.getMessage(), null, null);
		}
	}

	private static SOAPFaultException unknownSession(String sessionId) {
		return new SOAPFaultException(SOAPConstants.FAULT_CODE_CLIENT, "unknown session: " + sessionId, null, null);
	}
}
