/*
 * Binds a SceneUseKiosk to one listener to skip and one event source, so callers can fire the
 * kiosk's scene events without passing these each time. Each method forwards its own arguments
 * plus the two stored values to the matching WithExclude fire of the kiosk.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.listeners.SceneUseEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;

public final class SceneUseKioskAccess
{
    final private SceneUseKiosk base_ ;
    /**
     * Compared by identity in the chain; a null here skips nothing, because a node whose listener
     * reads as null is dropped before the exclude check.
     */
    final private SceneUseListener toExclude_ ;
    /**
     * Null when this access came from addListener.
     */
    final private SceneUseEventSource normSource_;

        
    public SceneUseKioskAccess(SceneUseKiosk base, SceneUseListener toExclude, SceneUseEventSource normSource)
    {
        base_ = base ;
        toExclude_= toExclude ;
        normSource_ = normSource;
    }    

    final public void fireDefaultSceneLoadedFX()
    {
        
        base_.fireDefaultSceneLoadedFXWithExclude(toExclude_,normSource_);
    }

    final public void fireGeneralSceneLoadedFX(PGSceneDetailsData sceneData)
    {
        base_.fireGeneralSceneLoadedFXWithExclude(sceneData,toExclude_,normSource_);
    }

    final public void fireSpriteAddedFX(SpriteUseFactory sprite)
    {
        base_.fireSpriteAddedFXWithExclude(sprite,toExclude_,normSource_);
    }

    final public void fireAllSpritesRemovedFX()
    {
        base_.fireAllSpritesRemovedFXWithExclude(toExclude_,normSource_);
    }

    final public void fireBackgroundChangedFX(PGCostumeInfoData pgCostumeInfoData)
    {
        base_.fireBackgroundChangedFXWithExclude(pgCostumeInfoData,toExclude_,normSource_);
    }

    final public void fireBackgroundClearedFX()
    {
        base_.fireBackgroundClearedFXWithExclude(toExclude_,normSource_);
    }

    final public void fireNoSceneLoadedFX()
    {
        base_.fireNoSceneLoadedFXWithExclude(toExclude_,normSource_);
    }
}
