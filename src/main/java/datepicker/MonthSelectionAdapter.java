/*
 * Pushes the month spinner's month into the calendar grid on each selection. It skips this while
 * the DatePicker is syncing, so values written by updateSpinners are not sent back.
 */
package datepicker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class MonthSelectionAdapter extends SelectionAdapter {
  final DatePicker datePicker;
  MonthSelectionAdapter(DatePicker datePicker) {
    this.datePicker = datePicker;
  }
  @Override
  public void widgetSelected( SelectionEvent e ) {
    if( !DatePicker.isSyncing( datePicker ) ) {
      DatePicker.getCalendarGrid( datePicker ).setMonth( DatePicker.getMonthSpinner( datePicker ).getMonth() );
    }
  }
}
