/*
 * Shows a month name in a read-only text field beside up and down RepeatButton arrows, inside a
 * bordered two-column composite. The month is kept as 0..11, and setMonth maps any int into that
 * range, so stepping past December or January wraps. Button clicks and the Up/Down keys in the
 * text field both go through step, which updates the text and then fires SWT.Selection to the
 * listeners added by addMonthSelectionListener. Calling setMonth directly fires nothing. Only the
 * text field takes focus, and the buttons hand it back after a click.
 */
package datepicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TypedListener;

/**
 * A control to select a month by name, starting at the current month; the
 * months wrap around
 */
public class MonthSpinner extends Composite implements SelectionListener, Listener {

  /**
   * DateFormatSymbols.getMonths may return a thirteenth entry; only indices 0 to 11 are read here.
   */
  private String[] monthNames = new DateFormatSymbols().getMonths();
  private int month;
  private Text textField;
  private RepeatButton increaseButton;
  private RepeatButton decreaseButton;

  public MonthSpinner( Composite parent ) {
    super( parent, SWT.BORDER );
    setBackground( getDisplay().getSystemColor( SWT.COLOR_WHITE ) );
    GridLayout gl = new GridLayout();
    gl.numColumns = 2;
    gl.verticalSpacing = 0;
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    gl.horizontalSpacing = 0;
    setLayout( gl );
    textField = new Text( this, SWT.READ_ONLY );
    textField.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
    textField.addListener( SWT.Traverse, this );
    // The arrow column takes no focus, so keyboard focus stays in the text field.
    Composite arrows = new Composite( this, SWT.NO_FOCUS );
    GridData gd = new GridData( GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL );
    // Fixed 16 px width for the arrow column; the text field's width is set in setFont.
    gd.widthHint = 16;
    arrows.setLayoutData( gd );
    arrows.setLayout( new FillLayout( SWT.VERTICAL ) );
    increaseButton = new RepeatButton( arrows, SWT.ARROW | SWT.UP | SWT.NO_FOCUS | SWT.CENTER );
    increaseButton.addSelectionListener( this );
    decreaseButton = new RepeatButton( arrows, SWT.ARROW | SWT.DOWN | SWT.NO_FOCUS | SWT.CENTER );
    decreaseButton.addSelectionListener( this );
    setTabList( new Control[] { textField } );
    // Must run after textField exists, because setFont sizes it; it also gives the field the
    // parent's font.
    setFont( parent.getFont() );
    // Starts at the current month without firing Selection, since setMonth does not notify.
    setMonth( Calendar.getInstance().get( Calendar.MONTH ) );
  }

  public void addMonthSelectionListener( SelectionListener listener ) {
    addListener( SWT.Selection, new TypedListener( listener ) );
  }

  public int getMonth() {
    return month;
  }

  public void setMonth( int newMonth ) {
    // Java's % keeps the sign of the dividend, hence the +12. Example: -1 gives (-1 + 12) % 12 =
    // 11 (December); 12 gives 0 (January).
    month = ( newMonth % 12 + 12 ) % 12;
    textField.setText( monthNames[ month ] );
  }

  private void step( int delta ) {
    setMonth( month + delta );
    // notifyListeners fills in the widget and type of the empty Event; each TypedListener then
    // passes it to its SelectionListener.
    notifyListeners( SWT.Selection, new Event() );
  }

  @Override
  public void setFont( Font font ) {
    super.setFont( font );
    textField.setFont( font );
    // wide enough for the longest month name
    GC gc = new GC( textField );
    // The widest month name in the new font becomes the field's widthHint; it only takes effect at
    // the next layout.
    int width = 0;
    for( int i = 0; i < 12; i++ ) {
      width = Math.max( width, gc.textExtent( monthNames[ i ] ).x );
    }
    gc.dispose();
    ( ( GridData )textField.getLayoutData() ).widthHint = width;
  }

  @Override
  public void addKeyListener( KeyListener listener ) {
    // Also registered on each child, so the listener hears keys whichever child has focus.
    super.addKeyListener( listener );
    decreaseButton.addKeyListener( listener );
    increaseButton.addKeyListener( listener );
    textField.addKeyListener( listener );
  }

  public void widgetSelected( SelectionEvent e ) {
    // Only the two buttons are registered with this listener, so anything other than
    // increaseButton means a step down.
    step( e.widget == increaseButton ? 1 : -1 );
    // Hands focus back to the field after a button click.
    textField.setFocus();
  }

  public void widgetDefaultSelected( SelectionEvent e ) {
  }

  // the up and down arrows step the month
  public void handleEvent( Event e ) {
    // && binds tighter than ||, so this means: Up with previous-arrow traversal, or Down with
    // next-arrow traversal.
    if( e.detail == SWT.TRAVERSE_ARROW_PREVIOUS && e.keyCode == SWT.ARROW_UP
        || e.detail == SWT.TRAVERSE_ARROW_NEXT && e.keyCode == SWT.ARROW_DOWN ) {
      e.doit = true;
      // doit true together with TRAVERSE_NONE consumes the key without moving focus to another
      // control.
      e.detail = SWT.TRAVERSE_NONE;
      // Up moves to the next month and Down to the previous one.
      step( e.keyCode == SWT.ARROW_UP ? 1 : -1 );
    }
  }

}
