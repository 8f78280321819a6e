package org.syrabex.glitter.old;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;

import onion.fx.FXElement;
import onion.fx.FXScrollingNodeX;
import onion.fx.system.FXSpecs;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper;
import org.syrabex.gamecom.gui.tool.StandardCoordinateSpaceMapper;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.gui.scene.SelectionHub;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.CostumeSetBundle;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.AppProjectListener;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetData;
import org.syrabex.glitter.walnut.project.base.PGCostumeSetListener;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSpriteListener;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGStageListener;
import org.syrabex.glitter.walnut.project.base.SpritesInAppProjectListener;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

/**
 * Provides both the GUI and the logic of the (old) scene editor.
 */
@Deprecated
public class SceneEditorOld implements SceneSelectionEventSource {
	//--- internal constants: ---
	/** The speed to move when pressing arrow keys, without shift held. */
	private static final int SLOW_MOVE_SPEED = 1;
	/** The speed to move when pressing arrow keys, with shift held. */
	private static final int FAST_MOVE_SPEED = 10;
	
	
	//--- the real storage: ---
	/** The scrolling interface for the sprite pane. This is where all the sprites are displayed and edited. */
	private final FXScrollingNodeX scrollPane_;
	/** The main pane that contains all sprites. */
	private Pane basePane_;
	/** The pane holding the view window and the stage background. */
	private Pane originPane_;
	
	/** The selection hub for everything.<br />TODO: a big selection hub listener needs to go here. */
	private final SelectionHub selectionHub_;
	/** The group (magic numbers) for the sprites. */
	private final Group spriteGroup_;
	/** The group (magic numbers) for the adjustment markers. Must be FULLY ON TOP. */
	private final Group adjustmentsGroup_;

	/** The background of the stage (generated) */
	private ImageView backgroundImageView_;
	/** The project-agnostic application hub listener. <i>Strongly referenced.</i> */
	private final GlitterSystemListener meAsAppListener_;
	/** Set whenever the project changes, so changing projects works. This is not null-reset by design, but only updated. */
	private GlitterProjectBundle currentProject_;
	/** The original object. New objects get added to the head. */
	private SpriteView spriteViewList_;
	/** The coordinate space mapper. This translates from standard output to AWT/Swing coordinates. */
	private final CoordinateSpaceMapper spaceMapper_;
	
	/** The current sprite being adjusted, null if no sprite is selected. */
	private SpriteView currentSprite_;
	/** The movement handler. */
	private final MovementHandler mover_;
	/** Internal interface that lets the parent scene deal with user movement requests. */
	private final AdjustmentUser meAsAdjustementUser_;
	/** Set whenever the project changes, so changing projects works. This is not null-reset by design, but only updated. */
	private AppProjectData currentProjectData_;
	/** The project data listener. <i>Strongly referenced.</i> */
	private final AppProjectListener meAsProjectDataListener_;
	/** The sprite in project listener. <i>Strongly referenced.</i> */
	private final SpritesInAppProjectListener meAsProjectSpritesListener_;
	/** The main (encompasing) view window. Changes color. */
	private final Rectangle viewWindowRectangle_;
	/** The stage frame source displayed. Must always be disconnected from the project manager in case the stage gets changed. */
	private final FrameSourceListener meAsStageFrameSourceListener_;
	/** The stage listener. <i>Strongly referenced.</i> */
	private final PGStageListener meAsStageListener_;
	/** Set whenever the stage changes, so changing stages works. This is not null-reset by design, but only updated. */
	private CostumeSetBundle currentCostumes_;
	
	/**
	 * Builds the layered panes, creates all listeners and registers with the application hub.
	 * Project data is attached later, when the hub reports a current project.
	 */
	public SceneEditorOld(FXElement target, SelectionHub selectionHub, ApplicationHub applicationHub) {
		selectionHub_ = selectionHub;
		//layer everything overlapped:
		backgroundImageView_ = new ImageView();
		spriteGroup_ = new Group();
		adjustmentsGroup_ = new Group();
		//setup view window:
		viewWindowRectangle_ = new Rectangle();
		viewWindowRectangle_.setStroke(GlitterConstants.VIEW_WINDOW_RECTANGLE_STROKE);
		//setup the base pane:
		originPane_ = new Pane(viewWindowRectangle_, backgroundImageView_);
		// Child order is paint order. The origin pane is at the bottom, then sprites, then the
		// adjustment markers, which must stay last to remain on top.
		basePane_ = new Pane(originPane_, spriteGroup_, adjustmentsGroup_);
		basePane_.setFocusTraversable(true);
		spriteGroup_.setFocusTraversable(true);
		//setup the coordinate space mapper:
		spaceMapper_ = new StandardCoordinateSpaceMapper(480, 360, false);
		//setup the pane base pane. We must supply the exact same size.
		scrollPane_ = target.setAsScrollingNodeX(basePane_, 480.0, 360.0);
		
		// Ratio is not preserved, so any background image is stretched to exactly 480 x 360.
		backgroundImageView_.setPreserveRatio(false);
		//set default sizes:
		backgroundImageView_.setFitWidth(480.0);
		backgroundImageView_.setFitHeight(360.0);
		//setup the view window:
		viewWindowRectangle_.setWidth(480.0);
		viewWindowRectangle_.setHeight(360.0);

		
		//construct the app listener -- updates the current project:
		meAsAppListener_ = new GlitterSystemListener() {
			//when new projects are loaded,  will receive the appropriate project.
			public org.syrabex.walnutx.runtime.base.ListenerOption currentProjectChanged(
					AppProjectData newProject, GlitterSystemEventSource source) {
				updateProject(newProject.getGlitterHandlerPeer());
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}
			
			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption appProjectAddedFX(
					AppProjectData newProject,
					GlitterSystemEventSource source) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption appProjectClosedFX(
					AppProjectData closingProject, GlitterSystemEventSource source) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption c64ProjectAddedFX(
					C64ProjectData newProject, GlitterSystemEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption c64ProjectClosedFX(
					C64ProjectData closingProject, GlitterSystemEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			public org.syrabex.walnutx.runtime.base.ListenerOption currentProjectClosed(
					GlitterSystemEventSource source) {
				return null;
			}

			public org.syrabex.walnutx.runtime.base.ListenerOption currentProjectUpdate(
					GlitterSystemEventSource source) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption compileStarted(
					GlitterSystemEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption compileFinished(
					GAppBuild buildIfSuccessful,
					GlitterSystemEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption c64CompileFinished(
					GC64Build buildIfSuccessful, GlitterSystemEventSource source) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption mpuProjectClosedFX(
					MPUProjectData closingProject, GlitterSystemEventSource source) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption compileAppErrorsChanged(
					GlitterSystemEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption mpuCompileFinished(
					GMPUBuild buildIfSuccessful, GlitterSystemEventSource source) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption mpuProjectAddedFX(
					MPUProjectData newProject, GlitterSystemEventSource source) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption requestUpdateDataFX(
					GlitterSystemEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			
			
			
		};
		//construct the frame source listener:
		meAsStageFrameSourceListener_ = new FrameSourceListener() {
			
			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption currentPrimaryFrameImageChanged(FrameUpdaterEventSource source) {
				// Same thread rule as the sprite views: run at once on the FX thread, else queue
				// with runLater.
				if (Platform.isFxApplicationThread()) {
					updateStageBackgroundFX();
				} else {
					Platform.runLater(()->updateStageBackgroundFX());
				}
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}
			
			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption currentPrimaryFrameDataChanged(FrameUpdaterEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption framesAddedOrRemoved(FrameSourceEventSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			
			
		};
		//construct the stage (data) listener:
		meAsStageListener_ = new PGStageListener() {
			
			@Override
			public ListenerOption pGStageSingleRefLost(PGStageData baseData,
					Object ref) {
				return null;
			}
			
			@Override
			public ListenerOption pGStageCommitPerformed(PGStageData baseData,
					Object sourceMaybeNull) {
				return null;
			}
			
			@Override
			public void pGStageDeleted(PGStageData baseData, Object source) {
				
			}

			@Override
			public void stageNameChanged(PGStageData baseData, String newValue,
					Object sourceMaybeNull) {
				
			}
		};
		//construct the fake adjustment user. We need it.
		meAsAdjustementUser_ = new AdjustmentUser() {
			@Override
			public void requestMoveFX(double deltaX, double deltaY) {
				
			}
		};
		//construct the project data listener:
		meAsProjectDataListener_ = new AppProjectListener() {

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption actionsCompiledEvent(
					AppProjectData relatedBlock, ActionsCompiledSource source) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption appProjectCommitPerformed(
					AppProjectData baseData, Object sourceMaybeNull) {
				return null;
			}

			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption appProjectSingleRefLost(
					AppProjectData baseData, Object ref) {
				return org.syrabex.walnutx.runtime.base.ListenerOption.IS_KEEP;
			}

			
			@Override
			public void appProjectDeleted(AppProjectData baseData, Object source) {
				
			}
			

			@Override
			public void isAutoGenerateChanged(AppProjectData baseData,
					boolean newValue, Object sourceMaybeNull) {
				
			}

			

			@Override
			public void newBackgroundWidthChanged(AppProjectData baseData,
					int newValue, Object sourceMaybeNull) {
				
			}

			@Override
			public void newBackgroundHeightChanged(AppProjectData baseData,
					int newValue, Object sourceMaybeNull) {
				
			}

			@Override
			public void newCostumeMaxWidthChanged(AppProjectData baseData,
					int newValue, Object sourceMaybeNull) {
				
			}

			@Override
			public void newCostumeMaxHeightChanged(AppProjectData baseData,
					int newValue, Object sourceMaybeNull) {
				
			}

			

			@Override
			public void projectAuthorChanged(AppProjectData baseData,
					String newValue, Object sourceMaybeNull) {
				
			}

			

			@Override
			public void targetFPSChanged(AppProjectData baseData, int newValue,
					Object sourceMaybeNull) {
				
			}

			

			@Override
			public void startintSceneUIDChanged(AppProjectData baseData,
					ShellGUIDRef newValue, Object sourceMaybeNull) {
				
			}

			@Override
			public void projectNameChanged(AppProjectData baseData,
					String newValue, Object sourceMaybeNull) {
				
			}

			

			@Override
			public void primaryActionSetScriptChanged(AppProjectData baseData,
					String newValue, Object sourceMaybeNull) {
				
			}

			@Override
			public void isAutoFlagChanged(AppProjectData baseData,
					boolean newValue, Object sourceMaybeNull) {
				
			}

			

			@Override
			public void isDarkModeChanged(AppProjectData baseData,
					boolean newValue, Object sourceMaybeNull) {
				
			}

			@Override
			public void causeErrorOnErrorVarChanged(AppProjectData baseData,
					boolean newValue, Object sourceMaybeNull) {
				
			}

			

			@Override
			public void viewWidthChanged(AppProjectData baseData, int newValue,
					Object sourceMaybeNull) {
				
			}

			@Override
			public void viewHeightChanged(AppProjectData baseData, int newValue,
					Object sourceMaybeNull) {
				
			}
			
			@Override
			public void newBackdropPixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
			}
			@Override
			public void newCostumePixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
			}
		};
		//construct the sprite listener. We must listen on the project to set it up!
		meAsProjectSpritesListener_ = new SpritesInAppProjectListener() {
			
			@Override
			public void allSpritesRemoved() {
				doClearAllSprites();
			}

			@Override
			public void spritesAdded(PGSpriteData child) {
				doSpriteAdded(child);
			}

			@Override
			public void spritesRemoved(PGSpriteData child) {
				doSpriteRemoved(child);
			}

			// The base node is not used. Every add variant puts the new view at the head of the
			// chain and on top of the layer.
			@Override
			public void spritesAddedAfter(PGSpriteData baseNode,
					PGSpriteData addedNode) {
				doSpriteAdded(addedNode);
			}

			@Override
			public void spritesAddedBefore(PGSpriteData baseNode,
					PGSpriteData addedNode) {
				doSpriteAdded(addedNode);
			}
		};
		
		//add the listener:
		applicationHub.addListener(meAsAppListener_, true);
		//construct the movement handler:
		mover_ = new MovementHandler(adjustmentsGroup_.getChildren(), target.getSpecs(), meAsAdjustementUser_);
		// The marker stays hidden until a sprite is selected.
		mover_.setDisabled(true);
		//hookup keyboard events (only if the scroll pane has focus):
		scrollPane_.setOnKeyPressed(this::handleKeyFX);
	}	
	
	/**
	 * Sets the stage as the editor stage (it usually is.)
	 * 
	 * @param stage New editor stage.
	 * @param alertUser True if the selection hub must specifically be alerted that this stage changed.
	 */
	public void setSelectedStageFX(GlitterStage stage,
			boolean alertUser) {
		// Deselects any sprite and hides the marker. The stage argument is not read.
		currentSprite_ = null;
		mover_.setDisabled(true);
	}

	/**
	 * Sets the sprite as the selected editor sprite.
	 * 
	 * @param sprite New editor sprite.
	 * @param alertUser True if the selection hub must specifically be alerted that this sprite changed.
	 */
	public void setSelectedSpriteFX(GlitterSprite sprite,
			boolean alertUser) {
		// Does nothing when no views exist. Otherwise sprite must not be null.
		if (spriteViewList_ != null) {
			final var baseData = sprite.getBaseData();
			final var toSelectView = spriteViewList_.getViewQuiet(baseData);
			if (toSelectView != null) {
				// Reselecting the current sprite does nothing. The marker is not re-centred and
				// the hub is not told again.
				if (toSelectView != currentSprite_) {
					//select:
					currentSprite_ = toSelectView;
					//activate move tool:
					mover_.setDisabled(false);
					//move the mover:
					mover_.centerOn(spaceMapper_.getXInOutput(baseData.getSpriteXValue()), spaceMapper_.getYInOutput(baseData.getSpriteYValue()));
					//alert the scene selector if wanted:
					if (alertUser) {
						// The hub is told only when alertUser is set. Otherwise it is not
						// notified.
						selectionHub_.setSingleSpriteSelectionFX(sprite.getBaseData(), null);
					}
					Thread.dumpStack();
				}
			} else {
				//DEBUG We can't find this sprite?!
			}
		}
	}
	
	
	/**
	 * Handles keyboard navigation.
	 * 
	 * @param keyEvent The event.
	 */
	private final void handleKeyFX(KeyEvent keyEvent) {
		final var code = keyEvent.getCode();
		// The same step is used as pixels for moves, as the angle delta for rotation and as the
		// percentage for scaling. Shift gives 10, otherwise 1.
		final int moveSpeed = keyEvent.isShiftDown() ? FAST_MOVE_SPEED : SLOW_MOVE_SPEED;
		
		switch (code) {
			case LEFT -> {
				if (keyEvent.isControlDown()) {
					rotateCurrentSpritesFX(-moveSpeed);
				} else {
					moveCurrentSpritesFX(-moveSpeed, 0, true);
				}
				keyEvent.consume();
			}
			case UP -> {
				if (keyEvent.isControlDown()) {
					rescaleCurrentSpritesFX(moveSpeed);
				} else {
					// UP adds to the Y value. The data is then mapped to output coordinates when
					// the view refreshes.
					moveCurrentSpritesFX(0.0, moveSpeed, true);
				}
				keyEvent.consume();
			}
			case RIGHT -> {
				if (keyEvent.isControlDown()) {
					rotateCurrentSpritesFX(moveSpeed);
				} else {
					moveCurrentSpritesFX(moveSpeed, 0.0, true);
				}
				keyEvent.consume();
			}
			case DOWN -> {
				if (keyEvent.isControlDown()) {
					rescaleCurrentSpritesFX(-moveSpeed);
				} else {
					moveCurrentSpritesFX(0.0, -moveSpeed, true);
				}
				keyEvent.consume();
			}
			// MINUS and EQUALS rescale like Ctrl+DOWN and Ctrl+UP, and the brackets rotate like
			// Ctrl+LEFT and Ctrl+RIGHT.
			case MINUS -> {
				rescaleCurrentSpritesFX(-moveSpeed);
				keyEvent.consume();
			}
			case EQUALS -> {
				rescaleCurrentSpritesFX(moveSpeed);
				keyEvent.consume();
			}
			case OPEN_BRACKET -> {
				rotateCurrentSpritesFX(-moveSpeed);
				keyEvent.consume();
			}
			case CLOSE_BRACKET -> {
				rotateCurrentSpritesFX(moveSpeed);
				keyEvent.consume();
			}
		}
	}
	
	/**
	 * Moves the current selected sprites.
	 * 
	 * @param deltaX The delta X to move each sprite.
	 * @param deltaY The delta Y to move each sprite.
	 * @param pixelAlign True if the movements should be truncated to pixel alignment.
	 */
	private final void moveCurrentSpritesFX(double deltaX, double deltaY, boolean pixelAlign) {
		if (currentSprite_ != null) {
			currentSprite_.moveSprite(deltaX, deltaY, pixelAlign);
		}
	}
	
	/**
	 * Rotates the selected sprite by the given angle delta. Does nothing when no sprite is
	 * selected.
	 */
	private final void rotateCurrentSpritesFX(double deltaAngle) {
		if (currentSprite_ != null) {
			currentSprite_.rotateSprite(deltaAngle);
		}
	}
	
	/**
	 * Rescales the selected sprite by a percentage delta, where 100 is normal size. Does nothing
	 * when no sprite is selected.
	 */
	private final void rescaleCurrentSpritesFX(double deltaScaleWith100BeingNormal) {
		if (currentSprite_ != null) {
			currentSprite_.rescaleSprite(deltaScaleWith100BeingNormal);
		}
	}

	/**
	 * Checks whether the move is a 'new' sprite, if so selects and displays the tool.
	 * 
	 * @param newX The new X position to move to.
	 * @param newY The new Y position to move to
	 * @param sprite The sprite to check and update.
	 */
	private final void spriteMovedFX(double newX, double newY, SpriteView sprite) {
		// Selection changes only for a different sprite. The marker is re-centred and kept in
		// bounds on every call.
		if (sprite != currentSprite_) {
			//first switch sprite focus:
			mover_.setDisabled(false);
			currentSprite_ = sprite;
			Thread.dumpStack();
			selectionHub_.setSingleSpriteSelectionFX(sprite.getBaseSprite().getBaseData(), null);
		}
		//fix the movement marker position:
		mover_.centerOn(newX, newY);
		scrollPane_.ensureInBounds(newX, newY);
	}

	/**
	 * Updates the current project to the specified project, also removing any previous stored data.
	 * 
	 * @param newProject The new project.
	 */
	private final synchronized void updateProject(GlitterProjectBundle newProject) {
		// Old listeners are detached before switching. Otherwise events from the previous project
		// would keep adding and removing views in this editor's chain.
		final var oldProject = currentProject_;
		if (oldProject != null) {
			//remove the old stage listener:
			oldProject.getPrimaryStage().getBaseData().removeListener(meAsStageListener_);
		}
		currentProject_ = newProject;
		
		//unregister any old project data and listeners:
		if (currentProjectData_ != null) {
			currentProjectData_.removeListener(meAsProjectDataListener_);
			currentProjectData_.removeSpritesListener(meAsProjectSpritesListener_);
		}
		if (currentCostumes_ != null) {
			currentCostumes_.removeFrameSourceListener(meAsStageFrameSourceListener_);
		}
		
		
		//read the new project, first (really) destroy all old spriteViews:
		newProject.getPrimaryStage();
		final PGSpriteData[] currentSprites = newProject.getCurrentSpriteData(true);
		// The chain is dropped and rebuilt from the new project's sprites. Old views are no longer
		// reachable from here.
		for (SpriteView view = spriteViewList_; view != null; view = view.previousSprite_) {
			view.detach();
		}
		spriteViewList_ = null;
		for (PGSpriteData sp : currentSprites) {
			// Each new view wraps the previous head, so the chain ends up in reverse array order.
			// For [A, B, C] the head is C, then B, then A. addSpriteToLayerFX recurses to the tail
			// first, so the children come out as A, B, C and C is drawn on top.
			spriteViewList_ = new SpriteView(sp, spaceMapper_, this, spriteViewList_);
		}
		//build in the FX thread if possible:
		Platform.runLater(this::updateProjectFXDetails);
		//register on the new data and lists
		currentProjectData_ = newProject.getBaseData();
		// Registered only after the chain is rebuilt, so sprite events apply to the new chain, not
		// a half-built one.
		currentProjectData_.addSpritesListener(meAsProjectSpritesListener_);
		currentProjectData_.addListener(meAsProjectDataListener_, true);
	}
	
	/**
	 * Adds a new sprite view from the given sprite data.
	 * 
	 * @param newSprite The new sprite data to add.
	 */
	private final synchronized void doSpriteAdded(PGSpriteData newSprite) {
		if (currentProject_ != null) {
			// The new view always becomes the head and is appended last to the layer, so it draws
			// above all existing sprites.
			final var newSpriteView = new SpriteView(newSprite, spaceMapper_, this, spriteViewList_);
			spriteViewList_ = newSpriteView;
			final var project = currentProject_;
			// The project is captured now so the FX task can tell whether a project switch
			// happened in between.
			Platform.runLater(() -> doSpriteAddFX(newSprite, newSpriteView, project));
		} else {
			//DEBUG This must not be!
		}
		
	}
	
	/**
	 * Removes the requested sprite from the view list. It must exist.
	 * 
	 * @param toRemove The sprite to remove.
	 */
	private final synchronized void doSpriteRemoved(PGSpriteData toRemove) {
		//find the sprite view to remove:
		if (currentProject_ != null && spriteViewList_ != null) {
			final var removedView = spriteViewList_.getViewQuiet(toRemove);
			if (removedView != null) {
				//remove from the model:
				spriteViewList_ = spriteViewList_.getRemoved(toRemove);
				removedView.detach();
				final var project = currentProject_;
				Platform.runLater(() -> doSpriteRemoveFX(removedView, project));
			} else {
				//DEBUG Whoa, this should not happen!
			}
		}
	}
	
	private final synchronized void doClearAllSprites() {
		throw Debug.finishMeMarker();
	}
	
	/**
	 * The FX task to add a sprite to the view.
	 * 
	 * @param newSprite The sprite to add.
	 * @param newSpriteView The sprite data reference for that sprite, gained outside of the FX thread.
	 * @param currentProject The project related to this sprite, usually the current project. Used to validate that the project is still current.
	 */
	private final synchronized void doSpriteAddFX(PGSpriteData newSprite, SpriteView newSpriteView, GlitterProjectBundle currentProject) {
		//update if the project is relevant only:
		if (currentProject == currentProject_) {
			final ObservableList<Node> spriteLayerChildren = spriteGroup_.getChildren();
			newSpriteView.addSpriteToLayerFX(spriteLayerChildren, false);
		}
		
	}

	/**
	 * The FX task to remove a sprite from the view.
	 * 
	 * @param removedView The sprite handler view to remove.
	 * @param currentProject The project related to this sprite, usually the current project. Used to validate that the project is still current.
	 */
	private final synchronized void doSpriteRemoveFX(SpriteView removedView, GlitterProjectBundle currentProject) {
		//update if the project is relevant only:
		if (currentProject == currentProject_) {
			final ObservableList<Node> spriteLayerChildren = spriteGroup_.getChildren();
			removedView.removeThisSpriteFromLayerFX(spriteLayerChildren);
		}
	}
	
	/**
	 * Updates the current project the FX thread.
	 */
	private final synchronized void updateProjectFXDetails() {
		// Read once into a local so the whole block works on one project.
		GlitterProjectBundle currentProject = currentProject_;
		if (currentProject != null) {
			//create the stage now (not explicitely required):
			final GlitterStage primaryStage = currentProject.getPrimaryStage();
			//register on the stage:
			primaryStage.getBaseData().addListener(meAsStageListener_, true);
			//get and setup the frame source listener:
			currentCostumes_ = primaryStage.getCostumes();
			currentCostumes_.addFrameSourceListener(meAsStageFrameSourceListener_, true);
			primaryStage.createCurrentBackgroundImage();
			
		}
		//construct the sprite children, these last:
		final ObservableList<Node> spriteLayerChildren = spriteGroup_.getChildren();
		// The layer is cleared first so views of the previous project vanish before the whole new
		// chain is added.
		spriteLayerChildren.clear();
		if (spriteViewList_ != null) {
			//full (add recursive add to children with *before):
			spriteViewList_.addSpriteToLayerFX(spriteLayerChildren, true);
		}
	}

	/**
	 * Updates the stage (background) frame data.
	 */
	private final void updateStageBackgroundFX() {
		// TODO Update to the correct image, not implemented yet
		throw Debug.finishMeMarker();
	}

	/**
	 * The exposed parent sprite view manager.<br />
	 * The fundamental list is stored using <i>this</i>, as usual and forced by the interfaces to create a chained add and
	 * search list data structure.
	 */
	static final class SpriteView implements PGSpriteListener, PGCostumeSetListener {
		/** The previous sprite, for event layering. <i>null</i> if none. The first layer, has the bottom sprite. */
		private SpriteView previousSprite_;
		/** The data of the sprite represented by this handler. <i>Strong reference.</i><br /> Does not change. */
		private final PGSpriteData baseSprite_;
		/** The JAVAFX image viewer. Does not really have to change, apart from the creation of new instances. <br /><i>Strong can be modified reference.</i>*/
		private final ImageView spriteView_;
		/** The scale transformation. Note that we creatively aim to both scale and <i>not</i> scale the image sizes. */
		private final Scale scaleTransform_;
		/** The rotation transformation. */
		private final Rotate rotationTransform_;
		/** Shortcut to the creator. */
		private final SceneEditorOld parent_;
		/** The mapper from coordinate space to screen space. */
		private final CoordinateSpaceMapper mapper_;
		/** We'll use this to reverse the dragging procedure. */
		private double clickX_;
		/** We'll use this to reverse the dragging procedure. */
		private double clickY_;
		/** We'll use this to reverse the dragging procedure. <i>Must be original starting coords.</i> */
		private double dragStartX_;
		/** We'll use this to reverse the dragging procedure. <i>Must be original starting coords.</i>  */
		private double dragStartY_;
		/** Internal storage of the pivot (center of rotation / scaling) of the sprite. */
		private final double[] pivotStore_ = new double[2];
		/** We'll use this to reverse the dragging procedure. <i>Must be original starting coords.</i>  */
		private double dragStartPivotX_;
		/** We'll use this to reverse the dragging procedure. <i>Must be original starting coords.</i>  */
		private double dragStartPivotY_;
		/** True while the sprite is being dragged with the mouse. */
		private boolean inDrag_ = false;
		/** Internal stored: an instance of the displayer for the getAsFrameSource() type. Never changes. */
		private final GlitterSprite.SpriteDisplayInstance displayInstanceCreateOnDemand_;
		/** Refreshes the GUI on request (actually done <i>without</i> user movements) */
		private final FrameSourceListener meAsFrameSource_;
		
		/**
		 * Creates a new "link" in the sprite chain and adds it to the view.
		 * 
		 * @param baseSprite The base sprite for this handler. Cannot change.
		 * @param mapper The user mapper itself.
		 * @param parent The sprite manager. Cannot be null.
		 * @param previousSprite The previous sprite, null if none.
		 */
		public SpriteView(PGSpriteData baseSprite, CoordinateSpaceMapper mapper, SceneEditorOld parent, SpriteView previousSprite) {
			baseSprite_ = baseSprite;
			mapper_ = mapper;
			parent_ = parent;
			//construct transforms:
			rotationTransform_ = new Rotate();
			scaleTransform_ = new Scale();
			//construct the view, and its link to the transforms:
			spriteView_ = new ImageView();
			spriteView_.setFocusTraversable(true);
			// Both transforms are attached once here. Later changes only alter their properties
			// and pivots.
			spriteView_.getTransforms().addAll(rotationTransform_, scaleTransform_);
			previousSprite_ = previousSprite;
			// A fresh ImageView is at (0,0), so this checks the origin.
			parent.scrollPane_.ensureInBounds(spriteView_.getX(), spriteView_.getY());
			
			//hookup mouse events:
			spriteView_.setOnMousePressed(this::handlePressed);
			spriteView_.setOnMouseDragged(this::handleDrag);
			spriteView_.setOnMouseReleased(this::handleReleased);
			//add as listener on sprite changes:
			baseSprite.addListener(this, true);
			
			//create the frame source listener:
			meAsFrameSource_ = new FrameSourceListener() {
				@Override
				public ListenerOption currentPrimaryFrameImageChanged(FrameUpdaterEventSource source) {
					// Always queued, even when already on the FX thread, so the refresh runs after
					// the current event finishes.
					Platform.runLater(()->refreshViewFX());
					return ListenerOption.IS_KEEP;
				}
				@Override
				public ListenerOption currentPrimaryFrameDataChanged(FrameUpdaterEventSource source) {
					Platform.runLater(()->refreshViewFX());
					return ListenerOption.IS_KEEP;
				}
				@Override
				public ListenerOption framesAddedOrRemoved(FrameSourceEventSource source) {
					return ListenerOption.IS_KEEP;
				}
			};
			
			//create the immutable sprite displayer instance:
			displayInstanceCreateOnDemand_ = baseSprite_.getGlitterHandlerPeer().formDefaultDisplayInstance();
			//get and setup the frame source listener:
			baseSprite_.getGlitterHandlerPeer().getAsFrameSource().addFrameSourceListener(meAsFrameSource_, true);
		}
		
		/**
		 * Refreshes the view in response to an external replace of the frame data (image, mostly) and never user suggestion.
		 * 
		 * Pretty standard stuff, actually.
		 */
		final void refreshViewFX() {
			//refresh the image, default style:
			displayInstanceCreateOnDemand_.updateImageViewFX(spriteView_, scaleTransform_, rotationTransform_, pivotStore_, mapper_, true);
		}
		
		/**
		 * Unregisters this view from its sprite data and its frame source.
		 */
		private void detach() {
			baseSprite_.removeListener(this);
			baseSprite_.getGlitterHandlerPeer().getAsFrameSource().removeFrameSourceListener(meAsFrameSource_);
		}
		
		/**
		 * Gets the *loaded* sprite view best matching the supplied relatedData, including this one (if it is related),
		 * and the earlier sprites (if any.) If none of them match, null is returned.
		 * 
		 * @param relatedData The sprite data to match. Must not be null.
		 * @return Either the most appropriate match, or null if none is found.
		 */
		public SpriteView getViewQuiet(PGSpriteData relatedData) {
			// Compared by reference, not equals, so only the exact data instance the view was
			// built from matches.
			if (baseSprite_ == relatedData) {
				//this is the best match possible:
				return this;
			} else {
				//is there an earlier version?
				if (previousSprite_ != null) {
					return previousSprite_.getViewQuiet(relatedData);
				} else {
					//sorry!
					return null;
				}
			}
		}
		
		/**
		 * Removes the requested sprite if it exists, that is chained underneath this one.
		 * 
		 * @param relatedData The sprite to remove.
		 * @return This (sprite), or the one below it.
		 */
		public SpriteView getRemoved(PGSpriteData relatedData) {
			// Matches by identity and removes only the first match found from the head down.
			// Recursion depth grows with the chain length, up to one call per sprite.
			if (baseSprite_ == relatedData) {
				//remove this one:
				return previousSprite_;
			} else {
				//pass along:
				if (previousSprite_ != null) {
					previousSprite_ = previousSprite_.getRemoved(relatedData);
				}
				//we're ok
				return this;
			}
			
		}
		
		/**
		 * Gets the sprite displayer instance, that is: internal style sprite manager.
		 * 
		 * @return The generated sprite displayer instance.
		 */
		private GlitterSprite.SpriteDisplayInstance getDisplayInstance() {
			return displayInstanceCreateOnDemand_;
		}
		/**
		 * Rescales the sprite by the given percentage (100 being the normal size) and also updates the base data.
		 * 
		 * @param deltaScaleWith100BeingNormal The percentage to add to the current scale.
		 */
		public void rescaleSprite(double deltaScaleWith100BeingNormal) {
			// Keyboard edits are ignored while a mouse drag is active. The drag computes its end
			// position from its start values, so it would overwrite any change made in between.
			if (!inDrag_) {
				// Scaling is multiplicative, not additive. From 100 with shift, UP gives 110 and
				// DOWN then gives 99, not 100. With the largest step of 10, repeated DOWN shrinks
				// by 10% each time and never reaches zero.
				baseSprite_.setScaleValue(baseSprite_.getScaleValue() * (100.0 + deltaScaleWith100BeingNormal) / 100.0);
				baseSprite_.commit();
			}
		}
		
		/**
		 * Moves the sprite by the given about and also updates the base data.
		 * 
		 * @param deltaX The amount of delta X to bump the sprite.
		 * @param deltaY The amount of delta Y to bump the sprite.
		 * @param pixelAlign True if the movements should be truncated to pixel alignment.
		 */
		public void moveSprite(double deltaX, double deltaY, boolean pixelAlign) {
			if (!inDrag_) {
				double newX = baseSprite_.getSpriteXValue() + deltaX;
				// The int cast truncates toward zero, so 3.7 becomes 3 and -3.7 becomes -3. A
				// fractional position snaps on the first key move, even when the delta is whole.
				baseSprite_.setSpriteXValue(pixelAlign ? (int)newX : newX);
				double newY = baseSprite_.getSpriteYValue() + deltaY;
				baseSprite_.setSpriteYValue(pixelAlign ? (int)newY : newY);
				baseSprite_.commit();
			}
		}
		
		/**
		 * Rotates the sprite by the given angle and also updates the base data.
		 * 
		 * @param deltaAngle The new clock angle to rotate by.
		 */
		public void rotateSprite(double deltaAngle) {
			if (!inDrag_) {
				baseSprite_.setClockAngleValue(baseSprite_.getClockAngleValue() + deltaAngle);
				baseSprite_.commit();
			}
		}
		
		/**
		 * Gets the base glitter sprite the sprite handler represents.
		 * 
		 * @return The sprite the sprite view represents.
		 */
		public GlitterSprite getBaseSprite() {
			return baseSprite_.getGlitterHandlerPeer();
		}
		
		/**
		 * Registers a press event.
		 * 
		 * @param mouseEvent The event that happened.
		 */
		private final void handlePressed(MouseEvent mouseEvent) {
			//mode dragged: reset the setup:
			spriteView_.requestFocus();
			// Press position and starting view position and pivot are recorded once. Every drag
			// event then sets an absolute position from these, so errors don't accumulate. For a
			// press at scene (200,100) with view x=50, dragging to (230,90) gives a delta of
			// (30,-10) and x=80.
			clickX_ = mouseEvent.getSceneX();
			clickY_ = mouseEvent.getSceneY();
			dragStartX_ = spriteView_.getX();
			dragStartY_ = spriteView_.getY();
			dragStartPivotX_ = pivotStore_[0];
			dragStartPivotY_ = pivotStore_[1];
			// Selects this sprite and puts the marker on its current pivot before any movement
			// happens.
			parent_.spriteMovedFX(dragStartPivotX_, dragStartPivotY_, this);
			// Set last, so keyboard moves stay blocked from the press until release.
			inDrag_ = true;
		}
		
		/**
		 * Updates the transform pivot of all relevant components.
		 * 
		 * @param newX New X center.
		 * @param newY New Y center.
		 */
		private final void updateTransformPivot(double newX, double newY) {
			// Rotation and scale share one pivot, so both act about the same point.
			rotationTransform_.setPivotX(newX);
			rotationTransform_.setPivotY(newY);
			
			scaleTransform_.setPivotX(newX);
			scaleTransform_.setPivotY(newY);
		}
		
		/**
		 * Registers a drag event.
		 * 
		 * @param mouseEvent The event that happened.
		 */
		private final void handleDrag(MouseEvent mouseEvent) {
			final double deltaX = mouseEvent.getSceneX() - clickX_;
			final double deltaY = mouseEvent.getSceneY() - clickY_;
			//move the whole sprite:
			final double newX = dragStartX_ + deltaX;
			final double newY = dragStartY_ + deltaY;
			spriteView_.setX(newX);
			spriteView_.setY(newY);
			//move the pivot, so rotation will not be destroyed:
			final double newPivotX = dragStartPivotX_ + deltaX;
			final double newPivotY = dragStartPivotY_ + deltaY;
			updateTransformPivot(newPivotX, newPivotY);
			//alert the parent about movements:
			parent_.spriteMovedFX(newPivotX, newPivotY, this);
		}
		
		/**
		 * Registers a release event.
		 * 
		 * @param mouseEvent The event that happened.
		 */
		private final void handleReleased(MouseEvent mouseEvent) {
			final double deltaX = mouseEvent.getSceneX() - clickX_;
			final double deltaY = mouseEvent.getSceneY() - clickY_;
			//move the whole sprite:
			final double newX = dragStartX_ + deltaX;
			final double newY = dragStartY_ + deltaY;
			//move the pivot, so rotation will not be destroyed:
			final double newPivotX = dragStartPivotX_ + deltaX;
			final double newPivotY = dragStartPivotY_ + deltaY;
			updateTransformPivot(newPivotX, newPivotY);
			// pivotStore_ is only written on release. During the drag it still holds the start
			// pivot, which handlePressed copied and later presses rely on.
			pivotStore_[0] = newPivotX;
			pivotStore_[1] = newPivotY;
			
			//alert widget of update:
			getDisplayInstance().updateSpriteData(deltaX, deltaY, mapper_, this);

			//now reset position:
			spriteView_.setX(newX);
			spriteView_.setY(newY);
			//alert the parent about movements:
			parent_.spriteMovedFX(newPivotX, newPivotY, this);

			// Cleared only after the data update and marker move, so rescale, move and rotate
			// requests are accepted again from here on.
			inDrag_ = false;
		}
		
		
		/**
		 * Adds this particular sprite to the layer, after any earlier sprites.
		 * 
		 * @param spriteLayer The list of children (of the group, actually).
		 * @param includeAll True if <i>all</i> sprites before this one should be added as well. Will call recursive.
		 */
		public void addSpriteToLayerFX(ObservableList<Node> spriteLayer, boolean includeAll) {
			//recursively add first:
			if (includeAll) {
				if (previousSprite_ != null) {
					// Recurses to the tail first so older sprites are added below newer ones.
					// Depth equals the chain length.
					previousSprite_.addSpriteToLayerFX(spriteLayer, includeAll);
				}
			}
			//update the image and location:
			displayInstanceCreateOnDemand_.updateImageViewFX(spriteView_, scaleTransform_, rotationTransform_, pivotStore_, mapper_, true);
			//add this image as the final layer element:
			spriteLayer.add(spriteView_);
		}
		
		/**
		 * Removes this particular sprite.
		 * 
		 * @param spriteLayer The list of children (of the group, actually).
		 */
		public void removeThisSpriteFromLayerFX(ObservableList<Node> spriteLayer) {
			// Removes only this view's node, leaving the rest of the chain's nodes in place.
			spriteLayer.remove(spriteView_);
		}
		
		/**
		 * Requests the sprite to resync its position, it is enacted either now or as soon as a message can be
		 * send to the JavaFX thread.
		 */
		private final void requestPositionUpdate() {
			// Data listeners may fire on any thread. On the FX thread the update runs at once,
			// otherwise it is queued.
			if (Platform.isFxApplicationThread()) {
				//run now:
				requestPositionUpdateFX();
			} else {
				//run soon:
				Platform.runLater(this::requestPositionUpdateFX);
			}
		}
		
		/**
		 * Resyncs the sprite's position, this function will only be run on the FX thread.
		 */
		private final void requestPositionUpdateFX() {
			//place the sprite view directly on top of the center:
			getDisplayInstance().updateImageViewFX(spriteView_, scaleTransform_, rotationTransform_, pivotStore_, mapper_, false);
			//alert the scene selector
			parent_.spriteMovedFX(pivotStore_[0], pivotStore_[1], this);
			
		}
		
		@Override
		public ListenerOption pGSpriteSingleRefLost(PGSpriteData baseData, Object ref) {
			return null;
		}
		@Override
		public void pGSpriteDeleted(PGSpriteData baseData, Object source) { }
		@Override
		public ListenerOption pGSpriteCommitPerformed(PGSpriteData baseData, Object sourceMaybeNull) {
			// nothing to do really here
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void spriteXChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
			//alert the scene selector:
			requestPositionUpdate();
		}
		@Override
		public void spriteYChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
			//alert the scene selector:
			requestPositionUpdate();
		}
		@Override
		public void scaleChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
			//alert the scene selector:
			requestPositionUpdate();
		}
		@Override
		public void clockAngleChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {
			//alert the scene selector:
			requestPositionUpdate();
		}
		@Override
		public void isVisibleChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull) { }
		@Override
		public void isDraggableChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull) { }
		@Override
		public ListenerOption pGCostumeSetSingleRefLost(PGCostumeSetData baseData, Object ref) {
			return ListenerOption.IS_KEEP;
		}
		@Override
		public void pGCostumeSetDeleted(PGCostumeSetData baseData, Object source) { }
		@Override
		public ListenerOption pGCostumeSetCommitPerformed(PGCostumeSetData baseData, Object sourceMaybeNull) {
			// Nothing to do!
			return ListenerOption.IS_KEEP;
		}
		@Override
		public void libraryIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull) {
			
		}

		@Override
		public void uidChanged(PGSpriteData baseData, ShellGUID newValue, Object sourceMaybeNull) {
			
		}

		@Override
		public void spriteBaseNameChanged(PGSpriteData baseData,
				String newValue, Object sourceMaybeNull) {
			
		}

		@Override
		public void spriteRotateStyleChanged(PGSpriteData baseData,
				String newValue, Object sourceMaybeNull) {
			
		}

		@Override
		public void pGSpriteActiveStateChanged(PGSpriteData baseData, boolean newValue, Object source) {
			
		}

		@Override
		public void spriteVariableNameChanged(PGSpriteData baseData, String newValue, Object sourceMaybeNull) {
			
		}

		@Override
		public void layerIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull) {
			//the renderer should auto-handle this! Just throw a failure for now:
			throw Debug.finishMeMarker();
		}
	}
	
	/**
	 * Adjustment tool the user can move around.
	 */
	private final static class MovementHandler implements Adjuster {
		private final ImageView upImageView_;
		private final ImageView rightImageView_;
		private final Image upImage_;
		private final Image rightImage_;
		private final AdjustmentUser user_;
		
		/**
		 * Loads both marker images, turns the right marker a quarter turn and adds both views to
		 * the target list.
		 */
		public MovementHandler(ObservableList<Node> target, FXSpecs specs, AdjustmentUser user) {
			user_ = user;
			upImage_ = specs.getImageQuiet(GameComConstants.Y_MOVE_MARKER);
			upImageView_ = new ImageView(upImage_);
			rightImage_ = specs.getImageQuiet(GameComConstants.X_MOVE_MARKER);
			rightImageView_ = new ImageView(rightImage_);
			rightImageView_.setRotate(90.0);
			// Unmanaged, so parent layout neither positions nor sizes the markers. Their place
			// comes only from centerOn.
			upImageView_.setManaged(false);
			rightImageView_.setManaged(false);
			// Added to the adjustments group, which basePane_ keeps above the sprite group.
			target.addAll(upImageView_, rightImageView_);
		}
		
		@Override
		public void setDisabled(boolean disable) {
			// Hidden markers are also disabled, so they take no mouse input while invisible.
			upImageView_.setVisible(!disable);
			rightImageView_.setVisible(!disable);
			upImageView_.setDisable(disable);
			rightImageView_.setDisable(disable);
		}
		@Override
		public void centerOn(double x, double y) {
			//center the X:
			final double upX = x - upImage_.getWidth() / 2;
			upImageView_.setX(upX);
			//center the Y at the BOTTOM
			final double upY = y - upImage_.getHeight();
			upImageView_.setY(upY);
			//center the X:
			final double rightX = x + (rightImage_.getHeight()) / 2 - (rightImage_.getWidth()) / 2;
			rightImageView_.setX(rightX);
			//center the Y:
			final double rightY = y - (rightImage_.getHeight()) / 2;
			rightImageView_.setY(rightY);
		}

	}
	
	/**
	 * Internal interface that lets the parent scene deal with user movement requests. 
	 */
	private static interface AdjustmentUser {
		/**
		 * Receives move requests in screen deltas from the adjustment tool.
		 */
		public void requestMoveFX(double deltaX, double deltaY);
	}
	
	/**
	 * Internal interface the movement handler uses to regulate the response itself.
	 */
	private static interface Adjuster {

		/**
		 * True hides the tool and blocks its input.
		 */
		public void setDisabled(boolean disable);

		/**
		 * Places the tool's markers around the given point in pane coordinates.
		 */
		public void centerOn(double x, double y);
		
	}


}
