/*
 * Keeps a DatePicker's spinners on the date the grid reports. A cleared selection leaves the
 * spinners as they are.
 */
package datepicker;

class DatePickerChangeHandler implements DateChangeListener {
  final DatePicker datePicker;
  DatePickerChangeHandler(DatePicker datePicker) {
    this.datePicker = datePicker;
  }
  @Override
  public void dateChanged( DateEvent event ) {
    DatePicker.updateSpinnersOf( datePicker, event.getDate() );
  }
  @Override
  public void dateCleared( DateEvent event ) {
  }
}
