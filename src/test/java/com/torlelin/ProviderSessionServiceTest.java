package com.torlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.xml.rpc.soap.SOAPFaultException;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.torlelin.service.ProjectProviderServer;

/**
 * The session service of the program against the real ProjectProvider
 * server on a free local port.
 */
public class ProviderSessionServiceTest {
	private static Server server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ProjectProviderServer.start(0);
		System.setProperty("torlelin.port", String.valueOf(((ServerConnector) server.getConnectors()[0]).getLocalPort()));
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void logsInAndOutOfTheService() throws Exception {
		SessionService service = AppContext.getInstance().getService();
		ServiceSession session = service.login("12", "secret", "inst");
		assertNotNull(session.getId());
		assertEquals(session.getId(), service.getToken());
		service.logout();
		assertNull(service.getToken());
		try {
			// with no session open the server refuses the logout
			service.logout();
			fail();
		} catch (SOAPFaultException expected) {
		}
		try {
			// a refused login opens no session
			service.login("not a user id", "secret", "inst");
			fail();
		} catch (Exception expected) {
		}
		assertNull(service.getToken());
	}
}
