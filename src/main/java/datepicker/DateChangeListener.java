package datepicker;

import org.eclipse.swt.internal.SWTEventListener;

/**
 * Listener for date changes
 */
public interface DateChangeListener extends SWTEventListener {
  /**
   * The date has been changed.
   * @param e contains the newly selected date
   */
  public void dateChanged( DateEvent e );
  /**
   * The selection has been cleared
   */
  public void dateCleared( DateEvent e );
}
