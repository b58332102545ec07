/*
 * Frees the grid's bold font when the grid is disposed, since SWT fonts hold system resources that
 * are not released on their own.
 */
package datepicker;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

class GridDisposeListener implements DisposeListener {
  final CalendarGrid grid;
  GridDisposeListener(CalendarGrid grid) {
    this.grid = grid;
  }
  public void widgetDisposed( DisposeEvent e ) {
    CalendarGrid.getBoldFont( grid ).dispose();
  }
}
