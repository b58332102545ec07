/*
 * Remote interface of the four service operations; ProjectProviderImpl reads login's first
 * argument as a numeric user id and returns a session id, which the other three operations take
 * first.
 */
package com.torlelin.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ProjectProvider extends Remote {
	public String login(String string_1, String string_2, String string_3) throws RemoteException;

	public String relogin(String string_1, String string_2, String string_3) throws RemoteException;

	public String executeCommand(String string_1, String string_2, String string_3) throws RemoteException;

	public void logout(String string_1) throws RemoteException;
}
