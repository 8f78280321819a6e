/*
 * Gives access to an AdjusterKiosk through one getter.
 */
package onion.fx.freepane;

import org.syrabex.onion.event.fx.event.AdjusterKiosk;

public interface AdjustConnectionI
{
  public AdjusterKiosk getAdjustmentListeners();
}
