/*
 * Observer contract for a PGSceneSpriteDetailsData. It has three lifecycle callbacks, one change
 * notice per field and an active-state notice, each receiving the source object and a
 * caller-supplied context. Position, scale and angle values arrive as double, layer index as int,
 * the two flags as boolean, the name as String and uid as ShellGUID.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public interface PGSceneSpriteDetailsListener {

   /**
    * The commit and single-reference-loss callbacks return a ListenerOption, unlike the void
    * change notices below.
    */
   public ListenerOption pGSceneSpriteDetailsCommitPerformed(PGSceneSpriteDetailsData source, Object context);
   public ListenerOption pGSceneSpriteDetailsSingleRefLost(PGSceneSpriteDetailsData source, Object context);
   public void pGSceneSpriteDetailsDeleted(PGSceneSpriteDetailsData source, Object context);

   public void sceneSpriteNameChanged(PGSceneSpriteDetailsData source, String newValue, Object context);

   public void spriteXChanged(PGSceneSpriteDetailsData source, double newValue, Object context);

   public void spriteYChanged(PGSceneSpriteDetailsData source, double newValue, Object context);

   public void layerIndexChanged(PGSceneSpriteDetailsData source, int newValue, Object context);

   public void scaleChanged(PGSceneSpriteDetailsData source, double newValue, Object context);

   public void clockAngleChanged(PGSceneSpriteDetailsData source, double newValue, Object context);

   public void isVisibleChanged(PGSceneSpriteDetailsData source, boolean newValue, Object context);

   public void isDraggableChanged(PGSceneSpriteDetailsData source, boolean newValue, Object context);

   public void uidChanged(PGSceneSpriteDetailsData source, ShellGUID newValue, Object context);

   public void pGSceneSpriteDetailsActiveStateChanged(PGSceneSpriteDetailsData source, boolean newValue, Object context);
}
