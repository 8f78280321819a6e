/*
 * Shows the sprites placed in the currently loaded scene as thumbnail buttons, and lets the user
 * add project sprites through an Add button or by drag and drop. Scene-use callbacks switch the
 * centre card between the "No project", "No scene selected", drag-hint and scrolling-grid views.
 * Loading a general scene detaches the listeners from the previous scene, attaches them to the new
 * one and rebuilds one SpriteHandler per sprite. The handlers form a singly linked chain through
 * previous_, headed by currentHandlers_, and lookups and teardown walk that chain. Each handler
 * listens to its scene sprite and posts button updates to the FX thread with Platform.runLater.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXElementSource;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBox;
import onion.fx.FXMenu;
import onion.fx.FXScrollPane;
import onion.fx.FXStage;
import onion.fx.SimpleFXDragTargetHandler;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterSpriteInScene;
import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.SpritesInSceneInPGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;
import org.syrabex.solar.exceptions.FailedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public class SceneSpritesListPanel
  implements SceneSelectionEventSource, ItemSelectionEventSource
{
  
  private final FXScrollPane paneScroller_;
  private final FXFlowLayout spritesLayout_;
  /**
   * Head of the handler chain, which is the most recently built handler. It is null when no sprite
   * buttons exist, and checkDisplayFX relies on that to choose the drag-hint card.
   */
  private SpriteHandler currentHandlers_;
  /**
   * Every sprite button of the current scene is linked to this set. rebuildSpritesFX replaces it,
   * so buttons built for a previous scene stay out of the new set.
   */
  private FXButton.SelectionSet currentObjectSelectionSet_;
  private final SelectionHub selectionHub_;
  
  
  private final GlitterSystemListener meAsSystemListener_;
  private final SceneUseListener meAsSceneUseListener_;  
  
  /**
   * Scene whose sprites are listed, or null. While it is set, meAsSceneDetailsListener_ and
   * meAsSpritesInSceneListener_ are normally attached to it, and clearCurrentSceneFX(true)
   * detaches them.
   */
  private PGSceneDetailsData currentScene_;
  private final PGSceneDetailsListener meAsSceneDetailsListener_;
  private final SpritesInSceneInPGSceneDetailsListener meAsSpritesInSceneListener_;
  
  /**
   * Exactly one of these four cards is active at a time; the scroller card holds the sprite grid
   * and the others show hint labels.
   */
  private final FXCardLayout.CardElement scrollerCard_;
  private final FXCardLayout.CardElement dragMessageCard_;
  private final FXCardLayout.CardElement defaultMessageCard_;
  private final FXCardLayout.CardElement nothingMessageCard_;
  
  private final ItemSelectionKiosk selectionKiosk_;
  private final ApplicationHub hub_;
  private FXButton addSpriteButton_;
  private final FXStage mainStage_;  
  
  /**
   * Of the list callbacks, only spritesInSceneAdded updates the panel; the removal and
   * positional-insert callbacks just print a stack trace.
   */
  private static final SpritesInSceneInPGSceneDetailsListener createSpritesInSceneListener(final SceneSpritesListPanel base)
  {
    return new SpritesInSceneInPGSceneDetailsListener()
    {
      
      @Override
      public void spritesInSceneRemoved(PGSceneSpriteDetailsData child)
      {
        Thread.dumpStack();
      }
      
      @Override
      public void spritesInSceneAddedBefore(PGSceneSpriteDetailsData baseNode,
          PGSceneSpriteDetailsData addedNode)
      {
        Thread.dumpStack();
      }
      
      @Override
      public void spritesInSceneAddedAfter(PGSceneSpriteDetailsData baseNode,
          PGSceneSpriteDetailsData addedNode)
      {
        Thread.dumpStack();
      }
      
      @Override
      public void spritesInSceneAdded(PGSceneSpriteDetailsData child)
      {
        // The event may arrive off the FX thread, so the build is posted with runLater.
        // buildNewSpriteFX prepends a handler and switches to the scroller card.
        Platform.runLater(() -> base.buildNewSpriteFX(child));
        
      }
      
      @Override
      public void allSpritesInSceneRemoved()
      {
        Thread.dumpStack();
      }
    };
  }
  
  /**
   * Opens a sprite selector for the current scene's project; with no scene loaded it does nothing.
   * A FailedException from the selector becomes an error popup and is not rethrown.
   */
  private final void addSpriteFX()
  {
    if (currentScene_ != null) {
      AppProjectData project = currentScene_.getGlitterHandlerPeer().getRelatedProjectData();
      try {
        // The selector is built only for its side effects, and the instance is not kept.
        new SpriteSelectorPanel(project, currentScene_, mainStage_);         
      } catch (FailedException e) {
        hub_.errorPopupMessage("Failed to create sprite selector");
      }
    }
  }
  
  /**
   * Every callback returns IS_KEEP, so this listener stays registered. Only the no-scene,
   * general-scene, default-scene and all-sprites-removed events change the panel.
   */
  private static final SceneUseListener createSceneUseListener(final SceneSpritesListPanel base)
  {
    return new SceneUseListener()
    {
      
      @Override
      public ListenerOption spriteAddedFX(SpriteUseFactory spriteData, SceneUseEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }
      
      @Override
      public ListenerOption noSceneLoadedFX(SceneUseEventSource source)
      {
        // Passing true detaches the listeners from the old scene before the reference is dropped,
        // so its later events no longer reach this panel.
        base.clearCurrentSceneFX(true);
        
        base.nothingMessageCard_.setActiveCardFX();
        
        return ListenerOption.IS_KEEP;
      }
      
      @Override
      public ListenerOption generalSceneLoadedFX(PGSceneDetailsData sceneData, SceneUseEventSource source)
      {
        base.setCurrentSceneFX(sceneData);
        return ListenerOption.IS_KEEP;
      }
      
      @Override
      public ListenerOption defaultSceneLoadedFX(SceneUseEventSource source)
      {
        
        // The buttons are cleared, but currentScene_ and its listeners are kept; a later
        // general-scene load still detaches them through setCurrentSceneFX.
        base.setIsDefaultSceneFX();
        
        return ListenerOption.IS_KEEP;
      }
      
      @Override
      public ListenerOption backgroundClearedFX(SceneUseEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }
      
      @Override
      public ListenerOption backgroundChangedFX(PGCostumeInfoData costume, SceneUseEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }
      
      @Override
      public ListenerOption allSpritesRemovedFX(SceneUseEventSource source)
      {
        // clearAllFX removes the buttons but keeps currentScene_ and does not change the active
        // card.
        base.clearAllFX();
        return ListenerOption.IS_KEEP;
      }
    };
  }
  
  /**
   * Pass false when the scene has already gone, as pGSceneDetailsDeleted does. The listener
   * removal calls are then skipped, but currentScene_ is still nulled.
   */
  private final void clearCurrentSceneFX(boolean removeListener)
  {
    clearAllFX();
    if ((currentScene_ != null) && removeListener) {
      currentScene_.removeListener(meAsSceneDetailsListener_);
      currentScene_.removeSpritesInSceneListener(meAsSpritesInSceneListener_);
    }
    currentScene_ = null;
  }
  
  private final void projectClosedFX(AppProjectData project)
  {
    // Matches by reference identity, so only the project that owns the displayed scene clears the
    // panel.
    if ((currentScene_ != null) && (currentScene_.getGlitterHandlerPeer().getRelatedProjectData() == project)) {
      clearCurrentSceneFX(true);
    }
  }
  
  private final void setCurrentSceneFX(PGSceneDetailsData sceneData)
  {
    // Clearing first disengages the old handlers and detaches from the old scene. If sceneData is
    // the current scene, its listeners are removed and then added again, and the buttons are
    // rebuilt.
    clearCurrentSceneFX(true);
    currentScene_ = sceneData;
    sceneData.addListener(meAsSceneDetailsListener_, true);
    sceneData.addSpritesInSceneListener(meAsSpritesInSceneListener_);
    paneScroller_.setDisableFX(false);
    
    // rebuildSpritesFX also picks the card, so an empty scene shows the drag hint rather than an
    // empty grid.
    rebuildSpritesFX(sceneData.getSpritesInScene(true));
  }
  
  /**
   * Skips the rebuild when the scene is unchanged, which avoids a full teardown and listener
   * re-registration.
   */
  private final void checkCurrentSceneFX(PGSceneDetailsData sceneData)
  {
    if (currentScene_ != sceneData) {
      setCurrentSceneFX(sceneData);
    }
  }
  
  private final synchronized void spriteRemovedEvent(PGSpriteData spriteData)
  {
    handleSpriteRemovedEvent(spriteData);
  }
  
  
  
  
  private final ThreadPool getThreads()
  {
    return hub_.getThreads();
  }
  
  public void clearSelectedFX()
  {
    currentObjectSelectionSet_.clearAllSelectionsFX();
  }
  
  // Only sprites belonging to the current scene's project may be dropped here
  private final void handleDragOverFX(DragEvent de)
  {
    if (currentScene_ == null) {
      return;
    }
    Dragboard db = de.getDragboard();
    Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
    if (spriteRefO != null) {
      String spriteRefEncoded = spriteRefO.toString();
      // A reference from a different project is refused with TransferMode.NONE, so sprites cannot
      // cross projects.
      if (GlitterSprite.isRefConnectedToProject(spriteRefEncoded,
          currentScene_.getGlitterHandlerPeer().getRelatedProjectData())) {
        de.acceptTransferModes(new TransferMode[] { TransferMode.COPY });
      } else {
        de.acceptTransferModes(TransferMode.NONE);
      }
    }
  }
  
  /**
   * The drop resolves the reference quietly, and a null bundle means nothing is added. No button
   * is built here; the new button comes from the spritesInSceneAdded callback once the scene
   * reports the addition.
   */
  private final void handleDragDroppedFX(DragEvent de)
  {
    if (currentScene_ == null) {
      return;
    }
    Dragboard db = de.getDragboard();
    Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
    if (spriteRefO != null) {
      String spriteRefEncoded = spriteRefO.toString();
      AppProjectData relatedProjectData = currentScene_.getGlitterHandlerPeer().getRelatedProjectData();
      GlitterSprite.SpriteDragBundle toAddToScene = GlitterSprite.getRefSpriteQuiet(spriteRefEncoded,
          relatedProjectData);
      if (toAddToScene != null) {
        new GlitterSpriteInScene(toAddToScene.getBaseData(), currentScene_,
            relatedProjectData.getGlitterHandlerPeer());
      }
    }
    // Consumed whenever a scene is loaded, even if the drop added nothing.
    de.consume();
  }
  
  /**
   * Builds the header, the card layout and the grid, wires the drag handlers, creates the
   * listeners and then registers them. The scene-use listener is registered only after
   * meAsSceneDetailsListener_ has been assigned, because its callbacks lead to setCurrentSceneFX,
   * which attaches that field.
   */
  public SceneSpritesListPanel(final FXElement target, final SelectionHub selectionHub,
      final ObjectInSceneUseManager sceneUseManager, final ItemSelectionKiosk selectionKiosk,
      final ApplicationHub hub, final FXStage mainStage)
  {
    selectionHub_ = selectionHub;
    selectionKiosk_ = selectionKiosk;
    hub_ = hub;
    mainStage_ = mainStage;
    currentObjectSelectionSet_ = FXButton.createNewSelectionSet();
    
    meAsSpritesInSceneListener_ = createSpritesInSceneListener(this);
    meAsSceneUseListener_ = createSceneUseListener(this);
    
    final FXBorderPane mainLayout = target.setBorderLayout();
    
    {
      final FXLineBox header = mainLayout.createNorthElement().setHBoxStandardInsets();
      header.alwaysGrow().fillHorizontal().newElement().setAsLabel("Scene Sprites").setAsGeneralSubHeading();
      // The Add button runs addSpriteFX.
      addSpriteButton_ = header.neverGrow().fillNone().newElement().setAsButton(GameComConstants.SMALL_PLUS_IMAGE_MARKER, this::addSpriteFX).setTextFX("Add").setToolTipFX("Select sprites to add to scene");
    }
    
    final FXCardLayout centerCard = mainLayout.createCenterElement().setAsCardLayout();
    
    // Cards are created in this order, and each is later activated by reference, never by index.
    scrollerCard_ = centerCard.addNewCard();
    dragMessageCard_ = centerCard.addNewCard();
    defaultMessageCard_ = centerCard.addNewCard();
    nothingMessageCard_ = centerCard.addNewCard();
    
    dragMessageCard_.getElement().setAsLabel("To add sprites\ndrag sprites here").addStyleClass("shint-message");
    defaultMessageCard_.getElement().setAsLabel("No scene selected").addStyleClass("shint-message");
    nothingMessageCard_.getElement().setAsLabel("No project").addStyleClass("shint-message");
    
    paneScroller_ = scrollerCard_.getElement().createScrollingFitToWidth();
    paneScroller_.addStyleClass("scene-sprites");
    
    // Drag handlers on the whole border pane let drops land on the message cards too. The scroller
    // gets its own handler below that routes to the same two methods.
    mainLayout.getBaseFXNode().setOnDragOver(this::handleDragOverFX);
    mainLayout.getBaseFXNode().setOnDragDropped(this::handleDragDroppedFX);
    
    // Every SpriteHandler adds its button element to this flow layout, and clearAllFX empties it.
    spritesLayout_ = paneScroller_.getContents().setFlowLayoutLeftToRightStandardInsets();
    
    paneScroller_.setDragHandler(new SimpleFXDragTargetHandler()
    {
      
      @Override
      public void doOver(DragEvent event, double objectActualX,
          double objectActualY)
      {
        handleDragOverFX(event);
      }
      
      @Override
      public void doDropped(DragEvent event, double objectActualX,
          double objectActualY)
      {
        handleDragDroppedFX(event);
        
      }
    });
    
    // Only deletion changes the panel. Because the scene is already deleted, clearCurrentSceneFX
    // is called with false and does not call removeListener on it.
    meAsSceneDetailsListener_ = new PGSceneDetailsListener()
    {
      
      @Override
      public ListenerOption pGSceneDetailsSingleRefLost(PGSceneDetailsData baseData, Object ref)
      {
        return ListenerOption.IS_KEEP;
      }
      
      @Override
      public void pGSceneDetailsActiveStateChanged(PGSceneDetailsData baseData, boolean newValue,
          Object source)
      {
        
      }
      
      @Override
      public void sceneVariableNameChanged(PGSceneDetailsData baseData, String newValue,
          Object sourceMaybeNull)
      {
        
      }
      
      @Override
      public void sceneNameChanged(PGSceneDetailsData baseData, String newValue,
          Object sourceMaybeNull)
      {
        
      }
      
      // basic ignore event therefore can stay in listens
      @Override
      public ListenerOption pGSceneDetailsCommitPerformed(
          PGSceneDetailsData baseData, Object sourceMaybeNull)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public void pGSceneDetailsDeleted(PGSceneDetailsData baseData, Object source)
      {
        clearCurrentSceneFX(false);
      }

        @Override
        public void uidChanged(PGSceneDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull)
        {
            
        }
    };
    
    // Of all the system events, only closing an app project affects the panel. A close for the
    // project that owns the displayed scene clears it.
    meAsSystemListener_ = new GlitterSystemListener()
    {

      @Override
      public ListenerOption compileStarted(GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption appProjectClosedFX(AppProjectData closingProject,
          GlitterSystemEventSource source)
      {
        SceneSpritesListPanel.this.projectClosedFX(closingProject);
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject,
          GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject,
          GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override
      public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }
      
    };
    
    // Registered last, after every listener field has been assigned.
    sceneUseManager.getListenerKiosk().addListener(meAsSceneUseListener_, true);
    
    hub.addListener(meAsSystemListener_, true);
    // The panel starts on the "No project" card until a scene-use event arrives.
    nothingMessageCard_.setActiveCardFX();
  }
  
  /**
   * Identity search along the chain; it returns null when the sprite has no button.
   */
  private final SpriteHandler getHandlerForSprite(PGSceneSpriteDetailsData sprite)
  {
    return SpriteHandler.getHandlerByBaseSpriteQuiet(currentHandlers_, sprite);
  }

  private synchronized void setIsDefaultSceneFX()
  {    
    clearAllFX();
    defaultMessageCard_.setActiveCardFX();
  }


  /**
   * The chain head is nulled first and a local copy is walked, detaching each handler's listeners.
   * The layout is then emptied, so the handlers and their buttons go together.
   */
  private synchronized void clearAllFX()
  {
    SpriteHandler current = currentHandlers_;
    currentHandlers_ = null;
    for(; current != null; current = current.previous_) {
      current.disengage();
    }
    spritesLayout_.clearAll();
  }

  /**
   * Switches to the sprite's scene if another scene is shown, which rebuilds the buttons, and then
   * selects the matching button. If no handler matches, nothing is selected.
   */
  public void setSelectSpriteFX(PGSceneSpriteDetailsData sprite)
  {
    PGSceneDetailsData relatedScene = sprite.getGlitterHandlerPeer().getRelatedScene();
    if (relatedScene != currentScene_) {
      setCurrentSceneFX(relatedScene);
    }
    SpriteHandler handler = getHandlerForSprite(sprite);
    if (handler != null) {
      handler.setSelectedFX();
    }
  }

  /**
   * Shows the grid when at least one handler exists, otherwise the "drag sprites here" hint.
   */
  private final synchronized void checkDisplayFX()
  {
    if (currentHandlers_ != null) {
      scrollerCard_.setActiveCardFX();
    } else {
      dragMessageCard_.setActiveCardFX();
    }
  }

  /**
   * Drops the chain without disengaging it, so callers must clear first, as setCurrentSceneFX
   * does. For sprites [A, B, C] the loop leaves the chain as C→B→A with C at the head.
   */
  private synchronized void rebuildSpritesFX(PGSceneSpriteDetailsData[] currentSprites)
  {
    currentObjectSelectionSet_ = FXButton.createNewSelectionSet();
    this.currentHandlers_ = null;
    for (int i = 0; i < currentSprites.length; ++i) {
      currentHandlers_ = new SpriteHandler(spritesLayout_, currentObjectSelectionSet_, selectionKiosk_, currentSprites[i], this, currentHandlers_);
    }
    checkDisplayFX();
  }

  /**
   * Reuses the current selection set, so the new button is linked with the existing ones.
   */
  public synchronized void buildNewSpriteFX(PGSceneSpriteDetailsData newSprite)
  {
    currentHandlers_ = new SpriteHandler(spritesLayout_, currentObjectSelectionSet_, selectionKiosk_, newSprite, this, currentHandlers_);
    checkDisplayFX();
  }
  
  /**
   * Reports the user's choice to the kiosk with this panel as the source, together with the
   * sprite's project and the current scene.
   */
  private final synchronized void sceneSpriteSelectedByUserFX(PGSceneSpriteDetailsData sprite)
  {
    selectionKiosk_.fireSceneSpriteSelectedFX(sprite.getGlitterHandlerPeer().getRelatedProject(), currentScene_, sprite,  this);
  }
  
  
  /**
   * Finds the handler by its underlying base sprite. The removal is posted to the FX thread, and
   * the handler itself stays in the chain.
   */
  public final synchronized void handleSpriteRemovedEvent(
          PGSpriteData spriteData)
  {
    SpriteHandler toRemove = SpriteHandler
            .getHandlerByBaseDataQuiet(currentHandlers_, spriteData);
    if (toRemove != null) {
      Platform.runLater(() -> toRemove.handleBeingRemoved());
    }

  }

  /**
   * Owns one sprite button and its listeners, and is also a node of the panel's handler chain.
   */
  static final class SpriteHandler
    implements PGSceneSpriteDetailsData.CostumeRefReferenceListener,
      PGSceneSpriteDetailsListener
  {
    /**
     * Package-visible so that the static lookups can compare it directly.
     */
    final PGSceneSpriteDetailsData glitterSprite_;
    private final FXButton spriteButton_;
    private final SceneSpritesListPanel parent_;
    /**
     * Next-older handler in the chain; null for the oldest one.
     */
    private final SpriteHandler previous_;
    private final GlitterUtils.DeleteOrReturnHandler deleteHandler_;
    private final ItemSelectionKiosk selectionKiosk_;

    @Override
    public ListenerOption pGSceneSpriteDetailsCommitPerformed(PGSceneSpriteDetailsData baseData,
        Object sourceMaybeNull)
    {
      return ListenerOption.IS_KEEP;
    }

    /**
     * Builds a button with the sprite name and a select callback, wraps it in a delete/return
     * control, then adds a 64.0 thumbnail and a context menu. Listeners are registered last. The
     * caller makes the result the new chain head.
     */
    public SpriteHandler(
      FXFlowLayout spritesLayout,
      FXButton.SelectionSet selectionSet,
      ItemSelectionKiosk selectionKiosk,
      PGSceneSpriteDetailsData glitterSprite,
      SceneSpritesListPanel parent,
      SpriteHandler previous)
    {
      this.selectionKiosk_ = selectionKiosk;
      this.glitterSprite_ = glitterSprite;
      this.parent_ = parent;

      previous_ = previous;
      
      FXElementSource.SimpleButtonBuilder bb = new FXElementSource.SimpleButtonBuilder(
          glitterSprite_.getSceneSpriteNameValue(), this::spriteSelectedFX);
      
      
      // Delete and reactivate only toggle the sprite's active flag, so the sprite stays in the
      // scene; isActive reads the flag from the model.
      deleteHandler_ = GlitterUtils.createWithDeleteReturn(spritesLayout.newElement(), bb, new GlitterUtils.DeleteOrReturnUser()
      {
        @Override
        public void setToReactivate()
        {
          setActiveFX(true);
        }
        
        @Override
        public void setToDelete()
        {
          setActiveFX(false);
          
        }
        
        @Override
        public boolean isActive()
        {
          return glitterSprite_.isActive();
        }
      });
      
      // Clicking selects the button within the shared set.
      spriteButton_ = bb.getResult().linkToSelectionSet(selectionSet).setSelectOnClick();

      spriteButton_.setGraphic(glitterSprite.getGlitterHandlerPeer().createThumbnailFX(64.0)).setGraphicAbove();
      
      
      
      FXMenu cm = spriteButton_.setContextMenuFX();
      cm.addItem("Delete sprite from scene", this::doDelete);
      
      // These registrations are undone by removeListeners, through disengage or
      // handleBeingRemoved.
      glitterSprite_.addCostumeRefRefListener(this, true);
      glitterSprite_.addListener(this, true);
    }

    final void setActiveFX(boolean isActive)
    {
      // Passes this as the source so that pGSceneSpriteDetailsActiveStateChanged ignores the echo
      // of its own change.
      glitterSprite_.setActive(isActive, this);
      
    }

    /**
     * Listeners are removed at once so no further updates arrive, while the button removal is
     * posted to the FX thread.
     */
    public void handleBeingRemoved()
    {
      removeListeners();
      Platform.runLater(() -> {
        spriteButton_.removeFromSceneFX();
      });
      

    }

    private final void removeListeners()
    {
      glitterSprite_.removeCostumeRefRefListener(this);
      glitterSprite_.removeListener(this);
    }

    private final void doDelete()
    {
      Thread.dumpStack();
      Debug.finishMeMarker();
    }
    
    public void setSelectedFX()
    {
      spriteButton_.setSelectedFX(true);
    }

    
    /**
     * Walks from listEnd through previous_ and returns the first handler whose scene sprite is the
     * query by identity, or null.
     */
    public static final SpriteHandler getHandlerByBaseSpriteQuiet(SpriteHandler listEnd, PGSceneSpriteDetailsData querySprite)
    {
      for(SpriteHandler current = listEnd; current != null; current = current.previous_) {
        if (current.glitterSprite_ == querySprite) {
          return current;
        }
      }
      return null;
    }
    
    /**
     * Compares the underlying base sprite instead. If one base sprite is placed twice, the newest
     * handler is the one returned.
     */
    public static final SpriteHandler getHandlerByBaseDataQuiet(SpriteHandler listEnd, PGSpriteData querySprite)
    {
      for(SpriteHandler current = listEnd; current != null; current = current.previous_) {
        if (current.glitterSprite_.getBaseSprite() == querySprite) {
          return current;
        }
      }
      return null;
    }

    /**
     * Only detaches the listeners; the button leaves when the panel clears the layout.
     */
    public void disengage()
    {
      removeListeners();      
    }
    
    private final void spriteSelectedFX()
    {
      parent_.sceneSpriteSelectedByUserFX(glitterSprite_);
    }
    
    /**
     * Thumbnail changes are posted to the FX thread. Refreshes use createNormalThumbnailFX rather
     * than the 64.0 size used at construction.
     */
    private final void requestUpdateImage()
    {
      Platform.runLater(() -> {    
        spriteButton_.setGraphic(glitterSprite_.getGlitterHandlerPeer().createNormalThumbnailFX());
      });
    }

    @Override
    public void costumeRefReferenceChanged(PGCostumeInfoData newValue)
    {
      requestUpdateImage();
    }
    
    @Override
    public void costumeRefReferenceRemoved()
    {
      requestUpdateImage();
    }

    @Override
    public ListenerOption pGSceneSpriteDetailsSingleRefLost(PGSceneSpriteDetailsData baseData, Object ref)
    {
      return ListenerOption.IS_KEEP;
    }

    @Override
    public void pGSceneSpriteDetailsDeleted(PGSceneSpriteDetailsData baseData, Object source)
    {
      
    }

    @Override
    public void spriteXChanged(PGSceneSpriteDetailsData baseData,
        double newValue, Object sourceMaybeNull)
    {
      
    }

    @Override
    public void spriteYChanged(PGSceneSpriteDetailsData baseData,
        double newValue, Object sourceMaybeNull)
    {
      
    }

    @Override
    public void scaleChanged(PGSceneSpriteDetailsData baseData,
        double newValue, Object sourceMaybeNull)
    {
      
    }

    @Override
    public void clockAngleChanged(PGSceneSpriteDetailsData baseData,
        double newValue, Object sourceMaybeNull)
    {
      
    }

    @Override
    public void isVisibleChanged(PGSceneSpriteDetailsData baseData,
        boolean newValue, Object sourceMaybeNull)
    {
      
    }

    @Override
    public void isDraggableChanged(PGSceneSpriteDetailsData baseData,
        boolean newValue, Object sourceMaybeNull)
    {
      
    }

    @Override
    public void sceneSpriteNameChanged(PGSceneSpriteDetailsData baseData,
        String newValue, Object sourceMaybeNull)
    {
      // The name event may come from any thread, so the label update is posted with runLater.
      Platform.runLater(() -> {
        spriteButton_.setTextFX(newValue);
      });
      
    }

    @Override
    public void pGSceneSpriteDetailsActiveStateChanged(
        PGSceneSpriteDetailsData baseData, boolean newValue, Object source)
    {
      // Changes this handler made through setActiveFX are skipped, since the delete/return control
      // already shows them; changes from elsewhere update that control.
      if (source != this) {
        deleteHandler_.updateStateFX(newValue);
      }
      
    }

    @Override
    public void layerIndexChanged(PGSceneSpriteDetailsData baseData,
        int newValue, Object sourceMaybeNull)
    {
      Debug.println("Layouer index changed:", newValue);
    }

    @Override
    public void uidChanged(PGSceneSpriteDetailsData baseData,
        ShellGUID newValue, Object sourceMaybeNull)
    {
      
    }
  }  

}
