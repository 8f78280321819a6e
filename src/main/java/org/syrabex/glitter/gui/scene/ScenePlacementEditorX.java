/*
 * Edits the placement of sprites and layout markers on a zoomable free pane, showing either a
 * project's default layout or a single scene. Selection events from the kiosk decide which one is
 * shown. Each switch goes through the current UsageHandler, which either keeps itself when the
 * target is unchanged or calls clearCurrentFX and builds a new DefaultUsage or GeneralSceneUsage
 * that loads the sprite views, the background access and, for the default layout, the marker
 * views. The handler also owns the model listeners that add views later, and it decides whether
 * drags of sprite references are accepted. spriteViewList_ holds the sprite views in layer order
 * and is renumbered into the pane's reorderer after each sort or move; key presses move or rescale
 * the selected view, and selections made here are fired back to the kiosk with this editor as the
 * source.
 */
package org.syrabex.glitter.gui.scene;

import java.util.Comparator;

import javafx.application.Platform;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Color;

import onion.fx.FXBorderPane;
import onion.fx.FXElement;
import onion.fx.FXMenu;
import onion.fx.FXMenuItem;
import onion.fx.event.FXIntValueWatcher;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.RectangleView;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.freepane.ViewRect;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper;
import org.syrabex.glitter.assets.PlacedImage;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.CostumeSetBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterSpriteInScene;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.sceneaccess.SpriteUseAccess;
import org.syrabex.glitter.walnut.event.listeners.BackgroundUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.BackgroundUseListener;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MarkersInPGStageListener;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerListener;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.SpritesInAppProjectListener;
import org.syrabex.glitter.walnut.project.base.SpritesInSceneInPGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionAdapter;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.onion.event.fx.listeners.OPointEventSource;
import org.syrabex.onion.event.fx.listeners.OPointListener;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ScenePlacementEditorX implements SceneSelectionEventSource, ItemSelectionEventSource {
	/**
	 * Step sizes for keyboard nudges: Shift picks FAST_MOVE_SPEED, otherwise SLOW_MOVE_SPEED is
	 * used, for moving, rescaling and rotating alike.
	 */
	private static final int FAST_MOVE_SPEED = 10;
	private static final int SLOW_MOVE_SPEED = 1;

	private final GlitterSystemListener meAsAppListener_;

	/**
	 * Sprite views in layer order; the view at index i is handed to the main layer's reorderer as
	 * number i + 1. Adding, looking up and removing views lock on this list's own monitor.
	 */
	private final SimpleVector<SceneSpriteViewX> spriteViewList_ = new SimpleVector<>();
	/**
	 * Marker views shown on anchorLayer_; only DefaultUsage fills this list, and access is guarded
	 * by the list's own monitor.
	 */
	private final SimpleVector<LayoutMarkerViewX> anchorViewList_ = new SimpleVector<>();
	/**
	 * The view that keyboard moves and rescales act on; null when nothing is selected.
	 */
	private SceneSpriteViewX currentSprite_;
	private final AdjustmentUser meAsAdjustementUser_;
	private final FXFreePaneX scrollPane_;
	private CostumeSetBundle currentStageCostumes_;
	private final FPLayerX mainObjectLayer_;
	private final FPLayerX backgroundLayer_;
	private final FPLayerX anchorLayer_;
	private final ImageRectView backgroundImageView_;
	private final TwoPointAccess backgroundPositionAccess_;
	private final TwoPointAccess borderPositionAccess_;
	private BackgroundUseAccess currentBackgroundUse_;

	/**
	 * Starts at -1, so the first call to updateSceneSizeFX with a real size always applies.
	 * Afterwards these fields are also the bounds the background image is fitted to.
	 */
	private int scenePixelWidth_ = -1;
	private int scenePixelHeight_ = -1;

	private final ItemSelectionKiosk selectionKiosk_;
	private final ItemSelectionListener meAsItemSelectionListener_;

	/**
	 * Idle handler shared by all editors. It holds no project, ignores drags and reports no
	 * project as related, and switching away from it just builds the requested usage. Its
	 * disengage has nothing to release.
	 */
	private static final UsageHandler NOT_BEING_USED = new UsageHandler() {
		
		@Override
		public void disengage() {
			
		}
		
		@Override
		public UsageHandler createSwitchToDefault(AppProjectData newProject, ScenePlacementEditorX parent) {
			return ScenePlacementEditorX.createDefaultUsage(newProject, parent);
		}
		
		@Override
		public UsageHandler createSwitchToGeneral(AppProjectData newRelatedProject, PGSceneDetailsData newScene,
				ScenePlacementEditorX parent) {
			return ScenePlacementEditorX.createGeneralSceneUsage(newRelatedProject, newScene, parent);
		}
		
		@Override
		public void handleDragOverFX(String spriteRefEncoded, DragEvent de) {
		}
		
		@Override
		public void handleDragDroppedFX(String spriteRefEncoded, double dropX, double dropY, DragEvent de) {
		}
		
		@Override
		public boolean isAppRelated(AppProjectData projectData) {
			return false;
		}
		
	};
	/**
	 * Switches assign whatever the current handler returns, so the handler decides whether to
	 * rebuild; setNotBeingUsed resets this field to the idle handler.
	 */
	private UsageHandler currentUsage_ = NOT_BEING_USED;

	private final BackgroundUseListener meAsBackgroundUseListener_;

	/**
	 * Sorts views ascending by layer index. For example, indices 2 and 5 give -3, so the index-2
	 * view comes first and gets reorder number 1.
	 */
	private static final Comparator<SceneSpriteViewX> LAYER_COMPARATOR =
	new Comparator<SceneSpriteViewX>() {
		@Override
		public int compare(SceneSpriteViewX a, SceneSpriteViewX b) {
			return (a.getLayerIndex() - b.getLayerIndex());
		}

	};

	/**
	 * Builds the pane and the listeners, and registers with the selection kiosk and the
	 * application hub. It then sets a placeholder 10 by 10 scene so the border exists before any
	 * project is shown.
	 */
	public ScenePlacementEditorX(FXElement targetX, ItemSelectionKiosk selectionKiosk, ApplicationHub applicationHub) {
		this.selectionKiosk_ = selectionKiosk;
		
		FXBorderPane mainLayout = targetX.setBorderLayout();

		this.meAsItemSelectionListener_ = new ItemSelectionAdapter() {
			@Override
			public BlockMpuXItemSelectionListener getMpuListenerOrNull() {
				return null;
			}

			@Override
			public ListenerOption spriteGeneralSelectedFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteLayoutSelectedFX(AppProjectData project, PGSpriteData sprite,
					ItemSelectionEventSource source) {
				// Events fired by this editor carry it as their source and are skipped here, so a
				// selection made in this editor does not reload the layout.
				if (source != ScenePlacementEditorX.this) {
					
					// just default in this case. 
					setAsDefaultSceneFX(sprite.getGlitterHandlerPeer().getRelatedProject());
					// Selects the sprite's view without firing an event, since the event came from
					// elsewhere; if the sprite has no view, the selection is cleared.
					setSelectedSpriteFX(sprite, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption layoutMarkerSelected(AppProjectData project, PGLayoutMarkerData marker,
					ItemSelectionEventSource source) {
				// A marker selected elsewhere switches to its project's default layout, which is
				// the only usage that shows markers; nothing is highlighted here.
				if (source != ScenePlacementEditorX.this) {
					setAsDefaultSceneFX(project);
				}

				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneSpriteSelectedFX(AppProjectData project, PGSceneDetailsData scene,
					PGSceneSpriteDetailsData sprite, ItemSelectionEventSource source) {
				if (source != ScenePlacementEditorX.this) {

					//
					// When user changes in a different window, it should switch to that scene and
					// highlight the
					// selected sprite here.
					//
					setAsGeneralSceneFX(project, scene);
					// setSceneSelectedSpriteFX fires a selection when the highlighted view
					// changes. That event carries this editor as its source, so the check above
					// skips it when it comes back.
					setSceneSelectedSpriteFX(sprite, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneSelectedFX(AppProjectData project, PGSceneDetailsData scene,
					ItemSelectionEventSource source) {
				// Not filtered by source. Switching to the scene already shown keeps the current
				// GeneralSceneUsage, so a repeated event does not rebuild the views.
				setAsGeneralSceneFX(project, scene);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneSpriteActionValueSelected(PGSceneSpriteDetailsData sprite,
					PGSceneEventData event, PGActionUseData action, PGActionValueData value,
					ItemSelectionEventSource source) {
				// The scene and project come from the sprite's handler peer, so selecting an
				// action value anywhere shows the scene that owns the sprite.
				PGSceneDetailsData scene = sprite.getGlitterHandlerPeer().getRelatedScene();
				AppProjectData project = sprite.getGlitterHandlerPeer().getRelatedProject();
				setAsGeneralSceneFX(project, scene);
				setSceneSelectedSpriteFX(sprite, false);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sceneStageActionValueSelected(PGSceneDetailsData scene, PGSceneEventData event,
					PGActionUseData action, PGActionValueData value, ItemSelectionEventSource source) {
				// Shows the scene whose stage action was chosen, taking the project from the
				// scene's handler peer.
				setAsGeneralSceneFX(scene.getGlitterHandlerPeer().getRelatedProjectData(), scene);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption defaultLayoutSelectedFX(AppProjectData project, ItemSelectionEventSource source) {
				// Shows the project's default layout. If that layout is already shown,
				// DefaultUsage keeps itself and only the layer order is re-sorted.
				setAsDefaultSceneFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption actionsDefSelectedLastPositionFX(AppProjectData project, ItemSelectionEventSource source) {
				// Detaches the current handler without clearing the views. The next switch away
				// from the idle handler clears them in createDefaultUsage or
				// createGeneralSceneUsage.
				setNotBeingUsed();
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public void eventDefaultHandled() {
				setNotBeingUsed();
			}

		};

		meAsBackgroundUseListener_ = new BackgroundUseListener() {
			
			@Override
			public ListenerOption primaryImageChanged(BackgroundUseEventSource source) {
				// Redraws the background whenever the watched background access reports a new
				// primary image.
				updateStageBackgroundFX();
				return ListenerOption.IS_KEEP;
			}
			
		};
		selectionKiosk.addListener(meAsItemSelectionListener_, true);
		
		scrollPane_ = mainLayout.createCenterElement().setAsFreePaneX();

		// Three layers are created in this order: the background image with its border, the sprite
		// views, then the marker views.
		backgroundLayer_ = scrollPane_.addLayerFX();
		mainObjectLayer_ = scrollPane_.addLayerFX();
		anchorLayer_ = scrollPane_.addLayerFX();

		backgroundImageView_ = backgroundLayer_.addElement().setAsGeneral().setAsImage();
		backgroundPositionAccess_ = backgroundImageView_.getContainer().setAsTwoPointAccess();
		// Default bounds for the background image before any scene is loaded;
		// updateStageBackgroundFX refits it to the scene size.
		backgroundPositionAccess_.setRectBounds(0, 0, 480, 360, null);

		// Black outline, 2 wide with no fill, placed around the scene area by updateSceneSizeFX.
		RectangleView borderRect = backgroundLayer_.addElement().setAsGeneral().setAsRectangle();
		borderPositionAccess_ = borderRect.getContainer().setAsTwoPointAccess();
		
		borderRect.setStrokeFX(Color.BLACK);
		borderRect.setFillFX(null);
		borderRect.setStrokeWidthFX(2);
		borderRect.setVisibleFX(true);

		this.meAsAppListener_ = new GlitterSystemListener() {

			@Override
			public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileStarted(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source) {
				// we don't care about that right now.
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
				// Of all the hub events, only a closed app project has an effect, and only when it
				// belongs to the current handler.
				checkAppClosedFX(closingProject);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source) {
				// don't care
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source) {
				// don't care
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source) {
				// don't care
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source) {
				// don't care
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source) {
				return ListenerOption.IS_KEEP;
			}
		};

		// The slider runs from 10 to 300, starts at 100 and is read as a percentage: 150 sets a
		// pane scale of 1.5, and 10 sets 0.1.
		mainLayout.createSouthElement().setAsLabeledSlider("Zoom", 10, 300, 100, null).setAsInteger()
				.setOnValueChanged(new FXIntValueWatcher() {
					@Override
					public void newIntValue(int value) {
						scrollPane_.setScaleFX(value / 100.0);
					}
				});

		this.meAsAdjustementUser_ = new AdjustmentUser() {

			@Override
			public void requestMoveFX(double deltaX, double deltaY) {
			}

		};

		
		applicationHub.addListener(meAsAppListener_, true);
	
		// Drag events are handed on to whichever handler is current when the event arrives.
		scrollPane_.setOnKeyPressed(this::handleKeyFX);
		scrollPane_.setOnDragOver(this::handleDragOverFX);
		scrollPane_.setOnDragDropped(this::handleDragDroppedFX);

		updateSceneSizeFX(10, 10);
	}

	/**
	 * Sorts the views by their own layer indexes, then renumbers the pane. It runs after each
	 * switch so freshly loaded views appear in layer order.
	 */
	private final void sortReorderLayersFX() {
		spriteViewList_.sort(LAYER_COMPARATOR);
		rebuildLayerOrdersLayersFX();
	}

	/**
	 * Clears the reorderer and gives each view its list position plus one (the first view gets 1,
	 * the third gets 3), then applies the whole order in one pass.
	 */
	private final void rebuildLayerOrdersLayersFX() {
		mainObjectLayer_.resetReorderer();

		int count = spriteViewList_.size();
		for (int i = 0; i < count; ++i) {
			SceneSpriteViewX view = spriteViewList_.get(i);
			view.markInLayerReorderer(i + 1, mainObjectLayer_);
		}
		mainObjectLayer_.doReorderFX();
	}

	/**
	 * Moves the view to the start of the list, where it gets reorder number 1; the pane is
	 * renumbered only if the list reports a move.
	 */
	final void internal_toBackFX(SceneSpriteViewX target) {
		if (spriteViewList_.moveToFrontByReference(target)) {
			rebuildLayerOrdersLayersFX();
		}
	}

	/**
	 * Moves the view to the end of the list, which gives it the highest reorder number; the pane
	 * is renumbered only if the list reports a move.
	 */
	final void internal_toFrontFX(SceneSpriteViewX target) {
		if (spriteViewList_.moveToBackByReference(target)) {
			rebuildLayerOrdersLayersFX();
		}
	}

	/**
	 * Moves the view within the list using moveDownByReference, then always renumbers the pane.
	 */
	final void internal_raiseFX(SceneSpriteViewX target) {
		spriteViewList_.moveDownByReference(target, true);
		rebuildLayerOrdersLayersFX();
	}

	/**
	 * Moves the view within the list using moveUpByReference, then always renumbers the pane.
	 */
	final void internal_lowerFX(SceneSpriteViewX target) {
		spriteViewList_.moveUpByReference(target, true);
		rebuildLayerOrdersLayersFX();
	}

	/**
	 * Strategy for what the editor shows. Each createSwitch method returns the handler to use next
	 * and may return itself; disengage releases the model listeners the handler added.
	 */
	private interface UsageHandler {

		public void disengage();

		public void handleDragOverFX(String spriteRefEncoded, DragEvent de);

		public void handleDragDroppedFX(String spriteRefEncoded, double dropX, double dropY, DragEvent de);

		public UsageHandler createSwitchToDefault(AppProjectData newProject, ScenePlacementEditorX parent);

		public UsageHandler createSwitchToGeneral(AppProjectData newRelatedProject, PGSceneDetailsData newScene,
				ScenePlacementEditorX parent);

		public boolean isAppRelated(AppProjectData projectData);

	};

	/**
	 * Clears the editor and returns the shared idle handler.
	 */
	private static final UsageHandler createNotBeingUsed(ScenePlacementEditorX parent) {
		parent.clearCurrentFX();

		return NOT_BEING_USED;
	}

	/**
	 * Order matters here. clearCurrentFX runs first and resets currentUsage_ to idle; then the
	 * scene size, the background and one view per project sprite are set up; only then is the
	 * DefaultUsage built, which adds the markers. The caller assigns the result and re-sorts the
	 * layers.
	 */
	private static final DefaultUsage createDefaultUsage(AppProjectData newProject, ScenePlacementEditorX parent) {
		parent.clearCurrentFX();
		parent.updateSceneSizeFX(newProject.getViewWidthValue(), newProject.getViewHeightValue());

		parent.setBackgroundAccessFX(new DirectBackgroundAccess(newProject));

		PGSpriteData[] sprites = newProject.getSprites(false);

		for (PGSpriteData sprite : sprites) {
			parent.addSpriteViewFX(new DirectGlitterSpriteAccess(sprite));
		}

		return new DefaultUsage(newProject, parent);
	}

	/**
	 * Follows the same sequence as createDefaultUsage. The size comes from the related project,
	 * the background comes from the scene, each sprite in the scene gets a view, and no markers
	 * are shown.
	 */
	private static final GeneralSceneUsage createGeneralSceneUsage(AppProjectData relatedProject,
			PGSceneDetailsData scene, ScenePlacementEditorX parent) {
		parent.clearCurrentFX();

		parent.updateSceneSizeFX(relatedProject.getViewWidthValue(), relatedProject.getViewHeightValue());

		parent.setBackgroundAccessFX(new InSceneBackgroundAccess(scene));

		PGSceneSpriteDetailsData[] spritesInScene = scene.getSpritesInScene(true);
		for (PGSceneSpriteDetailsData sprite : spritesInScene) {
			parent.addSpriteViewFX(new InSceneGlitterSpriteAccess(sprite));
		}

		return new GeneralSceneUsage(relatedProject, scene, parent);
	}

	/**
	 * Only drags carrying a sprite reference in SPRITE_DATA_REF_FORMAT reach the handler; other
	 * drags are not accepted here. The coordinates play no part in the hover check.
	 */
	private final void handleDragOverFX(double dropX, double dropY, DragEvent baseDragEvent) {
		Dragboard db = baseDragEvent.getDragboard();
		Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
		if (spriteRefO != null) {
			String spriteRefEncoded = spriteRefO.toString();
			currentUsage_.handleDragOverFX(spriteRefEncoded, baseDragEvent);
		}
	}

	/**
	 * The drop coordinates from the pane are passed on unchanged and become the placed sprite's
	 * position in GeneralSceneUsage.
	 */
	private final void handleDragDroppedFX(double dropX, double dropY, DragEvent baseDragEvent) {
		Dragboard db = baseDragEvent.getDragboard();
		Object spriteRefO = db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);

		if (spriteRefO != null) {
			String spriteRefEncoded = spriteRefO.toString();

			currentUsage_.handleDragDroppedFX(spriteRefEncoded, dropX, dropY, baseDragEvent);
		}
	}

	/**
	 * Removes the view from the list only; its layer element is not touched here.
	 */
	public void notifySpriteRemoved(SceneSpriteViewX sceneSpriteViewX) {
		synchronized (spriteViewList_) {
			spriteViewList_.removeElementByReference(sceneSpriteViewX);
		}
	}
   
	/**
	 * Does nothing when the size is unchanged. Otherwise it resets the world space and centres the
	 * border on the origin, one unit outside the scene: for 480 by 360 it passes -241, -181, 482
	 * and 362. The halving uses integer division, so a width of 481 also gives -241.
	 */
	private final void updateSceneSizeFX(int pixelWidth, int pixelHeight) {
		if ((scenePixelWidth_ != pixelWidth) || (scenePixelHeight_ != pixelHeight)) {
			scenePixelWidth_ = pixelWidth;
			scenePixelHeight_ = pixelHeight;

			scrollPane_.setMathStyleWorldSpaceFX(0, 0, 1.0);
			double borderPad = 1;
			TwoPointAccess bo = borderPositionAccess_;
			bo.setRectBounds(-(pixelWidth / 2) - borderPad, -(pixelHeight / 2) - borderPad, pixelWidth + borderPad * 2,
					pixelHeight + borderPad * 2, null);
		}
	}

	/**
	 * disengage runs on the old handler before it is replaced, which releases its model listeners;
	 * the views already on screen stay.
	 */
	private void setNotBeingUsed() {
		currentUsage_.disengage();
		currentUsage_ = NOT_BEING_USED;
	}

	/**
	 * The handler decides whether to rebuild; the layer order is re-sorted either way.
	 */
	private final void setAsDefaultSceneFX(AppProjectData project) {
		currentUsage_ = currentUsage_.createSwitchToDefault(project, this);
		sortReorderLayersFX();
	}

	private final void setAsGeneralSceneFX(AppProjectData relatedProject, PGSceneDetailsData scene) {
		currentUsage_ = currentUsage_.createSwitchToGeneral(relatedProject, scene, this);
		sortReorderLayersFX();
	}

	/**
	 * Fits the image from the current background access to 0, 0 and the current scene size. With
	 * no access, or with no image, the view is emptied.
	 */
	public void updateStageBackgroundFX() {
		BackgroundUseAccess backgroundUse = currentBackgroundUse_;
		if (backgroundUse != null) {
			PlacedImage backgroundImage = backgroundUse.requestBackgroundImageMaybeNull();
			if (backgroundImage != null) {
				backgroundImage.setImageOnFX(backgroundImageView_, backgroundPositionAccess_, 0, 0, scenePixelWidth_,
						scenePixelHeight_);
			} else {
				backgroundImageView_.clearImageFX();
			}
		} else {
			backgroundImageView_.clearImageFX();
		}
	}
	
	/**
	 * Detaches the background listener and tells the access it is no longer used;
	 * currentBackgroundUse_ keeps its value.
	 */
	private final void clearCurrentBackgroundAccessFX() {
		if (currentBackgroundUse_ != null) {
			currentBackgroundUse_.getKiosk().removeListener(meAsBackgroundUseListener_);
			currentBackgroundUse_.accessNoLongerUsed();
		}
	}

	/**
	 * The old access is released before the field changes. The listener is then added to the new
	 * access and the background is redrawn at once, so the new image shows without waiting for an
	 * event.
	 */
	private final void setBackgroundAccessFX(BackgroundUseAccess backgroundUse) {
		clearCurrentBackgroundAccessFX();
		currentBackgroundUse_ = backgroundUse;
		
		backgroundUse.getKiosk().addListener(meAsBackgroundUseListener_, true);
		
		updateStageBackgroundFX();
	}

	/**
	 * Forgets the keyboard target and removes every adjuster from the pane.
	 */
	public void setNoSpriteSelectedFX() {
		currentSprite_ = null;
		scrollPane_.clearAllAdjustersFX();
	}

	public void setSelectedStageFX(GlitterStage stage, boolean alertUser) {
		// Just clear selected for now.
		setNoSpriteSelectedFX();
	}

	/**
	 * Linear search under the list lock; returns the first view that matches the sprite, or null.
	 */
	private final SceneSpriteViewX getViewBySprite(PGSpriteData spriteData) {
		synchronized (spriteViewList_) {
			for (SceneSpriteViewX view : spriteViewList_) {
				if (view.isViewForSprite(spriteData)) {
					return view;
				}
			}
			return null;
		}
	}

	/**
	 * Same search as getViewBySprite, but matching a sprite placed in a scene.
	 */
	private final SceneSpriteViewX getViewBySceneSprite(PGSceneSpriteDetailsData spriteData) {
		synchronized (spriteViewList_) {
			for (SceneSpriteViewX view : spriteViewList_) {
				if (view.isViewForSprite(spriteData)) {
					return view;
				}
			}
			return null;
		}
	}

	/**
	 * If no view matches, the selection is cleared. Re-selecting the current view does nothing and
	 * fires nothing. A fired event carries this editor as its source, so the listener here ignores
	 * it.
	 */
	public void setSelectedSpriteFX(PGSpriteData sprite, boolean fireEvent) {
		SceneSpriteViewX toSelectView = getViewBySprite(sprite);
		if (toSelectView == null) {
			setNoSpriteSelectedFX();
		} else {
			if (toSelectView != currentSprite_) {
				currentSprite_ = toSelectView;
				toSelectView.selectFX();

				if (fireEvent) {
					toSelectView.getBaseSprite().fireSelected(selectionKiosk_, meAsItemSelectionListener_, this);
				}
			}
		}

	}

	/**
	 * Works like setSelectedSpriteFX, but a change of view always fires the selection.
	 */
	public void setSceneSelectedSpriteFX(PGSceneSpriteDetailsData sprite, boolean alertUser) {
		SceneSpriteViewX toSelectView = getViewBySceneSprite(sprite);
		if (toSelectView == null) {
			setNoSpriteSelectedFX();
		} else {
			if (toSelectView != currentSprite_) {
				currentSprite_ = toSelectView;
				toSelectView.selectFX();

				toSelectView.getBaseSprite().fireSelected(selectionKiosk_, meAsItemSelectionListener_, this);
			}
		}
	}

	/**
	 * Arrow keys move the selected view; with Ctrl, Up and Down rescale it and Left and Right
	 * rotate it. Minus and equals rescale, and the bracket keys rotate. Shift raises the step:
	 * Shift+Ctrl+Down rescales by -10, while plain Left moves x by -1. Handled keys are consumed,
	 * and any other key passes on.
	 */
	private final void handleKeyFX(KeyEvent ke) {
		KeyCode code = ke.getCode();

		int moveSpeed = ke.isShiftDown() ? FAST_MOVE_SPEED : SLOW_MOVE_SPEED;

		switch (code) {
		case LEFT:
			if (ke.isControlDown()) {
				rotateCurrentSpritesFX(-moveSpeed);
			} else {
				moveCurrentSpritesFX(-moveSpeed, 0, true);
			}
			ke.consume();
			break;
		case UP:
			if (ke.isControlDown()) {
				rescaleCurrentSpritesFX(moveSpeed);
			} else {
				moveCurrentSpritesFX(0, moveSpeed, true);
			}

			ke.consume();
			break;
		case RIGHT:
			if (ke.isControlDown()) {
				rotateCurrentSpritesFX(moveSpeed);
			} else {
				moveCurrentSpritesFX(moveSpeed, 0, true);
			}

			ke.consume();
			break;
		case DOWN:
			if (ke.isControlDown()) {
				rescaleCurrentSpritesFX(-moveSpeed);
			} else {
				moveCurrentSpritesFX(0, -moveSpeed, true);
			}

			ke.consume();
			break;
		case MINUS:
			rescaleCurrentSpritesFX(-moveSpeed);
			ke.consume();
			break;
		case EQUALS:
			rescaleCurrentSpritesFX(moveSpeed);
			ke.consume();
			break;
		case OPEN_BRACKET:
			rotateCurrentSpritesFX(-moveSpeed);
			ke.consume();
			break;
		case CLOSE_BRACKET:
			rotateCurrentSpritesFX(moveSpeed);
			ke.consume();
			break;
		}
	}

	/**
	 * Does nothing when no view is selected; keyboard moves always ask for pixel alignment.
	 */
	private final void moveCurrentSpritesFX(double deltaX, double deltaY, boolean pixelAlign) {
		if (currentSprite_ != null) {
			currentSprite_.moveSprite(deltaX, deltaY, pixelAlign);
		}
	}

	private final void rotateCurrentSpritesFX(double clockAngleDelta) {
	}

	/**
	 * Passes the step straight to the selected view; nothing happens when no view is selected.
	 */
	private final void rescaleCurrentSpritesFX(double deltaScaleWith100BeingNormal) {
		if (currentSprite_ != null) {
			currentSprite_.rescaleSprite(deltaScaleWith100BeingNormal);
		}
	}

	/**
	 * Fires a selection for the view's sprite with this editor as source, without changing
	 * currentSprite_.
	 */
	final void selectSprite(SceneSpriteViewX sprite) {
		sprite.getBaseSprite().fireSelected(selectionKiosk_, meAsItemSelectionListener_, this);
	}

	/**
	 * Lets a sprite access fire its own selection with this editor as the source.
	 */
	final void spriteInformsSelected(SpriteUseAccess sprite) {
		sprite.fireSelected(selectionKiosk_, meAsItemSelectionListener_, this);
	}

	/**
	 * Dragging a view that is not the current one makes it current and fires its selection; the
	 * new position itself is not used here.
	 */
	final void spriteMovedFX(double newX, double newY, SceneSpriteViewX sprite) {
		if (sprite != currentSprite_) {
			currentSprite_ = sprite;

			selectSprite(sprite);
		}
	}

	/**
	 * Only the handler knows its project, so the idle handler never matches, and closing an
	 * unrelated project leaves the editor as it is.
	 */
	private final void checkAppClosedFX(AppProjectData projectData) {
		if (currentUsage_.isAppRelated(projectData)) {
			clearCurrentFX();
		}
	}

	/**
	 * Tears down in this order: debug overlays, each sprite view's layer element, the sprite list,
	 * the marker views, the remaining main layer elements, the background image, the background
	 * access and finally the handler.
	 */
	private final void clearCurrentFX() {
		scrollPane_.clearUserDebugsFX();

		synchronized (spriteViewList_) {
			for (SceneSpriteViewX sprite : spriteViewList_) {
				sprite.removeThisSpriteFromLayerFX();
			}

			spriteViewList_.removeAllElements();
		}
		
		synchronized (anchorViewList_) {
			clearAnchorViewsNoSyncFX();
		}

		mainObjectLayer_.clearElementsFX();

		backgroundImageView_.clearImageFX();

		clearCurrentBackgroundAccessFX();

		setNotBeingUsed();
	}

	/**
	 * New views go at the end of the list; the pane order is not renumbered here.
	 */
	private final void addSpriteViewFX(SpriteUseAccess spriteAccess) {
		synchronized (spriteViewList_) {
			spriteViewList_.addElement(new SceneSpriteViewX(spriteAccess, mainObjectLayer_, this));
		}
	}
	
	/**
	 * Appends one marker view; used when a single marker is added to the stage.
	 */
	private final void addAnchorViewFX(AppProjectData project, PGLayoutMarkerData data) {
		synchronized (anchorViewList_) {
			anchorViewList_.addElement(new LayoutMarkerViewX(project, data, anchorLayer_, this));
		}
	}
	
	/**
	 * The caller must hold the anchorViewList_ lock. Each view detaches its listeners before the
	 * layer and the list are emptied.
	 */
	private final void clearAnchorViewsNoSyncFX() {
		for (LayoutMarkerViewX view : anchorViewList_) {
			view.markerRemovedFromLayerFX();
		}
		anchorLayer_.clearElementsFX();
		anchorViewList_.removeAllElements();
	}
	
	/**
	 * Replaces all marker views with one view per given marker, under the list lock.
	 */
	private final void setAnchorViewFX(AppProjectData project, PGLayoutMarkerData[] anchors) {
		synchronized (anchorViewList_) {
			clearAnchorViewsNoSyncFX();
			
			for(PGLayoutMarkerData anchor : anchors) {
				anchorViewList_.addElement(new LayoutMarkerViewX(project, anchor, anchorLayer_, this));
			}
		}
	}
	
	/**
	 * Model listeners may call this from any thread. On the FX thread the view is added at once;
	 * otherwise it is queued with Platform.runLater.
	 */
	private final void addSpriteView(SpriteUseAccess spriteAccess) {
		if(Platform.isFxApplicationThread()) {
			addSpriteViewFX(spriteAccess);
		}else {
			Platform.runLater(() -> addSpriteViewFX(spriteAccess));
		}
	}

	/**
	 * The list is changed at once under the lock, while the layer element is removed later on the
	 * FX thread through Platform.runLater.
	 */
	private final void spriteAccessRequestsRemoveSprite(PGSpriteData toRemove) {
		synchronized(spriteViewList_) {
			if(spriteViewList_ != null) {
				SceneSpriteViewX removedView = getViewBySprite(toRemove);
			
				if(removedView != null) {
					// we have it. 
					spriteViewList_.removeElementByReference(removedView);
					Platform.runLater(() -> removedView.removeThisSpriteFromLayerFX());
				}
			}
		}
	}

	
	/**
	 * Oval marker on the anchor layer, kept in step with a layout marker in both directions:
	 * dragging writes the position into the data, and data changes move the pivot. Each direction
	 * passes this object as the source and skips changes that carry it, so an update is not echoed
	 * back.
	 */
	static final class LayoutMarkerViewX implements OPointEventSource, PGLayoutMarkerListener {
		private final ViewRect view_;
		private final OPointListener meAsPointListener_;
		private final PGLayoutMarkerData data_;
		private final AppProjectData projectData_;
		private FXMenuItem changeActiveMenuItem_;
		
		public LayoutMarkerViewX(AppProjectData projectData, PGLayoutMarkerData data, FPLayerX markerLayer, ScenePlacementEditorX parent) {
			super();
			
			this.projectData_ = projectData;
			this.data_ = data;
			
			view_ = markerLayer.addElement().setAsViewSizedRect();
			
			// A 20 by 20 oval placed at the marker's world position, filled with the marker's
			// colour and hidden while the marker is inactive.
			view_.setAsOval(20, 20);
			
			view_.setWorldPositionFX(data.getXValue(), data.getYValue());
			view_.setFillFX(FXUtil.decodePaintString(data.getColourValue()));
			view_.setVisibleFX(data.isActive());
			
			FXMenu menuFX = view_.createMenuFX();
			
			// Created with empty text. setActiveViewStateFX sets the text at the end of the
			// constructor, and it must run after this line because it uses the item.
			changeActiveMenuItem_ = menuFX.addItem("", this::changeActiveFX);
			
			meAsPointListener_ = new OPointListener() {
					  
				@Override  
				public ListenerOption positionChanged(double newX, double newY, OPointEventSource source) {
					// Skips pivot moves this marker made itself in xChanged or yChanged. A user
					// drag writes x and y, then commits once, all tagged with this marker as the
					// source.
					if(source != getEventSource()) {
						data.setXValueWithSource(newX, getEventSource());
						data.setYValueWithSource(newY, getEventSource());
						data.commitWithSource(getEventSource());
					}
					return ListenerOption.IS_KEEP;
				}
					  
				  
			};
			
			// Listens to the data for colour, position and active changes;
			// markerRemovedFromLayerFX removes this listener.
			data_.addListener(this, true);
			
			view_.setOnPressed(() -> {
				// Pressing the marker fires a marker selection with the editor as source, which
				// the editor's own listener ignores.
				parent.selectionKiosk_.fireLayoutMarkerSelected(projectData, data, parent);
			});
			
			view_.setDraggable(true);
			view_.getPivotAccess().getKiosk().addListener(meAsPointListener_, true);

			setActiveViewStateFX(data.isActive());
		}
		
		/**
		 * Flips the active flag in the data; the view follows through
		 * pGLayoutMarkerActiveStateChanged.
		 */
		private final void changeActiveFX() {
			data_.setActive(!data_.isActive(), getEventSource());
		}
	
		final OPointEventSource getEventSource() {
			return this;
		}
		
		/**
		 * Detaches from the data and from the pivot's kiosk. This is needed before the view is
		 * dropped, and clearAnchorViewsNoSyncFX calls it for each view.
		 */
		public void markerRemovedFromLayerFX() {
			data_.removeListener(this);
			view_.getPivotAccess().getKiosk().removeListener(meAsPointListener_);
		}
		 
		@Override  
		public ListenerOption pGLayoutMarkerCommitPerformed(PGLayoutMarkerData baseData, Object sourceMaybeNull) {
			return ListenerOption.IS_KEEP;
		}  
  
		@Override
		public ListenerOption pGLayoutMarkerSingleRefLost(PGLayoutMarkerData baseData, Object ref) {
			return ListenerOption.IS_KEEP;
		} 
  
  
		@Override
		public void pGLayoutMarkerDeleted(PGLayoutMarkerData baseData, Object source) {
		}
	  
		@Override
		public void idChanged(PGLayoutMarkerData baseData, String newValue, Object sourceMaybeNull) {   
		}
	 
		@Override 
		public void variableNameChanged(PGLayoutMarkerData baseData, String newValue, Object sourceMaybeNull) {
		}
		
		@Override
		public void colourChanged(PGLayoutMarkerData baseData, String newValue, Object sourceMaybeNull) {
			// Colour strings are decoded with FXUtil.decodePaintString, as in the constructor.
			view_.setFillFX(FXUtil.decodePaintString(newValue));
		}
		
		@Override
		public void xChanged(PGLayoutMarkerData baseData, double newValue, Object sourceMaybeNull) {
			// Changes this marker made from a drag are not pushed back to the pivot.
			if(sourceMaybeNull != getEventSource()) {
				view_.getPivotAccess().setX(newValue, getEventSource());
			}
		}
		
		@Override
		public void yChanged(PGLayoutMarkerData baseData, double newValue, Object sourceMaybeNull) {
			if(sourceMaybeNull != getEventSource()) {
				view_.getPivotAccess().setY(newValue, getEventSource());
			}
		}
  
		@Override
		public void pGLayoutMarkerActiveStateChanged(PGLayoutMarkerData baseData, boolean newValue, Object source) {
			setActiveViewStateFX(newValue);
		} 
	  
		/**
		 * Active markers are visible and their menu entry offers to mark them for deletion;
		 * inactive markers are hidden and the entry offers Restore.
		 */
		private final void setActiveViewStateFX(boolean active) {
			view_.setVisibleFX(active);
			changeActiveMenuItem_.setTextFX(active ? "Set to delete" : "Restore");
		}
		
	};
	
	/**
	 * Shows one scene. Drags of sprites from the scene's project are accepted and dropped as new
	 * scene sprites, and sprites added to the scene later get views.
	 */
	private static final class GeneralSceneUsage implements UsageHandler, SpritesInSceneInPGSceneDetailsListener {
		private final PGSceneDetailsData scene_;
		private final ScenePlacementEditorX parent_;
		private final AppProjectData relatedProject_;

		public GeneralSceneUsage(AppProjectData relatedProject, PGSceneDetailsData scene,
				ScenePlacementEditorX parent) {
			this.relatedProject_ = relatedProject;
			this.scene_ = scene;
			this.parent_ = parent;

			// Registered at construction and removed only by disengage, so each instance must be
			// disengaged when it is replaced.
			scene.addSpritesInSceneListener(this);

		}

		@Override

		public final void handleDragOverFX(String spriteRefEncoded, DragEvent de) {
			// Only references connected to the scene's project are accepted, as copies, and the
			// event is consumed; all other references are refused with no transfer modes.
			if (GlitterSprite.isRefConnectedToProject(spriteRefEncoded,
					scene_.getGlitterHandlerPeer().getRelatedProjectData())) {
				de.acceptTransferModes(TransferMode.COPY);
				de.consume();
			} else {
				de.acceptTransferModes(TransferMode.NONE);
			}
		}

		@Override
		public final void handleDragDroppedFX(String spriteRefEncoded, double dropX, double dropY, DragEvent de) {
			AppProjectData relatedProjectData = scene_.getGlitterHandlerPeer().getRelatedProjectData();
			// Looks the reference up quietly; a null result leaves the drop unaccepted and the
			// event unconsumed.
			GlitterSprite.SpriteDragBundle toAddToScene = GlitterSprite.getRefSpriteQuiet(spriteRefEncoded, relatedProjectData);

			if (toAddToScene != null) {
				// No view is created here; views for scene sprites are only added in
				// createGeneralSceneUsage and spritesInSceneAdded.
				new GlitterSpriteInScene(toAddToScene.getBaseData(), dropX, dropY, scene_,
						relatedProjectData.getGlitterHandlerPeer());

				de.acceptTransferModes(TransferMode.COPY);
				de.consume();
			} // else it was null. We can't do anything anyway. We should perhaps alert the user.
		}

		@Override
		public void disengage() {
			scene_.removeSpritesInSceneListener(this);
		}

		@Override
		public UsageHandler createSwitchToGeneral(AppProjectData newRelatedProject, PGSceneDetailsData newScene,
				ScenePlacementEditorX parent) {
			// Identity check: the same scene object keeps this handler and its views, while any
			// other scene releases the listener and rebuilds.
			if (newScene == scene_) {
				return this;
			} else {
				disengage();
				return ScenePlacementEditorX.createGeneralSceneUsage(newRelatedProject, newScene, parent);
			}
		}

		@Override
		public UsageHandler createSwitchToDefault(AppProjectData newProject, ScenePlacementEditorX parent) {
			// Always rebuilds, since a switch to the default layout never keeps a scene handler.
			disengage();
			return ScenePlacementEditorX.createDefaultUsage(newProject, parent);
		}

		@Override
		public void spritesInSceneAdded(PGSceneSpriteDetailsData child) {
			// Goes through addSpriteView because this callback can arrive off the FX thread.
			parent_.addSpriteView(new InSceneGlitterSpriteAccess(child));
		}

		@Override
		public void spritesInSceneRemoved(PGSceneSpriteDetailsData child) {
		}

		@Override
		public void spritesInSceneAddedAfter(PGSceneSpriteDetailsData baseNode, PGSceneSpriteDetailsData addedNode) {
		}

		@Override
		public void spritesInSceneAddedBefore(PGSceneSpriteDetailsData baseNode, PGSceneSpriteDetailsData addedNode) {
		}

		@Override
		public void allSpritesInSceneRemoved() {
		}

		@Override
		public boolean isAppRelated(AppProjectData projectData) {
			// Identity comparison with the project passed in when the scene was shown.
			if (relatedProject_ == projectData) {
				return true;
			} else {
				return false;
			}
		}

	};

	/**
	 * Shows a project's default layout: one view per project sprite plus one marker view per stage
	 * marker. It listens to the stage markers and the project sprites, and it does not accept
	 * drags.
	 */
	static final class DefaultUsage implements UsageHandler, SpritesInAppProjectListener {
		private final AppProjectData project_;
		private final ScenePlacementEditorX parent_;
		private final MarkersInPGStageListener meAsMarkersListener_;

		public DefaultUsage(AppProjectData project, ScenePlacementEditorX parent) {
			this.project_ = project;
			this.parent_ = parent;

			meAsMarkersListener_ = new MarkersInPGStageListener() {
				  
				// Every marker change except a plain add rebuilds all marker views from the stage,
				// with the work passed through FXUtil.fxRun.
				private final void rebuild() {
					DefaultUsage usage = DefaultUsage.this;
					
					FXUtil.fxRun(() -> usage.rebuildMarkersFX());
				}

				@Override 
				public void markersRemoved(PGLayoutMarkerData child) {
					rebuild();
				}
				 
				@Override 
				public void markersAddedBefore(PGLayoutMarkerData baseNode, PGLayoutMarkerData addedNode) {
					rebuild();
				} 
				 
				@Override 
				public void markersAddedAfter(PGLayoutMarkerData baseNode, PGLayoutMarkerData addedNode) {
					rebuild();
				} 
				 
				@Override 
				public void markersAdded(PGLayoutMarkerData child) {
					// A plain add appends one marker view instead of rebuilding them all.
					FXUtil.fxRun(() -> addMarkerFX(child));
				}
				 
				@Override 
				public void allMarkersRemoved() {
					rebuild();
				}

				  
			};
			
			// Both listeners added here are removed in disengage.
			project.getStage().addMarkersListener(meAsMarkersListener_);
			
			project_.addSpritesListener(this);
			// Builds the marker views at once, so markers appear without waiting for a change.
			rebuildMarkersFX();
		}

		final void addMarkerFX(PGLayoutMarkerData data) {
			parent_.addAnchorViewFX(project_, data);
		}
		
		final void rebuildMarkersFX() {
			// Reads the full marker list from the stage and hands it to setAnchorViewFX, which
			// replaces the current views.
			PGLayoutMarkerData[] markers = project_.getStage().getMarkers(true);
			parent_.setAnchorViewFX(project_, markers);
		}
		
		@Override
		public boolean isAppRelated(AppProjectData projectData) {
			if (project_ == projectData) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public UsageHandler createSwitchToDefault(AppProjectData newProject, ScenePlacementEditorX parent) {
			// Identity check: the same project keeps this handler, while another project releases
			// the listeners and rebuilds.
			if (newProject == project_) {
				return this;
			} else {
				disengage();

				return ScenePlacementEditorX.createDefaultUsage(newProject, parent);
			}

		}

		@Override
		public void handleDragOverFX(String spriteRefEncoded, DragEvent de) {
			// do nothing.
		}

		@Override
		public void handleDragDroppedFX(String spriteRefEncoded, double dropX, double dropY, DragEvent de) {
			// do nothing.
		}

		@Override 
		public UsageHandler createSwitchToGeneral(AppProjectData relatedProject, PGSceneDetailsData newScene,
				ScenePlacementEditorX parent) {
			disengage();
			return ScenePlacementEditorX.createGeneralSceneUsage(relatedProject, newScene, parent);
		}
  
		@Override
		public void disengage() {
			project_.removeSpritesListener(this);
			project_.getStage().removeMarkersListener(meAsMarkersListener_);
		}

		@Override
		public void spritesAdded(PGSpriteData child) {
			// Goes through addSpriteView because this callback can arrive off the FX thread.
			parent_.addSpriteView(new DirectGlitterSpriteAccess(child));
		}

		@Override
		public void spritesRemoved(PGSpriteData child) {
			Thread.dumpStack();
		}

		@Override
		public void spritesAddedAfter(PGSpriteData baseNode, PGSpriteData addedNode) {
			Thread.dumpStack();
		}

		@Override
		public void spritesAddedBefore(PGSpriteData baseNode, PGSpriteData addedNode) {
			Thread.dumpStack();
		}

		@Override
		public void allSpritesRemoved() {
			Thread.dumpStack();
		}

	};

	private interface AdjustmentUser {
		public void requestMoveFX(double deltaX, double deltaY);
	};

	/**
	 * Coordinate mapper with its output origin at 0, 0 and the given width and height; positions,
	 * sizes, deltas and radians pass through unchanged.
	 */
	private static final class ScratchMapper implements CoordinateSpaceMapper {
		private final int width_;
		private final int height_;
		
		public ScratchMapper(int width, int height) {
			super();
			this.width_ = width;
			this.height_ = height;
		}
		
		@Override
		public double getOutputTop() {
			return 0;
		}

		@Override
		public double getOutputLeft() {
			return 0;
		}

		@Override
		public double getOutputWidth() {
			return width_;
		}

		@Override
		public double getOutputHeight() {
			return height_;
		}

		@Override
		public double getWidthInInput(double outputWidth) {
			return outputWidth;
		}

		@Override
		public double getWidthInOutput(double inputWidth) {
			return inputWidth;
		}

		@Override
		public double getHeightInOutput(double inputHeight) {
			return inputHeight;
		}

		@Override
		public double getOutputAngleInDegrees(double angleInDegreesWithZeroUpAndClockwise) {
			// Degrees are converted as 90 minus the input: 0 gives 90, 90 gives 0 and 180 gives
			// -90.
			return 90 - angleInDegreesWithZeroUpAndClockwise;
		}

		@Override
		public double getXInOutput(double inputX) {
			return inputX;
		}

		@Override
		public double getInputX(double outputX) {
			return outputX;
		}

		@Override
		public double getInputDeltaX(double viewDeltaX) {
			return viewDeltaX;
		}

		@Override
		public double getInputDeltaY(double viewDeltaY) {
			return viewDeltaY;
		}

		@Override
		public double getInputY(double outputY) {
			return outputY;
		}

		@Override
		public double getYInOutput(double inputY) {
			return inputY;
		}
		
		@Override
		public double getOutputAngleInRadians(double inputRadians) {
			return inputRadians;
		}
		
		@Override
		public double getInputAngleInRadians(double outputRadians) {
			return outputRadians;
		}
		
	};
	
}
