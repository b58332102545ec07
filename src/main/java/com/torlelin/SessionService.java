/*
 * Contract for a remote session: login returns a ServiceSession, cards are added, updated, deleted
 * or listed, and state, preferences, deck, history, settings and profile are loaded as IMemento
 * trees. Every operation except getToken may throw any Exception.
 */
package com.torlelin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IMemento;

public interface SessionService {

	ServiceSession login(String username, String passkey, String instID) throws Exception;

	void logout() throws Exception;
	
	void deleteCard(String uuid) throws Exception;

	Long addCard(IMemento card) throws Exception;

	void updateCard(IMemento card) throws Exception;
	
	IMemento loadState() throws Exception;

	/**
	 * CardLoader casts each element of the returned list to XMLMemento.
	 */
	ArrayList listCards(String owner) throws Exception;
	
	IMemento loadPreferences() throws Exception;
	
	IMemento loadDeck() throws Exception;
	
	IMemento loadCards(List all) throws Exception;
	
	IMemento loadHistory() throws Exception;
	
	IMemento loadSettings() throws Exception;
	
	IMemento loadProfile() throws Exception;

	IMemento saveDeck(IMemento root) throws Exception;
	
	String getToken();

}
