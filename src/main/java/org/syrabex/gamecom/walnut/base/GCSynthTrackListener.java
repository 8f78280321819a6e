/*
 * Callbacks tied to one GCSynthTrackData instance. Commit and single-reference loss return a
 * ListenerOption to the caller, while deletion, active-state change and the per-field changes are
 * notifications only. label and colour changes carry a String, baseFrequency a double, and every
 * callback receives the caller's cEFSContext.
 */
package org.syrabex.gamecom.walnut.base;

public interface GCSynthTrackListener
{
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthTrackCommitPerformed(final GCSynthTrackData instance, final Object cEFSContext);
   public org.syrabex.walnutx.runtime.base.ListenerOption gCSynthTrackSingleRefLost(final GCSynthTrackData instance, final Object cEFSContext);
   public void gCSynthTrackDeleted(final GCSynthTrackData instance, final Object cEFSContext);
   public void labelChanged(final GCSynthTrackData source, final String newValue, final Object cEFSContext);
   public void colourChanged(final GCSynthTrackData source, final String newValue, final Object cEFSContext);
   public void baseFrequencyChanged(final GCSynthTrackData source, final double newValue, final Object cEFSContext);
   public void gCSynthTrackActiveStateChanged(final GCSynthTrackData target, final boolean newValue, final Object cEFSContext);
}
