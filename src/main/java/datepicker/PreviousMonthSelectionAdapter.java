/*
 * Selection listener of the left arrow in a DatePicker: each click moves the shown month one back
 * through previousMonth.
 */
package datepicker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class PreviousMonthSelectionAdapter extends SelectionAdapter {
  final DatePicker datePicker;
  PreviousMonthSelectionAdapter(DatePicker datePicker) {
    this.datePicker = datePicker;
  }
  @Override
  public void widgetSelected( SelectionEvent se ) {
    datePicker.previousMonth();
  }
}
