/*
 * Shows a tree of every open project beside fixed Prefs and Sprite Sheet Tool entries, and keeps
 * the tree's selection in step with selections made elsewhere in the editor. A click on a node
 * reaches the ObjectRef stored in that node, which fires a selection event through the kiosk
 * access. Events from other sources come back through the selection listener and go to the project
 * subtree whose data matches. Project add and close notifications from the hub build or remove
 * AppProjectTree, C64ProjectTree and MPUProjectTree subtrees, held in three lists that the lookup
 * methods search.
 */
package org.syrabex.glitter.gui.panels;

import java.util.Iterator;

import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;

import onion.fx.FXBorderPane;
import onion.fx.FXElement;
import onion.fx.FXScrollPane;
import onion.fx.FXSelectionAction;
import onion.fx.FXTreeItem;
import onion.fx.FXTreeView;
import onion.fx.FXTreeView.DragObject;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.GlitterSpriteInScene;
import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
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
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKioskAccess;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Implements ItemSelectionEventSource so the panel can be the source of the events it fires. Each
 * listener handler can then test the source against this instance and skip the events it fired
 * itself.
 */
public class AllObjectsTreePanel implements ItemSelectionEventSource {
    private final FXScrollPane paneScroller_;
    /**
     * The tree is typed on ObjectRef, so the value held in each node decides what happens when
     * that node is selected, dragged or dropped on.
     */
    private final FXTreeView<ObjectRef> itemsTree_;
    /**
     * The same listener object is registered with the kiosk and given to createAccess. The kiosk
     * therefore links this panel's incoming events and its outgoing ones.
     */
    private final ItemSelectionListener meAsSelectionListener_;
    private final ItemSelectionKiosk    selectionKiosk_;
    private final GlitterSystemListener meAsSystemListener_;
    /**
     * A unique ID with the "XASPX" prefix, made once per panel and passed to every project subtree
     * this panel builds.
     */
    private final String                panelID_;

    private final ApplicationHub             hub_;
    private final EditorEnvironmentI          environment_;
    /**
     * The hidden root. The Prefs leaf, the Sprite Sheet Tool leaf and every project subtree are
     * added directly under it.
     */
    private final FXTreeItem<ObjectRef>      itemsRoot_;
    /**
     * Kept so that setSelectPrefsFX can select this leaf when another source picks Prefs.
     */
    private final FXTreeItem<ObjectRef>      prefsItem_;
    /**
     * Not final, because it is assigned only at the end of the constructor. createAccess needs the
     * finished selection listener, which is built after the tree's selection action is installed.
     */
    private ItemSelectionKioskAccess selectionKioskAccess_;

    /**
     * Holds one subtree per open project of each kind. A lookup walks the list and asks each
     * subtree whether it matches the given data. A subtree is removed by reference when its
     * project closes.
     */
    private final SimpleVector<AppProjectTree>  currentAppProjects_  = new SimpleVector<AppProjectTree>();
    private final SimpleVector<C64ProjectTree>  currentC64Projects_  = new SimpleVector<C64ProjectTree>();
    private final SimpleVector<MPUProjectTree>  currentMPUProjects_  = new SimpleVector<MPUProjectTree>();
    /**
     * Holds the leaf added for the Sprite Sheet Tool entry.
     */
    private Object                              spriteSheetsListItem_;

    /**
     * Builds the view first, then both listeners, then registers them. The tree and root must
     * exist before the listeners do, because their handlers select nodes in them.
     */
    public AllObjectsTreePanel(FXElement target, ItemSelectionKiosk selectionKiosk, ApplicationHub hub, EditorEnvironmentI environment) {
        selectionKiosk_     = selectionKiosk;
        hub_                = hub;
        environment_        = environment;
        panelID_            = SUtils.createUID("XASPX");
        FXBorderPane allSpritesLayout                   = target.setBorderLayout();
        // The tree sits in a scroll pane placed in the centre of the target's border layout.
        // fitToAll sizes the contents to the viewport.
        paneScroller_                                   = allSpritesLayout.createCenterElement().createScrolling().fitToAll();
        itemsTree_                                      = paneScroller_.getContents().setAsTreeView();
        // Hiding the root makes its children appear as top-level entries. The children are the two
        // fixed leaves added below and the project subtrees added later.
        itemsTree_.setShowRootFX(false);
        // The root's value takes no action on selection, drag or drop, since the root is never
        // shown.
        itemsRoot_ = itemsTree_.createRoot(new ObjectRef() {
            @Override
            public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) { // do nothing
            }

            @Override
            public void handleDragRequesteFXd(MouseEvent me, DragObject object) {
            }

            @Override
            public void handleDragDropFX(DragEvent me) {
            }
        });

        // The Prefs leaf is added before the Sprite Sheet Tool leaf. It gets the burger-menu
        // marker as its graphic.
        prefsItem_ = itemsRoot_.addLeafFX(new PrefsRef(this));
        prefsItem_.setGraphicFX(GameComConstants.BURGER_MENU_IMAGE_MARKER);
        spriteSheetsListItem_           = itemsRoot_.addLeafFX(new SpriteSheetToolRef(this));
        // Only selections flagged as made by the user fire an event. Nodes selected while
        // following another source's event reach here with selectedByUser false and are ignored,
        // so following an event never fires a new one.
        itemsTree_.setSelectionAction(new FXSelectionAction<ObjectRef>() {
            @Override
            public void selected(ObjectRef value, boolean selectedByUser) {
                // For a user selection, the node's ObjectRef decides which event to fire through
                // the kiosk access.
                if (selectedByUser) {
                    value.selectedByUserFX(selectionKioskAccess_);
                }
            }

            @Override
            public void noSelection() {
            }
        });

        // Most handlers follow one pattern. If the event came from another source, they find the
        // matching project subtree and select the node for the item, then return IS_KEEP so the
        // listener stays registered.
        meAsSelectionListener_ = new ItemSelectionListener() {
            @Override
            public ListenerOption spriteSheetToolSelectedFX(SpriteSheetData sheet, ItemSelectionEventSource source) {
                Thread.dumpStack();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption prefsSelectedFX(ItemSelectionEventSource source) {
                // Events this panel fired are skipped, because the tree already shows that
                // selection.
                if (source!=AllObjectsTreePanel.this) {
                    setSelectPrefsFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption spriteLayoutSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // getAppProject throws a RuntimeException when no open subtree matches the
                    // project. The event then fails instead of being ignored.
                    getAppProject(project).setSelectSpriteLayoutFX(sprite);
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption spriteCodeSelectedLastPositionFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectSpriteCodeFX(sprite);
                }
                return ListenerOption.IS_KEEP;
            }

            // This handler does not test the source, so the sprite's code node is selected whoever
            // fired the event. The line and character values are not used by the tree.
            @Override
            public ListenerOption spriteCodeSelectedFX(AppProjectData project, PGSpriteData sprite, int line, int character, ItemSelectionEventSource source) {
                getAppProject(project).setSelectSpriteCodeFX(sprite);
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption spriteCostumesSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectSpriteCostumeFX(sprite);
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption spriteCostumeToolsSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectSpriteCostumeToolsFX(sprite);
                }
                return ListenerOption.IS_KEEP;
            }

            // A sprite-list selection leaves the tree unchanged.
            @Override
            public ListenerOption spriteListSelectedFX(AppProjectData data, ItemSelectionEventSource source) {
                // do nothing
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption stageSelectedFX(AppProjectData project, PGStageData stageData, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectStageFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption stageCodeSelectedLastPositionFX(AppProjectData project, PGStageData stageData, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // The last-position event and the event at a given line both select the same
                    // stage code node.
                    getAppProject(project).stageCodeSelectedFX();;
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption stageCodeSelectedFX(AppProjectData project, PGStageData stage, int line,
                                                      int character, ItemSelectionEventSource source) {
                // Like the sprite variant, this handler has no source test, and the position
                // arguments are not used.
                getAppProject(project).stageCodeSelectedFX();;
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption stageCostumesSelectedFX(AppProjectData project, PGStageData stageData, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).stageCostumesSelectedFX();;
                }
                return ListenerOption.IS_KEEP;
            }

            // The tree has no node per costume. Picking one costume selects the owning sprite's
            // costume node, and the costume argument is not used.
            @Override
            public ListenerOption spriteCostumeSelectedFX(AppProjectData project, PGSpriteData sprite, PGCostumeInfoData costume, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectSpriteCostumeFX(sprite);
                }
                return ListenerOption.IS_KEEP;
            }

            // A single stage costume likewise maps to the stage's costume node.
            @Override
            public ListenerOption stageCostumeSelectedFX(AppProjectData project, PGStageData sprite, PGCostumeInfoData costume, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).stageCostumesSelectedFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption sceneListSelectedFX(AppProjectData data, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // Selects the scene list node of the matching project.
                    getAppProject(data).sceneListSelectedFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption sceneSelectedFX(AppProjectData project, PGSceneDetailsData scene, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectSceneFX(scene);
                }
                return ListenerOption.IS_KEEP;
            }

            // No project is passed in. The project and scene are found through the scene sprite's
            // handler peer, and then the scene node is selected. The event, action and value
            // arguments are not used.
            @Override
            public ListenerOption sceneSpriteActionValueSelected(PGSceneSpriteDetailsData sprite, PGSceneEventData event,
                                                                 PGActionUseData action, PGActionValueData value, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    GlitterSpriteInScene peer   = sprite.getGlitterHandlerPeer();
                    AppProjectData project      = peer.getRelatedProject();
                    PGSceneDetailsData scene    = peer.getRelatedScene();
                    getAppProject(project).setSelectSceneFX(scene);
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption sceneStageActionValueSelected(PGSceneDetailsData scene, PGSceneEventData event,
                                                                PGActionUseData action, PGActionValueData value, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // The project is reached through the scene's handler peer before the scene
                    // node is selected.
                    AppProjectData project = scene.getGlitterHandlerPeer().getRelatedProjectData();
                    getAppProject(project).setSelectSceneFX(scene);
                }
                return ListenerOption.IS_KEEP;
            }

            // Indirect scene selections are ignored, so the tree keeps its current node.
            @Override
            public ListenerOption indirectSceneSelectedFX(AppProjectData project, PGSceneDetailsData scene, ItemSelectionEventSource source) {
                // do nothing
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption sceneSpriteSelectedFX(AppProjectData project, PGSceneDetailsData scene, PGSceneSpriteDetailsData sprite, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // Both the scene and the sprite are passed on, so the subtree can find the
                    // sprite under the right scene.
                    getAppProject(project).setSelectedSceneSpriteFX(scene, sprite);
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption spriteDataSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectSpriteDataFX(sprite);
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption actionsDefSelectedLastPositionFX(AppProjectData project, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // Both actions-definition events select the same node. The line and character
                    // values are ignored.
                    getAppProject(project).setSelectActionsDefFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption actionsDefSelectedFX(AppProjectData project, int line, int character, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(project).setSelectActionsDefFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption projectSelectedFX(AppProjectData data, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getAppProject(data).setSelectProjectFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption defaultLayoutSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // Selects the project's default layout node.
                    getAppProject(project).setDefaultLayoutSelectedFX();
                }
                return ListenerOption.IS_KEEP;
            }

            // General sprite and stage-data selections leave the tree unchanged.
            @Override
            public ListenerOption spriteGeneralSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
                // do nothing
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption stageDataSelectedFX(AppProjectData project, PGStageData stage, ItemSelectionEventSource source) {
                // do nothing
                return ListenerOption.IS_KEEP;
            }

            // For C64 projects, the last-position event selects the stage node. The positioned
            // code event and the stage event both select the stage scripts node instead.
            @Override
            public ListenerOption c64StageCodeSelectedLastPositionFX(C64ProjectData project, C64StageData stage, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getC64Project(project).setSelectStageFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64StageCodeSelectedFX(C64ProjectData project, C64StageData stage, int line, int character, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getC64Project(project).setSelectStageScriptsFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64StageSelectedFX(C64ProjectData project, C64StageData stage, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getC64Project(project).setSelectStageScriptsFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64ProjectSelectedFX(C64ProjectData project, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // Selects the C64 project's own node.
                    getC64Project(project).setSelectProjectFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption mpuProjectSelectedFX(MPUProjectData project, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    getMPUProject(project).setSelectProjectFX();
                }
                return ListenerOption.IS_KEEP;
            }

            // Returns a new MPU listener on each call. All three of its stage events select the
            // same stage scripts node of the matching MPU subtree.
            @Override
            public BlockMpuXItemSelectionListener getMpuListenerOrNull() {
                return new BlockMpuXItemSelectionListener() {
                    @Override
                    public ListenerOption stageSelectedFX(MPUProjectData project, MPUStageData stage, ItemSelectionEventSource source) {
                        if (source!=AllObjectsTreePanel.this) {
                            getMPUProject(project).setSelectStageScriptsFX();
                        }
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public ListenerOption stageCodeSelectedLastPositionFX(MPUProjectData project, MPUStageData stage, ItemSelectionEventSource source) {
                        if (source!=AllObjectsTreePanel.this) {
                            getMPUProject(project).setSelectStageScriptsFX();
                        }
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public ListenerOption stageCodeSelectedFX(MPUProjectData project, MPUStageData stage, int line, int character, ItemSelectionEventSource source) {
                        if (source!=AllObjectsTreePanel.this) {
                            getMPUProject(project).setSelectStageScriptsFX();
                        }
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public ListenerOption designSelectedFX(MPUProjectData project, ItemSelectionEventSource source) {
                        if (source!=AllObjectsTreePanel.this) {
                            // Selects the MPU project's design node.
                            getMPUProject(project).setSelectDesignFX();
                        }
                        return ListenerOption.IS_KEEP;
                    }

                    @Override
                    public ListenerOption targetsSelectedFX(MPUProjectData project, ItemSelectionEventSource source) {
                        if (source!=AllObjectsTreePanel.this) {
                            // Selects the MPU project's targets node.
                            getMPUProject(project).setSelectTargetsFX();
                        }
                        return ListenerOption.IS_KEEP;
                    }
                };
            }

            // The tree has no node for a single sound or synth, so these two handlers leave the
            // selection as it is.
            @Override
            public ListenerOption soundSelectedFX(AppProjectData project, PGSoundData sample, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    Thread.dumpStack();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption synthSelectedFX(AppProjectData project, PGSynthData sample, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    Thread.dumpStack();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption allSoundsSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // Choosing all sounds selects the project's sound list node.
                    getAppProject(project).soundListSelectedFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption allLayoutMarkersSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
                if (source!=AllObjectsTreePanel.this) {
                    // Choosing all layout markers selects the list node. A single marker, handled
                    // below, changes nothing.
                    getAppProject(project).layoutMarkerListSelectedFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption layoutMarkerSelected(AppProjectData project, PGLayoutMarkerData marker, ItemSelectionEventSource source) {
                // do nothing
                return ListenerOption.IS_KEEP;
            }

        };

        // Only the project add and close notifications change this panel. The compile and
        // data-update callbacks simply return IS_KEEP.
        meAsSystemListener_ = new GlitterSystemListener() {
            @Override
            public ListenerOption compileStarted(GlitterSystemEventSource source) {
                // do nothing
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source) {
                // do nothing
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source) {
                // The subtree is built inside FXUtil.fxRun rather than directly in this callback,
                // as are the other add and close changes below.
                FXUtil.fxRun(() -> doAddProjectFX(newProject));
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
                // Closing removes the subtree and its list entry. After that, later events naming
                // this project make getAppProject throw.
                FXUtil.fxRun(() -> doRemoveProjectFx(closingProject));
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source) {
                // C64 projects get their own subtree type and list, so their lookup never searches
                // the app project subtrees.
                FXUtil.fxRun(() -> doAddC64ProjectFX(newProject));
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source) {
                FXUtil.fxRun(() -> doRemoveC64ProjectFx(closingProject));
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source) {
                // MPU projects likewise get their own subtree type and list.
                FXUtil.fxRun(() -> doAddMPUProjectFX(newProject));
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source) {
                FXUtil.fxRun(() -> doRemoveMPUProjectFx(closingProject));
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }
        };

        // The order here matters. The listener is registered first, and then the access is created
        // from that same listener with this panel as source. The system listener is added to the
        // hub last.
        selectionKiosk_.addListener(meAsSelectionListener_, true);
        selectionKioskAccess_ = selectionKiosk.createAccess(meAsSelectionListener_, this);
        hub.addListener(meAsSystemListener_, true);
        // Drag handling is passed to the ObjectRef of the node involved, so each node kind decides
        // whether it can be dragged or dropped on.
        itemsTree_.setDragManagerFX(new FXTreeView.TreeDragManager<ObjectRef>() {
            @Override
            public void dragRequestedFX(MouseEvent me, ObjectRef data, DragObject object) {
                data.handleDragRequesteFXd(me, object);
            }

            @Override
            public void dragDroppedFX(DragEvent me, ObjectRef ref) {
                ref.handleDragDropFX(me);
            }
        });
    }

    /**
     * Linear search over the open app subtrees using isMatchingProject. It never returns null:
     * when nothing matches it throws a RuntimeException.
     */
    private final AppProjectTree getAppProject(AppProjectData project) {
        for (AppProjectTree t:currentAppProjects_) {
            if (t.isMatchingProject(project)) {
                return t;
            }
        }
        throw new RuntimeException("Given project data does not match any loaded projects");
    }

    /**
     * Same search over the C64 subtrees, with the same exception when nothing matches.
     */
    private final C64ProjectTree getC64Project(C64ProjectData project) {
        for (C64ProjectTree t:currentC64Projects_) {
            if (t.isMatchingProject(project)) {
                return t;
            }
        }
        throw new RuntimeException("Given project data does not match any loaded projects");
    }

    /**
     * Same search over the MPU subtrees, with the same exception when nothing matches.
     */
    private final MPUProjectTree getMPUProject(MPUProjectData project) {
        for (MPUProjectTree t:currentMPUProjects_) {
            if (t.isMatchingProject(project)) {
                return t;
            }
        }
        throw new RuntimeException("Given project data does not match any loaded projects");
    }

    /**
     * The contract for every tree node value. It covers what to fire when the user selects the
     * node, how to start a drag from it, and what to do with a drop on it.
     */
    interface ObjectRef {
        void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk);

        void handleDragRequesteFXd(MouseEvent me, DragObject object);

        void handleDragDropFX(DragEvent me);
    }

    /**
     * Base class for nodes that cannot be dragged. The drag request is a final no-op, so
     * subclasses supply only selection and drop handling.
     */
    public static abstract class AbstractNonDraggableObjectRef implements ObjectRef {
        @Override
        public final void handleDragRequesteFXd(MouseEvent me, DragObject object) { // do nothing
        }
    }

    /**
     * The fixed Sprite Sheet Tool entry. It holds its panel to reach the hub, and its toString
     * gives the entry's text.
     */
    private static final class SpriteSheetToolRef implements ObjectRef {
        private final AllObjectsTreePanel parent_;

        public SpriteSheetToolRef(AllObjectsTreePanel parent) {
            parent_ = parent;
        }

        @Override
        public String toString() {
            return "Sprite Sheet Tool";
        }

        @Override
        public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
            // The sheet data is read from the hub at click time, not stored in the node.
            selectionKiosk.fireSpriteSheetToolSelectedFX(parent_.hub_.getSpriteSheetData());
        }

        @Override
        public void handleDragRequesteFXd(MouseEvent me, DragObject object) {   // nothing happens on drag
        }

        @Override
        public void handleDragDropFX(DragEvent me) {    // do nothing
        }
    }

    /**
     * The fixed Prefs entry. Selecting it fires a Prefs event, and drag and drop do nothing.
     */
    private static final class PrefsRef implements ObjectRef {
        private final AllObjectsTreePanel parent_;

        public PrefsRef(AllObjectsTreePanel parent) {
            super();
            parent_ = parent;
        }

        @Override
        public String toString() {
            return "Prefs";
        }

        @Override
        public void selectedByUserFX(ItemSelectionKioskAccess selectionKiosk) {
            // The event carries no data. Other listeners learn the source from the access.
            selectionKiosk.firePrefsSelectedFX();
        }

        @Override
        public void handleDragRequesteFXd(MouseEvent me, DragObject object) {   // nothing happens on drag
        }

        @Override
        public void handleDragDropFX(DragEvent me) {    // do nothing
        }
    }

    private final void doLibrarySprite() {
    }

    private final synchronized void doFileSprite() {
    }

    private final void doAddProjectFX(AppProjectData newProject) {
        // The subtree receives the root to attach under, the shared kiosk access, the panel ID and
        // the hub. It is then recorded so later events can find it.
        AppProjectTree projectTree = new AppProjectTree(itemsRoot_, newProject, selectionKioskAccess_, panelID_, hub_);
        this.currentAppProjects_.add(projectTree);
    }

    private final void doRemoveProjectFx(AppProjectData project) {
        // The subtree is detached from the root before it leaves the list, so its nodes disappear
        // from the view.
        AppProjectTree appProject = getAppProject(project);
        if (appProject!=null) {
            appProject.doRemoveFX(itemsRoot_);
            currentAppProjects_.removeElementByReference(appProject);
        } else {
            Thread.dumpStack();
        }
    }

    private final void doAddC64ProjectFX(C64ProjectData newProject) {
        C64ProjectTree projectTree = new C64ProjectTree(itemsRoot_, newProject, selectionKioskAccess_, panelID_, hub_);
        this.currentC64Projects_.add(projectTree);
    }

    private final void doRemoveC64ProjectFx(C64ProjectData beingRemoved) {
        // The lookup throws if the project was never added. Otherwise the subtree is detached and
        // then dropped from the list by reference.
        C64ProjectTree project = getC64Project(beingRemoved);
        project.doRemoveFX(itemsRoot_);
        currentC64Projects_.removeElementByReference(project);
    }

    private final void doAddMPUProjectFX(MPUProjectData newProject) {
        MPUProjectTree projectTree = new MPUProjectTree(itemsRoot_, newProject, selectionKioskAccess_, panelID_, hub_);
        this.currentMPUProjects_.add(projectTree);
    }

    private final void doRemoveMPUProjectFx(MPUProjectData beingRemoved) {
        // Same order for MPU projects: find, detach from the root, then remove from the list.
        MPUProjectTree project = getMPUProject(beingRemoved);
        project.doRemoveFX(itemsRoot_);
        currentMPUProjects_.removeElementByReference(project);
    }

    private final ThreadPool getThreads() {
        return this.hub_.getThreads();
    }

    /**
     * Accepts a drag as a copy only when the dragboard holds an image. Other drags are not
     * accepted here.
     */
    private final void handleDragOver(DragEvent de) {
        // accepts dragged images as copies
        Dragboard db = de.getDragboard();
        if (db.hasImage()) {
            de.acceptTransferModes(TransferMode.COPY);
            de.acceptTransferModes(TransferMode.COPY);
        }
    }

    /**
     * Selects the Prefs leaf from code, and the tree's selection action does not react when
     * selectedByUser is false. The listener calls this when another source selects Prefs.
     */
    public void setSelectPrefsFX() {
        prefsItem_.selectFX();
    }
}
