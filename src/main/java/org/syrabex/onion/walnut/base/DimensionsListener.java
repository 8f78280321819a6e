/*
 * Declares the callbacks through which a DimensionsData reports its deletion, a change to any of
 * its four values, a commit and a lost single reference. Each callback receives the sending object
 * as self, plus an untyped eventInfo.
 */
package org.syrabex.onion.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface DimensionsListener {


//                       DeclaredEvents

  public abstract void                              dimensionsDeleted(DimensionsData self, Object eventInfo);

  public abstract void                              xChanged(DimensionsData self, double value, Object eventInfo);

  public abstract void                              yChanged(DimensionsData self, double value, Object eventInfo);

  public abstract void                              widthChanged(DimensionsData self, double value, Object eventInfo);

  public abstract void                              heightChanged(DimensionsData self, double value, Object eventInfo);


//                Inherited Events
//                       Callback

  public abstract ListenerOption                    dimensionsCommitPerformed(DimensionsData self, Object eventInfo);

  /**
   * Unlike the declared events, these two callbacks return a ListenerOption, which lets the
   * listener send an answer back to the notifier.
   */
  public abstract ListenerOption                    dimensionsSingleRefLost(DimensionsData self, Object eventInfo);

}
