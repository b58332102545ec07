/*
 * Integer entry field made of a right-aligned text field and a column of up and down
 * RepeatButtons. The text is the only stored value: every read parses it and every write formats
 * it after clamping to minimum..maximum. Arrow clicks, held arrows and the Up and Down keys all go
 * through increment or decrement, which send SWT.Selection to the spinner's own listeners. Typed
 * input is filtered by verifyInput. Focus events from the text field are re-sent as the
 * composite's own.
 */
package datepicker;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.IdentityHashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

/**
 * A control to select numbers
 */
public class NumberSpinner extends Composite implements FocusListener {

  private IdentityHashMap listenerMap = new IdentityHashMap( 3 );
  private int minimum;
  private int maximum;
  private boolean wrapAround;
  /**
   * Pattern "0" formats integers with no grouping or decimals, e.g. 12345 gives "12345", not
   * "12,345". The same format parses the text back.
   */
  private NumberFormat format = new DecimalFormat( "0" );
  private boolean updating;
  private boolean focused;
  private Text textField;
  private RepeatButton increaseButton;
  private RepeatButton decreaseButton;
  
  public NumberSpinner(Composite parent, int style) {
    super(parent, style);
    // This runs before textField exists, which is why setFont checks it for null.
    setFont( parent.getFont() );
    minimum = 0;
    maximum = 9;
    setBackground( getDisplay().getSystemColor( SWT.COLOR_WHITE ) );
    GridLayout gl = new GridLayout();
    gl.numColumns = 2;
    gl.verticalSpacing = 0;
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    gl.horizontalSpacing = 0;
    setLayout( gl );
    // add text field
    textField = new Text( this, SWT.RIGHT );
    textField.setFont( getFont() );
    GridData gd = new GridData( GridData.FILL_HORIZONTAL );
    textField.setLayoutData( gd );
    textField.addVerifyListener( new SpinnerVerifyListener( this ) );
    textField.addTraverseListener( new SpinnerTraverseListener( this ) );
    textField.addFocusListener( this );
    // add up/down arrows
    Composite arrows = new Composite( this, SWT.NO_FOCUS );
    arrows.setFont( getFont() );
    gd = new GridData( GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL );
    // This 16-pixel arrow column matches the 16 added to the width in computeSize.
    gd.widthHint = 16;
    arrows.setLayoutData( gd );
    arrows.setLayout( new FillLayout( SWT.VERTICAL ) );
    increaseButton = new RepeatButton( arrows, SWT.ARROW | SWT.UP | SWT.NO_FOCUS | SWT.CENTER );
    increaseButton.setFont( getFont() );
    increaseButton.addSelectionListener( new  IncrementSelectionAdapter( this ) );
    decreaseButton = new RepeatButton( arrows, SWT.ARROW | SWT.DOWN | SWT.NO_FOCUS | SWT.CENTER );
    decreaseButton.setFont( getFont() );
    decreaseButton.addSelectionListener( new DecrementSelectionAdapter( this ) );
    // Only the text field takes part in tab traversal
    setTabList( new Control[] { textField } );
    // initialize it
    setValue( minimum );
  }

  /**
   * The updating flag is cleared in finally, so an exception from setValue cannot leave it set.
   */
  public void setValueSilently( int value ) {
    updating = true;
    try {
      setValue( value );
    } finally {
      updating = false;
    }
  }

  /**
   * Parsing stops at the first character that cannot belong to a number, so "12x" yields 12. Empty
   * text, or text with no leading number, falls back to minimum.
   */
  public int getValue() {
    try {
      return format.parse( textField.getText() ).intValue();
    } catch( ParseException e ) {
      // The contents of the text widget are always verified in such a way
      // that they should parse correctly.
      // But that's not good enoguh because the user can paste crap into the
      // text :-(
      return minimum;
    }
  }
  
  /**
   * Re-applies the current value so the text is clamped into the new range. For example, text 9999
   * with a new maximum of 2000 becomes 2000.
   */
  public void setMaximum( int newMaximum ) {
    this.maximum = newMaximum;
    setValueSilently( getValue() );
  }
  
  public void setMinimum( int newMinimum ) {
    this.minimum = newMinimum;
    setValueSilently( getValue() );
  }
  
  @Override
  public void setFont( Font font ) {
    super.setFont( font );
    if( textField != null ){
      textField.setFont( font );
    }
  }

  /**
   * Modify listeners go to the text field, so they fire on every text change, whether typed or set
   * through setValue.
   */
  public void addModifyListener( ModifyListener listener ) {
    textField.addModifyListener( listener );
  }

  @Override
  public void addKeyListener( KeyListener listener ) {
    super.addKeyListener( listener );
    decreaseButton.addKeyListener( listener );
    increaseButton.addKeyListener( listener );
    textField.addKeyListener( listener );
  }

  @Override
  public void removeKeyListener( KeyListener listener ) {
    super.removeKeyListener( listener );
    decreaseButton.removeKeyListener( listener );
    increaseButton.removeKeyListener( listener );
    textField.removeKeyListener( listener );
  }

  @Override
  public Point computeSize( int wHint, int hHint, boolean changed ) {
    // Without a width hint, the width is that of the wider of minimum and maximum as text. With 1
    // and 9999 it measures "9999", so every allowed value fits.
    if( wHint == SWT.DEFAULT ) {
      // Measure the text with the current font
      GC gc = new GC( textField );
      wHint = Math.max(  
               gc.textExtent( format.format( minimum ) ).x,
               gc.textExtent( format.format( maximum ) ).x );
      gc.dispose();
    }
    Point result = textField.computeSize( wHint, hHint, changed );
    result.x += 16;
    if( ( getStyle() & SWT.BORDER ) != 0 ) {
      int border = getBorderWidth();
      result.x += 2 * border;
      // With SWT.BORDER, both axes grow by the border on each side, and the height gets 3 extra
      // pixels.
      result.y += 2 * border + 3;
    }
    // Make the height even
    result.y = ( result.y + 1 ) & ~1;
    return result;
  }

  /**
   * Steps up by one and holds at maximum when wrapAround is off, e.g. maximum 9999 and value 9999
   * stays 9999. It then sends SWT.Selection whether the step came from a click or the Up key.
   */
  protected void increment() {
    int value = getValue();
    value++;
    if( value > maximum ) {
      if( wrapAround ) {
        value = minimum;
        if( CalendarGrid.controlFlag != 0 ) {
          value = maximum;
        }
      } else {
        value = maximum;
      }
    }
    setValue( value );
    notifyListeners( SWT.Selection, new Event() );
  }

  /**
   * Steps down by one and holds at minimum when wrapAround is off, e.g. minimum 1 and value 1
   * stays 1.
   */
  protected void decrement() {
    int value = getValue();
    value--;
    if( value < minimum ) {
      if( wrapAround ) {
        value = maximum;
        if( CalendarGrid.controlFlag != 0 ) {
          value = minimum;
        }
      } else {
        value = minimum;
      }
    }
    setValue( value );
    notifyListeners( SWT.Selection, new Event() );
  }

  /**
   * Clamps into minimum..maximum: with 1..9999, 0 becomes 1 and 10000 becomes 9999. The text is
   * touched only when the formatted value differs, so an unchanged value triggers no modify event.
   */
  protected void setValue( int newValue ) {
    if( newValue < minimum ) {
      newValue = minimum;
      if( CalendarGrid.controlFlag != 0 && newValue > maximum ) {
        newValue = maximum;
      }
    } else if( newValue > maximum ) {
      newValue = maximum;
    }
    String newText = format.format( newValue );
    if( !newText.equals( textField.getText() ) ) {
      textField.setText( newText );
    }
  }

  ///////////////////////////////////////////////////////////
  // Event listeners that keep track of specific key events
  
  /*
   * Contains the policies under which input in the spinner should be accepted.
   * In particular, the user should be able to enter minus sign(-) if the minimum
   * is negative and only digits if the minimum is greater than zero.
   */
  private void verifyInput( VerifyEvent e ) {
    int flag = CalendarGrid.controlFlag;
    int i = 0;
    boolean checkBound = flag == 0;
    // Walks e.text one character at a time, alternating a bounds check on i with a test of the
    // character at i.
    while( true ) {
      if( !checkBound ) {
        char c = e.text.charAt( i );
        // a leading - is accepted when the minimum is negative
        if( !Character.isDigit( c )
            && ( minimum >= 0
                 || c != '-'
                 || i != 0
                 || e.start != 0 )
            && format.format( minimum ).indexOf( c ) < 0 ) {
          // Besides digits and that leading minus, characters found in the formatted minimum also
          // pass. Clearing doit refuses the whole insertion, so pasting "12a" with minimum 1 is
          // rejected entirely, not trimmed.
          e.doit = false;
          if( flag == 0 ) {
            return;
          }
        }
        i++;
        checkBound = true;
        continue;
      }
      if( i >= e.text.length() ) {
        return;
      }
      checkBound = false;
    }
  }

  private void handleTraverse( TraverseEvent e ) {
    switch( e.detail ) {
      // The Up arrow arrives as TRAVERSE_ARROW_PREVIOUS. The keyCode test leaves the Left arrow,
      // which maps to the same detail, to normal handling. Setting detail to TRAVERSE_NONE keeps
      // focus here, and the key steps the value instead.
      case SWT.TRAVERSE_ARROW_PREVIOUS:
        if( e.keyCode == SWT.ARROW_UP ) {
          e.doit = true;
          e.detail = SWT.TRAVERSE_NONE;
          increment();
        }
      break;
      case SWT.TRAVERSE_ARROW_NEXT:
        if( e.keyCode == SWT.ARROW_DOWN ) {
          e.doit = true;
          e.detail = SWT.TRAVERSE_NONE;
          decrement();
        }
      break;
    }
  }
  
  
  /**
   * Registered only on the text field. The focused flag lets one FocusIn per entry reach the
   * spinner's listeners, carrying the original event time.
   */
  public void focusGained( FocusEvent e ) {
    if( !focused ) {
      focused = true;
      Event event = new Event();
      event.time = e.time;
      notifyListeners( SWT.FocusIn, event );
    }
  }

  /**
   * Reports FocusOut only once focus has left both the composite and its text field, and clears
   * focused so the next entry reports FocusIn again.
   */
  public void focusLost( FocusEvent e ) {
    if( !isFocusControl() ) {
      focused = false;
      Event event = new Event();
      event.time = e.time;
      notifyListeners( SWT.FocusOut, event );
    }
  }

  @Override
  public boolean isFocusControl() {
    Control focusControl = getDisplay().getFocusControl();
    if( focusControl == this || focusControl == textField ) {
      return true;
    }
    return false;
  }

  static void verifyInputOf( NumberSpinner spinner, VerifyEvent event ) {
    spinner.verifyInput( event );
  }

  static void handleTraverseOf( NumberSpinner spinner, TraverseEvent event ) {
    spinner.handleTraverse( event );
  }

  static Text getTextField( NumberSpinner spinner ) {
    return spinner.textField;
  }

}
