package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GCVariableBiasListener
{
   /**
    * A commit has been performed on the GCVariableBias.
    */
   public ListenerOption gCVariableBiasCommitPerformed( GCVariableBiasData target, Object changeInfo );

   /**
    * Called when the GCVariableBias loses its single reference. Like the commit callback, it
    * returns a ListenerOption rather than void.
    */
   public ListenerOption gCVariableBiasSingleRefLost( GCVariableBiasData target, Object changeInfo );

   /**
    * The GCVariableBias has been deleted.
    */
   public void gCVariableBiasDeleted( GCVariableBiasData target, Object changeInfo );

   /**
    * The inUse value of a GCVariableBias has changed.
    */
   public void inUseChanged( GCVariableBiasData target, boolean newValue, Object changeInfo );
}
