/*
 * Callbacks for one GCSynthEnvelopeData instance: commit and single-reference loss return a
 * ListenerOption to the caller, and deletion is a plain notification.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCSynthEnvelopeListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthEnvelopeCommitPerformed(final GCSynthEnvelopeData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthEnvelopeSingleRefLost(final GCSynthEnvelopeData instance, final Object cEFSContext);
   public void gCSynthEnvelopeDeleted(final GCSynthEnvelopeData instance, final Object cEFSContext);
}
