/*
 * Observer contract for a PGSceneEventSetData with lifecycle callbacks only (commit,
 * single-reference loss, deletion), each receiving the source and a context.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PGSceneEventSetListener {

   public ListenerOption pGSceneEventSetCommitPerformed(PGSceneEventSetData source, Object context);
   public ListenerOption pGSceneEventSetSingleRefLost(PGSceneEventSetData source, Object context);
   public void pGSceneEventSetDeleted(PGSceneEventSetData source, Object context);

}
