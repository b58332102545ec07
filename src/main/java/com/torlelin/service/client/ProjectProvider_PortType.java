/*
 * Declares the remote contract with four operations. Three of them send three strings and get one
 * string back, and logout sends one string and returns nothing. Every call can fail with
 * RemoteException.
 */
package com.torlelin.service.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ProjectProvider_PortType extends Remote {
    public java.lang.String login(java.lang.String string_1, java.lang.String string_2, java.lang.String string_3) throws RemoteException;

    public java.lang.String relogin(java.lang.String string_1, java.lang.String string_2, java.lang.String string_3) throws RemoteException;

    public java.lang.String executeCommand(java.lang.String string_1, java.lang.String string_2, java.lang.String string_3) throws RemoteException;

    public void logout(java.lang.String string_1) throws RemoteException;
}
