package com.torlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.junit.Test;

/**
 * Time entries on several days and a weekend: day groups with running totals,
 * and the hours of the working days in a range.
 */
public class TimeSheetTest {

	private static Date day(int dayOfMonth) {
		// Builds local-midnight dates in one fixed month, in which, by the test's own labels, the
		// 7th is a Monday and the 12th a Saturday.
		return new GregorianCalendar(2026, Calendar.DECEMBER, dayOfMonth).getTime();
	}

	@Test
	public void groupsTotalsAndHours() throws Exception {
		TimeSheet sheet = new TimeSheet(null);
		sheet.addEntry(day(12), 45, "saturday");
		sheet.addEntry(day(9), 120, "wednesday");
		sheet.addEntry(day(7), 60, "monday");
		sheet.addEntry(day(7), 30, "monday again");

		// The first date is the earliest entry (the 7th), even though it was added last.
		assertEquals(day(7), sheet.getFirstDate());
		Iterator groups = sheet.iterateGroups();
		DayGroup monday = (DayGroup) groups.next();
		DayGroup wednesday = (DayGroup) groups.next();
		DayGroup saturday = (DayGroup) groups.next();
		assertEquals(2, monday.getItems().size());
		// Totals run on: Monday 60+30=90, Wednesday 90+120=210, Saturday 210+45=255.
		assertEquals(90, monday.getTotal());
		// Monday's group ends on the 8th, the day before Wednesday's first entry on the 9th;
		// Wednesday's ends on the 11th, the day before the 12th.
		assertEquals(day(8), monday.getDate());
		assertEquals(210, wednesday.getTotal());
		assertEquals(day(11), wednesday.getDate());
		assertEquals(255, saturday.getTotal());
		assertNull(saturday.getDate());

		assertSame(monday, sheet.findGroup(day(8)));
		assertSame(wednesday, sheet.findGroup(day(11)));
		// The last group is open-ended, so any later day such as the 20th maps to it; the 6th lies
		// before the first entry and maps to no group.
		assertSame(saturday, sheet.findGroup(day(20)));
		assertNull(sheet.findGroup(day(6)));

		// Mon, Tue: 90 / 5 each; Wed, Thu, Fri: 210 / 5 each; the weekend counts nothing
		assertEquals(2 * 18 + 3 * 42, sheet.computeHours(day(7), day(13)));
		// Sat, Sun count nothing; Mon 14 falls in the last group: 255 / 5
		assertEquals(51, sheet.computeHours(day(12), day(14)));

		// Saturday's only entry goes, so its group disappears and two groups remain.
		sheet.removeEntry((TimeEntry) saturday.getItems().get(0));
		assertEquals(2, count(sheet.iterateGroups()));
	}

	@Test
	public void refusesRangesBeforeTheFirstEntryOrBackwards() throws Exception {
		TimeSheet sheet = new TimeSheet(null);
		// With no entries there is no first date to start from, so any range is refused.
		try {
			sheet.computeHours(day(7), day(8));
			fail("no entries");
		} catch (Exception expected) {
		}
		sheet.addEntry(day(7), 60, "");
		try {
			sheet.computeHours(day(6), day(8));
			fail("before the first entry");
		} catch (Exception expected) {
		}
		try {
			sheet.computeHours(day(8), day(7));
			fail("backwards");
		} catch (Exception expected) {
		}
	}

	/**
	 * Counts by advancing the iterator, so it consumes it; callers pass a fresh iterator each
	 * time.
	 */
	private static int count(Iterator it) {
		int n = 0;
		for (; it.hasNext(); it.next()) {
			n++;
		}
		return n;
	}
}
