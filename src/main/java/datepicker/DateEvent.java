package datepicker;

import java.util.Calendar;

import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Event;

/**
 * Event for a date
 */
public class DateEvent extends TypedEvent {

  /**
   * Constructor
   * @param e
   */
  public DateEvent( Event e ) {
    super( e );
  }

  /**
   * @return Calender containing the selected date
   */
  public Calendar getDate() {
    return ( Calendar )this.data;
  }

}
