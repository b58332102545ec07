package com.torlelin.service;

import com.sun.xml.rpc.server.http.JAXRPCServlet;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.resource.Resource;

/**
 * Serves the ProjectProvider service at
 * http://localhost:PORT/torlelin/ProjectProvider, PORT being the system
 * property torlelin.port (8080 by default).
 */
public class ProjectProviderServer {

	/**
	 * Starts a server on the port (0 picks a free one).
	 * 
	 * @param port
	 * @return The running server.
	 * @throws Exception
	 */
	public static Server start(int port) throws Exception {
		Server server = new Server(new InetSocketAddress("localhost", port));
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/torlelin");
		// holds WEB-INF/jaxrpc-ri-runtime.xml, which names the tie and the servant
		context.setBaseResource(Resource.newClassPathResource("/com/torlelin/service/web"));
		context.addServlet(JAXRPCServlet.class, "/ProjectProvider");
		server.setHandler(context);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("torlelin.port", 8080)).join();
	}
}
