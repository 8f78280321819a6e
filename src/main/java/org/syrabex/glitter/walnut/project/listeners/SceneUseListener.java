/*
 * Declares callbacks for changes in scene contents: a default, general or no scene loaded, sprites
 * added or all removed, and the background changed or cleared. Each callback is given the
 * SceneUseEventSource.
 */
package org.syrabex.glitter.walnut.project.listeners;

import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface SceneUseListener {

    ListenerOption defaultSceneLoadedFX(SceneUseEventSource source);

    ListenerOption generalSceneLoadedFX(PGSceneDetailsData sceneDetails,
            SceneUseEventSource source);

    /**
     * The added sprite arrives as a SpriteUseFactory, not as sprite data.
     */
    ListenerOption spriteAddedFX(SpriteUseFactory spriteUse, SceneUseEventSource source);

    ListenerOption allSpritesRemovedFX(SceneUseEventSource source);

    ListenerOption backgroundChangedFX(PGCostumeInfoData bgInfo, SceneUseEventSource source);

    ListenerOption backgroundClearedFX(SceneUseEventSource source);

    ListenerOption noSceneLoadedFX(SceneUseEventSource source);

}
