/*
 * Routes item-selection events from callers to a chain of registered listeners. Listeners are
 * added at the head of a singly linked chain of ItemSelectionListenerList nodes, so following
 * getPrevious from the head runs from the newest node to the oldest. Every fire method passes the
 * current head to a static ItemSelectionListenerList call and takes back the head that call
 * returns. Most of them store that head through storeAfterFire, which keeps any change a callback
 * made to the head during the fire, while the MPU fire methods assign it directly. The access
 * objects built by addListener and createAccess carry this kiosk together with a listener in the
 * exclusion slot and an optional event source.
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
import org.syrabex.solar.general.Debug;

/**
 * Keeps the registered item-selection listeners as a singly linked chain and passes every fire
 * call on to ItemSelectionListenerList. Each fire method stores back the chain that the list call
 * returns, unless a callback changed the chain meanwhile, so the set of listeners can change as a
 * side effect of firing, not only through add, remove and clear.
 */
public final class ItemSelectionKiosk {

    /**
     * Head of the chain, with the newest listener first; null means no listeners. Every fire call
     * and every removal replaces it with the head that the list call returns, except a fire during
     * which a callback changed it.
     */
    private ItemSelectionListenerList listeners_;
    
    /**
     * Drops the whole chain at once by setting the head to null. If a callback calls this during a
     * fire that goes through storeAfterFire, the head no longer equals the start captured for that
     * fire, so the empty chain survives the fire. During an MPU fire, the head returned by the
     * list call overwrites it instead.
     */
    public void clearListeners() {
        listeners_ = null;
    }
    
    /**
     * Walks from the newest node to the oldest and stops at the first node that matches. The cost
     * grows with the chain length: with three listeners and no match it makes three isMatching
     * calls before returning false. An empty chain skips the loop and returns false at once.
     */
    public boolean containsListener(ItemSelectionListener listener) {
        ItemSelectionListenerList list = listeners_;
        while (list != null) {
            // The node decides what counts as a match, not a reference comparison here, so
            // anything isMatching accepts is treated as already present.
            if (list.isMatching(listener)) {
                return true;
            }
            list = list.getPrevious();
        }
        return false;
    }
    
    /**
     * Adds the listener only when no node matches it yet. A second add of the same listener leaves
     * a single entry and only writes a debug line, so a later removal is not needed twice.
     */
    public ItemSelectionKioskAccess addListener(ItemSelectionListener listener, boolean createWeakLink) {
        if (containsListener(listener)) {
            Debug.println("Kiosk already contains listener:", listener);
        }
        else {
            // The new node takes the old head as its previous node and becomes the head. After
            // adding A and then B, the chain read from the head is B then A. The createWeakLink
            // flag is stored with that node only, so different listeners can be linked in
            // different ways.
            listeners_ = new ItemSelectionListenerList(listener, createWeakLink, listeners_);
        }
        // Returned whether or not a node was added. The listener itself goes into the slot that
        // createAccess fills with callerListenerToExclude, and null goes into the event-source
        // slot.
        return new ItemSelectionKioskAccess(this, listener, null);
    }
    
    /**
     * Replaces the head with whatever doGetRemoved returns for the current chain, so removing the
     * head node changes listeners_. If this runs from a callback during a fire that goes through
     * storeAfterFire, the removal is kept only when the returned head is a different object from
     * the one the fire started with, because storeAfterFire compares heads by reference.
     */
    public void removeListener(ItemSelectionListener listener) {
        listeners_ = ItemSelectionListenerList.doGetRemoved(listeners_, listener);
    }
    
    /**
     * Builds an access object without touching the chain. Unlike addListener, the caller chooses
     * both the listener to exclude and the cached event source. Neither is checked in this class,
     * so null is passed on as given.
     */
    public ItemSelectionKioskAccess createAccess(ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource cachedEventSourceToOnwardStandardEvents) {
        return new ItemSelectionKioskAccess(this, callerListenerToExclude, cachedEventSourceToOnwardStandardEvents);
    }

    /**
     * Each event comes as a pair. The WithExclude form passes callerListenerToExclude on to the
     * list; the plain form has no such argument. In both forms, the chain returned by the list
     * call replaces listeners_, unless a callback changed it meanwhile. Without that assignment, any entry the list call drops would stay
     * reachable from this kiosk.
     */
    public void fireSpriteCodeSelectedFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, int codeLine, int codeCharacter, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        // Java evaluates the arguments from left to right, so the first read of listeners_ becomes
        // the start before the list call can run any callback. The head passed to the list call is
        // the same value, since nothing runs between the two reads.
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCodeSelectedFXWithExclude(listeners_, projectData, spriteData, codeLine, codeCharacter, callerListenerToExclude, source));
    }
    /**
     * codeLine and codeCharacter are passed on unchanged. This class does no range or sign check
     * on them, so a negative or out-of-range position reaches the list call as it is.
     */
    public void fireSpriteCodeSelectedFX(AppProjectData projectData, PGSpriteData spriteData, int codeLine, int codeCharacter, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCodeSelectedFX(listeners_, projectData, spriteData, codeLine, codeCharacter, source));
    }

    /**
     * The LastPosition pair carries no line or character, unlike the pair above. Only the project
     * and sprite go out, under the same store-back rule.
     */
    public void fireSpriteCodeSelectedLastPositionFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCodeSelectedLastPositionFXWithExclude(listeners_, projectData, spriteData, callerListenerToExclude, source));
    }
    public void fireSpriteCodeSelectedLastPositionFX(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCodeSelectedLastPositionFX(listeners_, projectData, spriteData, source));
    }

    /**
     * With no listeners, listeners_ is null and null is passed both as the start and as the chain.
     * storeAfterFire then stores the returned value, because no callback can have set a head in
     * the meantime.
     */
    public void fireSpriteDataSelectedFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteDataSelectedFXWithExclude(listeners_, projectData, spriteData, callerListenerToExclude, source));
    }
    public void fireSpriteDataSelectedFX(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteDataSelectedFX(listeners_, projectData, spriteData, source));
    }

    /**
     * The sprite-sheet data is the only payload of this pair. No project object is passed, so
     * listeners get no project from the arguments of this event.
     */
    public void fireSpriteSheetToolSelectedFXWithExclude(SpriteSheetData spriteSheetData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteSheetToolSelectedFXWithExclude(listeners_, spriteSheetData, callerListenerToExclude, source));
    }
    public void fireSpriteSheetToolSelectedFX(SpriteSheetData spriteSheetData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteSheetToolSelectedFX(listeners_, spriteSheetData, source));
    }
    
    public void fireSpriteCostumesSelectedFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCostumesSelectedFXWithExclude(listeners_, projectData, spriteData, callerListenerToExclude, source));
    }
    public void fireSpriteCostumesSelectedFX(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCostumesSelectedFX(listeners_, projectData, spriteData, source));
    }

    public void fireSpriteCostumeToolsSelectedFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCostumeToolsSelectedFXWithExclude(listeners_, projectData, spriteData, callerListenerToExclude, source));
    }
    public void fireSpriteCostumeToolsSelectedFX(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCostumeToolsSelectedFX(listeners_, projectData, spriteData, source));
    }
    
    /**
     * costumeData comes right after spriteData in both forms, so the five-argument and
     * four-argument versions differ only in the exclusion slot.
     */
    public void fireSpriteCostumeSelectedFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, PGCostumeInfoData costumeData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCostumeSelectedFXWithExclude(listeners_, projectData, spriteData, costumeData, callerListenerToExclude, source));
    }
    public void fireSpriteCostumeSelectedFX(AppProjectData projectData, PGSpriteData spriteData, PGCostumeInfoData costumeData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteCostumeSelectedFX(listeners_, projectData, spriteData, costumeData, source));
    }
    
    public void fireSpriteLayoutSelectedFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteLayoutSelectedFXWithExclude(listeners_, projectData, spriteData, callerListenerToExclude, source));
    }
    public void fireSpriteLayoutSelectedFX(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteLayoutSelectedFX(listeners_, projectData, spriteData, source));
    }
    
    public void fireSpriteGeneralSelectedFXWithExclude(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteGeneralSelectedFXWithExclude(listeners_, projectData, spriteData, callerListenerToExclude, source));
    }
    public void fireSpriteGeneralSelectedFX(AppProjectData projectData, PGSpriteData spriteData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteGeneralSelectedFX(listeners_, projectData, spriteData, source));
    }
    
    /**
     * The list-level events for sprites, sounds, layout markers and scenes carry only the project
     * and no single item. A listener that needs the current item has to find it some other way
     * than through these arguments.
     */
    public void fireSpriteListSelectedFXWithExclude(AppProjectData projectData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteListSelectedFXWithExclude(listeners_, projectData, callerListenerToExclude, source));
    }
    public void fireSpriteListSelectedFX(AppProjectData projectData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSpriteListSelectedFX(listeners_, projectData, source));
    }

    public void fireSoundSelectedFXWithExclude(AppProjectData projectData, PGSoundData soundData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSoundSelectedFXWithExclude(listeners_, projectData, soundData, callerListenerToExclude, source));
    }
    public void fireSoundSelectedFX(AppProjectData projectData, PGSoundData soundData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSoundSelectedFX(listeners_, projectData, soundData, source));
    }

    public void fireSynthSelectedFXWithExclude(AppProjectData projectData, PGSynthData synthData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSynthSelectedFXWithExclude(listeners_, projectData, synthData, callerListenerToExclude, source));
    }
    public void fireSynthSelectedFX(AppProjectData projectData, PGSynthData synthData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSynthSelectedFX(listeners_, projectData, synthData, source));
    }

    public void fireAllSoundsSelectedFXWithExclude(AppProjectData projectData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireAllSoundsSelectedFXWithExclude(listeners_, projectData, callerListenerToExclude, source));
    }
    public void fireAllSoundsSelectedFX(AppProjectData projectData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireAllSoundsSelectedFX(listeners_, projectData, source));
    }

    public void fireAllLayoutMarkersSelectedFXWithExclude(AppProjectData projectData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireAllLayoutMarkersSelectedFXWithExclude(listeners_, projectData, callerListenerToExclude, source));
    }
    public void fireAllLayoutMarkersSelectedFX(AppProjectData projectData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireAllLayoutMarkersSelectedFX(listeners_, projectData, source));
    }

    /**
     * Unlike the pairs around it, this pair has no FX suffix, in the kiosk and in the list method
     * alike. It still follows the store-back rule through storeAfterFire, so a search by suffix
     * alone would miss it.
     */
    public void fireLayoutMarkerSelectedWithExclude(AppProjectData projectData, PGLayoutMarkerData layoutMarkerData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireLayoutMarkerSelectedWithExclude(listeners_, projectData, layoutMarkerData, callerListenerToExclude, source));
    }
    public void fireLayoutMarkerSelected(AppProjectData projectData, PGLayoutMarkerData layoutMarkerData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireLayoutMarkerSelected(listeners_, projectData, layoutMarkerData, source));
    }
    
    public void fireStageSelectedFXWithExclude(AppProjectData project, PGStageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageSelectedFXWithExclude(listeners_, project, stageData, callerListenerToExclude, source));
    }
    public void fireStageSelectedFX(AppProjectData project, PGStageData stageData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageSelectedFX(listeners_, project, stageData, source));
    }
    
    public void fireStageCodeSelectedLastPositionFXWithExclude(AppProjectData project, PGStageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCodeSelectedLastPositionFXWithExclude(listeners_, project, stageData, callerListenerToExclude, source));
    }
    public void fireStageCodeSelectedLastPositionFX(AppProjectData project, PGStageData stageData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCodeSelectedLastPositionFX(listeners_, project, stageData, source));
    }

    /**
     * The stage code pair passes a line and a character just as the sprite code pair does, with no
     * check in this class. The stage pairs name their project parameter project, and it is passed
     * on in the same position.
     */
    public void fireStageCodeSelectedFXWithExclude(AppProjectData project, PGStageData stageData, int codeLine, int codeCharacter, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCodeSelectedFXWithExclude(listeners_, project, stageData, codeLine, codeCharacter, callerListenerToExclude, source));
    }
    public void fireStageCodeSelectedFX(AppProjectData project, PGStageData stageData, int codeLine, int codeCharacter, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCodeSelectedFX(listeners_, project, stageData, codeLine, codeCharacter, source));
    }
    
    /**
     * The C64 pairs take C64ProjectData and C64StageData instead of the AppProjectData and
     * PGStageData types used by the stage pairs above. They still store the result through
     * storeAfterFire.
     */
    public void fireC64StageCodeSelectedLastPositionFXWithExclude(C64ProjectData c64Project, C64StageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64StageCodeSelectedLastPositionFXWithExclude(listeners_, c64Project, stageData, callerListenerToExclude, source));
    }
    public void fireC64StageCodeSelectedLastPositionFX(C64ProjectData c64Project, C64StageData stageData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64StageCodeSelectedLastPositionFX(listeners_, c64Project, stageData, source));
    }

    public void fireC64StageCodeSelectedFXWithExclude(C64ProjectData c64Project, C64StageData stageData, int codeLine, int codeCharacter, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64StageCodeSelectedFXWithExclude(listeners_, c64Project, stageData, codeLine, codeCharacter, callerListenerToExclude, source));
    }
    public void fireC64StageCodeSelectedFX(C64ProjectData c64Project, C64StageData stageData, int codeLine, int codeCharacter, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64StageCodeSelectedFX(listeners_, c64Project, stageData, codeLine, codeCharacter, source));
    }

    public void fireC64StageSelectedFXWithExclude(C64ProjectData project, C64StageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64StageSelectedFXWithExclude(listeners_, project, stageData, callerListenerToExclude, source));
    }
    public void fireC64StageSelectedFX(C64ProjectData project, C64StageData stageData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64StageSelectedFX(listeners_, project, stageData, source));
    }

    public void fireStageDataSelectedFXWithExclude(AppProjectData project, PGStageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageDataSelectedFXWithExclude(listeners_, project, stageData, callerListenerToExclude, source));
    }
    public void fireStageDataSelectedFX(AppProjectData project, PGStageData stageData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageDataSelectedFX(listeners_, project, stageData, source));
    }

    public void fireStageCostumesSelectedFXWithExclude(AppProjectData project, PGStageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCostumesSelectedFXWithExclude(listeners_, project, stageData, callerListenerToExclude, source));
    }
    public void fireStageCostumesSelectedFX(AppProjectData project, PGStageData stageData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCostumesSelectedFX(listeners_, project, stageData, source));
    }

    public void fireStageCostumeSelectedFXWithExclude(AppProjectData project, PGStageData stageData, PGCostumeInfoData costumeData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCostumeSelectedFXWithExclude(listeners_, project, stageData, costumeData, callerListenerToExclude, source));
    }
    public void fireStageCostumeSelectedFX(AppProjectData project, PGStageData stageData, PGCostumeInfoData costumeData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireStageCostumeSelectedFX(listeners_, project, stageData, costumeData, source));
    }
    
    public void fireSceneListSelectedFXWithExclude(AppProjectData projectData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneListSelectedFXWithExclude(listeners_, projectData, callerListenerToExclude, source));
    }
    public void fireSceneListSelectedFX(AppProjectData projectData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneListSelectedFX(listeners_, projectData, source));
    }
    
    /**
     * The scene action-value pairs carry no project object. Four data objects are passed in order,
     * and the sprite variant and the stage variant differ only in the type of their first
     * argument.
     */
    public void fireSceneSpriteActionValueSelectedWithExclude(PGSceneSpriteDetailsData spriteDetailsData, PGSceneEventData sceneEventData, PGActionUseData actionUseData, PGActionValueData actionValueData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneSpriteActionValueSelectedWithExclude(listeners_, spriteDetailsData, sceneEventData, actionUseData, actionValueData, callerListenerToExclude, source));
    }
    public void fireSceneSpriteActionValueSelected(PGSceneSpriteDetailsData spriteDetailsData, PGSceneEventData sceneEventData, PGActionUseData actionUseData, PGActionValueData actionValueData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneSpriteActionValueSelected(listeners_, spriteDetailsData, sceneEventData, actionUseData, actionValueData, source));
    }
    
    public void fireSceneStageActionValueSelectedWithExclude(PGSceneDetailsData sceneDetailsData, PGSceneEventData sceneEventData, PGActionUseData actionUseData, PGActionValueData actionValueData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneStageActionValueSelectedWithExclude(listeners_, sceneDetailsData, sceneEventData, actionUseData, actionValueData, callerListenerToExclude, source));
    }
    public void fireSceneStageActionValueSelected(PGSceneDetailsData sceneDetailsData, PGSceneEventData sceneEventData, PGActionUseData actionUseData, PGActionValueData actionValueData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneStageActionValueSelected(listeners_, sceneDetailsData, sceneEventData, actionUseData, actionValueData, source));
    }
    
    public void fireSceneSelectedFXWithExclude(AppProjectData project, PGSceneDetailsData sceneData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneSelectedFXWithExclude(listeners_, project, sceneData, callerListenerToExclude, source));
    }
    public void fireSceneSelectedFX(AppProjectData project, PGSceneDetailsData sceneData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneSelectedFX(listeners_, project, sceneData, source));
    }
    
    /**
     * Takes the same parameter types as the scene pair just above, so a mix-up between the two
     * calls cannot be caught by the compiler. Only the list method that is called differs.
     */
    public void fireIndirectSceneSelectedFXWithExclude(AppProjectData project, PGSceneDetailsData sceneData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireIndirectSceneSelectedFXWithExclude(listeners_, project, sceneData, callerListenerToExclude, source));
    }
    public void fireIndirectSceneSelectedFX(AppProjectData project, PGSceneDetailsData sceneData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireIndirectSceneSelectedFX(listeners_, project, sceneData, source));
    }
    
    public void fireSceneSpriteSelectedFXWithExclude(AppProjectData project, PGSceneDetailsData sceneData, PGSceneSpriteDetailsData spriteDetailsData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneSpriteSelectedFXWithExclude(listeners_, project, sceneData, spriteDetailsData, callerListenerToExclude, source));
    }
    public void fireSceneSpriteSelectedFX(AppProjectData project, PGSceneDetailsData sceneData, PGSceneSpriteDetailsData spriteDetailsData, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireSceneSpriteSelectedFX(listeners_, project, sceneData, spriteDetailsData, source));
    }
    
    public void fireDefaultLayoutSelectedFXWithExclude(AppProjectData project, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireDefaultLayoutSelectedFXWithExclude(listeners_, project, callerListenerToExclude, source));
    }
    public void fireDefaultLayoutSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireDefaultLayoutSelectedFX(listeners_, project, source));
    }
    
    public void fireActionsDefSelectedLastPositionFXWithExclude(AppProjectData project, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireActionsDefSelectedLastPositionFXWithExclude(listeners_, project, callerListenerToExclude, source));
    }
    public void fireActionsDefSelectedLastPositionFX(AppProjectData project, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireActionsDefSelectedLastPositionFX(listeners_, project, source));
    }

    /**
     * The action-definition pairs take only the project, plus a line and a character in the
     * positional form. No sprite or stage object is passed.
     */
    public void fireActionsDefSelectedFXWithExclude(AppProjectData project, int codeLine, int codeCharacter, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireActionsDefSelectedFXWithExclude(listeners_, project, codeLine, codeCharacter, callerListenerToExclude, source));
    }
    public void fireActionsDefSelectedFX(AppProjectData project, int codeLine, int codeCharacter, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireActionsDefSelectedFX(listeners_, project, codeLine, codeCharacter, source));
    }
    
    public void fireProjectSelectedFXWithExclude(AppProjectData project, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireProjectSelectedFXWithExclude(listeners_, project, callerListenerToExclude, source));
    }
    public void fireProjectSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireProjectSelectedFX(listeners_, project, source));
    }
    
    /**
     * Each project-selection pair takes one project of its own type, so selecting a C64 or MPU
     * project needs these methods rather than the AppProjectData one.
     */
    public void fireC64ProjectSelectedFXWithExclude(C64ProjectData c64Project, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64ProjectSelectedFXWithExclude(listeners_, c64Project, callerListenerToExclude, source));
    }
    public void fireC64ProjectSelectedFX(C64ProjectData c64Project, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireC64ProjectSelectedFX(listeners_, c64Project, source));
    }
    
    public void fireMpuProjectSelectedFXWithExclude(MPUProjectData mpuProject, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireMpuProjectSelectedFXWithExclude(listeners_, mpuProject, callerListenerToExclude, source));
    }
    public void fireMpuProjectSelectedFX(MPUProjectData mpuProject, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFireMpuProjectSelectedFX(listeners_, mpuProject, source));
    }
    
    /**
     * The preferences pairs carry no data object. The list call receives only the head, the
     * exclusion listener in the WithExclude form, and the source.
     */
    public void firePrefsSelectedFXWithExclude(ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFirePrefsSelectedFXWithExclude(listeners_, callerListenerToExclude, source));
    }
    public void firePrefsSelectedFX(ItemSelectionEventSource source) {
        storeAfterFire(listeners_, ItemSelectionListenerList.doFirePrefsSelectedFX(listeners_, source));
    }
    
    /**
     * The MPU fire methods assign the returned head straight to listeners_ instead of going
     * through storeAfterFire. A change a callback makes to the chain during one of these fires,
     * such as a listener added or the chain cleared, is replaced by the head the list call
     * returns. The list methods here use the doForMpuFire prefix rather than a ForMpu suffix.
     */
    public void fireStageCodeSelectedLastPositionFXForMpuWithExclude(MPUProjectData mpuProjectData, MPUStageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireStageCodeSelectedLastPositionFXWithExclude(listeners_, mpuProjectData, stageData, callerListenerToExclude, source);
    }
    public void fireStageCodeSelectedLastPositionFXForMpu(MPUProjectData mpuProjectData, MPUStageData stageData, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireStageCodeSelectedLastPositionFX(listeners_, mpuProjectData, stageData, source);
    }

    /**
     * codeLine and codeCharacter are passed on unchecked here as well, exactly as in the non-MPU
     * stage code pairs.
     */
    public void fireStageCodeSelectedFXForMpuWithExclude(MPUProjectData mpuProjectData, MPUStageData stageData, int codeLine, int codeCharacter, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireStageCodeSelectedFXWithExclude(listeners_, mpuProjectData, stageData, codeLine, codeCharacter, callerListenerToExclude, source);
    }
    public void fireStageCodeSelectedFXForMpu(MPUProjectData mpuProjectData, MPUStageData stageData, int codeLine, int codeCharacter, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireStageCodeSelectedFX(listeners_, mpuProjectData, stageData, codeLine, codeCharacter, source);
    }
    
    public void fireStageSelectedFXForMpuWithExclude(MPUProjectData mpuProjectData, MPUStageData stageData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireStageSelectedFXWithExclude(listeners_, mpuProjectData, stageData, callerListenerToExclude, source);
    }
    public void fireStageSelectedFXForMpu(MPUProjectData mpuProjectData, MPUStageData stageData, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireStageSelectedFX(listeners_, mpuProjectData, stageData, source);
    }
    
    /**
     * The design and targets pairs take only the MPU project and no stage. They follow the same
     * direct assignment as the other MPU fires.
     */
    public void fireDesignSelectedFXForMpuWithExclude(MPUProjectData mpuProjectData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireDesignSelectedFXWithExclude(listeners_, mpuProjectData, callerListenerToExclude, source);
    }
    public void fireDesignSelectedFXForMpu(MPUProjectData mpuProjectData, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireDesignSelectedFX(listeners_, mpuProjectData, source);
    }
    
    public void fireTargetsSelectedFXForMpuWithExclude(MPUProjectData mpuProjectData, ItemSelectionListener callerListenerToExclude, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireTargetsSelectedFXWithExclude(listeners_, mpuProjectData, callerListenerToExclude, source);
    }
    public void fireTargetsSelectedFXForMpu(MPUProjectData mpuProjectData, ItemSelectionEventSource source) {
        listeners_ = ItemSelectionListenerList.doForMpuFireTargetsSelectedFX(listeners_, mpuProjectData, source);
    }

    /**
     * The start is read before the fire runs; a chain changed from inside a callback is kept.
     */
    private void storeAfterFire(ItemSelectionListenerList start, ItemSelectionListenerList end) {
        // The check compares heads by reference only. For example, with a chain of A then B, a
        // fire starts with start equal to A. If a callback adds C, listeners_ becomes C, which is
        // not A, so the returned end is dropped and the chain headed by C stays. If nothing
        // changed, listeners_ is still A and end is stored, even when end is null. A change that
        // leaves the same head object in place goes unnoticed.
        if (listeners_ == start) {
            listeners_ = end;
        }
    }
}
