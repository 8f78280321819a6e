/*
 * Builds and maintains the part of a JavaFX object tree that shows one project: a root item
 * labelled with the project name, with Design, Code (holding a Scripts leaf) and Targets items
 * beneath it. Clicks on these items are forwarded as selection events to the shared selection
 * kiosk, and the public setSelect methods let other panels highlight the same items from outside.
 * The recorded primary stage is shared state: stage and design events are fired only after
 * rebuildStageFX has stored a non-null stage. The constructor defers creating the selection set
 * and recording the stage to a later JavaFX pulse.
 */
package org.syrabex.glitter.gui.panels;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;

import onion.fx.FXButton;
import onion.fx.FXTreeItem;

import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.AbstractNonDraggableObjectRef;
import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.ObjectRef;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpuproject.MPUGlitterStage;
import org.syrabex.glitter.project.GlitterBitmap;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectListener;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKioskAccess;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class MPUProjectTree {
  /**
   * Item labelled "Code"; it owns the nested Scripts item, so both stage and script selection go
   * through it.
   */
  private final StageRef stageRef_;

  private final ProjectRef projectRootRef_;
  private final MPUProjectData      projectData_;
  private final ItemSelectionKioskAccess selectionKiosk_;
  /**
   * Null until rebuildStageFX runs; while null, stageSelectedFX and designSelectedFX fire nothing.
   */
  private MPUGlitterStage primaryStage_;

  /**
   * Created by clearAllAndRebuildFX, not in the constructor, so clearSelectedFX works only after
   * the deferred rebuild has run.
   */
  private FXButton.SelectionSet currentObjectSelectionSet_;

  private final ApplicationHub hub_;

  @SuppressWarnings("unused")
  private final String panelID_;
  
  private final DesignRef designNode_;
  private final TargetsRef targetsNode_;

  public MPUProjectTree(FXTreeItem<ObjectRef> itemsRoot,
                         MPUProjectData             projectData,
                         ItemSelectionKioskAccess itemContainer, 
                         String panelID,
                         ApplicationHub hub) {
    projectData_   = projectData;
    selectionKiosk_ = itemContainer;
    panelID_ = panelID;
    hub_ = hub;

    // The project root must exist before the child items, because each child adds its leaf under
    // the root's tree item. The children are then created in order: Design, Code, Targets.
    projectRootRef_ = new ProjectRef(this, projectData, itemsRoot);
    FXTreeItem<ObjectRef> projectRoot = projectRootRef_.getTreeItem();
    designNode_  = new DesignRef(projectRoot, projectData, this);
    stageRef_    = new StageRef(projectRoot, projectData, this);
    targetsNode_ = new TargetsRef(projectRoot, projectData, this);
    
    // The stage is read now, on the calling thread, and captured by the lambda, so the deferred
    // rebuild records the stage as it was at construction.
    MPUGlitterStage primaryStage = projectData.getGlitterHandlerPeer().getPrimaryStage();

    // Runs after the constructor returns, so for a short time primaryStage_ and the selection set
    // are both still null.
    Platform.runLater(()->{
      clearAllAndRebuildFX();
      rebuildStageFX(primaryStage);
    });
  }

  @SuppressWarnings("unused")
  public void doRemoveFX(final FXTreeItem<ObjectRef> itemsRoot) {
    projectRootRef_.removeFX();
  }

  /**
   * Compares by identity, so a different object with equal content does not match.
   */
  public boolean isMatchingProject(MPUProjectData query) {
    if (projectData_==query) return true;
    return false;
  }

  @SuppressWarnings("unused")
  private ThreadPool getThreads() {
    return hub_.getThreads();
  }

  /**
   * Starts a fresh selection set each time, which drops any buttons that were selected before.
   */
  private synchronized void clearAllAndRebuildFX() {
    currentObjectSelectionSet_ = FXButton.createNewSelectionSet();
  }

  public void clearSelectedFX() {
    currentObjectSelectionSet_.clearAllSelectionsFX();
  }


  /**
   * Image data on the dragboard is checked first, so a drop that carries both an image and files
   * takes the image branch and builds no sprite.
   */
  private final void handleDragDroppedFX(final DragEvent  de,
                                         final AppProjectData project) {

    final Dragboard db = de.getDragboard();
    if (db.hasImage()) {
      final Image img = db.getImage();
      de.setDropCompleted(true);
    } else if (db.hasFiles()) {
      final List<File> files = db.getFiles();
      final SimpleVector<GlitterImage> builtImages = new SimpleVector<>();
      
      // A file that fails to read is logged and skipped, so a single bad file does not abort the
      // rest of the drop.
      for (final File file: files) {
        // Lowercased so that suffix checks such as ".SVG" match. The lowercased form also becomes
        // the image's name: dropping "Hero.PNG" yields a bitmap named from "hero.png" with its
        // suffix removed by IOTools.
        String fileName = file.getName().toLowerCase();
        try {
          // SVG files are kept as text and parsed with the hub's path parser; every other file is
          // decoded as a raster image.
          if (fileName.endsWith(".svg")) {
            String fileText = IOTools.readText(file);

            builtImages.addElement(new GlitterSVG(IOTools.getFileNameWithoutFileSuffix(fileName),
                                     fileText, false,
                                     hub_.getPathLexParser(),
                                     hub_.getPrefs().getDefaultCreateJITAccessSVGValue()));
          } else {
            FileInputStream input = new FileInputStream(file);
            try {
              Image image = new Image(input);
              builtImages.addElement(
                     new GlitterBitmap(IOTools.getFileNameWithoutFileSuffix(fileName),
                                       image,
                                       2));
            } finally {
              // Closed in finally so the stream is released even when Image construction throws.
              input.close();
              input = null;
            }
          }
        } catch (IOException e) {
          SimpleLogger.le("Problems reading image file:",e);
          e.printStackTrace();
        }
      }
      // The drop is reported as complete even when some or all files failed to read.
      de.setDropCompleted(true);
      // One sprite is built from all successfully read images in drop order, and it is named after
      // the first of them. With no images read, no sprite is created.
      if (builtImages.size()>0) {
        project.getGlitterHandlerPeer().createNewSprite(builtImages.get(0).getImageDefaultName(),
                           builtImages.copyInto(new GlitterImage[builtImages.size()]));
      }
    }
    // Consumed on both branches, and also when the dragboard held neither images nor files.
    de.consume();
  }



  /**
   * Selects the Scripts leaf under Code, the same action as setSelectStageScriptsFX.
   */
  public void stageCodeSelectedFX() {
    stageRef_.codeSelectedByExternalFX();
  }

  public void setSelectProjectFX() {
    projectRootRef_.selectFX();
  }

  public final void setSelectStageScriptsFX() {
    stageRef_.codeSelectedByExternalFX();
  }
  
  public final void setSelectDesignFX() {
    designNode_.selectedByExternalFX();
  }
  
  public final void setSelectTargetsFX() {
    targetsNode_.selectedByExternalFX();
  }
  
  public final void setSelectStageFX() {
    stageRef_.selectedByExternalFX();
  }

  /**
   * Root item for the project; it keeps its label in step with the project name through a project
   * listener.
   */
  static final class ProjectRef extends AbstractNonDraggableObjectRef
                                implements ObjectRef{
    private final MPUProjectTree parent_;
    private final MPUProjectData data_;
    private final MPUProjectListener meAsProjectListener_;
    
    final FXTreeItem<ObjectRef> projectRoot_;
    
    public ProjectRef(MPUProjectTree        parent,
                      MPUProjectData data, 
                      final FXTreeItem<ObjectRef> itemsRoot) {
      parent_ = parent;
      data_     = data;
      
      // Of all the callbacks, only a name change touches the tree, refreshing the root item's
      // label. The callbacks that return a value answer IS_KEEP, so the listener stays registered.
      meAsProjectListener_ = new MPUProjectListener() {
        @Override
        public ListenerOption mPUProjectCommitPerformed(MPUProjectData baseData, Object sourceMaybeNull) {
          return ListenerOption.IS_KEEP;
        }
        
        @Override
        public void projectNameChanged(MPUProjectData baseData, String newValue, Object sourceMaybeNull) {
          projectRoot_.valueUpdatedFX();
        }
        
        @Override
        public void projectAuthorChanged(MPUProjectData baseData, String newValue, Object sourceMaybeNull) {
        }
        
        @Override
        public ListenerOption mPUProjectSingleRefLost(MPUProjectData baseData, Object ref) {
          return ListenerOption.IS_KEEP;
        }
        
        @Override
        public void mPUProjectDeleted(MPUProjectData baseData, Object source) {
        }

        @Override
        public void primaryActionSetScriptChanged(final MPUProjectData baseData,
                                                  final String map,
                                                  final Object source) {
        }
      };
      
      // Registered here and removed in removeFX; without that call, a discarded tree would go on
      // receiving project events.
      data.addListener(meAsProjectListener_, true);
      
      projectRoot_ = itemsRoot.addLeafFX(this);
      // Expanded so that the Design, Code and Targets children are visible straight away.
      projectRoot_.expand();
    }
    
    public void selectFX() {
      projectRoot_.selectFX();
    }
    
    public void removeFX() {
      // Unregisters before removing the item, so no name change can refresh an item that is
      // leaving the scene.
      data_.removeListener(meAsProjectListener_);
      
      projectRoot_.removeFromSceneFX();
    }
    
    private FXTreeItem<ObjectRef> getTreeItem() {
      return projectRoot_;
    }
    
    
    
    @Override
    public String toString() {
      // Label text for the root, for example "App:Demo" for a project named Demo, and rebuilt from
      // the current name each time it is called.
      return "App:"+data_.getProjectNameValue();
    }

    @Override
    public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
      // A user click on the root reports the project itself, with no stage involved.
      selectionKiosk.fireMpuProjectSelectedFX(data_);
    }

    @Override
    public void handleDragDropFX(DragEvent me) {
    }
  }

  
  static final class StageRef extends AbstractNonDraggableObjectRef
                              implements ObjectRef {
    private final MPUProjectTree parent_;
    private final FXTreeItem<ObjectRef> stageTreeNode_;
    private final StageScriptHandler stageScriptNode_;    
    
    public StageRef(final FXTreeItem<ObjectRef> projectRoot,
                    MPUProjectData              project,
                    MPUProjectTree              parent) {
      parent_ = parent;
      stageTreeNode_   = projectRoot.addLeafFX(this);
      MPUStageData stageData = project.getStage();
      // The Scripts leaf is created as a child of the Code item and is bound to the stage data
      // that exists now.
      stageScriptNode_ = new StageScriptHandler(stageTreeNode_, project, stageData);
    }
    
    public void selectedByExternalFX() {
      stageTreeNode_.selectFX();
    }
    
    public void codeSelectedByExternalFX() {
      stageScriptNode_.selectedByExternalFX();
    }
    
    public void clearGraphicFX() {
      stageTreeNode_.clearGraphicFX();
    }
    
    public void setGraphicFX(Node thumb) {
      stageTreeNode_.setGraphicFX(thumb);
    }
   
    public String toString() {
      return "Code";
    }

    @Override
    public void handleDragDropFX(DragEvent         me) {
    }

    @Override
    public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
      // Goes through the outer tree so the event is fired only once a primary stage is recorded.
      parent_.stageSelectedFX();
    }
  }

  private static final class DesignRef extends AbstractNonDraggableObjectRef
                                       implements ObjectRef {
    private final MPUProjectTree parent_;
    private final FXTreeItem<ObjectRef> stageTreeNode_;
    
    public DesignRef(final FXTreeItem<ObjectRef> projectRoot,
                     MPUProjectData              project,
                     MPUProjectTree              parent) {
      parent_ = parent;
      stageTreeNode_ = projectRoot.addLeafFX(this);
      // The stage is fetched but not stored; this item keeps no stage data.
      project.getStage();
    }
    
    public void selectedByExternalFX() {
      stageTreeNode_.selectFX();
    }
    
    public void clearGraphicFX() {
      stageTreeNode_.clearGraphicFX();
    }
    
    public void setGraphicFX(Node thumb) {
      stageTreeNode_.setGraphicFX(thumb);
    }
   
    public String toString() {
      return "Design";
    }

    @Override
    public void handleDragDropFX(DragEvent me) {
    }

    @Override
    public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
      // Fires the design event, which the outer method gates on a primary stage being present.
      parent_.designSelectedFX();
    }
  }

  private static final class TargetsRef extends AbstractNonDraggableObjectRef
                                        implements ObjectRef {
    private final MPUProjectTree parent_;
    private final FXTreeItem<ObjectRef> stageTreeNode_;
    
    public TargetsRef(final FXTreeItem<ObjectRef> projectRoot,
                     MPUProjectData              project,
                     MPUProjectTree              parent) {
      parent_ = parent;
      stageTreeNode_ = projectRoot.addLeafFX(this);
      // The stage is fetched but not stored, as in DesignRef.
      project.getStage();
    }
    
    public void selectedByExternalFX() {
      stageTreeNode_.selectFX();
    }
    
    public void clearGraphicFX() {
      stageTreeNode_.clearGraphicFX();
    }
    
    public void setGraphicFX(Node thumb) {
      stageTreeNode_.setGraphicFX(thumb);
    }
   
    public String toString() {
      return "Targets";
    }

    @Override
    public void handleDragDropFX(DragEvent me) {
    }

    @Override
    public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
      // Selecting Targets fires the same design event as the Design item, so listeners cannot tell
      // the two apart.
      parent_.designSelectedFX();
    }
  }

  
  
  private final void stageSelectedFX() {
    MPUGlitterStage stage = primaryStage_;
    if (stage!=null) {
      // The stage's base data travels with the project, so listeners receive the stage that
      // rebuildStageFX last recorded.
      selectionKiosk_.fireStageSelectedFXForMpu(projectData_, stage.getBaseData());
    }
  }

  private final void designSelectedFX() {
    MPUGlitterStage stage = primaryStage_;
    if (stage!=null) {
      // The stage is only checked for null here; the event itself carries just the project.
      selectionKiosk_.fireDesignSelectedFXForMpu(projectData_);
    }
  }

  /**
   * Records the stage used by later selection events and clears the Code item's graphic. Passing
   * null disables stage and design events until a stage is set again.
   */
  public void rebuildStageFX(MPUGlitterStage primaryStage) {
    primaryStage_ = primaryStage;
    stageRef_.clearGraphicFX();
    if (primaryStage==null) {
      stageRef_.clearGraphicFX();
    }
  }

  /**
   * Leaf under Code that opens the stage's scripts, using the project and stage data captured when
   * it was built.
   */
  private static final class StageScriptHandler extends AbstractNonDraggableObjectRef
                                                implements ObjectRef {
    private final MPUStageData glitterStage_;
    private final FXTreeItem<ObjectRef> treeNode_;
    private final MPUProjectData projectData_;

    public StageScriptHandler(FXTreeItem<ObjectRef> stageNode,
                              MPUProjectData      projectData,
                              MPUStageData        glitterStage) {
      projectData_ = projectData;
      glitterStage_ = glitterStage;
      treeNode_ = stageNode.addLeafFX(this);
    }
    
    @Override
    public String toString() {
      return "Scripts";
    }

    @Override
    public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
      // Asks the kiosk to open the stage code at its last position, rather than at a fixed
      // location.
      selectionKiosk.fireStageCodeSelectedLastPositionFXForMpu(projectData_, glitterStage_);
    }

    public void selectedByExternalFX() {
      treeNode_.selectFX();
    }

    @Override
    public void handleDragDropFX(DragEvent me) {
    }
  }
}
