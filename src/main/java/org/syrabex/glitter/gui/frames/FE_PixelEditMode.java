/*
 * Runs a pixel-editing mode inside one card of a card layout. The constructor builds a split with
 * Inspector and History tabs on one side, and the pixel editor with a guide bar on the other. It
 * also wires preference listeners that push snap, guide and origin settings into the editor.
 * setBaseDataFX loads a bitmap: it relinks the inspector and the options listener, resizes the
 * editor, fits the zoom and installs a CurrentBitmap as the editor's update tracker. From then on,
 * base-image updates flow back through CurrentBitmap to the bitmap connection, while export,
 * undo/redo, clipboard and transform requests are forwarded to the editor.
 */
package org.syrabex.glitter.gui.frames;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import javafx.scene.image.WritableImage;

import onion.fx.FXBorderPane;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXPane;
import onion.fx.FXSplitPane2;
import onion.fx.FXTab;
import onion.fx.FXTabPane;

import org.syrabex.gamecom.gui.imageedit2.BasicActionsControllerI;
import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.BitmapManager;
import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;
import org.syrabex.gamecom.gui.imageedit2.ImageUndoManagerI;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditorUpdateTracker;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditorUser;
import org.syrabex.gamecom.gui.imageedit2.connection.GeneralOpsConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.ItemBrushConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.images.canvas.GeneralJPixelOperation;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsListener;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.walnut.prefs.base.PixelEditPrefsData;
import org.syrabex.glitter.walnut.prefs.base.PixelEditPrefsListener;
import org.syrabex.glitter.walnut.project.records.PixelEditDataRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationListener;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationReference;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleActionForDouble;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class FE_PixelEditMode implements FE_EditMode {
	
	/**
	 * Mode hook that leaves the editor's usage unchanged when new base data arrives.
	 */
	private static final CurrentMode GENERAL = new CurrentMode() {
		@Override
		public void baseDataChangedFX(final ZPixelEditor2 pixelEditor,final GCHitsData hitsDataMaybeNull) {
			//no-op
		}

		@Override
		public String toString() {
			return "GENERAL";
		}
		
	};
	/**
	 * Mode hook that re-enters collider editing on every new base data, so the editor edits the
	 * newly supplied hits data rather than the previous one.
	 */
	private static final CurrentMode COLLIDER = new CurrentMode() {
		@Override
		public void baseDataChangedFX(final ZPixelEditor2 pixelEditor,final GCHitsData hitsDataMaybeNull) {
			pixelEditor.requestColliderEditFX(hitsDataMaybeNull);
		}

		@Override
		public String toString() {
			return "COLLIDER";
		}
		
	};
	private final ZPixelEditor2 pixelEditor_;
	private final FXCardLayout.CardElement myCard_;
	/**
	 * Set by each setBaseDataFX call and null before the first one; updateBaseImage ignores editor
	 * updates while it is null.
	 */
	private CurrentBitmap currentBitmap_;
	private final BitmapManager meAsBitmapManager_ ;
	private FXElement target_;
	private final PixelEditItemOptionsPane inspector_;
	private final PixelEditPrefsListener meAsEditorPrefsListener_;
	private final PixelEditPrefsData editorPrefs_;
	/**
	 * Hits data from the last setBaseDataFX; requestEditCollidersModeFX switches into collider
	 * mode only when this is non-null.
	 */
	private GCHitsData hitsDataMaybeNull_;
	/**
	 * Hook run by setBaseDataFX after the editor is resized; starts as GENERAL and is changed by
	 * the draw, collider and item-brush requests.
	 */
	private CurrentMode currentMode_ = GENERAL;
	/**
	 * Zoom/position record shared with the editor and displayRefernece_;
	 * getCurrentZoomLevelAsPercent reads its zoom directly.
	 */
	private final FreePaneLocationRecord zoomAreaData_;
	/**
	 * Holds the options currently listened to; it starts with null so the first setBaseDataFX
	 * always sees a change and attaches the options listener.
	 */
	private final PixelEditDataRecord editDataRecord_;
	private final FreePaneLocationListener meAsDisplayInfoListener_;
	/**
	 * Reference on the shared zoom record through which setBaseDataFX writes the fitted zoom.
	 */
	private final FreePaneLocationReference displayRefernece_;
	private final EditorEnvironmentI editorEnvironment_;
	private final GuideDetailsBar guideDetails_;
	private final PixelEditOptionsListener meAsPixelEditOptionsListener_;
	private final FXTabPane sideTabs_;
	private final FXTab inspectorTab_;
	private final FXTab operationHistoryTab_;
	private ImageOperationHistoryPane operationHistory_;
	public FE_PixelEditMode(
			final FXCardLayout.CardElement myCard,
			final FreePaneLocationRecord zoomAreaData,
			final EditorEnvironmentI editorEnvironment,
			final PixelEditPrefsData editorPrefs
	) {
		myCard_ = myCard;
		editorEnvironment_ = editorEnvironment;
		editDataRecord_ = new PixelEditDataRecord(null);
		editorPrefs_ = editorPrefs;
		zoomAreaData_ = zoomAreaData;
		meAsBitmapManager_ = new BitmapManager() {

			@Override
			public void restoreToOperationStartFX(final boolean fireEvent) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void doFinalisedOperationFX(final GeneralJPixelOperation operation,
					final double x1,final double y1,final double x2,final double y2,final ImageUndoManagerI undoManager) {
				throw Debug.finishMeMarker();
			}

			@Override
			public int doOperationOverPreviewFX(final GeneralJPixelOperation operation,
					final double x1,final double y1,final double x2,final double y2) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void doOperationContinuousUpdateFX(final GeneralJPixelOperation operation,
					final double x1,final double y1,final double x2,final double y2) {
				throw Debug.finishMeMarker();
			}
		};
		meAsDisplayInfoListener_ = new FreePaneLocationListener() {

			@Override
			public void zoomGroupChanged() {
				
			}

			@Override
			public void positionGroupChanged() {
				
			}

			@Override
			public void allChanged() {
				
			}
			
		};
		displayRefernece_ = zoomAreaData_.createReference(meAsDisplayInfoListener_, true);
		// The split's first side becomes the tab pane and its second side the border layout
		// holding the editor (center) and guide bar (south); the split position comes from the
		// editor environment.
		final FXSplitPane2 mainSplit = myCard.getElement().setAsSplitX(editorEnvironment.getPixelFramesMainToInspectorSplit());
		mainSplit.setIsIgnoreChildrenMinSize();
		mainSplit.setMinElementSize(100);
		sideTabs_ = mainSplit.createFirst().setAsFXTabPane();
		
		

		inspectorTab_ = sideTabs_.createFixedTab("Inspector");
		operationHistoryTab_ = sideTabs_.createFixedTab("History");
		operationHistoryTab_.createElement().createScrolling().getContents().setButton("MOO");
		// A redo-all request from the history pane replays the given stack through the editor;
		// pixelEditor_ is assigned further down, which is fine because the callback only runs
		// after construction has finished.
		operationHistory_ = new ImageOperationHistoryPane(operationHistoryTab_.createElement(), editorPrefs, new ImageOperationHistoryPane.HistoryUserI() {

			@Override
			public void requestRedoAll(final ImageOperationStack currentStack) {

				pixelEditor_.requestFullReplayFX(currentStack,true);
			}
			
		});

		inspector_ = new PixelEditItemOptionsPane(
				inspectorTab_.createElement(),
				editDataRecord_,
				editorPrefs,
				new PixelEditItemOptionsPane.PixelEditUser() {
					
				},
				editorEnvironment.getFontFamilySource()
		);
		final FXBorderPane middleLayout = mainSplit.createSecond().setBorderLayout();
		final FXPane centerLayout = middleLayout.createCenterElement().setAsSimpleStackPane();
		guideDetails_ = new GuideDetailsBar(middleLayout.createSouthElement(),editorEnvironment,editorPrefs);
		// Every snap-related change (width, height, active flag, angle) goes through checkSnap,
		// while guide and origin changes go straight to the editor; the lifecycle callbacks return
		// IS_KEEP so the listener stays registered.
		meAsEditorPrefsListener_ = new PixelEditPrefsListener() {
			@Override
			public ListenerOption pixelEditPrefsSingleRefLost(
					final PixelEditPrefsData baseData, final Object ref) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void pixelEditPrefsDeleted(
					final PixelEditPrefsData baseData, final Object source) {
				//no-op
			}

			@Override
			public ListenerOption pixelEditPrefsCommitPerformed(
					final PixelEditPrefsData baseData, final Object sourceMaybeNull
			) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void snapWidthChanged(
					final PixelEditPrefsData baseData, 
					final int newValue,
					final Object sourceMaybeNull
			) {
				checkSnap();
			}

			@Override
			public void snapHeightChanged(
					final PixelEditPrefsData baseData, 
					final int newValue, 
					final Object sourceMaybeNull
			) {
				checkSnap();
			}

			@Override
			public void snapActiveChanged(
					final PixelEditPrefsData baseData, 
					final boolean newValue, 
					final Object sourceMaybeNull
			){
				checkSnap();
			}

			@Override
			public void guideWidthChanged(final PixelEditPrefsData baseData,final int newValue,Object sourceMaybeNull) {
				pixelEditor_.setGuideMarkerWidthFX(newValue);
				
			}

			@Override
			public void guideHeightChanged(PixelEditPrefsData baseData, int newValue,Object sourceMaybeNull) {
				pixelEditor_.setGuideMarkerHeightFX(newValue);
				
			}

			@Override
			public void guideVisibleChanged(PixelEditPrefsData baseData, boolean newValue,Object sourceMaybeNull) {
				pixelEditor_.setGuideMarkerVisibleFX(newValue);
			}

			@Override
			public void originVisibleChanged(PixelEditPrefsData baseData,boolean newValue,Object sourceMaybeNull) {
				pixelEditor_.setOriginMarkerVisibleFX(newValue);
			}

			@Override
			public void lineSmoothingMaxDistanceChanged(
					PixelEditPrefsData baseData, double newValue,Object sourceMaybeNull) {
				
			}
			@Override
			public void angleSnapChanged(final PixelEditPrefsData baseData, final int newValue,final Object sourceMaybeNull){
				checkSnap();
			}
			
		};
		// The user callbacks send base-image updates to updateBaseImage, supply the bitmap manager
		// and thread pool, forward popup messages and errors to the environment, and turn brush
		// switches into an inspector relink.
		pixelEditor_ = new ZPixelEditor2(
				480,
				360,
				2,
				centerLayout.newElement(),
				32.0,32.0,
				false,false,
				new ZPixelEditorUser() {
					

					@Override
					public void baseImageUpdated(final BitmapCanvasManagerI canvasInterface) {
						updateBaseImage(canvasInterface);
						
					}

					@Override
					public BitmapManager getBitmapManager() {
						return meAsBitmapManager_;
					}

					@Override
					public ThreadPool getThreads() {
						return editorEnvironment.getThreads();
					}

					@Override
					public void addPopupMessage(String message) {
						
						editorEnvironment.addPopupMessage(message);						
					}

					@Override
					public void addPopupError(String message) {
						
						editorEnvironment.addPopupError(message);						
					}

					@Override
					public void switchToBrushFX(final ItemBrushConnection connection) {
						doItemBrushRequestedFX(connection);						
					}

				},
		    editorPrefs_.getEditorInfo(),
			zoomAreaData_,
			editorEnvironment.getThreads()
		);
		// The editor starts disabled; activateMode (or setDisableFX(false)) enables it.
		pixelEditor_.setDisableFX(true);
		// Registered only after pixelEditor_ exists, because several preference callbacks call
		// into the editor.
		editorPrefs.addListener(meAsEditorPrefsListener_, true);
		// Attached in setBaseDataFX to whichever PixelEditOptionsData is current; its lifecycle
		// callbacks return IS_KEEP to stay registered.
		meAsPixelEditOptionsListener_ = new PixelEditOptionsListener() {

			@Override
			public void objectNameChanged(PixelEditOptionsData baseData,String newValue,Object sourceMaybeNull) {
				//no-op
			}

			@Override
			public void mainZoomChanged(final PixelEditOptionsData baseData,
					final double newValue,Object sourceMaybeNull) {
				//no-op
			}

			@Override
			public void isStructuredDrawChanged(
					PixelEditOptionsData baseData, boolean newValue,Object sourceMaybeNull) {
				//no-op
			}

			@Override
			public ListenerOption pixelEditOptionsSingleRefLost(
					PixelEditOptionsData baseData, Object ref) {
				
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption pixelEditOptionsCommitPerformed(
					PixelEditOptionsData baseData, Object sourceMaybeNull) {

				return ListenerOption.IS_KEEP;
			}

			@Override
			public void pixelEditOptionsDeleted(PixelEditOptionsData baseData,
					Object source) {
				
				//no-op
			}

			@Override
			public void pixelZoomLevelChanged(PixelEditOptionsData baseData,
					int newValue,Object sourceMaybeNull) {
			}

			@Override
			public void pixelZoomCenterYChanged(PixelEditOptionsData baseData,
					int newValue,Object sourceMaybeNull) {
				
				
			}

			@Override
			public void pixelZoomCenterXChanged(PixelEditOptionsData baseData,
					int newValue,Object sourceMaybeNull) {
				
				
			}
			
		};
	}

	@Override
	public void requestGoToDrawModeFX() {
		// Clears the editor's usage type as well as the mode, so later setBaseDataFX calls stop
		// re-requesting collider editing.
		pixelEditor_.clearCurrentUsageTypeFX();
		currentMode_ = GENERAL;
	}
	@Override
	public void requestEditCollidersModeFX() {
		// Without hits data nothing happens and the current mode is kept.
		if(hitsDataMaybeNull_!=null){
			Thread.dumpStack();
			pixelEditor_.requestColliderEditFX(hitsDataMaybeNull_);
			currentMode_ = COLLIDER;
		}
	}
	/**
	 * Asks the editor to build an image and writes it to outputFile with ImageIO from the result
	 * callback. ImageIO.write returns false when no writer exists for formatName, and that case is
	 * reported to the user as an IOException. A thrown IOException is passed to the same user
	 * callback, so the user hears of every outcome.
	 */
	private void doRequestExportModeFX(final File outputFile,final String formatName,final ExportUserI user) {
		pixelEditor_.requestCreateImage(new GameComGraphicsUtil.ReducedImageTarget(){

			@Override
			public void setBitmapData(
					final BufferedImage resultImage,
					final int topLeftX,
					final int topLeftY,
					final int width,
					final int height,
					final AlgorithmCallback callback
			) throws AlgorithmHaltedException {
				try{
					if(ImageIO.write(resultImage, formatName, outputFile)){
						user.exportSuccessful();
					}else{
						user.exportIOError(new IOException("No image writer available for format: " + formatName));
					}
				}catch(IOException e){
					user.exportIOError(e);
				}
			}			
		});		
	}
	@Override
	public void requestExportPNGModeFX(File outputFile,ExportUserI user) {
		
		// "png" is the ImageIO format name for PNG output.
		doRequestExportModeFX(outputFile,"png",user);
		
	}
	@Override
	public void requestExportJPEGModeFX(File outputFile,ExportUserI user) {
		// "jpg" is the ImageIO format name used for JPEG output.
		doRequestExportModeFX(outputFile,"jpg",user);		
	}
	/**
	 * Adapter handed to the inspector for general operations; each method forwards one-to-one to
	 * the editor's resolution, mirror/flip, rotate, shift, center and clear operations.
	 */
	private static final class GOCImpl implements GeneralOpsConnection {
		private final ZPixelEditor2 pixelEditor_;
		private final FE_PixelEditMode parent_;
		public GOCImpl(
				final ZPixelEditor2 pixelEditor,
				final FE_PixelEditMode parent
		){
			pixelEditor_ = pixelEditor;
			parent_ = parent;
		}
	
		@Override
		public int getPixelResolution() {
			return pixelEditor_.getPixelResolution();
		}
		@Override
		public void changePixelResFX(int newResolution) {
			pixelEditor_.changePixelResFX(newResolution);
		}
		@Override
		public void requestDoMirrorFX() {
			pixelEditor_.mirrorXFX();
		}
		@Override
		public void requestDoFlipFX() {
			pixelEditor_.flipYFX();
		}
		@Override
		public void requestDoRotate180FX() {
			pixelEditor_.rotate180FX();
		}
		@Override
		public void requestDoShiftXFX(int amount) {
			pixelEditor_.shiftXFX(amount);
		}
		@Override
		public void requestDoShiftYFX(int amount) {
			pixelEditor_.shiftYFX(amount);
		}
		@Override
		public int getEffectivePixelWidth() {
			return pixelEditor_.getEffectivePixelWidth();
		}
		@Override
		public int getEffectivePixelHeight() {
			return pixelEditor_.getEffectivePixelHeight();
		}
		@Override
		public void requestDoClearFX() {
			pixelEditor_.clearImageFX(0);
			
			
		}
		@Override
		public void requestDoCenterFX() {
			pixelEditor_.centerBothFX();
			
		}
		@Override
		public void requestDoCenterVerticalFX() {
			pixelEditor_.centerVerticalFX();
		}
		@Override
		public void requestDoCenterHorizontalFX() {
			pixelEditor_.centerHorizontalFX();			
		}
		@Override
		public void requestDoRotate90LeftFX() {
			pixelEditor_.rotate90LeftFX();
			
		}
		@Override
		public void requestDoRotate90RightFX() {
			pixelEditor_.rotate90RightFX();
			
		}
		@Override
		public void requestDoFlip45UpFX() {
			pixelEditor_.flip45UpFX();
			
		}
		@Override
		public void requestDoFlip45DownFX() {
			pixelEditor_.flip45DownFX();
			
		}
	};
	
	/**
	 * Strategy run by setBaseDataFX after the editor has been resized for new data, receiving that
	 * data's hits data (possibly null).
	 */
	private static interface CurrentMode {

		public void baseDataChangedFX(final ZPixelEditor2 pixelEditor,final GCHitsData hitsDataMaybeNull);

	}
	private void doPixelDrawRequestedFX() {
		Thread.dumpStack();
		inspector_.linkGeneralDrawFX();
		currentMode_ = GENERAL;
	}
	private void doGeneralOpsRequestedFX() {
		pixelEditor_.clearCurrentUsageTypeFX();
        final GeneralOpsConnection connection = new GOCImpl(pixelEditor_, this); 
		inspector_.linkGeneralOpsFX(connection);
	}
	/**
	 * Called when the editor switches to a brush: the inspector shows that brush's options and the
	 * mode drops back to GENERAL.
	 */
	private void doItemBrushRequestedFX(final ItemBrushConnection connection) {
		inspector_.linkItemBrushFX(connection);
		currentMode_ = GENERAL;
	}
	private void doClearOperation() {
		currentMode_ = GENERAL;
		pixelEditor_.clearCurrentUsageTypeFX();
	}
	/**
	 * Re-reads all snap preferences on every call, so a change to any single one still gives the
	 * editor a consistent full set. The angle preference is converted from degrees to radians (45
	 * → about 0.785). When snapping is off, the editor falls back to sub-pixel snapping.
	 */
	private final void checkSnap() {
		if(editorPrefs_.getSnapActiveValue()){
			pixelEditor_.activateSnap(editorPrefs_.getSnapWidthValue(),editorPrefs_.getSnapHeightValue(),
					Math.toRadians(editorPrefs_.getAngleSnapValue()));
		}else{
			pixelEditor_.setSubPixelSnap();
		}
		
	}
	/**
	 * Loads a new bitmap into the mode. The order matters: inspector and options listener first,
	 * then markers, editor size, mode hook, the current bitmap and history, canvas framing, snap
	 * and zoom. The update tracker comes last, followed by the new-operation event. editOptions
	 * must be non-null, since the listener is added to it and its draw options are used at the
	 * end.
	 */
	public void setBaseDataFX(
			final BitmapConnectionI					relatedBitmap,
			final PixelEditOptionsData					editOptions,
			final int 									bitmapResolution,
			final int 									virtualWidth,
			final int 									virtualHeight,
			final GCHitsData							hitsDataMaybeNull,
			final ImageOperationStack					operationStack,
			final double 								effectiveLeftX,final double effectiveTopLeftY,
			final FE_ImageEnvironmentI  imageEnvironment
	){
		final double currentZoom = getCurrentZoomLevelAsPercent();
		
	
		// A fresh GOCImpl bound to this editor is passed along with the new options and hits data.
		inspector_.updateEditOptionsFX(editOptions,hitsDataMaybeNull,imageEnvironment,new GOCImpl(pixelEditor_,this));
		final PixelEditOptionsData currentOptions = editDataRecord_.getOptions();
		// Compared by identity: re-setting the same options object neither re-adds nor removes the
		// listener. A different one moves the listener from the old options (if any) to the new
		// one.
		if(currentOptions!=editOptions){
			if(currentOptions!=null){
				currentOptions.removeListener(meAsPixelEditOptionsListener_);
			}
			editOptions.addListener(meAsPixelEditOptionsListener_, true);
			editDataRecord_.generalSet(editOptions, true);
		}
		// Guide and origin markers are reapplied from the preferences on every load rather than
		// relying on the editor's earlier state.
		pixelEditor_.setGuideMarkerSizeFX(editorPrefs_.getGuideWidthValue(),editorPrefs_.getGuideHeightValue());
		pixelEditor_.setOriginMarkerVisibleFX(editorPrefs_.getOriginVisibleValue());
		pixelEditor_.setGuideMarkerVisibleFX(editorPrefs_.getGuideVisibleValue());
		// Stored before the mode hook runs so a later requestEditCollidersModeFX sees the same
		// hits data the editor was given.
		hitsDataMaybeNull_ = hitsDataMaybeNull;
		pixelEditor_.setEditSizeFX(virtualWidth, virtualHeight, bitmapResolution, editOptions,hitsDataMaybeNull,operationStack);
		double imageWidth = relatedBitmap.getVirtualWidth();
		double imageHeight = relatedBitmap.getVirtualHeight();
		// Fit zoom is the smaller ratio of requested virtual size to the bitmap's virtual size, as
		// a percent. Example: virtual 640×480 over an image of 320×320 gives 2.0 and 1.5, so
		// 150.0. In double arithmetic a zero image dimension makes that ratio infinite, so the
		// other ratio is chosen.
		final double horizontal =  (double) virtualWidth / imageWidth;
		final double vertical =  (double) virtualHeight / imageHeight;
		final double settingZoom = (horizontal < vertical ? horizontal : vertical) * 100.0;
		// Runs after setEditSizeFX, so collider mode re-requests editing on the resized editor.
		currentMode_.baseDataChangedFX(pixelEditor_,hitsDataMaybeNull);
		currentBitmap_ = new CurrentBitmap(
				relatedBitmap,
				operationStack
			);
		// The history tab now shows the stack that belongs to the newly loaded bitmap.
		operationHistory_.setCurrentOperationsFX(operationStack);
		relatedBitmap.setupCanvasWithReframingFX(
				pixelEditor_.getCanvasInterface(),
				virtualWidth,virtualHeight,
				effectiveLeftX,
				effectiveTopLeftY,
				true
		);
		// Snap is reapplied after the canvas is set up, using the current preferences.
		checkSnap();
		
		displayRefernece_.setZoom(settingZoom);
		// From here on, editor base-image updates are also routed to the new bitmap connection
		// through CurrentBitmap.
		pixelEditor_.setCurrentUpdateTracker(currentBitmap_);
    	// Tells the draw options a new operation has started, passing a null source.
    	editOptions.getCurrentDrawOptions().fireNewOperationStartedExternalEvent(null);
	}
	
	/**
	 * Reads the field once so the null check and the call use the same CurrentBitmap even if
	 * setBaseDataFX replaces it meanwhile.
	 */
	private final synchronized void updateBaseImage(
			final BitmapCanvasManagerI canvasInterface
	){
		final CurrentBitmap currentBitmap = currentBitmap_;
		if(currentBitmap != null){
			currentBitmap.doUpdateConnection(canvasInterface);
		}
	}
	@Override
	public void activateMode() {
		// Shows this mode's card, then enables the editor that was disabled at construction.
		myCard_.setActiveCardFX();
		pixelEditor_.setDisableFX(false);	
	}
	public final double getCurrentZoomLevelAsPercent(){
		return zoomAreaData_.getZoom();
	}
	
	
	@Override
	public final void setUnadjustedScalePercentWatcher(
			final SimpleActionForDouble watcher
	) {
		// The editor reports a scale factor, which the watcher receives as a percent; 1.5 becomes
		// 150.0.
		pixelEditor_.setOnScaleChangedByUserWatcher((scale)->{
			watcher.doAction(scale * 100.0);
		});
	}
	@Override
	public void requestCopyObjectFX() {
		pixelEditor_.requestCopyObjectFX();			
	}
	@Override
	public void requestRedoFX(boolean updateDrawOptions) {
		// Forwards to the editor's redo; updateDrawOptions is passed through unchanged.
		redoLastDisplayUpdateFX(updateDrawOptions);
	}
	@Override
	public void requestUndoFX(boolean updateDrawOptions) {
		// Forwards to the editor's undo; updateDrawOptions is passed through unchanged.
		undoLastDisplayUpdateFX(updateDrawOptions);
	}
	public final void undoLastDisplayUpdateFX(final boolean updateDrawOptions){
		pixelEditor_.doUndoFX(updateDrawOptions);
	}
	public final void redoLastDisplayUpdateFX(final boolean updateDrawOptions){
		pixelEditor_.doRedoFX(updateDrawOptions);
	}
	@Override
	public void setDisableFX(boolean disable) {
		pixelEditor_.setDisableFX(disable);
		
	}

	@Override
	public void requestPasteObjectFX() {
		pixelEditor_.requestPasteObjectFX();
		
	}

	@Override
	public void requestCutObjectFX() {
		pixelEditor_.requestCutObjectFX();
		
	}

	@Override
	public void requestFocusFX() {
		pixelEditor_.requestFocusFX();	
	}

	/**
	 * Pairs a bitmap connection with its operation stack. As the editor's update tracker, it
	 * answers each base-image update by requesting pixels from the canvas and pushing them into
	 * the connection as a JavaFX image.
	 */
	static final class CurrentBitmap implements ZPixelEditorUpdateTracker{
		final BitmapConnectionI		connection_;
		private final ImageOperationStack 		operationStack_;
		public CurrentBitmap(
				final BitmapConnectionI        connection,
				final ImageOperationStack 	operationStack
		){
			connection_ = connection;
			operationStack_ = operationStack;
		}
		/**
		 * A new target is built per request, so state stored for deferred delivery is never shared
		 * between requests. Pixels arrive either at once via setBitmapData, or via
		 * setupBitmapDataForFutureProcessing followed later by finaliseBitmap.
		 */
		private final GameComGraphicsUtil.BitmapTarget createTarget(final CanvasTargetI canvasInterface){
			return new GameComGraphicsUtil.BitmapTarget() {
				private int[] argb_;
				private int topLeftX_;
				private int topLeftY_;
				private int clipWidth_;
				private int clipHeight_;
				private int baseImageWidth_;
				private int baseImageHeight_;

				@Override
				public void setBitmapData(
						int[] argb,
						int topLeftX,
						int topLeftY,
						int clipWidth,
						int clipHeight,
						int baseImageWidth,
						int baseImageHeight, 
						AlgorithmCallback callback
				) throws AlgorithmHaltedException {
					// The pixel density is read at delivery time, so the connection gets the
					// canvas density current when the pixels arrive.
					final int pixelResolution = canvasInterface.getPixelDensity();
					final WritableImage image = GameComGraphicsUtil.instantiateFXWritableImage(clipWidth, clipHeight, argb,null);
					// Center of the full base image expressed in clip coordinates. Example: base
					// 64×48 with clip top-left (10,4) gives (32−10, 24−4) = (22,20). Integer
					// division rounds odd sizes down, so a width of 65 also gives 32.
					final int centerXInImage = baseImageWidth / 2 - topLeftX;
					final int centerYInImage = baseImageHeight / 2 - topLeftY;
					connection_.updateImage(image, centerXInImage, centerYInImage, pixelResolution);
				}
				@Override
				public void setupBitmapDataForFutureProcessing(
						int[] argb,
						int topLeftX,
						int topLeftY,
						int clipWidth,
						int clipHeight,
						int baseImageWidth,
						int baseImageHeight
				) {
					// Kept only until finaliseBitmap; the argb array reference is stored, not
					// copied.
					this.argb_ = argb;
					this.topLeftX_ = topLeftX;
					this.topLeftY_ = topLeftY;
					this.clipWidth_ = clipWidth;
					this.clipHeight_ = clipHeight;
					this.baseImageWidth_ = baseImageWidth;
					this.baseImageHeight_ = baseImageHeight;
				}
				// Replays the stored values, so setupBitmapDataForFutureProcessing must be called
				// first; otherwise argb is null and every size is zero.
				@Override
				public void finaliseBitmap(AlgorithmCallback callback) throws AlgorithmHaltedException {
					setBitmapData(
							argb_, 
							topLeftX_, 
							topLeftY_,
							clipWidth_,
							clipHeight_, 
							baseImageWidth_,
							baseImageHeight_,
							callback
					);
					
				}
				
			};
		}
		private final void doUpdateConnectionFull(final CanvasTargetI canvasInterface){
			
			canvasInterface.requestGetFull(createTarget(canvasInterface));
		}
		private final void doUpdateConnectionWithReduced(final CanvasTargetI canvasInterface){
			canvasInterface.requestGetReduced(createTarget(canvasInterface));
		}
		/**
		 * The connection decides whether it needs the reduced image or the full canvas image.
		 */
		public void doUpdateConnection(final CanvasTargetI canvasInterface){
			if(connection_.isRequiresReduceImage()){
				doUpdateConnectionWithReduced(canvasInterface);
			}else{
				doUpdateConnectionFull(canvasInterface);
			}
		}
		@Override
		public void baseImageUpdated(CanvasTargetI canvasInterface) {
			doUpdateConnection(canvasInterface);
		}
	}
	/**
	 * The editor itself serves as the undo/redo/clipboard actions controller for this mode.
	 */
	@Override
	public BasicActionsControllerI getActionsController() {
		return pixelEditor_;
	}
	

}
