/*
 * Callbacks tied to one GCHitCircleData instance. Commit and single-reference loss return a
 * ListenerOption to the caller, while deletion, active-state change and the per-field changes are
 * notifications only. The field callbacks carry the new int value, and every callback receives the
 * caller's cEFSContext.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCHitCircleListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCHitCircleCommitPerformed(final GCHitCircleData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCHitCircleSingleRefLost(final GCHitCircleData instance, final Object cEFSContext);
   public void gCHitCircleDeleted(final GCHitCircleData instance, final Object cEFSContext);
   public void centerXChanged(final GCHitCircleData source, final int newValue, final Object cEFSContext);
   public void centerYChanged(final GCHitCircleData source, final int newValue, final Object cEFSContext);
   public void radiusChanged(final GCHitCircleData source, final int newValue, final Object cEFSContext);
   public void gCHitCircleActiveStateChanged(final GCHitCircleData target, final boolean newValue, final Object cEFSContext);
}
