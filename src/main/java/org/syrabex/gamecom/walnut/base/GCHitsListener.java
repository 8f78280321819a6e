/*
 * Callbacks for one GCHitsData instance: commit and single-reference loss return a ListenerOption,
 * while deletion is a plain notification.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCHitsListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCHitsCommitPerformed(final GCHitsData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCHitsSingleRefLost(final GCHitsData instance, final Object cEFSContext);
   public void gCHitsDeleted(final GCHitsData instance, final Object cEFSContext);
}
