package com.torlelin.ui;

/** The page of the desktop program that the UI works on (see PageRegistry). */
public interface Page {

	/** Stops the page's listeners when another page takes its place. */
	void dispose();
}
