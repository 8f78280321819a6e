/*
 * Declares one callback per selectable project item, each given the matching data objects plus the
 * ItemSelectionEventSource and returning a ListenerOption. The items are sprites and their code,
 * data, costumes and layout, sounds, synths, layout markers, stages, scenes and scene action
 * values, action definitions, projects and preferences. Code items come in pairs: one callback
 * with line and character numbers and one LastPosition callback without. Three project types have
 * their own callbacks, taking AppProjectData, C64ProjectData or MPUProjectData. MPU stage
 * selections go through the separate BlockMpuXItemSelectionListener reached via
 * getMpuListenerOrNull.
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
 * Implementers must answer all 38 members; extending ItemSelectionAdapter reduces that to
 * getMpuListenerOrNull and the adapter's hook.
 */
public interface ItemSelectionListener {
    /**
     * linenum and charnum give a position inside the sprite's code; the next method is the same
     * event with no position given.
     */
    ListenerOption spriteCodeSelectedFX(AppProjectData appDetails, PGSpriteData sprData, int linenum, int charnum, ItemSelectionEventSource source);
    ListenerOption spriteCodeSelectedLastPositionFX(AppProjectData appDetails, PGSpriteData sprData, ItemSelectionEventSource source);
    ListenerOption spriteDataSelectedFX(AppProjectData appDetails, PGSpriteData sprData, ItemSelectionEventSource source);
    /**
     * The only callback keyed on SpriteSheetData rather than project details.
     */
    ListenerOption spriteSheetToolSelectedFX(SpriteSheetData sheetData, ItemSelectionEventSource source);
    ListenerOption spriteCostumesSelectedFX(AppProjectData appDetails, PGSpriteData sprData, ItemSelectionEventSource source);
    ListenerOption spriteCostumeToolsSelectedFX(AppProjectData appDetails, PGSpriteData sprData, ItemSelectionEventSource source);
    /**
     * Carries the specific costume chosen, where spriteCostumesSelectedFX carries only the sprite.
     */
    ListenerOption spriteCostumeSelectedFX(AppProjectData appDetails, PGSpriteData sprData, PGCostumeInfoData costume, ItemSelectionEventSource source);
    ListenerOption spriteLayoutSelectedFX(AppProjectData appDetails, PGSpriteData sprData, ItemSelectionEventSource source);
    ListenerOption spriteGeneralSelectedFX(AppProjectData appDetails, PGSpriteData sprData, ItemSelectionEventSource source);
    ListenerOption spriteListSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source);
    ListenerOption soundSelectedFX(AppProjectData appDetails, PGSoundData smData, ItemSelectionEventSource source);
    ListenerOption synthSelectedFX(AppProjectData appDetails, PGSynthData synthData, ItemSelectionEventSource source);
    ListenerOption allSoundsSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source);
    ListenerOption allLayoutMarkersSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source);
    /**
     * Identifies a single marker; allLayoutMarkersSelectedFX above is the whole-list selection.
     */
    ListenerOption layoutMarkerSelected(AppProjectData appDetails, PGLayoutMarkerData layoutMarkerData, ItemSelectionEventSource source);
    ListenerOption stageSelectedFX(AppProjectData appDetails, PGStageData stageData, ItemSelectionEventSource source);
    ListenerOption stageCodeSelectedLastPositionFX(AppProjectData appDetails, PGStageData stageData, ItemSelectionEventSource source);
    ListenerOption stageCodeSelectedFX(AppProjectData appDetails, PGStageData stageData, int linenum, int charnum, ItemSelectionEventSource source);
    /**
     * The C64 stage callbacks mirror the three stage callbacks above but use C64ProjectData and
     * C64StageData.
     */
    ListenerOption c64StageCodeSelectedLastPositionFX(C64ProjectData c64Details, C64StageData stageData, ItemSelectionEventSource source);
    ListenerOption c64StageCodeSelectedFX(C64ProjectData c64Details, C64StageData stageData, int linenum, int charnum, ItemSelectionEventSource source);
    ListenerOption c64StageSelectedFX(C64ProjectData c64Details, C64StageData stageData, ItemSelectionEventSource source);
    ListenerOption stageDataSelectedFX(AppProjectData appDetails, PGStageData stageData, ItemSelectionEventSource source);
    ListenerOption stageCostumesSelectedFX(AppProjectData appDetails, PGStageData stageData, ItemSelectionEventSource source);
    ListenerOption stageCostumeSelectedFX(AppProjectData appDetails, PGStageData stageData, PGCostumeInfoData costume, ItemSelectionEventSource source);
    ListenerOption sceneListSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source);
    /**
     * These two callbacks have no project details; they pass the chain from scene sprite or scene,
     * through event and action use, down to one action value.
     */
    ListenerOption sceneSpriteActionValueSelected(PGSceneSpriteDetailsData sceneSprite, PGSceneEventData eventData, PGActionUseData usageData, PGActionValueData actionVal, ItemSelectionEventSource source);
    ListenerOption sceneStageActionValueSelected(PGSceneDetailsData sceneData, PGSceneEventData eventData, PGActionUseData usageData, PGActionValueData actionVal, ItemSelectionEventSource source);
    ListenerOption sceneSelectedFX(AppProjectData appDetails, PGSceneDetailsData sceneData, ItemSelectionEventSource source);
    /**
     * Same argument list as sceneSelectedFX but a separate callback, so an implementer can respond
     * to each differently.
     */
    ListenerOption indirectSceneSelectedFX(AppProjectData appDetails, PGSceneDetailsData sceneData, ItemSelectionEventSource source);
    ListenerOption sceneSpriteSelectedFX(AppProjectData appDetails, PGSceneDetailsData sceneData, PGSceneSpriteDetailsData sceneSprite, ItemSelectionEventSource source);
    ListenerOption defaultLayoutSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source);
    /**
     * Action definitions have the same positioned and position-free pair as sprite and stage code.
     */
    ListenerOption actionsDefSelectedLastPositionFX(AppProjectData appDetails, ItemSelectionEventSource source);
    ListenerOption actionsDefSelectedFX(AppProjectData appDetails, int linenum, int charnum, ItemSelectionEventSource source);
    ListenerOption projectSelectedFX(AppProjectData appDetails, ItemSelectionEventSource source);
    ListenerOption c64ProjectSelectedFX(C64ProjectData c64Details, ItemSelectionEventSource source);
    ListenerOption mpuProjectSelectedFX(MPUProjectData mpuDetails, ItemSelectionEventSource source);
    /**
     * The only item callback with no data argument, just the source.
     */
    ListenerOption prefsSelectedFX(ItemSelectionEventSource source);
    
    /**
     * Returns the MPU stage listener for this implementer; the name allows a null result, so
     * callers must check before using it.
     */
    BlockMpuXItemSelectionListener getMpuListenerOrNull();
}
