/*
 * Selection listener of the right arrow in a DatePicker: each click moves the shown month one
 * forward through nextMonth.
 */
package datepicker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class NextMonthSelectionAdapter extends SelectionAdapter {
  final DatePicker datePicker;
  NextMonthSelectionAdapter( DatePicker datePicker ) {
    this.datePicker = datePicker;
  }
  @Override
  public void widgetSelected( SelectionEvent se ) {
    datePicker.nextMonth();
  }
}
