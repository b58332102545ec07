/*
 * Static helpers for whole-day dates in the yyyy-MM-dd form: midnight of the current day, day
 * arithmetic through Calendar, formatting of dates and of day, 0-based month and year triples, and
 * strict parsing. Each format or parse call builds its own non-lenient formatter.
 */
package com.torlelin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil
{
    private static final String PATTERN = "yyyy-MM-dd";

    private DateUtil()
    {
    }

    /**
     * A fresh instance per call, since SimpleDateFormat holds mutable state and is not safe to
     * share between threads.
     */
    private static SimpleDateFormat formatter()
    {
	SimpleDateFormat format = new SimpleDateFormat(PATTERN);
	// Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
	// into the next year.
	format.setLenient(false);
	return format;
    }

    public static Date today()
    {
	Calendar cal = Calendar.getInstance();
	// Zeroing hour, minute, second and millisecond leaves midnight in the default time zone.
	cal.set(Calendar.HOUR_OF_DAY, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);
	return cal.getTime();
    }

    public static Date now()
    {
	return today();
    }

    public static Date addDays(Date date, int days)
    {
	Calendar cal = Calendar.getInstance();
	cal.setTime(date);
	// Calendar carries overflow across months and years, and a negative count goes back.
	cal.add(Calendar.DAY_OF_MONTH, days);
	return cal.getTime();
    }

    public static Date previousDay(Date date)
    {
	return addDays(date, -1);
    }

    public static Date nextDay(Date date)
    {
	return addDays(date, 1);
    }

    public static String format(Date date)
    {
	return date == null ? "" : formatter().format(date);
    }

    /** Formats a day of a 0-based month, as SWT's DateTime gives them. */
    public static String format(int day, int month, int year)
    {
	Calendar cal = Calendar.getInstance();
	// clear() zeroes the time fields, so the result is midnight of that day.
	cal.clear();
	cal.set(year, month, day);
	return format(cal.getTime());
    }

    public static String formatRange(Date start, Date end)
    {
	return format(start) + " - " + format(end);
    }

    public static Date parseDate(String text) throws ParseException
    {
	return formatter().parse(text.trim());
    }

    /** Reads a date as DateField.getValue() gives it: null is no date. */
    public static Date parseStoredDate(String text)
    {
	if (text == null)
	{
	    return null;
	}
	try
	{
	    return parseDate(text);
	}
	catch (ParseException e)
	{
	    // The ParseException becomes unchecked, and it is kept as the cause.
	    throw new IllegalArgumentException(e.getMessage(), e);
	}
    }
}
