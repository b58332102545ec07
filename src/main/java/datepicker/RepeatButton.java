/*
 * Arrow button that fires selection on a left press and keeps firing while held.
 * RepeatButtonMouseAdapter fires once and queues a RepeatTimer after initialDelay, and the timer
 * refires every repeatInterval until release or exit cancels it. Holding for one second gives
 * about 18 selections: one at press, then one each at 200, 250, up to 1000 ms.
 */
package datepicker;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class RepeatButton extends Button {
  
  private int initialDelay = 200;
  private int repeatInterval = 50;
  private ArrayList selectionListeners = new ArrayList( 3 );
  private RepeatTimer repeatTimer;
  
  public RepeatButton(Composite parent, int style) {
    super(parent, style);
    addMouseListener(new RepeatButtonMouseAdapter(this));
    addMouseTrackListener(new RepeatButtonMouseTrackAdapter(this));
  }
  
  @Override
  public void addSelectionListener(SelectionListener l) {
    selectionListeners.add( l );
  }
  
  public void removeSelectionListener(SelectionListener l) {
    selectionListeners.remove( l );
  }
  
  private void fireSelection(int stateMask, int time) {
    int flag = CalendarGrid.controlFlag;
    // Dispatch runs over a copy, so a listener may add or remove listeners without disturbing the
    // loop. Each listener gets a fresh SelectionEvent with the given stateMask and time.
    final SelectionListener[] array = new SelectionListener[ selectionListeners.size() ];
    selectionListeners.toArray( array );
    int i = 0;
    boolean checkBound = flag == 0;
    while( true ) {
      if( checkBound ) {
        if( i >= array.length ) {
          return;
        }
        checkBound = false;
        continue;
      }
      SelectionListener l = array[i];
      Event event = new Event();
      event.type = SWT.Selection;
      event.display = getDisplay();
      event.widget = this;
      event.stateMask = stateMask;
      event.time = time;
      l.widgetSelected( new SelectionEvent( event ) );
      i++;
      checkBound = true;
    }
  }
  
  private void stopRepeat() {
    // cancel flags a timer already queued with timerExec, so its next run does nothing. Clearing
    // the field lets the next press start a new timer.
    if(repeatTimer != null) {
      repeatTimer.cancel();
      repeatTimer = null;
    }
  }

  /**
   * SWT rejects subclasses of its widgets unless checkSubclass is overridden.
   */
  protected void checkSubclass() {
    // allow subclassing of Button
  }

  static void fireSelectionOf( RepeatButton button, int stateMask, int time ) {
    button.fireSelection( stateMask, time );
  }

  static int getRepeatInterval( RepeatButton button ) {
    return button.repeatInterval;
  }

  static void stopRepeatOf( RepeatButton button ) {
    button.stopRepeat();
  }

  static void setRepeatTimer( RepeatButton button, RepeatTimer timer ) {
    button.repeatTimer = timer;
  }

  static int getInitialDelay( RepeatButton button ) {
    return button.initialDelay;
  }

  static RepeatTimer getRepeatTimer( RepeatButton button ) {
    return button.repeatTimer;
  }

}
