/*
 * Callbacks tied to one GCHitRectData instance. Commit and single-reference loss return a
 * ListenerOption, so the caller gets the listener's answer, while deletion, active-state change
 * and the per-field changes are notifications only. Field callbacks carry the new value in the
 * field's own type, int for the geometry and boolean for rotatable, and every callback receives
 * the caller's cEFSContext.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCHitRectListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCHitRectCommitPerformed(final GCHitRectData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCHitRectSingleRefLost(final GCHitRectData instance, final Object cEFSContext);
   public void gCHitRectDeleted(final GCHitRectData instance, final Object cEFSContext);
   public void centerXChanged(final GCHitRectData source, final int newValue, final Object cEFSContext);
   public void centerYChanged(final GCHitRectData source, final int newValue, final Object cEFSContext);
   public void widthChanged(final GCHitRectData source, final int newValue, final Object cEFSContext);
   public void heightChanged(final GCHitRectData source, final int newValue, final Object cEFSContext);
   public void rotatableChanged(final GCHitRectData source, final boolean newValue, final Object cEFSContext);
   public void gCHitRectActiveStateChanged(final GCHitRectData target, final boolean newValue, final Object cEFSContext);
}
