/*
 * Gives ItemSelectionListener a default for every selection callback: each override calls the
 * abstract eventDefaultHandled hook and then returns ListenerOption.IS_KEEP, ignoring all of its
 * arguments. A subclass overrides only the selections it acts on and supplies eventDefaultHandled,
 * which runs for every selection it leaves alone. getMpuListenerOrNull is not implemented here, so
 * each concrete subclass must also provide it. The hook takes no arguments and so cannot tell
 * which callback fired. An override that does not call eventDefaultHandled itself skips the hook
 * for that event.
 */
package org.syrabex.glitter.walnut.project.listeners;

import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Abstract because it leaves two members open: eventDefaultHandled and the inherited
 * getMpuListenerOrNull.
 */
public abstract class ItemSelectionAdapter implements ItemSelectionListener {
    /**
     * Runs once per call to any default callback, before IS_KEEP is returned; if it throws, the
     * exception leaves the callback and no ListenerOption is returned.
     */
    public abstract void eventDefaultHandled();
    
    /**
     * The line and character position are dropped; the same holds for stageCodeSelectedFX,
     * c64StageCodeSelectedFX and actionsDefSelectedFX.
     */
    @Override
    public ListenerOption spriteCodeSelectedFX(AppProjectData appDetails, PGSpriteData sprData, int linenum, int charnum,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        // IS_KEEP is the one return value used by every default in this class.
        return ListenerOption.IS_KEEP;
    }

    /**
     * Position-free counterpart of spriteCodeSelectedFX; the default treats both alike.
     */
    @Override
    public ListenerOption spriteCodeSelectedLastPositionFX(AppProjectData appDetails,
            PGSpriteData sprData, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption spriteDataSelectedFX(AppProjectData appDetails, PGSpriteData sprData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Receives only a SpriteSheetData and the source, with no project details, and still falls
     * through to the hook.
     */
    @Override
    public ListenerOption spriteSheetToolSelectedFX(SpriteSheetData spriteSheet, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption spriteCostumesSelectedFX(AppProjectData appDetails, PGSpriteData sprData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption spriteCostumeToolsSelectedFX(AppProjectData appDetails,
            PGSpriteData sprData, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Both the sprite and the chosen costume are ignored; stageCostumeSelectedFX handles its stage
     * costume the same way.
     */
    @Override
    public ListenerOption spriteCostumeSelectedFX(AppProjectData appDetails, PGSpriteData sprData,
            PGCostumeInfoData costume, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption spriteLayoutSelectedFX(AppProjectData appDetails, PGSpriteData sprData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption spriteGeneralSelectedFX(AppProjectData appDetails, PGSpriteData sprData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * List-level selections such as this, allSoundsSelectedFX and sceneListSelectedFX carry no
     * item argument, only the project details and source.
     */
    @Override
    public ListenerOption spriteListSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption soundSelectedFX(AppProjectData appDetails, PGSoundData smData, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption synthSelectedFX(AppProjectData appDetails, PGSynthData synthData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption allSoundsSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption allLayoutMarkersSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption layoutMarkerSelected(AppProjectData appDetails, PGLayoutMarkerData layoutMarkerData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption stageSelectedFX(AppProjectData appDetails, PGStageData stageData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption stageCodeSelectedLastPositionFX(AppProjectData appDetails, PGStageData stageData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Stage code with a position; compare stageCodeSelectedLastPositionFX just above, which has
     * none.
     */
    @Override
    public ListenerOption stageCodeSelectedFX(AppProjectData appDetails, PGStageData stageData, int linenum, int charnum,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * The C64 callbacks take C64ProjectData and C64StageData instead of the AppProjectData and
     * PGStageData used by the plain stage callbacks, yet they default identically.
     */
    @Override
    public ListenerOption c64StageCodeSelectedLastPositionFX(C64ProjectData c64Details,
            C64StageData stageData, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption c64StageCodeSelectedFX(C64ProjectData c64Details,
            C64StageData stageData, int linenum, int charnum, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption c64StageSelectedFX(C64ProjectData c64Details, C64StageData stageData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption stageDataSelectedFX(AppProjectData appDetails, PGStageData stageData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption stageCostumesSelectedFX(AppProjectData appDetails, PGStageData stageData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption stageCostumeSelectedFX(AppProjectData appDetails, PGStageData stageData,
            PGCostumeInfoData costume, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption sceneListSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Takes no project details; the sprite, event, action use and action value all arrive as
     * separate arguments and are all discarded.
     */
    @Override
    public ListenerOption sceneSpriteActionValueSelected(PGSceneSpriteDetailsData sceneSprite,
            PGSceneEventData eventData, PGActionUseData usageData, PGActionValueData actionVal,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Stage-side twin of sceneSpriteActionValueSelected, keyed by PGSceneDetailsData instead of a
     * scene sprite.
     */
    @Override
    public ListenerOption sceneStageActionValueSelected(PGSceneDetailsData sceneData,
            PGSceneEventData eventData, PGActionUseData usageData, PGActionValueData actionVal,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption sceneSelectedFX(AppProjectData appDetails, PGSceneDetailsData sceneData,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * The default matches sceneSelectedFX, so a subclass that wants to separate the two must
     * override at least one of them.
     */
    @Override
    public ListenerOption indirectSceneSelectedFX(AppProjectData appDetails,
            PGSceneDetailsData sceneData, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Carries both the scene and one sprite within it; both are ignored by default.
     */
    @Override
    public ListenerOption sceneSpriteSelectedFX(AppProjectData appDetails, PGSceneDetailsData sceneData,
            PGSceneSpriteDetailsData sceneSprite, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption defaultLayoutSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption actionsDefSelectedLastPositionFX(AppProjectData appDetails, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption actionsDefSelectedFX(AppProjectData appDetails, int linenum, int charnum,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Project-level selections come in three kinds, one per project type: AppProjectData here,
     * then C64ProjectData and MPUProjectData below.
     */
    @Override
    public ListenerOption projectSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption c64ProjectSelectedFX(C64ProjectData c64Details,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    /**
     * Selecting an MPU project lands here. The MPU stage callbacks are not on this interface but
     * on the BlockMpuXItemSelectionListener returned by getMpuListenerOrNull, which this adapter
     * leaves to subclasses.
     */
    @Override
    public ListenerOption mpuProjectSelectedFX(MPUProjectData mpuDetails,
            ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }
    
    /**
     * Takes only the event source; like every other default it calls the hook before returning
     * IS_KEEP.
     */
    @Override
    public ListenerOption prefsSelectedFX(ItemSelectionEventSource source) {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }
}
