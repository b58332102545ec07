package datepicker;

import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/** Real mouse and key input through the X server (Display.post), for the SWT tests. */
public class UserInput {

  public static void spin( int millis ) {
    Display display = Display.getDefault();
    long end = System.currentTimeMillis() + millis;
    while( System.currentTimeMillis() < end ) {
      if( !display.readAndDispatch() ) {
        try { Thread.sleep( 5 ); } catch( InterruptedException e ) { return; }
      }
    }
  }

  public static boolean waitFor( BooleanSupplier condition ) {
    long end = System.currentTimeMillis() + 3000;
    while( !condition.getAsBoolean() && System.currentTimeMillis() < end ) {
      spin( 20 );
    }
    return condition.getAsBoolean();
  }

  public static void mouseDown( Control control, int x, int y ) {
    Point p = control.toDisplay( x, y );
    Event e = new Event();
    e.type = SWT.MouseMove;
    e.x = p.x;
    e.y = p.y;
    control.getDisplay().post( e );
    spin( 50 );
    post( SWT.MouseDown );
  }

  public static void mouseUp() {
    post( SWT.MouseUp );
    spin( 150 );
  }

  /** Down and up are queued together, so a repeating button fires once. */
  public static void click( Control control, int x, int y ) {
    mouseDown( control, x, y );
    mouseUp();
  }

  public static void clickCenter( Control control ) {
    Point size = control.getSize();
    click( control, size.x / 2, size.y / 2 );
  }

  /**
   * A click on a day cell of the grid (row 0 holds the first week). Sent to the grid itself:
   * under a bare Xvfb the button events that Display.post makes carry no pointer position.
   */
  public static void clickDay( CalendarGrid grid, int row, int col ) {
    Point size = grid.computeSize( SWT.DEFAULT, SWT.DEFAULT );
    Rectangle trim = grid.computeTrim( 0, 0, 0, 0 );
    int w = ( size.x - trim.width ) / 7;
    int h = ( size.y - trim.height ) / 7;
    Event e = new Event();
    e.button = 1;
    e.x = Math.max( 0, ( grid.getClientArea().width - w * 7 ) / 2 ) + col * w + w / 2;
    e.y = ( row + 1 ) * h + h / 2;
    grid.notifyListeners( SWT.MouseDown, e );
    spin( 100 );
  }

  /** A key by key code (SWT.ARROW_UP, SWT.CR...) or by character. */
  public static void press( int key ) {
    for( int type : new int[] { SWT.KeyDown, SWT.KeyUp } ) {
      Event e = new Event();
      e.type = type;
      e.keyCode = key;
      if( ( key & SWT.KEYCODE_BIT ) == 0 ) {
        e.character = ( char )key;
      }
      Display.getDefault().post( e );
    }
    spin( 60 );
  }

  public static void type( String text ) {
    for( char c : text.toCharArray() ) {
      press( c );
    }
  }

  private static void post( int type ) {
    Event e = new Event();
    e.type = type;
    e.button = 1;
    Display.getDefault().post( e );
  }
}
