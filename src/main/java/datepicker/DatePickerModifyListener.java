/*
 * Pushes each edit of the year text into the grid unless the picker is syncing. Typing digit by
 * digit sets the intermediate years, e.g. 2, then 20.
 */
package datepicker;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class DatePickerModifyListener implements ModifyListener {
  final DatePicker datePicker;
  DatePickerModifyListener(DatePicker datePicker) {
    this.datePicker = datePicker;
  }
  public void modifyText( ModifyEvent e ) {
    if( !DatePicker.isSyncing( datePicker ) ) {
      DatePicker.getCalendarGrid( datePicker ).setYear( DatePicker.getYearSpinner( datePicker ).getValue() );
    }
  }
}
