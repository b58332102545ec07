/*
 * Draws one month as a seven-column grid: a bold header row of short weekday names, then 42 day
 * cells (six weeks) starting at the week that holds the 1st. Days outside the month are grey, and
 * the selected day is filled with the list selection colour. A single Calendar field holds the
 * selection. The setters change it and redraw, and getCalendar hands out clones. A left click on a
 * cell, or Return/keypad Enter, calls confirm, which sends a DateEvent to each registered
 * DateChangeListener; the arrow keys only move the selection within the month. computeSize, paint
 * and selectAt share one cell size, taken from the bold font.
 */
package datepicker;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * The days of one month in a grid of weeks; a click on a day selects it
 */
public class CalendarGrid extends Canvas implements Listener {

  static int controlFlag;

  private Calendar calendar = Calendar.getInstance();
  /**
   * Listeners are called in the order they were added; confirm copies them to an array first, so a
   * listener that adds or removes listeners does not disturb the running loop.
   */
  private ArrayList dateChangeListeners = new ArrayList( 3 );
  /**
   * The array is indexed by the Calendar day constants SUNDAY (1) to SATURDAY (7); index 0 is
   * never read here.
   */
  private String[] weekdays = new DateFormatSymbols().getShortWeekdays();
  /**
   * Owned by this grid: it is created from the current font, and setFont disposes it and replaces
   * it. getBoldFont exposes it within the package.
   */
  private Font boldFont;

  public CalendarGrid( Composite parent, int style ) {
    super( parent, style );
    boldFont = createBoldFont( getFont() );
    // One handler serves all four event types; handleEvent routes them by type.
    addListener( SWT.Paint, this );
    addListener( SWT.MouseDown, this );
    addListener( SWT.KeyDown, this );
    addListener( SWT.Traverse, this );
    addDisposeListener( new GridDisposeListener( this ) );
  }

  public void setYear( int year ) {
    setField( Calendar.YEAR, year );
  }

  public void setMonth( int month ) {
    setField( Calendar.MONTH, month );
  }

  // keeps the day, or the last day of a shorter month
  private void setField( int field, int value ) {
    int day = calendar.get( Calendar.DAY_OF_MONTH );
    // Moving to day 1 before changing the field keeps the lenient Calendar from rolling over. For
    // example, January 31 with setMonth(FEBRUARY) keeps day 31 in mind, lands on February 1, then
    // sets min(31, 28) = 28 in a 28-day February.
    calendar.set( Calendar.DAY_OF_MONTH, 1 );
    calendar.set( field, value );
    calendar.set( Calendar.DAY_OF_MONTH, Math.min( day, calendar.getActualMaximum( Calendar.DAY_OF_MONTH ) ) );
    redraw();
  }

  public void setCalendar( Calendar newCalendar ) {
    // Cloned so that later changes the caller makes to its own Calendar never reach the grid
    // without a redraw.
    calendar = ( Calendar )newCalendar.clone();
    redraw();
  }

  public Calendar getCalendar() {
    // A clone, so callers cannot move the selection behind the grid's back; confirm also sends one
    // as the event data.
    return ( Calendar )calendar.clone();
  }

  /**
   * Reports the selected date to the date change listeners
   */
  public void confirm() {
    Event event = new Event();
    event.widget = this;
    event.display = getDisplay();
    event.data = getCalendar();
    DateEvent dateEvent = new DateEvent( event );
    // Snapshot of the listener list taken before dispatch.
    DateChangeListener[] listeners = new DateChangeListener[ dateChangeListeners.size() ];
    dateChangeListeners.toArray( listeners );
    for( int i = 0; i < listeners.length; i++ ) {
      listeners[ i ].dateChanged( dateEvent );
    }
  }

  public void addDateChangeListener( DateChangeListener listener ) {
    dateChangeListeners.add( listener );
  }

  public void removeDateChangeListener( DateChangeListener listener ) {
    dateChangeListeners.remove( listener );
  }

  @Override
  public void setFont( Font font ) {
    super.setFont( font );
    // boldFont is still null if this runs before the constructor body has created it, so there is
    // nothing to dispose then.
    if( boldFont != null ) {
      boldFont.dispose();
    }
    // Built from getFont() rather than the argument, so a null argument, which resets SWT to the
    // default font, still yields a bold font.
    boldFont = createBoldFont( getFont() );
    redraw();
  }

  private Font createBoldFont( Font font ) {
    FontData[] data = font.getFontData();
    for( int i = 0; i < data.length; i++ ) {
      data[ i ].setStyle( SWT.BOLD );
    }
    // The new Font belongs to this grid and must be disposed by whoever replaces it.
    return new Font( getDisplay(), data );
  }

  @Override
  public Point computeSize( int wHint, int hHint, boolean changed ) {
    Point cell = getCellSize();
    // Seven rows: one header row plus six week rows. computeTrim adds the border, and a given hint
    // replaces the computed size on that axis.
    Rectangle trim = computeTrim( 0, 0, cell.x * 7, cell.y * 7 );
    return new Point( wHint == SWT.DEFAULT ? trim.width : wHint, hHint == SWT.DEFAULT ? trim.height : hHint );
  }

  private Point getCellSize() {
    // A GC is made and disposed on every call, and paint and selectAt call this each time, so the
    // size follows font changes without caching.
    GC gc = new GC( this );
    gc.setFont( boldFont );
    Point size = gc.textExtent( "88" );
    for( int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++ ) {
      size.x = Math.max( size.x, gc.textExtent( weekdays[ i ] ).x );
    }
    gc.dispose();
    // Each cell fits two bold digits ("88") and the widest short weekday name, plus 8 px of width
    // and 4 px of height as padding.
    return new Point( size.x + 8, size.y + 4 );
  }

  // the first day shown: the start of the week holding the 1st of the month
  private Calendar getFirstShownDay() {
    Calendar day = getCalendar();
    day.set( Calendar.DAY_OF_MONTH, 1 );
    // The +7 keeps the offset non-negative. Example: the week starts Monday (2) and the 1st is a
    // Sunday (1), so (1 - 2 + 7) % 7 = 6, and the first shown day is six days earlier.
    int offset = ( day.get( Calendar.DAY_OF_WEEK ) - day.getFirstDayOfWeek() + 7 ) % 7;
    day.add( Calendar.DAY_OF_MONTH, -offset );
    return day;
  }

  private int getLeftMargin( Point cell ) {
    // Centres the seven columns; clamped at 0 when the client area is narrower than the grid, so
    // the grid then starts at the left edge.
    return Math.max( 0, ( getClientArea().width - cell.x * 7 ) / 2 );
  }

  public void handleEvent( Event event ) {
    switch( event.type ) {
      case SWT.Paint:
        paint( event.gc );
      break;
      case SWT.MouseDown:
        // Only the primary button selects a day.
        if( event.button == 1 ) {
          selectAt( event.x, event.y );
        }
      break;
      case SWT.KeyDown:
        handleKey( event );
      break;
      case SWT.Traverse:
        // Return is a key for the grid, the other traversals go on
        event.doit = event.detail != SWT.TRAVERSE_RETURN;
      break;
    }
  }

  private void paint( GC gc ) {
    Point cell = getCellSize();
    int left = getLeftMargin( cell );
    gc.setFont( boldFont );
    int firstDay = calendar.getFirstDayOfWeek();
    for( int col = 0; col < 7; col++ ) {
      // Wraps the column into 1..7 starting at the locale's first weekday. With Monday (2) first,
      // column 6 gives (2 - 1 + 6) % 7 + 1 = 1, Sunday.
      String name = weekdays[ ( firstDay - 1 + col ) % 7 + 1 ];
      drawCentered( gc, name, left + col * cell.x, 0, cell );
    }
    gc.setFont( getFont() );
    Calendar day = getFirstShownDay();
    int month = calendar.get( Calendar.MONTH );
    int selected = calendar.get( Calendar.DAY_OF_MONTH );
    // Six weeks always suffice: a 31-day month starting in the last column needs 1 + 30 days = six
    // rows. y is shifted one row down for the header.
    for( int i = 0; i < 42; i++ ) {
      int x = left + ( i % 7 ) * cell.x;
      int y = ( 1 + i / 7 ) * cell.y;
      // Cells of the previous or next month never get the highlight, even when their day number
      // equals the selected one.
      boolean inMonth = day.get( Calendar.MONTH ) == month;
      if( inMonth && day.get( Calendar.DAY_OF_MONTH ) == selected ) {
        gc.setBackground( getDisplay().getSystemColor( SWT.COLOR_LIST_SELECTION ) );
        gc.fillRectangle( x, y, cell.x, cell.y );
        gc.setForeground( getDisplay().getSystemColor( SWT.COLOR_LIST_SELECTION_TEXT ) );
      } else {
        // Both colours are set for every cell, because the GC would otherwise keep the selection
        // colours of an earlier cell.
        gc.setBackground( getBackground() );
        gc.setForeground( inMonth ? getForeground() : getDisplay().getSystemColor( SWT.COLOR_DARK_GRAY ) );
      }
      drawCentered( gc, String.valueOf( day.get( Calendar.DAY_OF_MONTH ) ), x, y, cell );
      day.add( Calendar.DAY_OF_MONTH, 1 );
    }
  }

  private void drawCentered( GC gc, String text, int x, int y, Point cell ) {
    Point extent = gc.textExtent( text );
    // Drawn with a transparent background, so the filled selection rectangle shows behind the
    // number.
    gc.drawString( text, x + ( cell.x - extent.x ) / 2, y + ( cell.y - extent.y ) / 2, true );
  }

  private void selectAt( int x, int y ) {
    Point cell = getCellSize();
    // Integer division truncates toward zero, so a click just left of the margin would still give
    // column 0; the x check below rejects it. The header row gives row -1. Example: with cells 30
    // px high, y = 45 gives 45 / 30 - 1 = 0, the first week.
    int col = ( x - getLeftMargin( cell ) ) / cell.x;
    int row = y / cell.y - 1;
    if( x < getLeftMargin( cell ) || col > 6 || row < 0 || row > 5 ) {
      return;
    }
    Calendar day = getFirstShownDay();
    // A cell in the first or last week can belong to a neighbouring month; setCalendar then moves
    // the whole grid to that month.
    day.add( Calendar.DAY_OF_MONTH, row * 7 + col );
    setCalendar( day );
    // Takes focus so that later arrow keys and Return reach this grid.
    setFocus();
    confirm();
  }

  // arrows move the selection inside the month, Enter confirms it
  private void handleKey( Event event ) {
    // Step in days: left and right move one day, up and down move a week.
    int step = 0;
    switch( event.keyCode ) {
      case SWT.ARROW_LEFT: step = -1; break;
      case SWT.ARROW_RIGHT: step = 1; break;
      case SWT.ARROW_UP: step = -7; break;
      case SWT.ARROW_DOWN: step = 7; break;
      case SWT.CR:
      case SWT.KEYPAD_CR:
        confirm();
        return;
      default:
        return;
    }
    int day = calendar.get( Calendar.DAY_OF_MONTH ) + step;
    // Moves that would leave the month are ignored. For example, day 3 with ARROW_UP gives -4 and
    // nothing changes. Arrow moves redraw but never call confirm.
    if( day >= 1 && day <= calendar.getActualMaximum( Calendar.DAY_OF_MONTH ) ) {
      calendar.set( Calendar.DAY_OF_MONTH, day );
      redraw();
    }
  }

  static Font getBoldFont( CalendarGrid grid ) {
    return grid.boldFont;
  }

}
