/*
 * Runs login again for a given user id on the current session, after checking that the session
 * already has a user and that userId is not blank.
 */
package com.torlelin.service;

public class ReloginTask extends ProviderAction {
	// Error messages, stored masked and unmasked when the class loads
	private static String[] messages;

	static {
		// Slot 0 is thrown when the session has no user, and slot 1 when userId is blank.
		String[] strings = new String[2];

		// Each character is XORed with a repeating five-value key
		char[] chars = "".toCharArray();
		int i = 0;
		if (chars.length > 0) do {
			int key;
			switch (i % 5) {
			case 0:
				key = 101;
				break;
			case 1:
				key = 44;
				break;
			case 2:
				key = 39;
				break;
			case 3:
				key = 101;
				break;
			default:
				key = 113;
				break;
			}
			// Each character is XORed with a key chosen by its position modulo 5.
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		strings[0] = new String(chars).intern();

		char[] chars2 = "".toCharArray();
		int j = 0;
		if (chars2.length > 0) do {
			int key;
			switch (j % 5) {
			case 0:
				key = 101;
				break;
			case 1:
				key = 44;
				break;
			case 2:
				key = 39;
				break;
			case 3:
				key = 101;
				break;
			default:
				key = 113;
				break;
			}
			chars2[j] = (char) (chars2[j] ^ key);
			j++;
		} while (j < chars2.length);
		strings[1] = new String(chars2).intern();

		messages = strings;
	}

	@Override
	public String execute() throws Exception {
		if(session.getUser()==null){
			throw new Exception(messages[0]);
		}
		// A null or whitespace-only userId is rejected before parsing.
		if(userId==null || userId.trim().length()==0) {
			throw new Exception(messages[1]);
		}
		// userId is trimmed and parsed as a Long, so a non-numeric value throws
		// NumberFormatException here.
		ProjectProviderImpl.login(session, new Long(userId.trim()), true);
		// Every successful run returns null.
		return null;
	}

}
