/*
 * Captures the local machine's host name and address once, at construction, with fixed fallback
 * text when the host cannot be resolved, plus a fixed label.
 */
package com.torlelin;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostInfo {
	
	private String hostName = null;
	
	private String hostAddress = null;
	
	private String label = null;
	
	private static String[] messages =
	{
		
		decode(""),
		
		decode(""),
		
	};
	
	// Reverses the XOR encoding of the string constants
	private static String decode(String text)
	{
		char[] chars = text.toCharArray();
		for (int ii = 0; ii < chars.length; ii++)
		{
			int key;
			// The key cycles by position through five values, so characters 0 and 5 share a key;
			// XOR with the same key restores the text, and intern lets equal results share one
			// instance.
			switch (ii % 5)
			{
				case 0:
					key = 87;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 37;
					break;
				case 3:
					key = 33;
					break;
				default:
					key = 63;
					break;
			}
			chars[ii] = (char) (chars[ii] ^ key);
		}
		return new String(chars).intern();
	}
	
	public HostInfo() {
		
		try
		{
			InetAddress addr = InetAddress.getLocalHost();
			hostName = addr.getHostName();
			hostAddress = addr.getHostAddress();
		}
		catch (UnknownHostException exp)
		{
			hostName = messages[0];
			hostAddress = messages[0];
		}
		
		label = messages[1];
	}
	
	public String getHostName() {return hostName;}
	
	public String getHostAddress(){return hostAddress;}
	
	public String getLabel() { return label;}
	
}
