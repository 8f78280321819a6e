/*
 * Builds and maintains the branch of a JavaFX object tree for one C64 project: a project node
 * under the supplied root, a "Stage" child under it, and a "Scripts" child under the stage node.
 * Each node is an ObjectRef. When the user picks a node, its selectedByUserFX reports it to the
 * selection kiosk as a project, stage or stage-code selection, and the public *FX methods go the
 * other way, selecting a node from code. The nodes must be built in order, because each node is
 * added beneath the one created before it. The constructor defers creating the button selection
 * set and storing the primary stage to the FX thread. Until that stored stage is non-null,
 * selecting the stage node fires nothing.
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

import org.syrabex.glitter.c64project.C64GlitterStage;
import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.AbstractNonDraggableObjectRef;
import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.ObjectRef;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterBitmap;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectListener;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKioskAccess;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class C64ProjectTree {
    private final StageRef              stageRef_;
    private final C64ProjectData        projectData_;
    private final ItemSelectionKioskAccess selectionKiosk_;
    /**
     * Written only by rebuildStageFX and read by stageSelectedFX, which fires no event while it is
     * null.
     */
    private C64GlitterStage       primaryStage_;
    /**
     * Created on the FX thread by the constructor's deferred task; clearSelectedFX clears every
     * selection held in it.
     */
    private FXButton.SelectionSet       currentObjectSelectionSet_;
    private final ApplicationHub hub_;
    private final String                panelID_;
    /**
     * Owns the project node and the project listener; doRemoveFX goes through it to detach both.
     */
    private       ProjectRef            projectRootRef_;

    public C64ProjectTree(FXTreeItem<ObjectRef> itemsRoot,
                          C64ProjectData projectData,
                          ItemSelectionKioskAccess selectionKiosk,
                          String                   panelID,
                          ApplicationHub  hub) {

        projectData_    = projectData;
        selectionKiosk_ = selectionKiosk;
        panelID_        = panelID;
        hub_            = hub;

        // The project node has to exist first, because StageRef adds its own node as a child of
        // it.
        projectRootRef_ = new ProjectRef(this,projectData,itemsRoot);
        FXTreeItem<ObjectRef> projectRoot = projectRootRef_.getTreeItem();

        stageRef_ = new StageRef(projectRoot, projectData,this);

        // The primary stage is read here on the calling thread, and the lambda captures it so the
        // FX-thread task stores that same instance.
        final C64GlitterStage primaryStage = projectData.getGlitterHandlerPeer().getPrimaryStage();
        // All tree and selection-set changes are posted to the JavaFX application thread rather
        // than done inside the constructor.
        Platform.runLater(() -> {
            clearAllAndRebuildFX();
            rebuildStageFX(primaryStage);
        });
    }

    public void doRemoveFX(FXTreeItem<ObjectRef> itemsRoot) {
        projectRootRef_.removeFX();
    }

    public boolean isMatchingProject(C64ProjectData query) {
        // This is an identity test, so it matches only this exact C64ProjectData instance and not
        // another object with equal contents.
        if (projectData_ == query) {
            return true;
        }
        return false;
    }

    private ThreadPool getThreads() {
        return hub_.getThreads();
    }

    private synchronized void clearAllAndRebuildFX() {
        // Each call installs a fresh set; selections made in the previous set do not carry over to
        // the new one.
        currentObjectSelectionSet_ = FXButton.createNewSelectionSet();
    }

    public void clearSelectedFX() {
        currentObjectSelectionSet_.clearAllSelectionsFX();
    }

    // Dropped image files become the frames of one new sprite
    private final void handleDragDroppedFX(DragEvent de, AppProjectData project) {
        Dragboard db = de.getDragboard();
        if (db.hasImage()) {
            db.getImage();

            de.setDropCompleted(true);
        } else if (db.hasFiles()) {
            List<File> fs = db.getFiles();
            SimpleVector<GlitterImage> builtImages = new SimpleVector<GlitterImage>();

            for (File file:fs) {
                // The name is lowercased before the suffix test, so "Ship.SVG" becomes "ship.svg"
                // and takes the SVG path; the derived image name is lowercase as well.
                String fileName = file.getName().toLowerCase();
                try {
                    if (fileName.endsWith(".svg")) {
                        String fileText = IOTools.readText(file);
                        builtImages.addElement(
                            new GlitterSVG(IOTools.getFileNameWithoutFileSuffix(fileName), fileText, false,
                                           hub_.getPathLexParser(), hub_.getPrefs().getDefaultCreateJITAccessSVGValue())
                        );
                    } else {
                        // The finally block closes the stream whether decoding succeeds or throws.
                        FileInputStream is = new FileInputStream(file);
                        try {
                            Image image = new Image(is);
                            builtImages.addElement(new GlitterBitmap(IOTools.getFileNameWithoutFileSuffix(fileName),image,2));
                        } finally {
                            is.close();
                        }
                    }
                } catch(IOException e) {
                    // Only IOException is caught. A file that fails to read is logged and skipped,
                    // and the remaining files are still processed.
                    SimpleLogger.le("Problems reading image file:", e);
                    e.printStackTrace();
                }
            }
            // The drop is reported as completed even if every file failed and no image was built.
            de.setDropCompleted(true);

            // The sprite takes its name from the first built image, and the frames keep drop
            // order. For example, dropping a.png and b.svg where b fails to read gives a one-frame
            // sprite built from a.
            if (builtImages.size() > 0) {
                project.getGlitterHandlerPeer().createNewSprite(builtImages.get(0).getImageDefaultName(), builtImages.copyInto(new GlitterImage[builtImages.size()]));
            }
        }
        // Consuming the event stops it from reaching further handlers.
        de.consume();
    }

    public void stageCodeSelectedFX() {
        stageRef_.codeSelectedByExternalFX();
    }

    public void setSelectProjectFX() {
        projectRootRef_.selectFX();
    }

    public final void setSelectStageScriptsFX() {
        // This has the same effect as stageCodeSelectedFX: it selects the Scripts node.
        stageRef_.codeSelectedByExternalFX();
    }

    public final void setSelectStageFX() {
        stageRef_.selectedByExternalFX();
    }

    /**
     * Top-level node for the project. Its label is "App:" followed by the project name, and it
     * listens to the project data so the label can refresh.
     */
    static final class ProjectRef
    extends        AbstractNonDraggableObjectRef
    implements     ObjectRef
    {
        private final C64ProjectTree parent_;
        private final C64ProjectData data_;
        private final C64ProjectListener meAsProjectListener_;
                final FXTreeItem<ObjectRef> projectRoot_;

        public ProjectRef(C64ProjectTree parent, C64ProjectData data, FXTreeItem<ObjectRef> itemsRoot) {
            parent_ = parent;
            data_   = data;

            // Every listener callback that returns an option returns IS_KEEP, which keeps it
            // registered. Only a project name change refreshes the node, since toString reads that
            // name.
            meAsProjectListener_ = new C64ProjectListener() {
                @Override public ListenerOption c64ProjectCommitPerformed(C64ProjectData baseData, Object sourceMaybeNull) {
                    return ListenerOption.IS_KEEP;
                }

                @Override public ListenerOption c64ProjectSingleRefLost(C64ProjectData baseData, Object ref) {
                    return ListenerOption.IS_KEEP;
                }

                @Override public void c64ProjectDeleted(C64ProjectData baseData, Object source) {
                }

                @Override
                public void projectNameChanged(C64ProjectData baseData, String newValue, Object sourceMaybeNull) {
                    projectRoot_.valueUpdatedFX();
                }

                @Override
                public void projectAuthorChanged(C64ProjectData baseData, String newValue, Object sourceMaybeNull) {

                }

                @Override
                public void primaryActionSetScriptChanged(C64ProjectData baseData, String newValue, Object sourceMaybeNull) {

                }
            };

            data.addListener(meAsProjectListener_, true);

            // addLeafFX returns the created node. The node is expanded so its Stage child shows
            // straight away.
            projectRoot_ =  itemsRoot.addLeafFX(this);
            projectRoot_.expand();
        }

        public void selectFX() {
            projectRoot_.selectFX();
        }

        public void removeFX() {
            // The listener is removed before the node leaves the scene, so later name changes no
            // longer reach the detached node.
            data_.removeListener(meAsProjectListener_);
            projectRoot_.removeFromSceneFX();
        }

        private FXTreeItem<ObjectRef> getTreeItem() {
            return projectRoot_;
        }

        @Override
        public String toString() {
            return "App:" + data_.getProjectNameValue();
        }

        @Override
        public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
            // User selection of this node is reported to the kiosk as a project selection carrying
            // this node's data.
            selectionKiosk.fireC64ProjectSelectedFX(data_);
        }

        @Override
        public void handleDragDropFX(DragEvent me) {
        }
    }

    /**
     * The "Stage" node under the project node. It creates and owns the Scripts node beneath it.
     */
    static final class StageRef
    extends        AbstractNonDraggableObjectRef
    implements     ObjectRef
    {
        private final C64ProjectTree                        parent_;
        private final FXTreeItem<ObjectRef> stageTreeNode_;
        private final StageScriptHandler                           stageScriptNode_;

        public StageRef( FXTreeItem<ObjectRef> projectRoot,
                         C64ProjectData project,
                         C64ProjectTree parent
        ) {
            parent_         = parent;
            // The stage node is added before StageScriptHandler is built, because that handler
            // needs it as its parent.
            stageTreeNode_  = projectRoot.addLeafFX(this);
            final C64StageData stageData  = project.getStage();
            stageScriptNode_  = new StageScriptHandler(stageTreeNode_,   project,stageData);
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

        @Override public String toString() {
            return "Stage";
        }

        @Override
        public void handleDragDropFX(DragEvent me) {
        }

        @Override
        public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
            // This goes through the outer tree, because only the outer tree holds the primary
            // stage the event needs.
            parent_.stageSelectedFX();
        }
    }

    private  final void stageSelectedFX() {
        // The field is copied to a local once, so the null check and the call use the same value.
        final C64GlitterStage stage = primaryStage_;
        if (stage != null) {
            // The event carries both the project and the stage's base data.
            selectionKiosk_.fireC64StageSelectedFX(projectData_, stage.getBaseData());
        }
    }

    public void rebuildStageFX(C64GlitterStage primaryStage) {
        // The stored stage decides whether later stage selections fire; the stage node's graphic
        // is cleared either way.
        primaryStage_ = primaryStage;

        stageRef_.clearGraphicFX();
        if (primaryStage == null) {
            stageRef_.clearGraphicFX();
        }
    }

    /**
     * The "Scripts" leaf under the stage node. A user selection asks the kiosk for stage code via
     * fireC64StageCodeSelectedLastPositionFX.
     */
    private static final class StageScriptHandler
    extends               AbstractNonDraggableObjectRef
    implements            ObjectRef {
        private final C64StageData                            glitterStage_;
        private final FXTreeItem<ObjectRef> treeNode_;
        private final C64ProjectData projectData_;

        public StageScriptHandler(FXTreeItem<ObjectRef> stageNode,

                                  C64ProjectData projectData,
                                  C64StageData glitterStage
                  ) {
            projectData_  = projectData;
            glitterStage_ = glitterStage;
            treeNode_     = stageNode.addLeafFX(this);
        }

        @Override
        public String toString() {
            return "Scripts";
        }

        @Override public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
            selectionKiosk.fireC64StageCodeSelectedLastPositionFX(projectData_, glitterStage_);
        }

        public void selectedByExternalFX() {
            // This selects the node from code, as used by the tree's stage-code selection methods.
            treeNode_.selectFX();
        }

        @Override
        public void handleDragDropFX(DragEvent me) {
        }
    }

}
