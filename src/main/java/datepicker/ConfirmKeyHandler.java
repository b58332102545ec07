/*
 * Key listener for both spinners of a DatePicker: Return, Escape and keypad Enter each fall
 * through to the same branch, which calls confirm on the picker's calendar grid.
 */
package datepicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

class ConfirmKeyHandler extends KeyAdapter {
  final DatePicker datePicker;
  ConfirmKeyHandler(DatePicker datePicker) {
    this.datePicker = datePicker;
  }
  public void keyPressed( KeyEvent e ) {
    switch( e.keyCode ) {
    case SWT.CR:
    case SWT.ESC:
    case SWT.KEYPAD_CR:
      DatePicker.getCalendarGrid( datePicker ).confirm();
    }
  }
}
