/*
 * Listener for a spinner's down arrow: it steps the value down, then returns focus to the text
 * field so typing keeps working.
 */
package datepicker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class DecrementSelectionAdapter extends SelectionAdapter {
  final NumberSpinner spinner;
  DecrementSelectionAdapter( NumberSpinner spinner ) {
    this.spinner = spinner;
  }
  @Override
  public void widgetSelected( SelectionEvent e ) {
    spinner.decrement();
    NumberSpinner.getTextField(spinner).setFocus();
  }
}
