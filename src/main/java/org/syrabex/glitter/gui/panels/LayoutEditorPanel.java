/*
 * Builds a two-part editor view: the first side of a split holds a scene placement editor under an
 * option bar, and the second holds a card area that shows scene objects, default project details
 * or a "No project loaded" label. Item selection events from the kiosk are mapped to the public
 * setters, which load a scene or the default layout into the shared ObjectInSceneUseManager. That
 * manager's scene-use events then switch the visible card. The option bar and both detail panels
 * receive the same manager, and the two panels also share one SelectionHub. All listeners are
 * registered while the constructor runs.
 */
package org.syrabex.glitter.gui.panels;

import onion.fx.FXBorderPane;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXSplitPane2;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.gui.scene.DefaultProjectDetailsPanel;
import org.syrabex.glitter.gui.scene.ObjectInSceneUseManager;
import org.syrabex.glitter.gui.scene.SceneEditorOptionBar;
import org.syrabex.glitter.gui.scene.SceneObjectsPanel;
import org.syrabex.glitter.gui.scene.ScenePlacementEditorX;
import org.syrabex.glitter.gui.scene.SelectionHub;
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
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionAdapter;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.SceneUseEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class LayoutEditorPanel implements ItemSelectionEventSource {
	private final ApplicationHub hub_;
	private final FXSplitPane2 stageContentsSplit_;
	private final SceneObjectsPanel stageObjectsPanel_;
	private final DefaultProjectDetailsPanel defaultObjectsPanel_;
	private final ScenePlacementEditorX editor_;
	/**
	 * Single source of scene state for this view: the setters write into it, and its listener
	 * kiosk drives which card is shown.
	 */
	private final ObjectInSceneUseManager sceneUseManager_;	// the center of my world
	private final SceneEditorOptionBar optionBar_;
	private final FXCardLayout.CardElement sceneElementsCard_;
	private final FXCardLayout.CardElement defaultElementsCard_;
	private final FXCardLayout.CardElement noProjectCard_;
	private final GlitterSystemListener meAsSystemListener_;
	private final SceneUseListener meAsSceneUseListener_;
	private final SelectionHub selectionHub_;
	/**
	 * Not final, unlike the other listener fields, although it is only assigned once in the
	 * constructor.
	 */
	private ItemSelectionListener meAsItemSelectionListener_;

	
	public LayoutEditorPanel(
			FXElement allTarget,
			ItemSelectionKiosk itemSelectionEvents,
			final ApplicationHub appHub,
			EditorEnvironmentI environment
			) {
		hub_ = appHub;
		sceneUseManager_ = new ObjectInSceneUseManager();
		selectionHub_ = new SelectionHub();
		
		// split editor and options
		FXElement sceneContentsTarget = allTarget;
		// The divider starts from the layout-to-inspector value stored in the application
		// preferences.
		stageContentsSplit_ = sceneContentsTarget.setAsSplitX(appHub.getPrefs().getLayoutToInspectorSplit());
		stageContentsSplit_.setPositionFromMax(true)
			.setMinElementSize(100)
			.setIsIgnoreChildrenMinSize();
		
		// bottom stuff
		FXElement bottomElement = stageContentsSplit_.createSecond();
		// Three cards share the second side of the split, and only one is visible at a time: scene
		// elements, no project, or default elements.
		FXCardLayout itemTabs = bottomElement.setAsCardLayout();
		sceneElementsCard_ = itemTabs.addNewCard();
		noProjectCard_ = itemTabs.addNewCard();
		defaultElementsCard_ = itemTabs.addNewCard();

		//	---------------------------------------------------------------------------------------
		//	Editing area
		//	---------------------------------------------------------------------------------------
		FXBorderPane mainLayout = stageContentsSplit_.createFirst().setBorderLayout();

		// The top bar is told never to grow, which leaves the remaining border-pane space to the
		// editor placed in the center.
		FXLineBox topBar = mainLayout.createNorthElement().setHBoxStandardInsets();
		topBar.neverGrow();

		optionBar_ = new SceneEditorOptionBar(topBar, itemSelectionEvents, appHub, sceneUseManager_, environment);
		
		// Translates item selections into calls on this panel's setters; every handler shown
		// returns IS_KEEP.
		meAsItemSelectionListener_ = new ItemSelectionAdapter() {
			public @Override void eventDefaultHandled() {}
			
			// A general sprite selection changes nothing here, while a layout sprite selection
			// switches to the default layout.
			public @Override ListenerOption spriteGeneralSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
				// don't do anything
				return ListenerOption.IS_KEEP;
			}
		
			public @Override ListenerOption spriteLayoutSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source) {
				setSceneEditDefaultLayoutWithSpriteFX(sprite);
				return ListenerOption.IS_KEEP;
			}
			
			public @Override ListenerOption sceneSpriteSelectedFX(AppProjectData project, PGSceneDetailsData scene, PGSceneSpriteDetailsData sprite, ItemSelectionEventSource source) {
				setSceneEditWithSpriteFX(scene, sprite);
				return ListenerOption.IS_KEEP;
			}
			
			// The action value carries no scene of its own, so the scene is reached through the
			// sprite's handler peer.
			public @Override ListenerOption sceneSpriteActionValueSelected(PGSceneSpriteDetailsData sprite, PGSceneEventData event, PGActionUseData action, PGActionValueData value, ItemSelectionEventSource source) {
				setSceneEditWithSpriteFX(sprite.getGlitterHandlerPeer().getRelatedScene(), sprite);
				return ListenerOption.IS_KEEP;
			}
			
			public @Override ListenerOption sceneStageActionValueSelected(PGSceneDetailsData scene, PGSceneEventData event, PGActionUseData action, PGActionValueData value, ItemSelectionEventSource source) {
				setSceneEditFX(scene);
				return ListenerOption.IS_KEEP;
			}

			public @Override ListenerOption sceneSelectedFX(AppProjectData project, PGSceneDetailsData scene, ItemSelectionEventSource source) {
				setSceneEditFX(scene);
				return ListenerOption.IS_KEEP;
			}

			public @Override ListenerOption defaultLayoutSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				setSceneEditDefaultLayoutFX(project);
				return ListenerOption.IS_KEEP;
			}
			
			// Returning null means no MPU-specific selection listener is supplied through this
			// adapter.
			public @Override BlockMpuXItemSelectionListener getMpuListenerOrNull() { return null; }

		};
		// Registered before the placement editor and the detail panels are created, so this panel
		// is added to the kiosk ahead of them.
		itemSelectionEvents.addListener(meAsItemSelectionListener_, true);
		
		editor_ = new ScenePlacementEditorX(
				mainLayout.createCenterElement(),
				itemSelectionEvents,
				appHub
				);

		// Every callback in this system listener only returns IS_KEEP, so build and project events
		// cause no change in this panel.
		meAsSystemListener_ = new GlitterSystemListener() {
			public @Override ListenerOption compileStarted(GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }
			
			public @Override ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}
		
			public @Override ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }
			
			public @Override ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }
			
			public @Override ListenerOption requestUpdateDataFX(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}
			
			public @Override ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }
			
			public @Override ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }

			public @Override ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }
			
			public @Override ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }

			public @Override ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }
			
			public @Override ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }
			
			public @Override ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source) { return ListenerOption.IS_KEEP; }

		};
		appHub.addListener(meAsSystemListener_, true);
		
		// Keeps the visible card in step with the manager: no scene shows the no-project card, a
		// general scene shows the scene elements card, and the default scene shows the default
		// elements card.
		meAsSceneUseListener_ = new SceneUseListener() {
			public @Override ListenerOption noSceneLoadedFX(SceneUseEventSource source) {
				noProjectCard_.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}

			public @Override ListenerOption generalSceneLoadedFX(PGSceneDetailsData sceneData, SceneUseEventSource source) {
				sceneElementsCard_.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}

			// A background change needs no card switch, so it only returns IS_KEEP.
			public @Override ListenerOption backgroundChangedFX(PGCostumeInfoData newCostume, SceneUseEventSource source) {
				return ListenerOption.IS_KEEP;
			}
			
			public @Override ListenerOption backgroundClearedFX(SceneUseEventSource source) { 
				return null;
			}

			public @Override ListenerOption allSpritesRemovedFX(SceneUseEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			public @Override ListenerOption spriteAddedFX(SpriteUseFactory spriteData, SceneUseEventSource source) {
				return ListenerOption.IS_KEEP;
			}
			
			public @Override ListenerOption defaultSceneLoadedFX(SceneUseEventSource source) {
				defaultElementsCard_.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}
		};
		// Added before the two detail panels are built and take the same manager.
		sceneUseManager_.getListenerKiosk().addListener(meAsSceneUseListener_, true);
		
		// The label and the initial active card give the area visible content before the manager
		// reports any scene.
		noProjectCard_.getElement().setAsLabel("No project loaded");
		noProjectCard_.setActiveCardFX();

		// Built inside the scene elements card, so it is visible only while a general scene is
		// loaded.
		stageObjectsPanel_ = new SceneObjectsPanel(
				sceneElementsCard_.getElement(),
				itemSelectionEvents,
				appHub,
				sceneUseManager_,
				selectionHub_,
				environment
				);

		// Built inside the default elements card and given the same selection hub as the scene
		// objects panel.
		defaultObjectsPanel_ = new DefaultProjectDetailsPanel(
				defaultElementsCard_.getElement(),
				appHub,
				sceneUseManager_,
				selectionHub_,
				itemSelectionEvents,
				environment
				);
	}


	/**
	 * Passes null as the second argument to the manager, then activates the scene card directly as
	 * well as through the generalSceneLoadedFX handler.
	 */
	public void setSceneEditFX(PGSceneDetailsData scene) {
		sceneUseManager_.setGeneralSceneFX(scene, null);
		sceneElementsCard_.setActiveCardFX();
	}
	
	
	/**
	 * Loads the scene in the same way as setSceneEditFX and shows the scene elements card.
	 */
	public void setSceneEditWithSpriteFX(PGSceneDetailsData scene, PGSceneSpriteDetailsData sprite) {
		sceneUseManager_.setGeneralSceneFX(scene, null);
		sceneElementsCard_.setActiveCardFX();
	}

	
	/**
	 * Puts the project's default layout into the manager and shows the default elements card,
	 * which is also what the defaultSceneLoadedFX handler does.
	 */
	public void setSceneEditDefaultLayoutFX(AppProjectData project) {
		sceneUseManager_.setDefaultSceneFX(project, null);
		defaultElementsCard_.setActiveCardFX();
	}
	
	
	/**
	 * Finds the project through the sprite's handler peer, so the sprite must belong to a project.
	 */
	public void setSceneEditDefaultLayoutWithSpriteFX(PGSpriteData spriteToSelect) {		
		AppProjectData project = spriteToSelect.getGlitterHandlerPeer().getRelatedProject();
		// The default scene is loaded first, and only then is the sprite selected in the shared
		// hub, so the selection follows the layout that was just loaded.
		sceneUseManager_.setDefaultSceneFX(project, null);
		// Replaces any earlier selection with this one sprite; the hub is the same one held by
		// both detail panels.
		selectionHub_.setSingleSpriteSelectionFX(spriteToSelect, null);
		defaultElementsCard_.setActiveCardFX();
	}
	
}
