/*
 * Builds the scene objects area: a horizontal box holding a left/right split, with a scene sprite
 * list in the first half and a sprite inspector in the second. The constructor then wires up three
 * listeners. Item selection events decide which sprite the list shows as selected. System compile
 * events disable the whole box while a build runs and enable it again when an app, C64 or MPU
 * build finishes. Scene use events are received, but only the no-scene case acts. The top box and
 * both sub-panels exist before any listener is registered, so each callback finds the fields it
 * touches already set.
 */
package org.syrabex.glitter.gui.scene;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXSplitPane2;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionAdapter;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class SceneObjectsPanel implements SceneSelectionEventSource
{
  private final GlitterSystemListener meAsSystemListener_;
  /**
   * The box made on the target element; it is the parent of the split and the only node the
   * compile callbacks switch with setDisableFX.
   */
  private final FXLineBox topLayer_;
  private final ApplicationHub hub_;
  private final SelectionHub selectionHub_;
  private final SceneSpritesListPanel sceneSprites_;
  private final SceneSpriteInspectorPanel inspectorPanel_;
  
  /**
   * Assigned once, in the constructor, and registered there with the scene use manager's kiosk;
   * the item selection listener below is handled the same way with itemSelectionEvents.
   */
  private SceneUseListener meAsSceneObjectsListener_;
  private ItemSelectionListener meAsItemSelectionListener_;

  /**
   * itemSelectionEvents, selectionHub and sceneUseManager are passed to both sub-panels and also
   * listened to here, so the list and inspector share one selection and scene source with this
   * panel.
   */
  public SceneObjectsPanel(FXElement target, ItemSelectionKiosk itemSelectionEvents, 
                            ApplicationHub hub, ObjectInSceneUseManager sceneUseManager,
                            SelectionHub selectionHub, EditorEnvironmentI environment)
  {
    hub_ = hub;
    selectionHub_ = selectionHub;
    
    topLayer_ = target.setHBoxStandardInsets();

    // The divider's starting position is read from the hub's preferences rather than fixed here;
    // alwaysGrow lets the split take the box's spare width.
    FXSplitPane2 splitBetweenSpriteLists = topLayer_.alwaysGrow().newElement().setAsSplitX(
                                            hub.getPrefs().getSceneDetailsObjectsSplit());
    // The list panel receives only the main frame from the environment, while the inspector below
    // receives the whole environment.
    sceneSprites_ = new SceneSpritesListPanel(splitBetweenSpriteLists.createFirst(), 
                                              selectionHub, sceneUseManager, itemSelectionEvents, 
                                              hub, environment.getMainFrame());
    inspectorPanel_ = new SceneSpriteInspectorPanel(splitBetweenSpriteLists.createSecond(), 
                                              hub, itemSelectionEvents, selectionHub, 
                                              sceneUseManager, environment);
 
    // Keeps the list's highlighted sprite in line with selections posted to itemSelectionEvents
    // from anywhere, not just from this panel.
    meAsItemSelectionListener_ = new ItemSelectionAdapter()
    {
      // When an event falls through to default handling, the list drops its selection so that no
      // earlier sprite stays highlighted.
      @Override public void eventDefaultHandled()
      {
    	sceneSprites_.clearSelectedFX();
      }
      
      // Choosing a value inside an action of one of a sprite's events still highlights the sprite
      // that owns it, so the list shows whose event is being edited.
      @Override public ListenerOption sceneSpriteActionValueSelected(
                                      PGSceneSpriteDetailsData sprite, PGSceneEventData event, 
                                      PGActionUseData action, PGActionValueData value, 
                                      ItemSelectionEventSource source)
      {
        sceneSprites_.setSelectSpriteFX(sprite);
        return ListenerOption.IS_KEEP;
      }

      // Stage actions belong to the scene, not a sprite, so there is no row to highlight and the
      // list keeps its current selection.
      @Override public ListenerOption sceneStageActionValueSelected(
                                      PGSceneDetailsData scene, PGSceneEventData event, 
                                      PGActionUseData action, PGActionValueData value, 
                                      ItemSelectionEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption sceneSpriteSelectedFX(
                                       AppProjectData project, PGSceneDetailsData scene,
                                       PGSceneSpriteDetailsData sprite, ItemSelectionEventSource source)
      {
        sceneSprites_.setSelectSpriteFX(sprite);
        return ListenerOption.IS_KEEP;
      }

      // Scene and scene-list selections leave the sprite list as it is; only sprite-related
      // selections move it.
      @Override public ListenerOption sceneSelectedFX(
                                       AppProjectData project, PGSceneDetailsData scene,
                                       ItemSelectionEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption sceneListSelectedFX(
                                       AppProjectData project,
                                       ItemSelectionEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      // Null here means this listener supplies no MPU-specific handler.
      @Override public BlockMpuXItemSelectionListener getMpuListenerOrNull()
      {
        return null;
      }
    };
    itemSelectionEvents.addListener(meAsItemSelectionListener_, true);
    
    meAsSystemListener_ = new GlitterSystemListener()
    {
      @Override public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }
      
      // Disables the panel for the length of a build. One of the three finish callbacks must
      // arrive to enable it again; compileAppErrorsChanged does not.
      @Override public ListenerOption compileStarted(GlitterSystemEventSource source)
      {
        topLayer_.setDisableFX(true);
        return ListenerOption.IS_KEEP;
      }

      // The build argument is not read, so a successful and an unsuccessful build both end with
      // the panel enabled.
      @Override public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source) 
      {
        topLayer_.setDisableFX(false);
        return ListenerOption.IS_KEEP;
      }
      
      // C64 builds end the same way as app builds: the panel is enabled whatever the result.
      @Override public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source) 
      {
        topLayer_.setDisableFX(false);
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption appProjectAddedFX(AppProjectData newProject,
                                                     GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption appProjectClosedFX(AppProjectData closingProject,
                                                      GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption mpuProjectAddedFX(MPUProjectData newProject,
                                                     GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject,
                                                      GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }
      
      // MPU builds also re-enable the panel, so each of the three build kinds can end a disable
      // started by compileStarted.
      @Override public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source)
      {
        topLayer_.setDisableFX(false);
        return ListenerOption.IS_KEEP;
      }
      
      @Override public ListenerOption c64ProjectAddedFX(C64ProjectData newProject,
                                                     GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject,
                                                      GlitterSystemEventSource source)
      {
        return ListenerOption.IS_KEEP;
      }
    };

    // Listens to the scene use manager; adding sprites, loading scenes, changing the background
    // and removing all sprites change nothing in this panel.
    meAsSceneObjectsListener_ = new SceneUseListener()
    {
      @Override public ListenerOption spriteAddedFX(SpriteUseFactory spriteData,
                                                    SceneUseEventSource source) 
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption noSceneLoadedFX(SceneUseEventSource source) 
      {
        // The only scene use callback with an effect: it prints the current thread's stack trace
        // to standard error, and the panel's contents are not changed.
        Thread.dumpStack();
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption generalSceneLoadedFX(PGSceneDetailsData sceneData, 
                                                         SceneUseEventSource source) 
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption defaultSceneLoadedFX(SceneUseEventSource source) 
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption backgroundClearedFX(SceneUseEventSource source) 
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption backgroundChangedFX(PGCostumeInfoData costume,
                                                SceneUseEventSource source) 
      {
        return ListenerOption.IS_KEEP;
      }

      @Override public ListenerOption allSpritesRemovedFX(SceneUseEventSource source) 
      {
        return ListenerOption.IS_KEEP;
      }
    };    
    // Registered only after both sub-panels and the top box exist, so no callback can reach a
    // field that is still unset.
    sceneUseManager.getListenerKiosk().addListener(meAsSceneObjectsListener_, true);
    hub.addListener(meAsSystemListener_, true);
  }
}
