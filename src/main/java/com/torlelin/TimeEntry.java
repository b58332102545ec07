package com.torlelin;

import java.util.Date;

/** One entry of a time sheet: a date, an amount of minutes and a text. */
public class TimeEntry {

	private Date date = null;
	private int amount = 0;
	private String text = null;

	public TimeEntry(Date a_date, int minutes, String a_text)
	{
		date = a_date;
		amount = minutes;
		text = a_text;
	}

	public Date getDate() { return date; }

	public int getAmount() { return amount; }

	public String getText() { return text; }
}
