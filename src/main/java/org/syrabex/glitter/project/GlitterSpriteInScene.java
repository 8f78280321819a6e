/*
 * Wraps one placement of a base sprite inside a scene and ties it to the per-scene details record
 * that the parent scene holds. The three constructors (fresh placement, clone, JSON import) each
 * allocate a global object ID, have the scene create a details record, fill every value through
 * setAllValues(...).commit(), set the costume and attach a listener. That listener nulls the
 * details field when the record is deleted, and readdIfNotAlready restores it. Saving copies the
 * details and events into JSON blocks, and buildCompiling turns the same data into a compiled
 * sprite whose item selectors point back at the source of each action value.
 */
package org.syrabex.glitter.project;

import java.lang.ref.WeakReference;

import javafx.scene.Node;

import org.syrabex.glitter.compiled.GEventScript;
import org.syrabex.glitter.compiled.GSpriteInSceneCompiling;
import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GActionEventCompiling;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.util.ImmutableSpriteAttributes;
import org.syrabex.glitter.util.Markers;
import org.syrabex.glitter.walnut.json.scene.base.GFSceneEventSetJSONBlock;
import org.syrabex.glitter.walnut.json.scene.base.GFSceneRootJSONBlock;
import org.syrabex.glitter.walnut.json.scene.base.GFSceneSpriteRootJSONBlock;
import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventSetData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

/* A sprite within a scene can be a clone and so can't be one to one with the global sprite selection.
   However, it still has similar attributes and the same object. */
public final class GlitterSpriteInScene
    {
    /**
     * Details record owned by the parent scene. Every constructor and readdIfNotAlready set it,
     * and removed() nulls it when the record is deleted. Most methods below dereference it without
     * a check, so they expect the sprite to still be in its scene.
     */
    private PGSceneSpriteDetailsData spriteDataMaybeNullIfRemoved_;
    /**
     * Kept in a field so that readdIfNotAlready can attach the same listener instance to a
     * replacement record.
     */
    private final MeAsSpriteListener meAsSpriteDetailsListener_;
    private final PGSpriteData baseSprite_;
    private final GlitterProjectBundle projectBundle_;
    /**
     * Also the default target scene for createClone and part of the object name given to compiled
     * events.
     */
    private final PGSceneDetailsData parentSceneData_;  // To allow sprite clones even if removed - so no weak reference.
    /**
     * Allocated anew in every constructor, including the clone constructor, so a clone never
     * shares the ID of its source.
     */
    private final GlobalObjectIDIndex myObjectID_;     // An opaque ID that will be used to identify this object (at least when saving a project).

    /**
     * Places the sprite at the base sprite's own stored X and Y by delegating to the positioned
     * constructor.
     */
    public GlitterSpriteInScene(PGSpriteData baseSprite,
                                PGSceneDetailsData parentSceneData,
                                GlitterProjectBundle projectBundle)
        {
        this(baseSprite, baseSprite.getSpriteXValue(), baseSprite.getSpriteYValue(), parentSceneData, projectBundle);
        }

    /**
     * Unlike the other constructors, this one fills the new record and attaches the listener
     * before the scene adds the child through doAddChild. The name, scale, angle, visibility and
     * draggable flag come from the base sprite, the layer index is passed as 0, and a fresh UID is
     * created.
     */
    public GlitterSpriteInScene(PGSpriteData baseSprite,
            double initialX, double initialY,
            PGSceneDetailsData parentSceneData,
            GlitterProjectBundle projectBundle)
        {
        baseSprite_ = baseSprite;
        parentSceneData_ = parentSceneData;
        projectBundle_ = projectBundle;
        myObjectID_ = projectBundle.allocatNextGlobalObjectID();
        // The adder hands out the child record before it is attached to the scene, so it can be
        // populated first.
        PGSceneDetailsData.SpritesInSceneNodeAdder delayedSpriteAdder = parentSceneData.delayedAddSpritesInScene(this);
        spriteDataMaybeNullIfRemoved_ = delayedSpriteAdder.getNewChild();
        spriteDataMaybeNullIfRemoved_.setBaseSprite(baseSprite);
        // The costume reference is taken from the base sprite's current costume, not chosen per
        // scene.
        PGCostumeInfoData currentCostume = GlitterCostumeNode.getCurrentCostume(baseSprite);
        spriteDataMaybeNullIfRemoved_.setCostumeRef(currentCostume);
        int layerIndex = 0; // Do this here for the moment as its order we add them anyway.
        spriteDataMaybeNullIfRemoved_.setAllValues(baseSprite.getSpriteBaseNameValue(), initialX, initialY, 0,
                                                   baseSprite.getScaleValue(), baseSprite.getClockAngleValue(), baseSprite.getIsVisibleValue(),
                                                   baseSprite.getIsDraggableValue(), projectBundle.createUID()).commit();
        meAsSpriteDetailsListener_ = new MeAsSpriteListener(this);
        spriteDataMaybeNullIfRemoved_.addListener(meAsSpriteDetailsListener_, true);
        // Attaching the child is the last step, after the record is complete and the listener is
        // in place.
        delayedSpriteAdder.doAddChild();
        // The delayed adder should calculate index. For now we have set zero.
        }

    public PGSceneDetailsData getRelatedScene()
        {
        return parentSceneData_;
        }
    
    public GlitterSprite getGlitterSpritePeer()
        {
        return baseSprite_.getGlitterHandlerPeer();
        }

    /**
     * Builds the display from whatever the details field holds at call time, so after removal the
     * base sprite's peer receives null.
     */
    public GlitterSprite.SpriteDisplayInstance formDisplayInstance()
        {
        return baseSprite_.getGlitterHandlerPeer().formSceneSpriteDisplayInstance(spriteDataMaybeNullIfRemoved_);
        }
    
    /**
     * Delegates to the private copy constructor, so the clone copies this sprite's scene values
     * rather than the base sprite's defaults.
     */
    public GlitterSpriteInScene createCloneIn(PGSceneDetailsData sceneData)
        {
        return new GlitterSpriteInScene(this, sceneData, projectBundle_);
        }

    public GlitterSpriteInScene createClone()
        {
        return new GlitterSpriteInScene(this, parentSceneData_, projectBundle_);
        }

    /**
     * Copies every value from the source's details record, including the scene name, position,
     * layer index and costume, but gives the copy a new UID and object ID. The source must not be
     * removed, because other is dereferenced at once and a null would throw NullPointerException.
     */
    private GlitterSpriteInScene(GlitterSpriteInScene toClone,
                                 PGSceneDetailsData parentSceneData,
                                 GlitterProjectBundle projectBundle)
        {
        baseSprite_ = toClone.baseSprite_;
        PGSceneSpriteDetailsData other = toClone.spriteDataMaybeNullIfRemoved_;
        myObjectID_ = projectBundle.allocatNextGlobalObjectID();

        projectBundle_ = projectBundle;
        parentSceneData_ = parentSceneData;
        // Here the record is added to the scene immediately and filled afterwards, unlike the
        // delayed adder in the positioned constructor.
        spriteDataMaybeNullIfRemoved_ = parentSceneData.addSpritesInScene(this);
        spriteDataMaybeNullIfRemoved_.setBaseSprite(toClone.baseSprite_);
        spriteDataMaybeNullIfRemoved_.setAllValues(other.getSceneSpriteNameValue(), other.getSpriteXValue(), other.getSpriteYValue(), other.getLayerIndexValue(),
                                                   other.getScaleValue(), other.getClockAngleValue(), other.getIsVisibleValue(),
                                                   other.getIsDraggableValue(), projectBundle.createUID()).commit();
        // The costume is set after commit, using the quiet getter on the source record.
        spriteDataMaybeNullIfRemoved_.setCostumeRef(other.getCostumeRefQuiet());
        meAsSpriteDetailsListener_ = new MeAsSpriteListener(this);
        spriteDataMaybeNullIfRemoved_.addListener(meAsSpriteDetailsListener_, true);
        PGSceneEventSetData otherEvents = other.getEventSet();
        // The source's events are copied into the new record's event set, so actions on the clone
        // start out identical but are held separately.
        GlitterSceneEvent.importEvents(otherEvents, spriteDataMaybeNullIfRemoved_.getEventSet());
        }
    
    /**
     * Rebuilds a scene sprite from a saved JSON block. The base sprite and costume are resolved by
     * the caller and passed in. The values, UID and events come from the block itself.
     */
    public GlitterSpriteInScene(GFSceneSpriteRootJSONBlock importInfo,
                                PGSceneDetailsData parentSceneData,
                                PGSpriteData baseSprite,
                                PGCostumeInfoData currentCostume,
                                GlitterProjectBundle projectBundle)
        {
        baseSprite_ = baseSprite;
        projectBundle_ = projectBundle;
        parentSceneData_ = parentSceneData;
        myObjectID_ = projectBundle.allocatNextGlobalObjectID();
        
        spriteDataMaybeNullIfRemoved_ = parentSceneData.addSpritesInScene(this);
        spriteDataMaybeNullIfRemoved_.setBaseSprite(baseSprite);
        ShellGUID sceneSpriteUIDValue = importInfo.getSceneSpriteUIDValue();
        // The saved UID is passed through checkUID and the result replaces it, so the stored UID
        // may differ from the one in the file.
        sceneSpriteUIDValue = projectBundle.checkUID(sceneSpriteUIDValue);
        spriteDataMaybeNullIfRemoved_.setAllValues(importInfo.getSceneSpriteNameValue(),
                                                   importInfo.getXValue(), importInfo.getYValue(), importInfo.getLayerIndexValue(),
                                                   importInfo.getScaleValue(), importInfo.getClockAngleValue(),
                                                   importInfo.getIsVisibleValue(), importInfo.getIsDraggableValue(),
                                                   sceneSpriteUIDValue).commit();
        spriteDataMaybeNullIfRemoved_.setCostumeRef(currentCostume);
        meAsSpriteDetailsListener_ = new MeAsSpriteListener(this);
        spriteDataMaybeNullIfRemoved_.addListener(meAsSpriteDetailsListener_, true);
        GFSceneEventSetJSONBlock eventsValue = importInfo.getEventsValue();
        // Events are read from the JSON event block into the new record's event set after the
        // listener is attached.
        GlitterSceneEvent.importEvents(eventsValue, spriteDataMaybeNullIfRemoved_.getEventSet());
        }
    
    /**
     * Compares by reference, not equals, so only the exact same base sprite object matches.
     */
    public boolean isMatchingBaseSprite(PGSpriteData queryBaseSprite)
        {
        if (baseSprite_ == queryBaseSprite)
            {
            return true;
            }
        return false;
        }

    /**
     * Called only from the listener's deletion callback.
     */
    private final void removed()
        {
        spriteDataMaybeNullIfRemoved_ = null;
        }

    /**
     * Does nothing while a record is present. Otherwise the scene passed in, not parentSceneData_,
     * creates a new record, which gets the base sprite and the original listener. Position, name
     * and other values are not set again here, so they are whatever addSpritesInScene gives a new
     * record.
     */
    public void readdIfNotAlready(PGSceneDetailsData parentSceneData, GlitterProjectBundle projectBundle)
        {
        if (spriteDataMaybeNullIfRemoved_ == null)
            {
            spriteDataMaybeNullIfRemoved_ = parentSceneData.addSpritesInScene(this);
            spriteDataMaybeNullIfRemoved_.setBaseSprite(baseSprite_);
            spriteDataMaybeNullIfRemoved_.addListener(meAsSpriteDetailsListener_, true);
            }
        }
    
    /**
     * Static, so it holds its parent only through parent_. The deletion callback is the only one
     * that acts, and both callbacks that return an option keep the listener attached.
     */
    private final static class MeAsSpriteListener implements PGSceneSpriteDetailsListener
        {
        private final GlitterSpriteInScene parent_;
        
        public MeAsSpriteListener(GlitterSpriteInScene parent)
            {
            parent_ = parent;
            }

        @Override
        public void spriteYChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}

        @Override
        public void spriteXChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}

        @Override
        public void scaleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}

        @Override
        public ListenerOption pGSceneSpriteDetailsSingleRefLost(PGSceneSpriteDetailsData baseData, Object ref)
            {
            return ListenerOption.IS_KEEP;  // No reference issues with listener.
            }

        /**
         * Clears the parent's details field, which is what readdIfNotAlready later tests for null.
         */
        @Override
        public void pGSceneSpriteDetailsDeleted(PGSceneSpriteDetailsData baseData, Object source)
            {
            parent_.removed();
            }

        @Override
        public ListenerOption pGSceneSpriteDetailsCommitPerformed(PGSceneSpriteDetailsData baseData,
                                                                  Object sourceMaybeNull)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public void isVisibleChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) {}

        @Override
        public void isDraggableChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) {}

        @Override
        public void clockAngleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}

        @Override
        public void sceneSpriteNameChanged(PGSceneSpriteDetailsData baseData, String newValue, Object sourceMaybeNull) {}

        @Override
        public void pGSceneSpriteDetailsActiveStateChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object source) {}

        @Override
        public void layerIndexChanged(PGSceneSpriteDetailsData baseData, int newValue, Object sourceMaybeNull) {}

        @Override
        public void uidChanged(PGSceneSpriteDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull) {}
        }

    /**
     * The thumbnail is drawn from the costume currently referenced by this scene's record, which
     * can differ from the base sprite's costume.
     */
    public Node createThumbnailFX(double iconPreferredSize)
        {
        return GlitterCostumeNode.createThumbnailFX(GlitterCostumeNode.getCurrentCostume(spriteDataMaybeNullIfRemoved_), iconPreferredSize);
        }

    public Node createNormalThumbnailFX()
        {
        return GlitterCostumeNode.createNormalThumbnailFX(GlitterCostumeNode.getCurrentCostume(spriteDataMaybeNullIfRemoved_));
        }

    /**
     * Writes this placement into the scene block. The base sprite and costume are stored as UID
     * references, and the scene values and the record's own UID are stored directly. Each event
     * then writes itself into the sprite's event block. The sprite block is added to the scene
     * block only after its events are filled in.
     */
    public void addToSaveBlock(GFSceneRootJSONBlock sceneBlock, GFSceneInfoBuilderBase builderBase, GFObjectTrackers objectTrackers)
        {
        PGSceneSpriteDetailsData s = spriteDataMaybeNullIfRemoved_;
        PGCostumeInfoData costumeRef = GlitterCostumeNode.getCurrentCostume(s);
        GlitterCostumeNode.getCostumeWindex(costumeRef, objectTrackers);
        GFSceneSpriteRootJSONBlock sceneSprite = new GFSceneSpriteRootJSONBlock(builderBase, baseSprite_.getUidValue().toRef(),
                                                                       s.getSceneSpriteNameValue(), s.getSpriteXValue(), s.getSpriteYValue(),
                                                       s.getLayerIndexValue(), costumeRef.getUidValue().toRef(),
                                                       s.getScaleValue(), s.getClockAngleValue(), s.getIsVisibleValue(), s.getIsDraggableValue(), s.getUidValue());
        // The events block is fetched or created and then set back explicitly, so the sprite block
        // always carries an events entry even when there are no events.
        GFSceneEventSetJSONBlock eventsBlock = sceneSprite.getOrCreateEventsValue();
        sceneSprite.setEventsValue(eventsBlock);
        PGSceneEventData[] projectEvents = s.getEventSet().getEvents(false);
        for (PGSceneEventData eventData : projectEvents)
            {
            // Each event's peer is responsible for serialising itself and its actions.
            eventData.getRelatedSceneEventPeer().addToSaveBlock(eventsBlock, builderBase);
            }
        sceneBlock.addSceneSpritesValue(sceneSprite);
        }

    /**
     * Reads the project through the bundle, so it does not depend on the scene still being
     * present.
     */
    public AppProjectData getRelatedProject()
        {
        return projectBundle_.getBaseData();
        }
    
    /**
     * Holds only weak references, so a selector kept by compiled output does not keep project
     * items alive. If any of the six has been collected, doSelection does nothing.
     */
    final static class SceneSpriteItemSelector implements ItemSelectorI
        {
        private final WeakReference<PGSceneSpriteDetailsData> sprite_;
        private final WeakReference<AppProjectData> project_;
        private final WeakReference<PGSceneDetailsData> scene_;
        private final WeakReference<PGActionUseData> action_;
        private final WeakReference<PGSceneEventData> event_;
        private final WeakReference<PGActionValueData> value_;

        public SceneSpriteItemSelector(AppProjectData project,
                                       PGSceneDetailsData scene,
                                       PGSceneSpriteDetailsData sprite,
                                       PGSceneEventData event,
                                       PGActionUseData action,
                                       PGActionValueData valueData)
            {
            project_ = new WeakReference<AppProjectData>(project);
            scene_ = new WeakReference<PGSceneDetailsData>(scene);
            sprite_ = new WeakReference<PGSceneSpriteDetailsData>(sprite);
            event_ = new WeakReference<PGSceneEventData>(event);
            action_ = new WeakReference<PGActionUseData>(action);
            value_ = new WeakReference<PGActionValueData>(valueData);
            }

        @Override
        public void doSelection(ItemSelectionKiosk kiosk, CompileObjectMark parseMark)
            {
            AppProjectData project = project_.get();
            PGSceneDetailsData scene = scene_.get();
            PGSceneSpriteDetailsData sprite = sprite_.get();
            final PGSceneEventData event = event_.get();
            final PGActionUseData action = action_.get();
            final PGActionValueData value = value_.get();
            // All six must still be reachable. For example, a selector built after removal
            // captured a null sprite, so sprite_.get() returns null and no selection fires.
            if ((project != null) && (scene != null) && (sprite != null) && (event != null) && (action != null) && (value != null))
                {
                // Whatever kind of type the mark reports, the same scene-sprite action-value
                // selection is fired with a null final argument.
                parseMark.queryType(new CompileObjectMark.TypeUser()
                    {
                    @Override
                    public void setIsSourceBased(String fileName, int lineNumber, int characterNumber)
                        {
                        // Should we check the implementation to decide whether to handle this one?! TODO
                        kiosk.fireSceneSpriteActionValueSelected(sprite, event, action, value, null);
                        }

                    @Override
                    public void setIsUndefined()
                        {
                        // Should we check the implementation to decide whether to handle this one?! TODO
                        kiosk.fireSceneSpriteActionValueSelected(sprite, event, action, value, null);
                        }

                    @Override
                    public void setIsGeneral(Object data)
                        {
                        // Should we check the implementation to decide whether to handle this one?! TODO
                        kiosk.fireSceneSpriteActionValueSelected(sprite, event, action, value, null);
                        }
                    });
                }
            }
        
        @Override
        public String toString()
            {
            return "Action lisst selector";
            }        
        }
    
    /**
     * Captures the current details record. If the sprite was removed before compiling, the
     * selector holds a null sprite and later ignores selections.
     */
    private final ItemSelectorI createItemSelector(PGSceneEventData event,
                                                   PGActionUseData action,
                                                   PGActionValueData valueData)
        {
        AppProjectData project = getRelatedProject(); // Could back reference to the scene and get this from that, but that may be removed!
        return new SceneSpriteItemSelector(project, parentSceneData_, spriteDataMaybeNullIfRemoved_, event, action, valueData);
        }
    
    /**
     * Compiles this placement's events under a name that joins the two names. For example, base
     * sprite "Cat" in scene "Intro" gives "Cat in scene Intro". The supplier creates a new
     * SceneExpressionEnvironmentImpl on every call, all sharing one container type built from the
     * base sprite index. The selector factory ignores every index it is given and only forwards
     * the event, action and value.
     */
    private final GActionEventCompiling[] buildEvents(ErrorTracker errorTracker,
                                                      BaseSpriteIndexType baseSpriteIndex,
                                                      StandardProjectEnvironment environment)
        {
        PGSceneEventSetData eventSet = spriteDataMaybeNullIfRemoved_.getEventSet();
        String objectName = baseSprite_.getSpriteBaseNameValue() + " in scene " + parentSceneData_.getSceneNameValue();
        ContainerType containerType = ContainerType.createSprite(baseSpriteIndex);
        EventItemSelectorFactoryI selectorFactory = new EventItemSelectorFactoryI() {
            @Override
            public ItemSelectorI createSelector(int eventIndex,PGSceneEventData event,
                                                int actionIndex, PGActionUseData action,
                                                int valueIndex, PGActionValueData valueData)
                {
                return GlitterSpriteInScene.this.createItemSelector(event, action, valueData);
                /*  This should give a location that edits the value in the context of the action if applicable. */
                } };
        return GlitterSceneEvent.buildEvents(eventSet, objectName, errorTracker, () -> {
                return new SceneExpressionEnvironmentImpl(containerType, environment); },
                                             environment,
                                             selectorFactory);
        }
    
    /**
     * Looks up the base sprite's index from the environment first, because both the events and the
     * compiled object need it. It then builds the events and attributes, allocates a global index
     * from the parent scene index and this sprite's local position, and assembles the result.
     * Normal scripts are always empty and the rotation style is always NORMAL.
     */
    public GSpriteInSceneCompiling buildCompiling(ErrorTracker errorTracker,
                                                  StandardProjectEnvironment environment,
                                                  SceneIndex parentSceneIndex,
                                                  int localSpriteIndexInScene)
        {   // TODO: The error tracker is not valid yet as the Root Error Tracker must be valid before we can start using mark objects.
        PGSceneSpriteDetailsData data = spriteDataMaybeNullIfRemoved_;
        PGSpriteData spriteData = data.getBaseSprite();
        VariableSpaceIndex myVariableSet = VariableSpaceIndex.createNext(); // TODO: Need to come up with variables for scene sprite!
        BaseSpriteIndexType baseSpriteIndex = environment.getSpriteIndex(spriteData.getGlitterHandlerPeer().getMyRef());
        GActionEventCompiling[] actionEvents = buildEvents(errorTracker, baseSpriteIndex, environment);
        ImmutableSpriteAttributes attributes = buildSpriteAttributeStore();
        GEventScript[] normalScripts = new GEventScript[0]; // Not yet, for scene sprites.
        Markers.newSceneStuff(); // TODO: Fix! Really think about markers and what they do!
        GlobalSceneSpriteIndex spriteIndex = environment.allocateGlobalSceneSpriteIndex(parentSceneIndex, localSpriteIndexInScene);
        GRotateStyle rotationStyle = GRotateStyle.NORMAL; // TODO: Sort that out.
        GSpriteInSceneCompiling result = new GSpriteInSceneCompiling(baseSpriteIndex, spriteIndex, data.getSceneSpriteNameValue(), 0,
                                    myVariableSet, attributes, rotationStyle, actionEvents, normalScripts);
        return result;
        }

    /**
     * Snapshots the current scene values into an immutable store. The costume is recorded as its
     * position in the base sprite's costume list, found with indexOfCostumes on the record's
     * costume reference.
     */
    public final ImmutableSpriteAttributes buildSpriteAttributeStore()
        {
        PGSceneSpriteDetailsData data = spriteDataMaybeNullIfRemoved_;
        PGCostumeInfoData costumeRef = data.getCostumeRefQuiet();
        PGSpriteData spriteData = data.getBaseSprite();
        int costumeIndex = spriteData.getCostumes().indexOfCostumes(costumeRef, false);
        
        return new ImmutableSpriteAttributes(data.getSpriteXValue(), data.getSpriteYValue(),
                                             data.getClockAngleValue(), data.getScaleValue(),
                                             data.getIsVisibleValue(), costumeIndex);
        }
    }
