/*
 * Observer contract for a PGSceneEventData. It covers commit, single-reference loss and deletion,
 * a change notice for each of the two flags, and active-state changes, each carrying the source
 * and a context.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PGSceneEventListener {

   public ListenerOption pGSceneEventCommitPerformed(PGSceneEventData source, Object context);
   public ListenerOption pGSceneEventSingleRefLost(PGSceneEventData source, Object context);
   public void pGSceneEventDeleted(PGSceneEventData source, Object context);

   public void isClickedChanged(PGSceneEventData source, boolean newValue, Object context);

   public void isSceneStartChanged(PGSceneEventData source, boolean newValue, Object context);

   public void pGSceneEventActiveStateChanged(PGSceneEventData source, boolean newValue, Object context);
}
