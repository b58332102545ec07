/*
 * Implements SessionService by sending login and logout to a JAX-RPC port and by reading card
 * lists from the item store given to the constructor; every other card, state and deck command
 * throws UnsupportedOperationException. The port is built on first use and kept. login replaces
 * the held ServiceSession with one made from the token the port returns, getToken reads that token
 * back, and logout sends it to the port and then drops the session. For logout to send a non-null
 * token, login must come first.
 */
package com.torlelin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.rpc.Stub;

import org.eclipse.ui.IMemento;

import com.torlelin.service.client.ProjectProvider_PortType;
import com.torlelin.service.client.ProjectProvider_Service_Impl;

/**
 * The session with the ProjectProvider service at
 * http://localhost:PORT/torlelin/ProjectProvider (PORT: the system property
 * torlelin.port, 8080 by default): login, logout and the session token go to
 * the service; the cards of an owner are the mementos the item store keeps
 * under the owner's key. The service offers no other card command.
 */
public class ProviderSessionService implements SessionService {

	private ItemStore store = null;
	private ProjectProvider_PortType port = null;
	private ServiceSession session = null;

	public ProviderSessionService(ItemStore store) {
		this.store = store;
	}

	/**
	 * The port and its endpoint address are fixed on first use; torlelin.port is read only then,
	 * so a later change of that property has no effect on this instance.
	 */
	private ProjectProvider_PortType getPort() {
		if (port == null) {
			port = new ProjectProvider_Service_Impl().getProjectProviderPort();
			((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY,
					"http://localhost:" + Integer.getInteger("torlelin.port", 8080) + "/torlelin/ProjectProvider");
		}
		return port;
	}

	public ServiceSession login(String username, String passkey, String instID) throws Exception {
		// A second login replaces the held session without logging the earlier one out.
		session = new ServiceSession(getPort().login(username, passkey, instID));
		return session;
	}

	public void logout() throws Exception {
		// Without a prior login the token sent is null; the session is cleared only if the port
		// call returns without throwing.
		getPort().logout(getToken());
		session = null;
	}

	public String getToken() {
		return session == null ? null : session.getId();
	}

	public ArrayList listCards(String owner) throws Exception {
		// The owner string is passed through as the store key, and the store's list is returned as
		// it is.
		return store.readMementos(owner);
	}

	public void deleteCard(String uuid) throws Exception {
		throw new UnsupportedOperationException();
	}

	public Long addCard(IMemento card) throws Exception {
		throw new UnsupportedOperationException();
	}

	public void updateCard(IMemento card) throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento loadState() throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento loadPreferences() throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento loadDeck() throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento loadCards(List all) throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento loadHistory() throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento loadSettings() throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento loadProfile() throws Exception {
		throw new UnsupportedOperationException();
	}

	public IMemento saveDeck(IMemento root) throws Exception {
		throw new UnsupportedOperationException();
	}
}
