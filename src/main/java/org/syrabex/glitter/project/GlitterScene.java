/*
 * Wraps one scene's project record (PGSceneDetailsData) together with its owning AppProjectData,
 * and moves that record between three forms: the editor scene, the JSON save text and the compiled
 * GSceneCompiling. Scenes come from buildBlank, from buildFromGlitterJSON or from createCloneFX,
 * and each of these fills the record and adds it to the project. addToSaveFile writes the name,
 * variable name, background, UID, sprites and stage events into one JSON block.
 * requestBuildCompiling gives the scene an index, compiles its sprites and stage events, and then
 * registers the result with the environment. When the scene has no background of its own, every
 * reader uses the stage's current costume instead.
 */
package org.syrabex.glitter.project;

import java.lang.ref.WeakReference;

import javafx.scene.Node;

import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.glitter.assets.PlacedImage;
import org.syrabex.glitter.compiled.GSceneCompiling;
import org.syrabex.glitter.compiled.GSpriteInSceneCompiling;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GActionEventCompiling;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.compiling.GStageCompilingFile;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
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
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

/**
 * Final with only private constructors, so instances come from the static factories or from
 * createCloneFX.
 */
public final class GlitterScene
{

   /**
    * The record held inside the project. Every getter, the save path and the compile path read
    * from it.
    */
   private final PGSceneDetailsData sceneData_;

   private final AppProjectData project_;

   /**
    * Fixed at 0 by its initializer, and passed as the update index to each GSceneCompiling.
    */
   private final int updateIndex_ = 0;

   private GlitterScene(String sceneName, String variableName, AppProjectData project,
                        PGCostumeInfoData backgroundMaybeNull, ShellGUID uidValue)
   {
      project_ = project;
      // The adder supplies an empty child first and only adds it at doAddChild, so the costume,
      // name, variable name and UID are all set before the project holds the record.
      AppProjectData.ScenesNodeAdder sd = project.delayedAddScenes(this);
      PGSceneDetailsData newChild = sd.getNewChild();
      // A null background leaves the costume ref unset, so getCurrentBackgroundRef falls back to
      // the stage's current costume.
      if (backgroundMaybeNull != null)
      {
         newChild.setCostumeRef(backgroundMaybeNull);
      }
      newChild.setAllValues(sceneName, variableName, uidValue);
      sceneData_ = newChild;
      sd.doAddChild();
   }

   public GlitterSpriteInScene addNewSpriteInScene(PGSpriteData spriteData)
   {
      // The sprite is built against this scene's record and the project bundle, and is returned to
      // the caller.
      GlitterSpriteInScene newSprite
         = new GlitterSpriteInScene(spriteData, sceneData_, project_.getGlitterHandlerPeer());
      return newSprite;
   }

   public GlitterScene createCloneFX()
   {
      // The bundle creates a blank scene, and cloneFrom then overwrites all of its values from
      // this one.
      GlitterScene newScene = project_.getGlitterHandlerPeer().createNewScene();
      newScene.cloneFrom(this);
      return newScene;
   }

   public void cloneFrom(GlitterScene other)
   {
      PGSceneDetailsData osd = other.sceneData_;
      // Both names come from the source's scene name, not from its variable name. For example,
      // "Forest" gives the name "Forest (Copy)" and the variable name "ForestClone". A fresh UID
      // keeps the clone apart from the source.
      sceneData_.setAllValues(osd.getSceneNameValue() + " (Copy)",
                              osd.getSceneNameValue() + "Clone",
                              project_.getGlitterHandlerPeer().createUID());
      sceneData_.setCostumeRef(osd.getCostumeRefQuiet());
      // Each sprite in the source clones itself into this scene's record, so the clone gets its
      // own sprite records.
      for (PGSceneSpriteDetailsData otherSprite : osd.getSpritesInScene(false))
      {
         otherSprite.getGlitterHandlerPeer().createCloneIn(sceneData_);
      }
   }

   private GlitterScene(GFSceneRootJSONBlock source, AppProjectData project,
                        BaseSpriteAccess baseSpriteAccess)
   {
      project_ = project;
      GlitterProjectBundle glitterHandlerPeer = project.getGlitterHandlerPeer();
      // The bundle creates the scene record for this object and returns it, so the loaded values
      // below go into a record the project already holds.
      sceneData_ = glitterHandlerPeer.addSceneData(this);
      ShellGUID sceneUIDValue = source.getSceneUIDValue();
      // The loaded UID is registered with the bundle before it is stored, unlike the blank and
      // clone paths, which create a new UID.
      glitterHandlerPeer.registerUID(sceneUIDValue);
      sceneData_.setAllValues(source.getSceneNameValue(), source.getSceneVariableNameValue(),
                              sceneUIDValue);
      GFSceneSpriteRootJSONBlock[] sceneSprites = source.getSceneSpritesValueNotNull();
      ShellGUIDRef backgroundCostumeIndex = source.getBackgroundCostumeRefValue();
      // The background ref is looked up among the stage's costumes, not any sprite's.
      PGCostumeInfoData background
         = project.getStage().getCostumes().getCostumesByUidRef(backgroundCostumeIndex);
      sceneData_.setCostumeRef(background);
      for (GFSceneSpriteRootJSONBlock sp : sceneSprites)
      {
         // getBaseSpriteQuiet returns null for an unknown sprite ref, and such entries are skipped
         // without any error.
         GlitterSprite baseSprite = baseSpriteAccess.getBaseSpriteQuiet(sp.getTargetSpriteRefValue());
         if (baseSprite != null)
         {
            // A sprite's costume is looked up in its base sprite's own costume set, not in the
            // stage's.
            PGCostumeInfoData currentCostume = baseSprite.getBaseData().getCostumes()
               .getCostumesByUidRef(sp.getCostumeRefValue());
            // The result is not stored here; the constructor receives this scene's record.
            new GlitterSpriteInScene(
               sp, sceneData_, baseSprite.getBaseData(), currentCostume, glitterHandlerPeer);
         }
      }
      GFSceneEventSetJSONBlock eventsValue = source.getStageEventsValue();
      // The saved stage events are imported into this scene's stage event set.
      GlitterSceneEvent.importEvents(eventsValue, sceneData_.getStageEventSet());
   }

   public FXImageAccess createCurrentImage()
   {
      // The image is made from the primary stage's costume set, using the background with its
      // fallback.
      return project_
         .getGlitterHandlerPeer()
         .getPrimaryStage()
         .getCostumes()
         .createCurrentImage(getCurrentBackgroundRef());
   }

   public PlacedImage createCurrentPlacedImage()
   {
      return GlitterCostumeNode.createPlacedImage(getCurrentBackgroundRef());
   }

   /**
    * Builds a scene from a loaded JSON block. Sprite refs are resolved through baseSpriteAccess.
    */
   public final static GlitterScene buildFromGlitterJSON(GFSceneRootJSONBlock source,
                                                         AppProjectData project,
                                                         BaseSpriteAccess baseSpriteAccess)
   {
      return new GlitterScene(source, project, baseSpriteAccess);
   }

   /**
    * Each blank scene gets a new UID from the bundle.
    */
   public static final GlitterScene buildBlank(
      String sceneName,
      String variableName,
      AppProjectData project,
      PGCostumeInfoData backgroundMaybeNull)
   {
      return new GlitterScene(sceneName, variableName, project, backgroundMaybeNull,
                              project.getGlitterHandlerPeer().createUID());
   }

   public static final GlitterScene buildBlank(String sceneName, String variableName,
                                               AppProjectData project)
   {
      return new GlitterScene(sceneName, variableName, project, null,
                              project.getGlitterHandlerPeer().createUID());
   }

   @Deprecated
   public GlitterProjectBundle getRelatedProject()
   {
      return this.project_.getGlitterHandlerPeer();
   }

   public AppProjectData getRelatedProjectData()
   {
      return this.project_;
   }

   public PGSceneDetailsData getBaseData()
   {
      return sceneData_;
   }

   public int getUpdateIndex()
   {
      return this.updateIndex_;
   }

   /**
    * A RefIsNullException here means the scene has no background. The stage's current costume is
    * then returned, so the thumbnail, save and compile paths all receive a costume.
    */
   public PGCostumeInfoData getCurrentBackgroundRef()
   {
      try
      {
         return sceneData_.getCostumeRef();
      }
      catch (RefIsNullException e)
      {
         return GlitterCostumeNode.getCurrentCostume(project_.getStage());
      }
   }

   public boolean addToSaveFile(FileBucket target, GFObjectTrackers objectTrackers)
   {
      // The save entry is of kind "scene" and is named by the scene's display name.
      final FileBucket.ItemHandler item
         = target.addItem("scene", sceneData_.getSceneNameValue());
      final PGCostumeInfoData costumeRef = getCurrentBackgroundRef();
      // An empty anonymous subclass. This single builder instance is shared by the root block,
      // every sprite block and every event block.
      GFSceneInfoBuilderBase builderBase = new GFSceneInfoBuilderBase()
      {
      };
      // The background is saved as a ref to the costume's UID. Because of the fallback, a scene
      // with no background saves the stage's current costume.
      final GFSceneRootJSONBlock sceneBlock = new GFSceneRootJSONBlock(
         builderBase,
         sceneData_.getSceneNameValue(),
         sceneData_.getSceneVariableNameValue(),
         costumeRef.getUidValue().toRef(),
         sceneData_.getUidValue());
      for (PGSceneSpriteDetailsData s : sceneData_.getSpritesInScene(false))
      {
         s.getGlitterHandlerPeer().addToSaveBlock(sceneBlock, builderBase, objectTrackers);
      }
      // Events are written into the stage-events block, which is created if it is absent, in the
      // order getEvents returns them.
      GFSceneEventSetJSONBlock eventsBlock = sceneBlock.getOrCreateStageEventsValue();
      PGSceneEventSetData eventSet = sceneData_.getStageEventSet();
      for (PGSceneEventData eventData : eventSet.getEvents(false))
      {
         eventData.getRelatedSceneEventPeer().addToSaveBlock(eventsBlock, builderBase);
      }
      // The whole block is printed to JSON text and stored as the item's "data" entry with type
      // "json". The method always returns true.
      SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
      sceneBlock.outputJSON(pp);
      item.addText("data", 0, pp.toString(), "json");
      return true;
   }

   /**
    * Holds weak references, so a selector does not keep the project or scene objects alive.
    */
   static final class SceneItemSelector implements ItemSelectorI
   {
      private final WeakReference<AppProjectData> project_;
      private final WeakReference<PGSceneDetailsData> scene_;
      private final WeakReference<PGSceneEventData> event_;
      private final WeakReference<PGActionUseData> action_;
      private final WeakReference<PGActionValueData> value_;

      public SceneItemSelector(
         AppProjectData project,
         PGSceneDetailsData scene,
         PGSceneEventData event,
         PGActionUseData action,
         PGActionValueData valueData)
      {
         project_ = new WeakReference<>(project);
         scene_ = new WeakReference<>(scene);
         event_ = new WeakReference<>(event);
         action_ = new WeakReference<>(action);
         value_ = new WeakReference<>(valueData);
      }

      @Override
      public void doSelection(ItemSelectionKiosk kiosk, CompileObjectMark parseMark)
      {
         final AppProjectData project = project_.get();
         final PGSceneDetailsData scene = scene_.get();
         final PGSceneEventData event = event_.get();
         final PGActionUseData action = action_.get();
         final PGActionValueData value = value_.get();
         // If any of the five references has been cleared, the selection does nothing.
         if (project != null && scene != null && event != null && action != null && value != null)
         {
            // All three outcomes of the type query fire the same event with a null last argument,
            // so the kind of the mark does not change what gets selected.
            parseMark.queryType(new CompileObjectMark.TypeUser()
            {
               @Override
               public void setIsSourceBased(String fileName, int lineNumber, int characterNumber)
               {
                  kiosk.fireSceneStageActionValueSelected(scene, event, action, value, null);
               }

               @Override
               public void setIsUndefined()
               {
                  kiosk.fireSceneStageActionValueSelected(scene, event, action, value, null);
               }

               @Override
               public void setIsGeneral(Object data)
               {
                  kiosk.fireSceneStageActionValueSelected(scene, event, action, value, null);
               }
            });
         }
      }

      public String toString()
      {
         return "Action lisst selector";
      }
   }

   /**
    * Used while loading to resolve a saved sprite ref to its working sprite.
    */
   public interface BaseSpriteAccess
   {
      /**
       * 
       * gets the base working sprite related to the ID or return null if not found.
       * 
       * @return working sprite or null
       */
      public GlitterSprite getBaseSpriteQuiet(ShellGUIDRef spriteRef);
   }

   private final ItemSelectorI createItemSelector(
      final PGSceneEventData event,
      final PGActionUseData action,
      final PGActionValueData value)
   {
      // The selector captures this scene's project and record along with the given event, action
      // and value.
      return new SceneItemSelector(project_, sceneData_, event, action, value);
   }

   private final EventItemSelectorFactoryI createSelectorFactory()
   {
      final EventItemSelectorFactoryI selectorFactory;
      // The factory ignores the event, action and value indices and passes only the objects on.
      selectorFactory = new EventItemSelectorFactoryI()
      {
         @Override
         public ItemSelectorI createSelector(
            int eventIndex,
            PGSceneEventData event,
            int actionIndex,
            PGActionUseData action,
            int valueIndex,
            PGActionValueData value)
         {
            return createItemSelector(event, action, value);
         }
      };
      return selectorFactory;
   }

   private final GActionEventCompiling[] buildEvents(
      ErrorTracker errorTracker,
      SceneIndex sceneIndex,
      StandardProjectEnvironment environment)
   {
      final PGSceneEventSetData eventSet = sceneData_.getStageEventSet();
      // Label for this event set, for example "Stage in scene Forest".
      final String objectName = "Stage in scene " + sceneData_.getSceneNameValue();
      final ContainerType containerType = ContainerType.createSceneStage(sceneIndex);
      return GlitterSceneEvent.buildEvents(
         eventSet, objectName, errorTracker,
         () -> new SceneExpressionEnvironmentImpl(containerType, environment),
         environment, createSelectorFactory());
   }

   public GSceneCompiling requestBuildCompiling(
      GStageCompilingFile stage,
      GSpriteCompileBundle spriteBundle,
      ErrorTracker errorTracker,
      StandardProjectEnvironment overallEnvironment)
   {
      // The index is allocated before the name is bound, so the index exists even if binding
      // fails.
      SceneIndex sceneIndex = overallEnvironment.allocateScene();
      sceneData_.getSceneVariableNameValue();
      String sceneName = sceneData_.getSceneNameValue();
      // setScene throws a ParsingException when a second scene uses the same variable name. That
      // is recorded as a user error and compiling carries on.
      try
      {
         overallEnvironment
            .setScene(sceneData_.getSceneVariableNameValue(), sceneIndex);
      }
      catch (ParsingException e)
      {
         overallEnvironment
            .getGeneralEnvironment()
            .getSolarEnvironment()
            .getBaseTracker()
            .addUserError("Scene repeated error", "More than one scene shares the name '" +
                                                  sceneData_.getSceneVariableNameValue() +
                                                  "'");
      }
      spriteBundle.getNumberOfUsedSprites();
      PGSceneSpriteDetailsData[] sceneSprites = sceneData_.getSpritesInScene(false);
      PGStageData relatedStage = project_.getStage();
      int spriteCount = sceneSprites.length;
      GSpriteInSceneCompiling[] spriteCompiling = new GSpriteInSceneCompiling[sceneSprites.length];
      // The loop index i is passed as the sprite's position, so the compiled array follows the
      // order of getSpritesInScene.
      for (int i = 0; i < spriteCount; ++i)
      {
         PGSceneSpriteDetailsData sceneSprite = sceneSprites[i];
         sceneSprite.getBaseSprite();
         // Sprites report to the environment's base tracker, while the stage events below use the
         // errorTracker argument.
         GSpriteInSceneCompiling compiling = sceneSprite.getGlitterHandlerPeer().buildCompiling(
            overallEnvironment
               .getGeneralEnvironment()
               .getSolarEnvironment()
               .getBaseTracker(),
            overallEnvironment, sceneIndex, i);
         spriteCompiling[i] = compiling;
      }
      // The compiled scene gets the background with its fallback applied.
      PGCostumeInfoData currentBackground = getCurrentBackgroundRef();
      relatedStage.getCostumes().indexOfCostumes(currentBackground, false);
      stage.getStageObjectIndex();
      GActionEventCompiling[] actionEvents = buildEvents(errorTracker, sceneIndex, overallEnvironment);
      // Each compile takes a new variable space index from VariableSpaceIndex.createNext.
      VariableSpaceIndex myVariableSet = VariableSpaceIndex.createNext();
      GSceneCompiling result = new GSceneCompiling(
         sceneIndex,
         sceneName,
         this.updateIndex_,
         myVariableSet,
         currentBackground,
         spriteCompiling,
         sceneData_.getSceneVariableNameValue(),
         actionEvents,
         sceneData_.getUidValue());
      // Registered under the display name and index only after the sprites and events have been
      // built.
      overallEnvironment.registerScene(sceneName, sceneIndex, result);
      return result;
   }

   /**
    * Thumbnails use the background with its fallback, so a scene without one shows the stage's
    * current costume.
    */
   public Node createThumbnailFX(double iconPreferredSize)
   {
      PGCostumeInfoData currentCostume = getCurrentBackgroundRef();
      return GlitterCostumeNode.createThumbnailFX(currentCostume, iconPreferredSize);
   }

   public Node createNormalThumbnailFX()
   {
      PGCostumeInfoData currentCostume = getCurrentBackgroundRef();
      return GlitterCostumeNode.createNormalThumbnailFX(currentCostume);
   }
}
