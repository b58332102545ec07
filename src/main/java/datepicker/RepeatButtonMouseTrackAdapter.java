/*
 * Stops a RepeatButton's repeat when the pointer leaves it, so a held press does not keep firing
 * outside the button.
 */
package datepicker;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;

class RepeatButtonMouseTrackAdapter extends MouseTrackAdapter {
  final RepeatButton button;
  RepeatButtonMouseTrackAdapter(RepeatButton button) {
    this.button = button;
  }
  public void mouseExit(MouseEvent e) {
    RepeatButton.stopRepeatOf( button );
  }
}
