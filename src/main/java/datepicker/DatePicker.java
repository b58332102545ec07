/*
 * Builds a date selector from a row with a previous-month arrow, a month spinner, a year spinner
 * and a next-month arrow, with a calendar grid below. Spinner edits flow into the grid through
 * MonthSelectionAdapter and DatePickerModifyListener. Grid changes flow back into the spinners
 * through DatePickerChangeHandler. The syncing flag stops values written into the spinners from
 * echoing back into the grid. The arrow buttons move the grid's calendar by one month.
 */
package datepicker;

import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.torlelin.ui.actions.ActionCounter;

/**
 * A control to select a date by year, month and day
 */
public class DatePicker extends Composite {

  private boolean updating;
  private NumberSpinner yearSpinner;
  private MonthSpinner monthSpinner;
  private CalendarGrid calendarGrid;
  private boolean syncing;

  public DatePicker(Composite parent,int style){
    // The caller's style is masked with 0xee7fffff before it reaches the Composite. Only the bits
    // of 0x11000000 go on to the calendar grid, and SWT.FLAT goes to the two month arrows.
    super( parent, style & 0xee7fffff );
    int flag = CalendarGrid.controlFlag;
    Calendar calendar = Calendar.getInstance();
    GridLayout gridLayout = new GridLayout();
    gridLayout.marginHeight = 0;
    gridLayout.marginWidth = 0;
    gridLayout.horizontalSpacing = 2;
    gridLayout.verticalSpacing = 2;
    setLayout( gridLayout );
    // spinner area
    Composite spinnerArea = new Composite( this, SWT.NONE );
    spinnerArea.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
    GridLayout spinnerAreaLayout = new GridLayout();
    spinnerAreaLayout.numColumns = 3;
    spinnerAreaLayout.marginWidth = 0;
    spinnerAreaLayout.marginHeight = 0;
    spinnerArea.setLayout( spinnerAreaLayout );
    
    // decrease number in month spinner
    Button decreaseButton = new Button(spinnerArea, SWT.ARROW | SWT.LEFT | SWT.CENTER | (style & SWT.FLAT));
    decreaseButton.setLayoutData( new GridData( GridData.VERTICAL_ALIGN_FILL ) );
    decreaseButton.addSelectionListener( new PreviousMonthSelectionAdapter( this ) );
    
    // custom composite for month and year slider button to appear next to each other
    Composite spinners = new Composite( spinnerArea, SWT.NONE );
    spinners.setLayoutData( new GridData( GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER ) );
    GridLayout spinnersLayout = new GridLayout();
    spinnersLayout.numColumns = 2;
    spinnersLayout.marginWidth = 0;
    spinnersLayout.marginHeight = 0;
    spinners.setLayout( spinnersLayout );
    // Only the spinners composite is in this tab list, so Tab skips both month arrow buttons.
    spinnerArea.setTabList( new Control[] { spinners } );
    // Month spinner
    monthSpinner = new MonthSpinner( spinners );
    monthSpinner.setLayoutData( new GridData( GridData.FILL_VERTICAL ) );
    monthSpinner.addMonthSelectionListener( new MonthSelectionAdapter( this ) );
    monthSpinner.addKeyListener( new ConfirmKeyHandler( this ) );
    // Year slider 
    yearSpinner = new NumberSpinner(spinners, SWT.BORDER);
    yearSpinner.setLayoutData( new GridData( GridData.VERTICAL_ALIGN_FILL ) );
    // Minimum is set before maximum because each setter re-clamps the current text, which starts
    // at 0 under the spinner's initial range 0..9. Here 0 becomes 1, then stays 1 when the maximum
    // widens to 9999.
    yearSpinner.setMinimum(1);
    yearSpinner.setMaximum( 9999 );
    // The year spinner starts on the current year. Its modify listener is added only afterwards,
    // so this first value is not pushed into the grid.
    yearSpinner.setValueSilently( calendar.get( Calendar.YEAR ) );
    yearSpinner.addModifyListener( new DatePickerModifyListener( this ) );
    yearSpinner.addKeyListener( new ConfirmKeyHandler( this ) );
    // increase number in month spinner
    Button increaseButton = new Button(spinnerArea, SWT.ARROW | SWT.RIGHT | SWT.CENTER | (style & SWT.FLAT));
    increaseButton.setLayoutData( new GridData( GridData.VERTICAL_ALIGN_FILL ) );
    increaseButton.addSelectionListener( new NextMonthSelectionAdapter( this ) );
    // Calendar Grid
    calendarGrid = new CalendarGrid( this, SWT.BORDER | ( style & 0x11000000 ) );
    GridData gridData = new GridData( GridData.FILL_HORIZONTAL );
    gridData.horizontalSpan = 3;
    calendarGrid.setLayoutData( gridData );
    calendarGrid.addDateChangeListener( new DatePickerChangeHandler( this ) );
    setTabList( new Control[] { spinnerArea, calendarGrid } );
    setFont( parent.getFont() );
    if( flag != 0 ) {
      ActionCounter.count++;
    }
  }

  public void setDate(Calendar calendar){
    updating = true;
    try {
      updateSpinners( calendar );
      calendarGrid.setCalendar( calendar );
    } finally {
      updating = false;
    }
  }

  private void updateSpinners( Calendar calendar ) {
    // While syncing is true, the month and year listeners ignore changes made here. Writing the
    // year and then the month therefore cannot send a half-updated date back into the grid.
    syncing = true;
    yearSpinner.setValueSilently( calendar.get( Calendar.YEAR ) );
    monthSpinner.setMonth( calendar.get( Calendar.MONTH ) );
    syncing = false;
  }

  /**
   * Calendar.add carries into the year, so from December this lands on January of the next year
   * and both spinners change. A day 31 in January is clamped to the last day of February.
   */
  public void nextMonth() {
    Calendar calendar = this.calendarGrid.getCalendar();
    calendar.add( Calendar.MONTH, +1 );
    updateSpinners( calendar );
    this.calendarGrid.setCalendar( calendar );
  }

  /**
   * Mirror of nextMonth: from January, add(MONTH, -1) gives December of the previous year.
   */
  public void previousMonth() {
    Calendar calendar = this.calendarGrid.getCalendar();
    calendar.add( Calendar.MONTH, -1 );
    updateSpinners( calendar );
    this.calendarGrid.setCalendar( calendar );
  }

  public void addDateChangeListener( DateChangeListener dateChangeListener ) {
    calendarGrid.addDateChangeListener( dateChangeListener );
  }

  public void removeDateChangeListener( DateChangeListener dateChangeListener ) {
    calendarGrid.removeDateChangeListener( dateChangeListener );
  }

  @Override
  public void setFont( Font font ) {
    super.setFont( font );
    monthSpinner.setFont( font );
    yearSpinner.setFont( font );
    calendarGrid.setFont( font );
  }

  /**
   * These static accessors let the package's listener classes reach private state without widening
   * its visibility.
   */
  static boolean isSyncing( DatePicker datePicker ) {
    return datePicker.syncing;
  }

  static CalendarGrid getCalendarGrid( DatePicker datePicker ) {
    return datePicker.calendarGrid;
  }

  static MonthSpinner getMonthSpinner( DatePicker datePicker ) {
    return datePicker.monthSpinner;
  }

  static NumberSpinner getYearSpinner( DatePicker datePicker ) {
    return datePicker.yearSpinner;
  }

  static void updateSpinnersOf( DatePicker datePicker, Calendar calendar ) {
    datePicker.updateSpinners( calendar );
  }
  
}
