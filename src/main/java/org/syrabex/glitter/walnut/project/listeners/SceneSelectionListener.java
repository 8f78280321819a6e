/*
 * Declares callbacks for changes to what is selected in a scene: sprites added, removed or singly
 * selected, selections cleared, and the stage selected. Each callback gets the AppProjectData and
 * the SceneSelectionEventSource and returns a ListenerOption.
 */
package org.syrabex.glitter.walnut.project.listeners;

import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface SceneSelectionListener {

    ListenerOption spriteAddedFX(AppProjectData appDetails,
            PGSpriteData lastAdded, SceneSelectionEventSource source);

    ListenerOption spriteRemovedFX(AppProjectData appDetails,
            PGSpriteData lastRemoved, SceneSelectionEventSource source);

    ListenerOption singleSpriteSelectedFX(AppProjectData appDetails,
            PGSpriteData lastSelected, SceneSelectionEventSource source);

    /**
     * Differs from singleSpriteSelectedFX in passing the scene's own entry,
     * PGSceneSpriteDetailsData, rather than PGSpriteData.
     */
    ListenerOption singleSceneSpriteSelectedFX(AppProjectData appDetails,
            PGSceneSpriteDetailsData lastSelected, SceneSelectionEventSource source);

    ListenerOption allSceneSelectionClearedFX(AppProjectData appDetails, SceneSelectionEventSource source);

    ListenerOption spritesClearedFX(AppProjectData appDetails, SceneSelectionEventSource source);

    /**
     * Passes a GlitterStage, not the PGStageData used by the item selection callbacks.
     */
    ListenerOption stageSelectedFX(AppProjectData appDetails,
            GlitterStage lastSelected, SceneSelectionEventSource source);

}
