/*
 * Callbacks for one GCSynthSoundData instance: commit and single-reference loss return a
 * ListenerOption, and deletion is a plain notification.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCSynthSoundListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthSoundCommitPerformed(final GCSynthSoundData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthSoundSingleRefLost(final GCSynthSoundData instance, final Object cEFSContext);
   public void gCSynthSoundDeleted(final GCSynthSoundData instance, final Object cEFSContext);
}
