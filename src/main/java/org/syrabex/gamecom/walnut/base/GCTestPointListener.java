/*
 * Callback interface for GCTestPointData events: deletion, commit, loss of a single reference,
 * offset X/Y changes and active-state changes. Each call carries the source node and the caller's
 * customData, and the commit and single-ref-lost callbacks return a ListenerOption.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GCTestPointListener {
  public abstract void gCTestPointDeleted(GCTestPointData source, Object customData);
  public abstract ListenerOption gCTestPointCommitPerformed(GCTestPointData source, Object customData);
  public abstract ListenerOption gCTestPointSingleRefLost(GCTestPointData source, Object customData);
  public abstract void offsetXChanged(GCTestPointData source, int newValue, Object customData);
  public abstract void offsetYChanged(GCTestPointData source, int newValue, Object customData);
  public abstract void gCTestPointActiveStateChanged(GCTestPointData source, boolean newState, Object customData);
}
