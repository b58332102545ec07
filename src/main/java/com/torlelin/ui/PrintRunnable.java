/*
 * Prints a list of items on a given printer through PrintRenderer and reports any failure through
 * ErrorLog. It disposes the printer when done, whether printing worked or not.
 */
package com.torlelin.ui;

import java.util.List;

import com.torlelin.PrintRenderer;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.printing.Printer;

class PrintRunnable implements Runnable {
	/**
	 * Messages for the two error dialogs: index 0 is for SWT errors and index 1 for any other
	 * exception.
	 */
	private static String /* $encoded */[] messages;

	// XOR-decodes the encoded message strings
	static {
		String[] encoded = { "", "" };
		messages = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int mask;
				switch (i % 5) {
				case 0:
					mask = 124;
					break;
				case 1:
					mask = 124;
					break;
				case 2:
					mask = 40;
					break;
				case 3:
					mask = 36;
					break;
				default:
					mask = 8;
					break;
				}
				chars[i] = (char) (chars[i] ^ mask);
			}
			messages[n] = new String(chars).intern();
		}
	}

	final Workspace owner;
	private final Printer printer;
	private final List items;

	PrintRunnable(Workspace owner, Printer printer, List items) {
		super();
		this.owner = owner;
		this.printer = printer;
		this.items = items;
	}

	public void run() {
		try {
			PrintRenderer renderer = new PrintRenderer(printer, 4.0F, 6.0F);
			renderer.render(items);
		} catch (SWTException ex) {
			ErrorLog.showError(messages[0], ex);
		} catch (Exception ex) {
			ErrorLog.showError(messages[1], ex);
		} finally {
			// The runnable owns the printer and disposes it in every case, so callers must not use
			// it after run.
			printer.dispose();
		}
	}
}
