package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Notified of changes to a GCWaveform. Each per-field callback passes the new value in that
 * field's own type: String for type, int for deres, and double for bias and stepSize.
 */
public interface GCWaveformListener
{
   /**
    * A commit has been performed on the GCWaveform.
    */
   public ListenerOption gCWaveformCommitPerformed( GCWaveformData target, Object changeInfo );

   /**
    * Called when the GCWaveform loses its single reference. It returns a ListenerOption, like the
    * commit callback.
    */
   public ListenerOption gCWaveformSingleRefLost( GCWaveformData target, Object changeInfo );

   /**
    * The GCWaveform has been deleted.
    */
   public void gCWaveformDeleted( GCWaveformData target, Object changeInfo );

   /**
    * The type value of a GCWaveform has changed.
    */
   public void typeChanged( GCWaveformData target, String newValue, Object changeInfo );

   /**
    * The deres value of a GCWaveform has changed.
    */
   public void deresChanged( GCWaveformData target, int newValue, Object changeInfo );

   /**
    * The bias value of a GCWaveform has changed.
    */
   public void biasChanged( GCWaveformData target, double newValue, Object changeInfo );

   /**
    * The stepSize value of a GCWaveform has changed.
    */
   public void stepSizeChanged( GCWaveformData target, double newValue, Object changeInfo );
}
