/*
 * Callbacks that PGUIDData sends to its listeners. Commit and single-ref-lost return an option,
 * and only a non-null option that says not to keep removes the listener.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PGUIDListener 
   {
   public abstract ListenerOption pGUIDCommitPerformed(PGUIDData data, Object source);
   public abstract ListenerOption pGUIDSingleRefLost(PGUIDData data, Object source);
   public abstract void pGUIDDeleted(PGUIDData data, Object source);
   public abstract void uidChanged(PGUIDData data, long newValue, Object source);
   public abstract void tagChanged(PGUIDData data, String newValue, Object source);
   }
