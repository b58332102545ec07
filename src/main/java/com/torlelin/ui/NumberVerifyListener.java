package com.torlelin.ui;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Lets a text field take only a number: digits, with at most the given number of decimals
 * after a '.', and a leading '-' only where negatives are allowed.
 */
class NumberVerifyListener implements VerifyListener
{
	final String pattern;

	NumberVerifyListener(int decimals, boolean negative)
	{
		super();
		pattern=(negative ? "-?" : "")+"\\d*"+(decimals>0 ? "(\\.\\d{0,"+decimals+"})?" : "");
	}

	public void verifyText(VerifyEvent e)
	{
		String old=((Text)e.widget).getText();
		e.doit=(old.substring(0, e.start)+e.text+old.substring(e.end)).matches(pattern);
	}
}
