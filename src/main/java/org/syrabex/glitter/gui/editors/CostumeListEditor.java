package org.syrabex.glitter.gui.editors;

import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXElementSource;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBox;
import onion.fx.FXScrollPane;
import onion.fx.FXToggleButton;
import onion.fx.FXToolBar;
import onion.fx.SimpleFXDragTargetHandler;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemAdapter;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.CostumesInPGCostumeSetListener;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Lists the costumes of the current project as toggle buttons with thumbnails. Several can be
 * selected for Clone, and sprite drags from the same project are accepted.
 */
public class CostumeListEditor {

  // =======================================================================
  private final ApplicationHub hub_;

  /** Drop zone to add costumes. */
  private final FXScrollPane paneScroller_;

  /**
   * Holds one button per CostumeHandler and is emptied with clearAll whenever the handlers are
   * rebuilt.
   */
  private final FXFlowLayout spritesLayout_;

  /** All costume handlers. These are 1:1 with the costumes in the
   * PGCostumeSetData but allows us to keep them in a Vector for simpler
   * management.
   */
  private final SimpleVector<CostumeHandler> costumes_;

  /**
   * Null means no project is loaded, and every action and drag handler returns early in that case.
   */
  private AppProjectData currentProjectData_;

  private final FXButton cloneButton_;

  private final FXButton exportButton_;

  /** A vector of the selected sprites whose attributes are to be
   * modified by common changes. */
  private final SimpleVector<CostumeHandler> selected_;

  /** The toolBenchBar for the controls. */
  private final FXToolBar controlBar_;

  /** The editor environment. */
  private final EditorEnvironmentI environment_;

  /**
   * Registered once in the constructor. It removes itself the first time the current project
   * closes, and nothing in this class adds it again.
   */
  private final GlitterSystemListener meAsSystemListener_;

  /**
   * A single appended costume adds one handler. Every other change to the set rebuilds all
   * handlers, so the button order follows the set.
   */
  private final CostumesInPGCostumeSetListener meAsSpritesListener_;

  /** The costumes data for the current project. */
  private PGCostumeSetData currentCostumesData_;
  
  // =======================================================================  
  public CostumeListEditor(FXElement target, ApplicationHub hub, EditorEnvironmentI environment) {
    costumes_ = new SimpleVector<>();
    selected_ = new SimpleVector<>();
    hub_ = hub;
    environment_ = environment;

    FXLineBox downLayout = target.setVBoxStandardInsets();
    
    downLayout.neverGrow().newElement().setAsLabel("All costume list").setAsGeneralSubHeading();
    controlBar_ = downLayout.newElement().setAsHorizontalToolBar();
    
    controlBar_.newElement()
        .setAsButton("Library", GameComConstants.LIBRARY_IMAGE_MARKER, this::doLibrarySprite)
        .setGraphicAbove();

    controlBar_.newElement()
        .setAsButton("New", GameComConstants.NEW_IMAGE_MARKER, this::doNewSprite)
        .setGraphicAbove();

    controlBar_.newElement()
        .setAsButton("Import", GameComConstants.FROM_FILE_IMAGE_MARKER, this::doFileSpriteFX)
        .setGraphicAbove();
    
    paneScroller_ = downLayout.alwaysGrow().newElement().createScrollingFitToWidth();
    spritesLayout_ = paneScroller_.getContents().setFlowLayoutLeftToRightStandardInsets();
    paneScroller_.setDragHandler(new SimpleFXDragTargetHandler() {

      @Override
      public void doOver(DragEvent event, double objectActualX, double objectActualY) {
        handleDragOverFX(event);
      }
      
      @Override
      public void doDropped(DragEvent event, double objectActualX, double objectActualY) {
        handleDragDroppedFX(event);
      }
    });

    // =====================================================================

    downLayout.neverGrow().newElement().setAsLabel("Actions").setAsSmallLabel();

    FXFlowLayout actionLayout = downLayout.newElement().setFlowLayoutLeftToRightStandardInsets();
    
    cloneButton_ = actionLayout.newElement().setAsButton("Clone", this::doCloneFX);
    exportButton_ = actionLayout.newElement().setAsButton("Export", this::doExportFX);

    actionLayout.newElement().setAsButton("Clear Select", this::clearSelectionFX);
    
    // =====================================================================
    meAsSystemListener_ = new GlitterSystemAdapter() {

      @Override
      public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
        if (closingProject == currentProjectData_) {
          // closeProjectFX checks the project again because currentProjectData_ may have changed
          // before the queued run.
          FXUtil.fxRun(() -> closeProjectFX(closingProject));
          return ListenerOption.IS_REMOVE;
        }
        return ListenerOption.IS_KEEP;
      }

      @Override
      public void eventDefaultHandled() {
      }
    };

    /** Convenience method use by `meAsSpritesListener_`. */
    Runnable rebuildCostumes = this::rebuildListFX;

    meAsSpritesListener_ = new CostumesInPGCostumeSetListener() {

      @Override
      public void costumesAdded(PGCostumeInfoData child) {
        FXUtil.fxRun(() -> addCostumeFX(child));
      }

      @Override
      public void costumesRemoved(PGCostumeInfoData child) {
        FXUtil.fxRun(rebuildCostumes);
      }

      @Override
      public void costumesAddedAfter(PGCostumeInfoData baseNode, PGCostumeInfoData addedNode) {
        FXUtil.fxRun(rebuildCostumes);
      }

      @Override
      public void costumesAddedBefore(PGCostumeInfoData baseNode, PGCostumeInfoData addedNode) {
        FXUtil.fxRun(rebuildCostumes);
      }

      @Override
      public void allCostumesRemoved() {
        FXUtil.fxRun(rebuildCostumes);
      }
    };

    hub.addListener(meAsSystemListener_, true);
  }
  
  // =====================================================================
  private final void doExportFX() {
    AppProjectData currentProjectData = currentProjectData_;
    if (currentProjectData == null) return;
    
    PGCostumeInfoData[] sprites = new PGCostumeInfoData[selected_.size()];
    for (int i = sprites.length - 1; i >= 0; i--) {
      sprites[i] = selected_.get(i).glitterSprite_;
    }

    Thread.dumpStack();
  }

  private final void doCloneFX() {
    // Works on a copy of the selection. Each selected costume asks its node for a clone and has
    // its button cleared, then the selection is emptied.
    CostumeHandler[] selected = selected_.copyInto(new CostumeHandler[selected_.size()]);
    for (CostumeHandler sh : selected) {
      PGCostumeInfoData pg = sh.getBaseData();
      pg.getRelatedCostumeNodePeer().createCloneFX();
      sh.setSelectedFX(false);
    }
    selected_.removeAllElements();
  }

  private final void clearSelectionFX() {
    CostumeHandler[] selected = selected_.copyInto(new CostumeHandler[selected_.size()]);
    for (CostumeHandler sh : selected) {
      sh.setSelectedFX(false);
    }
    selected_.removeAllElements();
  }

  // =====================================================================
  /** Convenience method used by {@link CostumeHandler#clickedFX()} to 
   * add this to the selection for a group modification. 
   * <p>Note that if there is already a matching costume in the list of
   * currently selected costume then we encounter an <em>unexpected</em>
   * error.</p>
   */
  private void addSelectionFX(CostumeHandler costumeHandler) {
    // A duplicate add only prints a stack trace, and the selection keeps one entry per handler.
    // The buttons are enabled in both branches.
    if (selected_.containsByReference(costumeHandler)) {
      // This is an unexpected error.
      Thread.dumpStack();
    } else {
      selected_.add(costumeHandler);
    }
    cloneButton_.setDisableFX(false);
    exportButton_.setDisableFX(false);
  }

  // =====================================================================
  /** Convenience method used by {@link CostumeHandler#clickedFX()} to 
   * remove this from the currently selected sprites. Can use a 
   * reference comparison.
   * <p>If this was <em>not</em> in the set of current selected 
   * costumes the we encounter an <em>unexpected</em> error.</p>
   * @param spriteHandler the sprite handler we are removing if
   *      it is currently present in the set of selected costumes.
   */
  public void removeSelectionFX(CostumeHandler spriteHandler) {
    if (!selected_.containsByReference(spriteHandler)) {
      // This is an unexpected error.
      Thread.dumpStack();
    } else {
      selected_.removeElementByReference(spriteHandler);
    }
    // Clone and Export are disabled once the last selected costume is removed.
    cloneButton_.setDisableFX(selected_.isEmpty());
    exportButton_.setDisableFX(selected_.isEmpty());
  }

  // =====================================================================
  /** Handle the drag over.
   */
  private final void handleDragOverFX(DragEvent de) {
    if (currentProjectData_ == null) return;

    Dragboard db = de.getDragboard();
    
    Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
    // A drag without a sprite reference is left unanswered. A reference gets COPY only if it
    // belongs to the current project, and NONE otherwise.
    if (spriteRefO != null) {
      String spriteRefEncoded = spriteRefO.toString();
      if (GlitterSprite.isRefConnectedToProject(spriteRefEncoded, currentProjectData_)) {
        de.acceptTransferModes(TransferMode.COPY);
      } else {
        de.acceptTransferModes(TransferMode.NONE);
      }
    }
  }

  // =====================================================================
  /** Handle the drag dropping the sprite into the list.
   * @param de the drop event
   */
  private final void handleDragDroppedFX(DragEvent de) {
    // The field is read once so that the null check and the lookup use the same project.
    AppProjectData relatedProjectData = currentProjectData_;
    if (relatedProjectData == null) return;
    
    Dragboard db = de.getDragboard();
    
    Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
    if (spriteRefO != null) {
      String spriteRefEncoded = spriteRefO.toString();
      GlitterSprite.getRefSpriteQuiet(spriteRefEncoded, relatedProjectData);
    }
    
    // The drop is consumed even when it carried no sprite reference.
    de.consume();
  }

  // =====================================================================
  /** Disable the actions. */
  private final void disableActionsFX() {
    cloneButton_.setDisableFX(true);
    exportButton_.setDisableFX(true);
  }

  // =====================================================================
  /**
   * Called to remove the current project from this costume editor.
   */
  public synchronized void clearProjectFX() {

    // refreshListFX sets the project and the costume set together, so a non-null project implies a
    // costume set to detach from.
    if (currentProjectData_ != null) {
      // Costume events for the old set are stopped before the handlers are torn down.
      currentCostumesData_.removeCostumesListener(meAsSpritesListener_);
      disableActionsFX();
      
      clearItemsFX();
      currentProjectData_ = null;
    }
  }

  // =====================================================================
  /** Clear the current registered costumes and associated handlers. 
   * <p>This clears the editor's list of handlers and the selection,
   * disengages the handlers and removes them from the GUI.</p>
   */
  private final synchronized void clearItemsFX() {
    // Both lists are emptied before the handlers are disengaged from a copy. The layout is cleared
    // last.
    CostumeHandler[] current = costumes_.copyInto(new CostumeHandler[costumes_.size()]);

    costumes_.removeAllElements();
    selected_.removeAllElements();

    for (int i = current.length - 1; i >= 0; i--) {
      current[i].disengage();
    }

    spritesLayout_.clearAll();
  }  

  // =======================================================================
  /** Close the project in question. If this is the current
   * project handled by this editor it will be cleared.
   */
  private final void closeProjectFX(AppProjectData closingProject) {
    if (closingProject == currentProjectData_) {
      clearProjectFX();
    }
  }

  // =======================================================================
  private final void doNewSprite() {
    if (currentProjectData_ == null) return;

    GlitterProjectBundle currentProject = currentProjectData_.getGlitterHandlerPeer();

    if (currentProject != null) {
      currentProject.createNewSprite();
    }
  }

  // =======================================================================
  /** Library a new sprite to be part of the currently selected project. */
  private final void doLibrarySprite() {
    if (currentProjectData_ != null) {
      environment_.requestNewLibrarySprite(currentProjectData_);
    }
  }

  // =======================================================================
  /** Create a new file sprite to be part of the currently selected project. */
  private final synchronized void doFileSpriteFX() {
    environment_.requestImportSpriteFX(currentProjectData_);
  }

  // =======================================================================
  public void refreshListFX(AppProjectData projectData, PGCostumeSetData data) {
    PGCostumeSetData currentCostumesData = currentCostumesData_;
    // For the same set, the handlers are rebuilt and the listener stays registered. For a new set,
    // the old project is detached first so the listener is never on two sets, then the new set is
    // attached.
    if (currentCostumesData == data) {
      clearItemsFX();
    } else {
      if (currentProjectData_ != null) {
        clearProjectFX();
      }
      currentProjectData_ = projectData;
      currentCostumesData_ = data;
      data.addCostumesListener(meAsSpritesListener_);
    }
    // Both branches end by re-adding every costume from currentCostumesData_.
    readdSpritesFX();
  }

  // =======================================================================
  /** Rebuild list of the costumes in this form. This uses the GUI. It is
   * used when the costumes list changes other than by a single addition.
   */
  private final void rebuildListFX() {
    CostumeHandler[] current = costumes_.copyInto(new CostumeHandler[costumes_.size()]);

    costumes_.removeAllElements();
    selected_.removeAllElements();

    for (int i = current.length - 1; i >= 0; i--) {
      current[i].disengage();
    }

    spritesLayout_.clearAll();
    readdSpritesFX();
  }

  // =======================================================================
  /** Add the new singular costume. 
   */
  private final void addCostumeFX(PGCostumeInfoData child) {
    /* Only add if it is part of our current project. */
    if (child.getRelatedCostumeNodePeer().getRelatedProject() == currentProjectData_) {
      // Costumes from any other project are ignored. A new handler is never added to the
      // selection.
      costumes_.addElement(new CostumeHandler(spritesLayout_, child, this));
    }
  }

  // =======================================================================
  /** Re-add all the costumes from the current project (if present). */
  private final void readdSpritesFX() {
    PGCostumeSetData data = currentCostumesData_;
    if (data != null) {
      PGCostumeInfoData[] currentSprites = data.getCostumes(true);

      for (int i = 0; i < currentSprites.length; i++) {
        costumes_.addElement(new CostumeHandler(spritesLayout_, currentSprites[i], this));
      }
      // The selection is always empty at this point, so Clone and Export start disabled.
      disableActionsFX();
    } else {
      /* No need to clear anything as has just been done. */
      Debug.println("REBUILD SPRITES BUT NO DATA");
      Thread.dumpStack();
    }
  }

  // =======================================================================
  /** Inner class handling a costume. In particular the costume is related
   * to a PGCostumeInfoData. That, in turn, is related to its parent project.
   */
  static final class CostumeHandler {
    final PGCostumeInfoData glitterSprite_;
    private final FXToggleButton spriteButton_;
    private final CostumeListEditor parent_;

    // ====================================================================
    public CostumeHandler(FXFlowLayout spritesLayout, PGCostumeInfoData glitterSprite, CostumeListEditor parent) {
      glitterSprite_ = glitterSprite;
      parent_ = parent;

      FXElementSource.ToggleButtonBuilder bb 
          = new FXElementSource.ToggleButtonBuilder(glitterSprite_.getCostumeNameValue());

      // Delete and reactivate only toggle the costume's active flag and leave it in the set. An
      // inactive costume shows a disabled button.
      GlitterUtils.createWithDeleteReturn(spritesLayout.newElement(), bb, new GlitterUtils.DeleteOrReturnUser() {

        @Override
        public boolean isActive() {
          return glitterSprite_.isActive();
        }

        @Override
        public void setToDelete() {
          setActiveFX(false);
        }

        @Override
        public void setToReactivate() {
          setActiveFX(true);
        }

      });
      spriteButton_ = bb.getResult();
      spriteButton_.setGraphic(glitterSprite.getRelatedCostumeNodePeer().createThumbnailFX(64.0)).setGraphicAbove();

      spriteButton_.setOnClickAction(this::clickedFX);

      // The button's enabled state starts from the costume's active flag.
      checkActiveFX();
    }

    // ====================================================================
    /** Set the underlying toggle as  selected. */
    public void setSelectedFX(boolean selected) {
      spriteButton_.setSelectedFX(selected);
    }

    // ====================================================================
    public PGCostumeInfoData getBaseData() {
      return glitterSprite_;
    }

    // ====================================================================
    /** Clicked so add to or remove from the selection depending on the toggle. */
    private final void clickedFX() {
      // The toggle state after the click decides whether this handler joins or leaves the editor's
      // selection.
      if (spriteButton_.isSelected()) {
        parent_.addSelectionFX(this);
      } else {
        parent_.removeSelectionFX(this);
      }
    }

    // ====================================================================
    /** Set the representation based on whether the costume is considered 
     * active or not.
     */
    private final void checkActiveFX() {
      spriteButton_.setDisableFX(!glitterSprite_.isActive());
    }

    // ====================================================================
    /** Set whether the costume is active and update the appearance. */
    final void setActiveFX(boolean isActive) {
      // The flag is stored first so that checkActiveFX reads the new value.
      glitterSprite_.setActive(isActive);
      checkActiveFX();
    }

    // ====================================================================
    /** Remove any listeners held by this handler. There are currently none. */
    private final void removeListeners() {
    }

    // ====================================================================
    public void setSelectedFX() {
      // Only the button changes here. The editor's selected_ list is not updated.
      spriteButton_.setSelectedFX(true);
    }

    // ====================================================================
    public void disengage() {
      // Every handler the editor drops is disengaged, which is where any listeners added later
      // must be released.
      removeListeners();
    }

    // ====================================================================
  }

  // =========================================================================
}
