/*
 * Binds an ItemSelectionKiosk to a fixed listener and event source, so callers can fire selection
 * events without passing those two values each time. Each public method passes its own arguments
 * unchanged, in the same order, to the kiosk method of the same name with WithExclude appended. It
 * adds toExclude_ and normSource_ as the last two arguments. The class calls no listener itself,
 * keeps no other state and makes no checks of its own.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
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
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;

/**
 * All three fields are final, so one instance can serve many events that share the same exclusion
 * and source.
 */
public final class ItemSelectionKioskAccess {

					/**
					 * Must be non-null before any fire call, because every method dereferences it;
					 * the constructor does not check it.
					 */
					private final ItemSelectionKiosk base_;
					/**
					 * Passed in the exclusion position of every forwarded call; the constructor
					 * accepts null and stores it as given.
					 */
					private final ItemSelectionListener toExclude_;
					/**
					 * Passed as the event source of every forwarded call, in place of one the
					 * caller would otherwise supply.
					 */
					private final ItemSelectionEventSource normSource_;

					/**
					 * Stores the three references as given, with no copying and no checks.
					 */
					public ItemSelectionKioskAccess(final ItemSelectionKiosk base, final ItemSelectionListener toExclude, final ItemSelectionEventSource normSource) {
									super();
									base_ = base;
									toExclude_ = toExclude;
									normSource_ = normSource;
					}

					/**
					 * line and character are passed before the exclusion and source, unchanged and
					 * unchecked.
					 */
					public final void fireSpriteCodeSelectedFX(final AppProjectData project, final PGSpriteData sprite, final int line, final int character) {
									base_.fireSpriteCodeSelectedFXWithExclude(project, sprite, line, character, toExclude_, normSource_);
					}

					/**
					 * Carries no position; the kiosk's last-position method receives only the
					 * project and sprite.
					 */
					public final void fireSpriteCodeSelectedLastPositionFX(final AppProjectData project, final PGSpriteData sprite) {
									base_.fireSpriteCodeSelectedLastPositionFXWithExclude(project, sprite, toExclude_, normSource_);
					}

					public final void fireSpriteDataSelectedFX(final AppProjectData project, final PGSpriteData sprite) {
									base_.fireSpriteDataSelectedFXWithExclude(project, sprite, toExclude_, normSource_);
					}

					/**
					 * The only sprite-sheet event here; it takes no project argument.
					 */
					public final void fireSpriteSheetToolSelectedFX(final SpriteSheetData sheet) {
									base_.fireSpriteSheetToolSelectedFXWithExclude(sheet, toExclude_, normSource_);
					}

					public final void fireSpriteCostumesSelectedFX(final AppProjectData project, final PGSpriteData sprite) {
									base_.fireSpriteCostumesSelectedFXWithExclude(project, sprite, toExclude_, normSource_);
					}

					public final void fireSpriteCostumeToolsSelectedFX(final AppProjectData project, final PGSpriteData sprite) {
									base_.fireSpriteCostumeToolsSelectedFXWithExclude(project, sprite, toExclude_, normSource_);
					}

					/**
					 * The costume goes between the sprite and the appended exclusion and source.
					 */
					public final void fireSpriteCostumeSelectedFX(final AppProjectData project, final PGSpriteData sprite, final PGCostumeInfoData costume) {
									base_.fireSpriteCostumeSelectedFXWithExclude(project, sprite, costume, toExclude_, normSource_);
					}

					public final void fireSpriteLayoutSelectedFX(final AppProjectData project, final PGSpriteData sprite) {
									base_.fireSpriteLayoutSelectedFXWithExclude(project, sprite, toExclude_, normSource_);
					}

					public final void fireSpriteGeneralSelectedFX(final AppProjectData project, final PGSpriteData sprite) {
									base_.fireSpriteGeneralSelectedFXWithExclude(project, sprite, toExclude_, normSource_);
					}

					public final void fireSpriteListSelectedFX(final AppProjectData project) {
									base_.fireSpriteListSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					public final void fireSoundSelectedFX(final AppProjectData project, final PGSoundData sample) {
									base_.fireSoundSelectedFXWithExclude(project, sample, toExclude_, normSource_);
					}

					public final void fireSynthSelectedFX(final AppProjectData project, final PGSynthData synth) {
									base_.fireSynthSelectedFXWithExclude(project, synth, toExclude_, normSource_);
					}

					public final void fireAllSoundsSelectedFX(final AppProjectData project) {
									base_.fireAllSoundsSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					public final void fireAllLayoutMarkersSelectedFX(final AppProjectData project) {
									base_.fireAllLayoutMarkersSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					/**
					 * Has no FX suffix and maps to fireLayoutMarkerSelectedWithExclude, following
					 * the same naming rule.
					 */
					public final void fireLayoutMarkerSelected(final AppProjectData project, final PGLayoutMarkerData marker) {
									base_.fireLayoutMarkerSelectedWithExclude(project, marker, toExclude_, normSource_);
					}

					public final void fireStageSelectedFX(final AppProjectData project, final PGStageData stage) {
									base_.fireStageSelectedFXWithExclude(project, stage, toExclude_, normSource_);
					}

					public final void fireStageCodeSelectedLastPositionFX(final AppProjectData project, final PGStageData stage) {
									base_.fireStageCodeSelectedLastPositionFXWithExclude(project, stage, toExclude_, normSource_);
					}

					/**
					 * Stage counterpart of the sprite code call; line and character are passed
					 * through unchanged.
					 */
					public final void fireStageCodeSelectedFX(final AppProjectData project, final PGStageData stage, final int line, final int character) {
									base_.fireStageCodeSelectedFXWithExclude(project, stage, line, character, toExclude_, normSource_);
					}

					/**
					 * The C64 variants take C64ProjectData and C64StageData instead of
					 * AppProjectData and PGStageData.
					 */
					public final void fireC64StageCodeSelectedLastPositionFX(final C64ProjectData project, final C64StageData stage) {
									base_.fireC64StageCodeSelectedLastPositionFXWithExclude(project, stage, toExclude_, normSource_);
					}

					/**
					 * line and character are passed through for the C64 stage exactly as for the
					 * other stage types.
					 */
					public final void fireC64StageCodeSelectedFX(final C64ProjectData project, final C64StageData stage, final int line, final int character) {
									base_.fireC64StageCodeSelectedFXWithExclude(project, stage, line, character, toExclude_, normSource_);
					}

					public final void fireC64StageSelectedFX(final C64ProjectData project, final C64StageData stage) {
									base_.fireC64StageSelectedFXWithExclude(project, stage, toExclude_, normSource_);
					}

					public final void fireStageDataSelectedFX(final AppProjectData project, final PGStageData stage) {
									base_.fireStageDataSelectedFXWithExclude(project, stage, toExclude_, normSource_);
					}

					public final void fireStageCostumesSelectedFX(final AppProjectData project, final PGStageData stage) {
									base_.fireStageCostumesSelectedFXWithExclude(project, stage, toExclude_, normSource_);
					}

					/**
					 * The PGStageData argument, named sprite here, is passed in the stage position
					 * of the kiosk call.
					 */
					public final void fireStageCostumeSelectedFX(final AppProjectData project, final PGStageData sprite, final PGCostumeInfoData costume) {
									base_.fireStageCostumeSelectedFXWithExclude(project, sprite, costume, toExclude_, normSource_);
					}

					public final void fireSceneListSelectedFX(final AppProjectData project) {
									base_.fireSceneListSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					/**
					 * Has no project argument; the four scene, event, action and value objects are
					 * passed in order.
					 */
					public final void fireSceneSpriteActionValueSelected(final PGSceneSpriteDetailsData sprite, final PGSceneEventData event, final PGActionUseData action, final PGActionValueData value) {
									base_.fireSceneSpriteActionValueSelectedWithExclude(sprite, event, action, value, toExclude_, normSource_);
					}

					/**
					 * Stage form of the call above; the scene takes the place of the scene sprite.
					 */
					public final void fireSceneStageActionValueSelected(final PGSceneDetailsData scene, final PGSceneEventData event, final PGActionUseData action, final PGActionValueData value) {
									base_.fireSceneStageActionValueSelectedWithExclude(scene, event, action, value, toExclude_, normSource_);
					}

					public final void fireSceneSelectedFX(final AppProjectData project, final PGSceneDetailsData scene) {
									base_.fireSceneSelectedFXWithExclude(project, scene, toExclude_, normSource_);
					}

					/**
					 * Same arguments as fireSceneSelectedFX, but it goes to the kiosk's
					 * indirect-scene method instead.
					 */
					public final void fireIndirectSceneSelectedFX(final AppProjectData project, final PGSceneDetailsData scene) {
									base_.fireIndirectSceneSelectedFXWithExclude(project, scene, toExclude_, normSource_);
					}

					/**
					 * Passes the scene and the scene sprite together, the scene first.
					 */
					public final void fireSceneSpriteSelectedFX(final AppProjectData project, final PGSceneDetailsData scene, final PGSceneSpriteDetailsData sprite) {
									base_.fireSceneSpriteSelectedFXWithExclude(project, scene, sprite, toExclude_, normSource_);
					}

					public final void fireDefaultLayoutSelectedFX(final AppProjectData project) {
									base_.fireDefaultLayoutSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					public final void fireActionsDefSelectedLastPositionFX(final AppProjectData project) {
									base_.fireActionsDefSelectedLastPositionFXWithExclude(project, toExclude_, normSource_);
					}

					/**
					 * Position form for the actions definition; it carries no stage or sprite.
					 */
					public final void fireActionsDefSelectedFX(final AppProjectData project, final int line, final int character) {
									base_.fireActionsDefSelectedFXWithExclude(project, line, character, toExclude_, normSource_);
					}

					public final void fireProjectSelectedFX(final AppProjectData project) {
									base_.fireProjectSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					/**
					 * Project selection has three forms, one for each of AppProjectData,
					 * C64ProjectData and MPUProjectData.
					 */
					public final void fireC64ProjectSelectedFX(final C64ProjectData project) {
									base_.fireC64ProjectSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					public final void fireMpuProjectSelectedFX(final MPUProjectData project) {
									base_.fireMpuProjectSelectedFXWithExclude(project, toExclude_, normSource_);
					}

					/**
					 * Takes no arguments, so only the exclusion and source are passed on.
					 */
					public final void firePrefsSelectedFX() {
									base_.firePrefsSelectedFXWithExclude(toExclude_, normSource_);
					}

					/**
					 * The MPU variants put ForMpu before WithExclude in the kiosk method name.
					 */
					public final void fireStageCodeSelectedLastPositionFXForMpu(final MPUProjectData project, final MPUStageData stage) {
									base_.fireStageCodeSelectedLastPositionFXForMpuWithExclude(project, stage, toExclude_, normSource_);
					}

					/**
					 * line and character are passed through for the MPU stage, unchecked.
					 */
					public final void fireStageCodeSelectedFXForMpu(final MPUProjectData project, final MPUStageData stage, final int line, final int character) {
									base_.fireStageCodeSelectedFXForMpuWithExclude(project, stage, line, character, toExclude_, normSource_);
					}

					public final void fireStageSelectedFXForMpu(final MPUProjectData project, final MPUStageData stage) {
									base_.fireStageSelectedFXForMpuWithExclude(project, stage, toExclude_, normSource_);
					}

					/**
					 * Takes only the MPU project; no stage is involved.
					 */
					public final void fireDesignSelectedFXForMpu(final MPUProjectData project) {
									base_.fireDesignSelectedFXForMpuWithExclude(project, toExclude_, normSource_);
					}

					/**
					 * Also takes only the MPU project, like the design call above.
					 */
					public final void fireTargetsSelectedFXForMpu(final MPUProjectData project) {
									base_.fireTargetsSelectedFXForMpuWithExclude(project, toExclude_, normSource_);
					}
}
