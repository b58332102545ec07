/*
 * Listener for a spinner's up arrow: it steps the value up, then returns focus to the text field
 * so typing keeps working.
 */
package datepicker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class IncrementSelectionAdapter extends SelectionAdapter {
  final NumberSpinner spinner;
  IncrementSelectionAdapter( NumberSpinner spinner ) {
    this.spinner = spinner;
  }
  @Override
  public void widgetSelected( SelectionEvent e ) {
    spinner.increment();
    NumberSpinner.getTextField(spinner).setFocus();
  }
}
