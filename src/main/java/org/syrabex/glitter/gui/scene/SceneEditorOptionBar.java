/*
 * Keeps a scene dropdown in an editor's top bar in step with the scenes of the currently selected
 * app project, and turns picks in that dropdown into scene-use and item-selection events.
 * Selection events from the kiosk call updateProject. When the project changes, it detaches
 * listeners from the old project, rebuilds the handler list as DEFAULT followed by one
 * GeneralScene per scene, and attaches scene and project listeners to the new project. Scene
 * additions and removals reported by the project edit that list, which the dropdown monitors. A
 * scene created through New Scene is remembered until its add callback arrives, so that it gets
 * selected. projectAccessLock_ guards the handler list, the current project and that pending
 * scene.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;

import onion.fx.FXButton;
import onion.fx.FXCheckBox;
import onion.fx.FXLineBox;
import onion.fx.FXMenuButton;
import onion.fx.FXSimpleDropdown;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.GlitterScene;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectListener;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.ScenesInAppProjectListener;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionAdapter;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public class SceneEditorOptionBar
{
private final FXLineBox topBar_;
private final ApplicationHub hub_;
private final GlitterSystemListener meAsSystemListener_;
private final FXSimpleDropdown<SceneHandler> sceneSelectorDropdown_;
private final FXCheckBox showMarkersCheckbox_;
private final FXButton   addMarkerButton_;
private FXMenuButton sceneSelectorMenu_;
/**
 * Entries shown by the dropdown through monitor. After updateProject or doAllScenesRemovedFX,
 * index 0 holds DEFAULT. It is emptied when the project is disengaged.
 */
private final SimpleVector<SceneHandler> currentScenes_ = new SimpleVector<>();
/**
 * Null until the first selection event brings a project, and null again after
 * disengageCurrentProjectWithLock.
 */
private AppProjectData currentProject_;
private final GlitterProjectListener meAsProjectListener_;
private final ScenesInAppProjectListener meAsScenesInProjectListener_;
private final Object projectAccessLock_ = new Object();

/**
 * Entry for the default layout rather than a real scene. isLinkedTo always answers false, so
 * lookups by scene data never find it and doSceneRemoved cannot delete it.
 */
private static final SceneHandler DEFAULT = new SceneHandler()
    {
    @Override
    public String toString()
        {
        return "[DEFAULT]";
        }

    @Override
    public void disengage()
        {
        // nothing to do
        }

    @Override
    public boolean isLinkedTo(final PGSceneDetailsData sceneDetails)
        {
        return false;
        }


    @Override
    public void fireSelectFX(final ObjectInSceneUseManager sceneUseManager,
                             final ItemSelectionKiosk itemSelectionEvents,
                             final ItemSelectionListener optionBarListenerToExclude,
                             final AppProjectData currentProject,
                             final SceneUseListener parentListenerToExclude) {
        // The use manager is switched first, then the event fires with the option bar's own
        // listener excluded, so the bar does not react to its own selection again.
        sceneUseManager.setDefaultSceneFX(currentProject, parentListenerToExclude);
        itemSelectionEvents.fireDefaultLayoutSelectedFXWithExclude(currentProject, optionBarListenerToExclude, null);
        }
    };

private final ObjectInSceneUseManager sceneUseManager_;
private final EditorEnvironmentI environment_;
private final ItemSelectionListener meAsSelectionListener_;
private final ItemSelectionKiosk itemSelectionEvents_;

/**
 * Scene returned by createNewScene that is still waiting for its scenesAdded callback. Almost
 * every other path resets it, so only an add that arrives before any other change selects the new
 * scene.
 */
private GlitterScene recentlyAddedScene_;

public SceneEditorOptionBar(final FXLineBox topBar,
                            final ItemSelectionKiosk itemSelectionEvents,
                            final ApplicationHub hub,
                            final ObjectInSceneUseManager sceneUseManager,
                            final EditorEnvironmentI environment)
    {
    topBar_ = topBar;
    itemSelectionEvents_ = itemSelectionEvents;
    hub_ = hub;
    sceneUseManager_ = sceneUseManager;
    environment_ = environment;
    // Each handler first syncs the bar to the event's project and then moves the dropdown. All
    // three return IS_KEEP.
    meAsSelectionListener_ = new ItemSelectionAdapter()
        {
        @Override
        public void eventDefaultHandled()
            {
            // nothing required
            }

        @Override
        public ListenerOption sceneSpriteSelectedFX(final AppProjectData project, final PGSceneDetailsData scene, final PGSceneSpriteDetailsData sprite, final ItemSelectionEventSource source)
            {
            updateProject(project);
            selectionChangedToSceneFX(scene);
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption sceneSelectedFX(final AppProjectData project, final PGSceneDetailsData scene, final ItemSelectionEventSource source)
            {
            updateProject(project);
            selectionChangedToSceneFX(scene);
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption defaultLayoutSelectedFX(final AppProjectData project, final ItemSelectionEventSource source)
            {
            updateProject(project);
            selectionChangedToDefaultFX();
            return ListenerOption.IS_KEEP;
            }

        @Override
        public BlockMpuXItemSelectionListener getMpuListenerOrNull()
            {
            return null;
            }
        };

    // New Scene is offered both as a top-bar button and as an item in the burger menu. Both call
    // newSceneFX.
    topBar.addButton("New Scene", (SimpleAction) this::newSceneFX);
    topBar.addLabel("Scene:");
    sceneSelectorDropdown_ = topBar.newElement().setAsSimpleDropdown();
    sceneSelectorMenu_ = topBar.newElement().setAsMenuButton(GameComConstants.BURGER_MENU_IMAGE_MARKER);
    sceneSelectorMenu_.addItem("New Scene", this::newSceneFX);
    sceneSelectorMenu_.addSeparator();
    sceneSelectorDropdown_.setOptionChangedAction(this::sceneSelectionChangedFX);

    topBar.addSeparator();
    // The marker button starts enabled. The show-markers checkbox starts unselected and disabled.
    addMarkerButton_ = topBar.newElement().setAsButton("+ Marker", this::addMarkerFX).setDisableFX(false);
    showMarkersCheckbox_ = topBar.newElement().setAsCheckBox("Show markers?")
                                   .setOnSelectionChanged(this::updateShowMarkersFX)
                                   .setIsSelectedFX(false, false).setDisable(true);
    // Registered on the current project's peer in updateProject and removed in
    // disengageCurrentProjectWithLock. Every callback only returns IS_KEEP.
    meAsProjectListener_ = new GlitterProjectListener()
        {
        @Override
        public ListenerOption stageChanged(final GlitterProjectEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption spritesChanged(final GlitterProjectEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption primaryActionSetChanged(final GlitterProjectEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption projectDataChanged(final GlitterProjectEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption projectSaveStateChanged(final boolean isSaved, final GlitterProjectEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }
        };

    // Removal and insert-after run on the caller's thread under the lock. Plain adds and
    // remove-all are deferred to the JavaFX thread through Platform.runLater.
    meAsScenesInProjectListener_ = new ScenesInAppProjectListener()
        {

        @Override
        public void scenesRemoved(final PGSceneDetailsData child)
            {
            doSceneRemoved(child);
            }

        @Override
        public void scenesAddedAfter(final PGSceneDetailsData baseNode, final PGSceneDetailsData addedNode)
            {
            doScenesAddedAfter(baseNode, addedNode);
            }

        @Override
        public void scenesAddedBefore(final PGSceneDetailsData baseNode, final PGSceneDetailsData addedNode)
            {
            Thread.dumpStack();
            doScenesAddedAfter(baseNode, addedNode);
            }

        @Override
        public void scenesAdded(final PGSceneDetailsData child)
            {
            Platform.runLater(() -> doScenesAddedFX(child));
            }

        @Override
        public void allScenesRemoved()
            {
            Platform.runLater(SceneEditorOptionBar.this::doAllScenesRemovedFX);
            }

        };

    // Of all these callbacks, only the closing of the current app project changes anything.
    meAsSystemListener_ = new GlitterSystemListener()
        {
        @Override
        public ListenerOption compileAppErrorsChanged(final GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption compileStarted(GlitterSystemEventSource source)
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
        public ListenerOption requestUpdateDataFX(final GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption appProjectAddedFX(final AppProjectData newProject, final GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption appProjectClosedFX(final AppProjectData closingProject, final GlitterSystemEventSource source)
            {
            // Compared by identity, so closing any other project leaves the bar as it is.
            if (closingProject == SceneEditorOptionBar.this.currentProject_)
                {
                disengageCurrentProjectWithoutLock();
                }
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        @Override
        public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source)
            {
            return ListenerOption.IS_KEEP;
            }

        };



    // Both listeners are registered only after every control and listener field is set. The
    // dropdown then monitors currentScenes_, so later list edits show up as options.
    itemSelectionEvents.addListener(meAsSelectionListener_, true);
    hub.addListener(meAsSystemListener_, true);
    sceneSelectorDropdown_.monitor(currentScenes_);
    }
/**
 * Passes currentProject_ as it stands, which is null before any project has been selected.
 */
private final void addMarkerFX()
    {
    GlitterUtils.doAddLayoutMarker(currentProject_);
    }
/**
 * Inserts directly after the base node's handler. For example, with [DEFAULT, A, B] and base A at
 * index 1, the new entry goes to index 2, giving [DEFAULT, A, new, B]. If the base is not found,
 * the index is -1 + 1 = 0.
 */
protected void doScenesAddedAfter(final PGSceneDetailsData baseNode, final PGSceneDetailsData addedNode)
    {
    synchronized(projectAccessLock_)
        {
        // findRelatedSceneHandlerIndex takes the same lock again. Java monitors are reentrant, so
        // this nesting does not block.
        currentScenes_.insertElementAt(new GeneralScene(addedNode, this), findRelatedSceneHandlerIndex(baseNode) + 1);
        }
    }
private final void selectionChangedToDefaultFX()
    {
    synchronized(projectAccessLock_)
        {
        sceneSelectorDropdown_.setSelectedFX(DEFAULT, true);
        }
    }
/**
 * Falls back to DEFAULT when no handler in the current list is linked to the selected scene.
 */
private final void selectionChangedToSceneFX(final PGSceneDetailsData newSelection)
    {
    synchronized(projectAccessLock_)
        {
        var sh = getRelatedSceneHandlerQuietNoLock(newSelection);
        if (sh != null)
            {
            sceneSelectorDropdown_.setSelectedFX(sh, true);
            }
        else
            {
            sceneSelectorDropdown_.setSelectedFX(DEFAULT, true);
            }
        }
    }
/**
 * Runs when the dropdown option changes. It clears any pending new scene, then fires the selection
 * for the chosen entry. Nothing fires when nothing is selected.
 */
private final void sceneSelectionChangedFX()
    {
    synchronized(projectAccessLock_)
        {
        recentlyAddedScene_ = null;
        var sh = sceneSelectorDropdown_.getSelected();
        if (sh != null)
            {
            selectSceneNoLockFX(sh);
            }
        }
    }
/**
 * Option labels come from each handler's toString, which for a GeneralScene is the scene name.
 * Refreshing makes renames visible.
 */
public void refreshSceneNames()
    {
    Debug.println("DOing refresh names");
    sceneSelectorDropdown_.refreshOptionValues();
    }


/**
 * Reached through Platform.runLater. It leaves DEFAULT as the only entry and selects it, which
 * also fires the default-layout events.
 */
protected void doAllScenesRemovedFX()
    {
    synchronized(projectAccessLock_)
        {
        recentlyAddedScene_ = null;
       currentScenes_.setAllElements(new SceneHandler[] { DEFAULT });
        selectSceneNoLockFX(DEFAULT);
        }
    }
/**
 * Does not lock itself. The callers that hold projectAccessLock_ are sceneSelectionChangedFX,
 * doAllScenesRemovedFX and doScenesAddedFX. The current project is read from currentProject_ at
 * call time, and the dropdown is updated after the events have fired.
 */
private final void selectSceneNoLockFX(final SceneHandler sh)
    {
    recentlyAddedScene_ = null;
    sh.fireSelectFX(sceneUseManager_, itemSelectionEvents_, meAsSelectionListener_,currentProject_, null);
    sceneSelectorDropdown_.setSelectedFX(sh, true);
    }
/**
 * Scans from the last entry to the first and returns the first match found, or -1 when none
 * matches. DEFAULT never matches.
 */
private final int findRelatedSceneHandlerIndex(final PGSceneDetailsData node)
    {
    synchronized(projectAccessLock_)
        {
        for (int i = currentScenes_.lastIndex(); i >= 0; --i)
            {
            final SceneHandler sh = currentScenes_.get(i);
            if (sh.isLinkedTo(node))
                {
                return i;
                }
            }
        return -1;
        }
    }
/**
 * Same backward scan but returns the handler, or null, and takes no lock. The caller must already
 * hold projectAccessLock_.
 */
private final SceneHandler getRelatedSceneHandlerQuietNoLock(final PGSceneDetailsData node)
    {
    for (int i = currentScenes_.lastIndex(); i >= 0; --i)
        {
        final SceneHandler sh = currentScenes_.get(i);
        if (sh.isLinkedTo(node))
            {
            return sh;
            }
        }
    return null;
    }
/**
 * The new handler is always appended at the end. It is selected only when its scene data is the
 * same object that newSceneFX stored. The pending scene is cleared either way.
 */
protected void doScenesAddedFX(final PGSceneDetailsData child)
    {
    synchronized(projectAccessLock_)
        {
        final GeneralScene newScene = new GeneralScene(child, this);
        currentScenes_.addElement(newScene);
        if (recentlyAddedScene_ != null && recentlyAddedScene_.getBaseData() == child)
            {
            selectSceneNoLockFX(newScene);
            }
        recentlyAddedScene_ = null;
        }
    }
/**
 * A scene with no handler is only logged and the list stays unchanged. A found handler is removed
 * from the list without calling disengage on it.
 */
protected void doSceneRemoved(final PGSceneDetailsData child)
    {
    synchronized(projectAccessLock_)
        {
        final int index = findRelatedSceneHandlerIndex(child);
        if (index < 0)
            {
            SimpleLogger.le("Deleting unknown scene");
            }
        else
            {
            currentScenes_.removeElementAt(index);
            }
        recentlyAddedScene_ = null;
        }
    }
/**
 * Does not select anything here. The scene returned is kept so that doScenesAddedFX can select it
 * when the project reports the addition. Without a current project, nothing happens.
 */
private void newSceneFX()
    {
    synchronized(projectAccessLock_)
        {
        if (currentProject_ != null)
            {
            recentlyAddedScene_ = currentProject_.getGlitterHandlerPeer().createNewScene();
            }
        }
    }
/**
 * Only logs the checkbox state; nothing else reads it.
 */
private final void updateShowMarkersFX()
    {
    Debug.println("Show state:", showMarkersCheckbox_.isSelected());
    }
/**
 * Acquires projectAccessLock_ and delegates to disengageCurrentProjectWithLock.
 */
private final void disengageCurrentProjectWithoutLock()
    {
    synchronized(projectAccessLock_)
        {
        disengageCurrentProjectWithLock();
        }
    }

/**
 * The caller must hold projectAccessLock_. It removes both project listeners and calls disengage
 * on every handler, so each GeneralScene unregisters from its scene data. It then clears the
 * pending scene, the project and the list. It does nothing when no project is set.
 */
private final void disengageCurrentProjectWithLock()
    {
    if (currentProject_ != null)
        {
        currentProject_.getGlitterHandlerPeer().removeProjectListener(meAsProjectListener_);
        currentProject_.removeScenesListener(meAsScenesInProjectListener_);
        for (var sceneHandler : currentScenes_)
            {
            sceneHandler.disengage();
            }
        recentlyAddedScene_ = null;
        currentProject_ = null;
        currentScenes_.removeAllElements();
        }
    }
/**
 * Locks both this object and projectAccessLock_. When the project is unchanged, only the pending
 * scene is cleared.
 */
private final synchronized void updateProject(final AppProjectData project)
    {
    synchronized(projectAccessLock_)
        {
        if (currentProject_ != project)
            {
            disengageCurrentProjectWithLock();
            final PGSceneDetailsData[] currentScenesData = project.getScenes(true);
            // One extra slot for DEFAULT. For example, 3 scenes give 4 handlers: [DEFAULT, s0, s1,
            // s2].
            SceneHandler[] handlers = new SceneHandler[currentScenesData.length + 1];
            int index = 0;
            handlers[index++] = DEFAULT;
            for (int i = 0; i < currentScenesData.length; ++i)
                {
                handlers[index++] = new GeneralScene(currentScenesData[i], this);
                }

            // The project is stored and the list replaced before the listeners are added, so
            // callbacks that arrive afterwards see the new state.
            currentProject_ = project;
            currentScenes_.setAllElements(handlers);
            project.addScenesListener(meAsScenesInProjectListener_);
            project.getGlitterHandlerPeer().addProjectListener(meAsProjectListener_, true);
            }
        recentlyAddedScene_ = null;
        }
    }
/**
 * Calls selectSceneNoLockFX without taking projectAccessLock_.
 */
public void selectDefaultFX()
    {
    selectSceneNoLockFX(DEFAULT);
    }
/**
 * A scene handler is either a reference to all objects or
 * a specific scene
 */
private static interface SceneHandler
    {
    /**
     * True only when this handler stands for the given scene data.
     */
    public boolean isLinkedTo(final PGSceneDetailsData sceneDetails);

    /**
     * Switches the use manager and fires the matching selection event, excluding the listener
     * passed in.
     */
    void fireSelectFX(final ObjectInSceneUseManager sceneUseManager,
                      
                      final ItemSelectionKiosk itemSelectionEvents,
                      final ItemSelectionListener optionBarListenerToExclude,
                      final AppProjectData currentProject,
                      final SceneUseListener parentListenerToExclude);

    /**
     * Releases whatever the handler registered; called when the project is disengaged.
     */
    void disengage();
    }

/**
 * Wraps one scene's data and listens to it, so that renames refresh the dropdown labels. Every
 * other callback does nothing or returns IS_KEEP.
 */
private final static class GeneralScene implements SceneHandler, PGSceneDetailsListener
    {
    private final PGSceneDetailsData sceneData_;
    private final SceneEditorOptionBar parent_;

    public GeneralScene(final PGSceneDetailsData sceneData, final SceneEditorOptionBar parent)
        {
        sceneData_ = sceneData;
        parent_    = parent;
        // Registers itself as soon as it is built. disengage is what removes this listener.
        sceneData.addListener(this, true);
        }
    @Override
    public String toString()
        {
        return sceneData_.getSceneNameValue();
        }
    @Override
    public void disengage()
        {
        sceneData_.removeListener(this);
        }
    @Override
    public boolean isLinkedTo(final PGSceneDetailsData sceneDetails)
        {
        // Compares by identity, not by equals.
        if (sceneData_ == sceneDetails)
            {
            return true;
            }
        return false;
        }
    @Override
    public ListenerOption pGSceneDetailsCommitPerformed(final PGSceneDetailsData baseData, final Object sourceMaybeNull)
        {
        return ListenerOption.IS_KEEP;
        }
    @Override
    public void pGSceneDetailsDeleted(final PGSceneDetailsData baseData, final Object source)
        {
        // Nothing required
        }
    @Override
    public ListenerOption pGSceneDetailsSingleRefLost(final PGSceneDetailsData baseData, final Object ref)
        {
        return ListenerOption.IS_KEEP;
        }
    @Override
    public void sceneNameChanged(final PGSceneDetailsData baseData, final String newValue, final Object sourceMaybeNull)
        {
        // Only the name change needs a reaction, because the dropdown label comes from the scene
        // name.
        parent_.refreshSceneNames();
        }
    @Override
    public void sceneVariableNameChanged(final PGSceneDetailsData baseData, final String newValue, final Object sourceMaybeNull)
        {
        // nothing required
        }
    @Override
    public void fireSelectFX(final ObjectInSceneUseManager sceneUseManager,
                             
                             final ItemSelectionKiosk itemSelectionEvents,
                             final ItemSelectionListener optionBarListenerToExclude,
                             final AppProjectData currentProject,
                             final SceneUseListener parentListenerToExclude)
        {
        sceneUseManager.setGeneralSceneFX(sceneData_, parentListenerToExclude);
        // The project comes from the scene's own handler peer; the currentProject argument is not
        // used here.
        itemSelectionEvents.fireSceneSelectedFXWithExclude(sceneData_.getGlitterHandlerPeer().getRelatedProjectData(), sceneData_, optionBarListenerToExclude, null);
        }
    @Override
    public void pGSceneDetailsActiveStateChanged(final PGSceneDetailsData baseData, final boolean newValue, final Object source)
        {
        Debug.println("Active status changed");
        }
    @Override
    public void uidChanged(final PGSceneDetailsData baseData, final ShellGUID newValue, final Object sourceMaybeNull)
        {
        }
    }
}
