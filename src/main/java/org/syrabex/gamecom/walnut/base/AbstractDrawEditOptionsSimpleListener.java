/*
 * Gives DrawEditOptionsListener a base whose six property-change callbacks do nothing and whose
 * two event callbacks answer ListenerOption.IS_KEEP. All eight are final, so a subclass cannot
 * override them.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public abstract class AbstractDrawEditOptionsSimpleListener implements DrawEditOptionsListener {
  public final void currentModeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {}
  public final void currentPrimaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {}
  public final void currentSecondaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {}
  public final void currentStrokeLineWidthChanged(DrawEditOptionsData baseData, double newValue, Object sourceMaybeNull) {}
  public final void isPixelArtChanged(DrawEditOptionsData baseData, boolean newValue, Object sourceMaybeNull) {}
  public final void fillTypeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {}
  /**
   * Both event methods ignore their block and source and return IS_KEEP unconditionally, so a
   * subclass has no hook here to return another option.
   */
  public final ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) { return ListenerOption.IS_KEEP; }
  public final ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) { return ListenerOption.IS_KEEP; }
}
