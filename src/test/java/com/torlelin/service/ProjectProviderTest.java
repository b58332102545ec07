/*
 * Starts a real ProjectProviderServer once per class on a port the OS picks, points the generated
 * client stub at it, and checks login, relogin, executeCommand and logout over SOAP. Because the
 * server runs in this JVM, the tests check results by reading ProjectProviderImpl.sessions
 * directly. Errors raised by the server reach the client as SOAPFaultException, and the tests
 * check its fault code and fault string. Each test opens its own session through login instead of
 * reusing one from another test.
 */
package com.torlelin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torlelin.service.client.ProjectProvider_PortType;
import com.torlelin.service.client.ProjectProvider_Service_Impl;

import javax.xml.rpc.Stub;
import javax.xml.rpc.soap.SOAPFaultException;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client stub against the server, both real, on a free local port.
 */
public class ProjectProviderTest {
	private static Server server;
	private static ProjectProvider_PortType port;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 makes the OS choose a free port. The real port is then read back from the first
		// connector, so runs never depend on a fixed port being free.
		server = ProjectProviderServer.start(0);
		int localPort = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		// Setting ENDPOINT_ADDRESS_PROPERTY makes the stub send its calls to the server started
		// above, on the port just read back.
		port = new ProjectProvider_Service_Impl().getProjectProviderPort();
		((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, "http://localhost:" + localPort + "/torlelin/ProjectProvider");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void loginOpensSessionForUser() throws Exception {
		String sessionId = port.login("12", "secret", "inst");
		// The session id returned to the client is the key into the server's session map. The user
		// "12" is stored in that session as the number 12.
		assertEquals(Long.valueOf(12), ProjectProviderImpl.sessions.get(sessionId).getUser());
	}

	@Test
	public void loginWithNonNumericUserIdFails() throws Exception {
		try {
			port.login("bob", "secret", "inst");
			fail();
		} catch (SOAPFaultException e) {
			// A "Client" fault code marks the caller's input as the cause, and the fault string
			// has to name the rejected value.
			assertEquals("Client", e.getFaultCode().getLocalPart());
			assertTrue(e.getFaultString(), e.getFaultString().contains("bob"));
		}
	}

	@Test
	public void reloginSwitchesSessionUser() throws Exception {
		String sessionId = port.login("12", "secret", "inst");
		// A successful relogin returns null and changes the user of the existing session in place,
		// so the same id now maps to user 42.
		assertNull(port.relogin(sessionId, "42", "inst"));
		assertEquals(Long.valueOf(42), ProjectProviderImpl.sessions.get(sessionId).getUser());
	}

	@Test
	public void executeCommandRunsNamedAction() throws Exception {
		String sessionId = port.login("12", "secret", "inst");
		// Running the action named "ReloginTask" with argument "7" has the same effect as relogin:
		// the session's user becomes 7.
		assertNull(port.executeCommand(sessionId, "ReloginTask", "7"));
		assertEquals(Long.valueOf(7), ProjectProviderImpl.sessions.get(sessionId).getUser());
	}

	@Test
	public void logoutEndsSession() throws Exception {
		String sessionId = port.login("12", "secret", "inst");
		port.logout(sessionId);
		assertFalse(ProjectProviderImpl.sessions.containsKey(sessionId));
		// Once the session is removed, relogin on its id has to fault like an unknown session.
		assertFails(sessionId, "7");
	}

	@Test
	public void reloginWithBlankUserIdFails() throws Exception {
		String sessionId = port.login("12", "secret", "inst");
		// A blank user id is refused, and the session keeps its previous user, 12.
		assertFails(sessionId, " ");
		assertEquals(Long.valueOf(12), ProjectProviderImpl.sessions.get(sessionId).getUser());
	}

	@Test
	public void unknownSessionFails() throws Exception {
		// An unknown id is refused both by relogin and by executeCommand, and the fault string
		// names the id.
		assertFails("no-such-session", "7");
		try {
			port.executeCommand("no-such-session", "ReloginTask", "7");
			fail();
		} catch (SOAPFaultException e) {
			assertTrue(e.getFaultString(), e.getFaultString().contains("no-such-session"));
		}
	}

	/**
	 * fail() throws an AssertionError, not a SOAPFaultException, so a call that wrongly succeeds
	 * is not swallowed by the catch.
	 */
	private static void assertFails(String sessionId, String userId) throws Exception {
		try {
			port.relogin(sessionId, userId, "inst");
			fail();
		} catch (SOAPFaultException e) {
			assertEquals("Client", e.getFaultCode().getLocalPart());
		}
	}
}
