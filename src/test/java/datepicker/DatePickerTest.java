/*
 * DatePicker is tested in a real shell that is shown on screen, driven by UserInput, which posts
 * mouse and key events through Display.post and runs the event loop. The grid, month spinner and
 * year spinner are reached through static accessors. A listener records each dateChanged calendar
 * in events, so the tests can tell a confirmed date from mere browsing.
 */
package datepicker;

import static datepicker.UserInput.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DatePickerTest {

  private Shell shell;
  private DatePicker picker;
  /**
   * Confirmed dates only; dateCleared is ignored.
   */
  private List<Calendar> events = new ArrayList<Calendar>();

  @Before
  public void open() {
    shell = new Shell( Display.getDefault() );
    shell.setLayout( new FillLayout() );
    picker = new DatePicker( shell, SWT.NONE );
    picker.addDateChangeListener( new DateChangeListener() {
      public void dateChanged( DateEvent e ) {
        events.add( e.getDate() );
      }
      public void dateCleared( DateEvent e ) {
      }
    } );
    shell.setBounds( 20, 20, 320, 260 );
    shell.open();
    // Activation and a 300 ms spin give the shell focus before any posted key arrives.
    shell.forceActive();
    spin( 300 );
  }

  @After
  public void close() {
    shell.dispose();
  }

  @Test
  public void arrowsAndSpinnersMoveTheMonthAndEnterConfirms() {
    // a new picker's month box shows the month of its grid
    assertEquals( grid().getCalendar().get( Calendar.MONTH ), DatePicker.getMonthSpinner( picker ).getMonth() );
    picker.setDate( new GregorianCalendar( 2026, Calendar.JANUARY, 31 ) );
    Composite spinnerArea = ( Composite )picker.getChildren()[ 0 ];
    clickCenter( spinnerArea.getChildren()[ 2 ] ); // next month
    // 2026 is not a leap year, so moving on from January 31 clamps to February 28.
    assertDate( 2026, Calendar.FEBRUARY, 28, grid().getCalendar() );
    assertEquals( Calendar.FEBRUARY, DatePicker.getMonthSpinner( picker ).getMonth() );

    clickCenter( DatePicker.getMonthSpinner( picker ) );
    press( SWT.ARROW_UP );
    // Arrow up on the focused month spinner moves February to March, and the day stays 28 rather
    // than going back to 31.
    assertDate( 2026, Calendar.MARCH, 28, grid().getCalendar() );

    clickCenter( NumberSpinner.getTextField( DatePicker.getYearSpinner( picker ) ) );
    press( SWT.ARROW_DOWN );
    // Arrow down on the year field moves 2026 to 2025.
    assertDate( 2025, Calendar.MARCH, 28, grid().getCalendar() );
    // Browsing with the buttons and spinners fires no dateChanged.
    assertTrue( events.isEmpty() );

    press( SWT.CR );
    // Enter confirms the shown date as one event.
    assertEquals( 1, events.size() );
    assertDate( 2025, Calendar.MARCH, 28, events.get( 0 ) );
  }

  @Test
  public void clickOnADayOfTheMonthBeforeSelectsItAndSyncsTheSpinners() {
    picker.setDate( new GregorianCalendar( 2026, Calendar.APRIL, 15 ) );
    Calendar first = new GregorianCalendar( 2026, Calendar.APRIL, 1 );
    // Days from the start of the week to April 1 2026, a Wednesday; with Sunday first, (4 - 1 + 7)
    // % 7 = 3.
    int offset = ( first.get( Calendar.DAY_OF_WEEK ) - first.getFirstDayOfWeek() + 7 ) % 7;
    // A positive offset means cell 0,0 holds a March day.
    assertTrue( offset > 0 );
    clickDay( grid(), 0, 0 );
    assertEquals( 1, events.size() );
    // Cell 0,0 lies offset days before April 1, at March 32 - offset; an offset of 3 gives March
    // 29.
    assertDate( 2026, Calendar.MARCH, 32 - offset, events.get( 0 ) );
    assertEquals( Calendar.MARCH, DatePicker.getMonthSpinner( picker ).getMonth() );
  }

  @Test
  public void yearButtonRepeatsWhileHeldAndKeepsToItsBounds() {
    // Starts one below 9999, so the second up click finds the year already at its upper bound.
    picker.setDate( new GregorianCalendar( 9998, Calendar.MAY, 1 ) );
    NumberSpinner years = DatePicker.getYearSpinner( picker );
    // The spinner's second child holds the arrows: up first, then down.
    Control[] arrows = ( ( Composite )years.getChildren()[ 1 ] ).getChildren();
    clickCenter( arrows[ 0 ] );
    clickCenter( arrows[ 0 ] );
    assertEquals( 9999, years.getValue() );

    Point size = arrows[ 1 ].getSize();
    // Holding the down arrow for 600 ms must step more than three times, so it repeats rather than
    // stepping once.
    mouseDown( arrows[ 1 ], size.x / 2, size.y / 2 );
    spin( 600 );
    mouseUp();
    int held = years.getValue();
    assertTrue( "repeated: " + held, held < 9999 - 3 );
    // Another 300 ms after release changes nothing: the repeat stops at mouse up.
    spin( 300 );
    assertEquals( held, years.getValue() );
    assertEquals( held, grid().getCalendar().get( Calendar.YEAR ) );

    // A letter key does not change the year.
    press( 'x' );
    assertEquals( held, years.getValue() );
  }

  private CalendarGrid grid() {
    return DatePicker.getCalendarGrid( picker );
  }

  /**
   * Compares one joined string so a failure shows the whole date; the month is zero-based.
   */
  private static void assertDate( int year, int month, int day, Calendar actual ) {
    assertEquals( year + "-" + month + "-" + day, actual.get( Calendar.YEAR ) + "-"
        + actual.get( Calendar.MONTH ) + "-" + actual.get( Calendar.DAY_OF_MONTH ) );
  }
}
