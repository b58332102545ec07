/*
 * Forwards verify events from the spinner's text field to NumberSpinner.verifyInput, which may
 * refuse an insertion by clearing doit.
 */
package datepicker;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

class SpinnerVerifyListener implements VerifyListener {

  final NumberSpinner spinner;

  SpinnerVerifyListener(NumberSpinner spinner) {
    this.spinner = spinner;
  }

  public void verifyText( VerifyEvent event ) {
    NumberSpinner.verifyInputOf( spinner, event );
  }

}
