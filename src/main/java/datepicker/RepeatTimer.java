/*
 * Runnable for Display.timerExec that fires its button's selection, then queues itself again at
 * the repeat interval. cancel sets a flag that ends the chain at the next run.
 */
package datepicker;

class RepeatTimer implements Runnable {
  private boolean cancelled;
  private int stateMask;
  final RepeatButton owner;
  public RepeatTimer(RepeatButton button, int stateMask) {
    owner = button;
    this.stateMask = stateMask;
  }
  @Override
  public void run() {
    if(!cancelled) {
      RepeatButton.fireSelectionOf( owner, stateMask, ( int ) System.currentTimeMillis() );
      owner.getDisplay().timerExec( RepeatButton.getRepeatInterval( owner ), this );
    }
  }
  public void cancel() {
    cancelled = true;
  }
}
