/*
 * Drives a RepeatButton's repeat from mouse button 1. A press stops any running repeat, fires once
 * immediately and schedules a new timer after the initial delay. A release of that button stops
 * the repeat.
 */
package datepicker;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;

class RepeatButtonMouseAdapter extends MouseAdapter {

  final RepeatButton button;

  RepeatButtonMouseAdapter(RepeatButton button) {
    this.button = button;
  }

  public void mouseDown( MouseEvent e ) {
    RepeatButton.stopRepeatOf( button );
    if( e.button == 1 ) {
      RepeatButton.fireSelectionOf( button, e.stateMask, e.time );
      RepeatButton.setRepeatTimer( button, new RepeatTimer(button, e.stateMask) );
      button.getDisplay().timerExec( RepeatButton.getInitialDelay( button ), RepeatButton.getRepeatTimer( button ) );
    }
  }

  public void mouseUp( MouseEvent e ) {
    if( e.button == 1 ) {
      RepeatButton.stopRepeatOf( button );
    }
  }

}
