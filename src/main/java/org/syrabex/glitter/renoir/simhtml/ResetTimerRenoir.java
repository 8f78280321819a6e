/*
 * Emits the fragment currentSpecifics.resetTimer(); with a trailing space and no line break, so
 * the next output continues on the same line.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ResetTimerRenoir implements SimpleCodeGroup {

  /* Constructors */


  public ResetTimerRenoir() {
    return ;
  }


  /* Creation Methods */


  public final boolean outputTo(PrettyPrinter target) {
    if (isToDelete_) { return true; }
    target.print("currentSpecifics"); target.print("."); target.print("resetTimer"); target.print("(); ");
    return false;
  }


  /* Groundlying Code */


  public final void reset() { return; /* Empty. */ }


  public final void markForDeletion() { isToDelete_=true; return; }


  /* Private Data */


  private boolean isToDelete_ = false;


  /**
   * Shared instance: calling markForDeletion on it silences every later outputTo made through
   * INSTANCE.
   */
  public static final ResetTimerRenoir INSTANCE = new ResetTimerRenoir();

}
