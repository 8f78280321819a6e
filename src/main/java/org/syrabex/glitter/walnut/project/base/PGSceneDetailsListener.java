/*
 * Callback contract for observers of a PGSceneDetailsData. It covers commit, loss of a single
 * reference, deletion, a change notice for each field and active-state changes. Every callback
 * receives the source and a caller-supplied context, and only the first two return a
 * ListenerOption.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public interface PGSceneDetailsListener {

   public ListenerOption pGSceneDetailsCommitPerformed(PGSceneDetailsData source, Object context);
   public ListenerOption pGSceneDetailsSingleRefLost(PGSceneDetailsData source, Object context);
   public void pGSceneDetailsDeleted(PGSceneDetailsData source, Object context);

   public void sceneNameChanged(PGSceneDetailsData source, String newValue, Object context);

   public void sceneVariableNameChanged(PGSceneDetailsData source, String newValue, Object context);

   public void uidChanged(PGSceneDetailsData source, ShellGUID newValue, Object context);

   public void pGSceneDetailsActiveStateChanged(PGSceneDetailsData source, boolean newValue, Object context);
}
