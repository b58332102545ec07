/*
 * Forwards traverse events from the spinner's text field to NumberSpinner.handleTraverse, which
 * turns the Up and Down arrows into value steps.
 */
package datepicker;

import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

class SpinnerTraverseListener implements TraverseListener {
  final NumberSpinner spinner;
  SpinnerTraverseListener(NumberSpinner spinner) {
    this.spinner = spinner;
  }
  public void keyTraversed( TraverseEvent event ) {
    NumberSpinner.handleTraverseOf( spinner, event );
  }
}
