/*
 * Runs a zoomable pixel-image editor on a free pane with three layers. The main layer holds a
 * tiled background, the bitmap canvas view and a zoom overlay. The top layer holds the image
 * outline, the guide box and the origin cross. The overlay layer is handed to the editing tools.
 * Mouse events on the pane go through ZPixelEditController into an ImageEditorUser, which passes
 * them to the current usage type (the active tool) and to the drag type it returns. Tools are
 * switched by mode strings from draw-option events, by the editor environment callbacks, or by the
 * public request methods. Finished operations are pushed onto the operation stack that
 * setEditSizeFX supplies, and the update tracker is notified.
 */
package org.syrabex.gamecom.gui.imageedit2;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.List;

import javafx.event.EventHandler;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.image.WritableImage;
import javafx.scene.input.Clipboard;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import javax.imageio.ImageIO;

import onion.fx.FXEffectEncoder;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXMouseEventDetails;
import onion.fx.FXStandardPolygonParameters;
import onion.fx.FXStandardRectParameters;
import onion.fx.OnionFXConstants;
import onion.fx.freepane.CanvasView;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.freepane.FXSelectOperation;
import onion.fx.freepane.LineView;
import onion.fx.freepane.RectangleView;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXShapeTypeTargetI;
import onion.fx.support.FXStyle;
import onion.fx.support.FXStyleSourceI;
import onion.fx.support.FXStyleTargetI;
import onion.fx.support.FXUtil;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OWorld;
import onion.shape.PolygonPeer;

import org.syrabex.gamecom.base.ImageCopyBlockData;
import org.syrabex.gamecom.base.ImageCopyDBDatabase;
import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.imagecommon.ImageEditorControlsUser;
import org.syrabex.gamecom.gui.imagecommon.ImageEditorUser;
import org.syrabex.gamecom.gui.imageedit2.connection.ColliderEditConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.FreeDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.FreeLineDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.LineEditConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.RectangleEditConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.ScribbleDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.CanvasTargetActionI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.imageedit2.zedit.ColliderUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.FloodFillUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.ImageOperationHandler;
import org.syrabex.gamecom.gui.imageedit2.zedit.QuickLineDrawRTUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.QuickRectangleDrawRTUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.QuickScribbleRTUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.SelectRectangleUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.StructuredLineRTUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.StructuredLineUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.StructuredPolygonRTUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.StructuredRectangleRTUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.StructuredRectangleUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.TextEditUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.ZCurrentUsageType;
import org.syrabex.gamecom.gui.imageedit2.zedit.ZEGeneralShapeTypeHandler;
import org.syrabex.gamecom.gui.imageedit2.zedit.ZEditConstants;
import org.syrabex.gamecom.gui.imageedit2.zedit.ZUsageDragType;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.gui.tool.PaintingBackgroundImageHandler;
import org.syrabex.gamecom.images.canvas.PixelDataDirectChanger;
import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.base.GCHitCircleData;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.PETextOptionsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.base.ZPixelEditorData;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.onion.event.fx.records.FreePaneLocationListener;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationReference;
import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.shell2.output.library.SimpleBinaryReader;
import org.syrabex.shell2.output.library.SimpleBinaryWriter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleActionForDouble;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.NullTracker;

import shell.base.ShellReaderNode;
import shell.base.ShellReaderNodeUser;

/**
 * Implements the whole-image transforms of BasicActionsControllerI through simpleOp. It also
 * serves as its own DrawOperatorStarterEventSource, so events that carry this object as their
 * source can be recognised by identity and skipped.
 */
public class ZPixelEditor2 implements BasicActionsControllerI, DrawOperatorStarterEventSource {

	/**
	 * Receives the popup messages and errors shown when tools change, when something is stamped,
	 * or when a paste fails.
	 */
	private final ZPixelEditorUser user_;

	// basic editing
	private final ZPixelEditController editController_;

	// interaction
	private final ImageEditorUser meAsEditorUser_;

	// main layout edit connection
	private ZCurrentUsageType currentUsageType_ = ZEditConstants.NO_USAGE;
	/**
	 * Holds the handler for the current press-drag-release gesture. A press or a drag start
	 * replaces it with whatever the current usage type returns, and a release resets it to
	 * NO_DRAG. Drags that arrive without a preceding press therefore go to NO_DRAG rather than to
	 * the tool.
	 */
	private ZUsageDragType currentDragType_ = ZEditConstants.NO_DRAG;

	/**
	 * Passed to the edit controller on every primary press together with meAsEditorUser_.
	 */
	private ImageEditorControlsUser meAsControlsUser_;

	// zoomable framework
	private final FPLayerX topLayer_;

	/**
	 * Layers are created in the order main, top, overlay. The main layer holds the background, the
	 * canvas view and the zoom overlay.
	 */
	private final FPLayerX mainLayer_;
	/**
	 * Tools draw their handles and previews on this layer. Every tool constructor that takes a
	 * layer receives this one.
	 */
	private final FPLayerX guiOverlayLayer_;
	/**
	 * Rectangle filled with a tiled pattern. It is sized to the image in setEditSizeFX and also
	 * receives mouse-move, exit and drop events.
	 */
	private final RectangleView backgroundImageView_;
	private final FXFreePaneX overallPane_;

	/**
	 * Stroke-only outline around the image area. It is resized together with the background in
	 * setEditSizeFX.
	 */
	private final RectangleView boundsRectangle_;

	/**
	 * Exclusion-blended box centred on the world origin. Its size comes from guideMarkerWidth_ and
	 * guideMarkerHeight_.
	 */
	private final RectangleView guideMarker_;
	/**
	 * The two origin lines cross at 0,0 and span the full effective width and height. Each time
	 * setEditSizeFX runs, it resets their end points.
	 */
	private final LineView originMarkerHorizontal_;
	private final LineView originMarkerVerical_;

	/**
	 * Each TwoPointAccess positions and sizes its element in world coordinates and carries that
	 * element's visibility and event handlers.
	 */
	private final TwoPointAccess backgroundImageLocationAccess_;
	private final TwoPointAccess boundsRectangleLocationAccess_;

	/**
	 * Owns the pixel data and the canvas view. The environment, every tool, the zoom overlay and
	 * the edit controller all share this single instance.
	 */
	final FXAWTCanvasManager canvasInterface_;

	/**
	 * Positions the canvas view. Its fxImageSizeChangedFX callback re-centres it on 0,0 whenever
	 * the canvas image changes size.
	 */
	private final TwoPointAccess displayImageLocationAccess_;

	private final PixelCanvasListener meAsCanvasListener_;

	private final TwoPointAccess guidMarkerLocationAccess_;

	private final TwoPointAccess originMarkerHorizontalLocationAccess_;

	private final TwoPointAccess originMarkerVerticalLocationAccess_;

	/**
	 * The default of 32 is replaced by the constructor argument and later by the setGuideMarker
	 * methods.
	 */
	private double guideMarkerWidth_ = 32.0;

	private double guideMarkerHeight_ = 32.0;

	/**
	 * Supplies the shared default polygon that both structured polygon paths start from.
	 */
	private final ZPixelEditorData baseData_;

	private ZoomOverlay zoomOverlay_;

	/**
	 * Listener registered with the free-pane record through zoomReference_. Zoom and full changes
	 * call checkZoomFX, and position-only changes are ignored.
	 */
	private final FreePaneLocationListener meAsDisplayInfoListener_;
	private final FreePaneLocationReference zoomReference_;
	/**
	 * The draw options of currentPixelEditOptionsOrNull_. setEditSizeFX sets both fields together.
	 * Most tool switches and option writes do nothing while this field is null.
	 */
	private DrawEditOptionsData currentOptionsOrNull_;
	private PixelEditOptionsData currentPixelEditOptionsOrNull_;

	/**
	 * Receives every recorded operation and drives undo, redo and replay. It stays null until the
	 * first setEditSizeFX, and simpleOp and addImageOperationX dereference it without a check.
	 */
	private ImageOperationStack currentOperationStack_;
	/**
	 * Optional observer told through checkNotifyUpdate after each recorded operation, undo, redo
	 * or replay.
	 */
	private ZPixelEditorUpdateTracker currentTrackerOrNull_;
	/**
	 * Callback surface that operations get in setupOperationFX and during undo, redo and replay,
	 * so they can restore the tool, paints and stroke that produced them.
	 */
	private final ImageEditorEnvironmentI meAsEditorEnvironment_;
	private final FXLineBox buttonBar_;
	/**
	 * Collider data for the loaded image. userGoColliderEditFX does nothing beyond clearing the
	 * current tool while this is null.
	 */
	private GCHitsData hitsDataOrNull_;
	/**
	 * Reacts to mode changes that other parties start. setEditSizeFX moves it from the old options
	 * block to the new one, so it listens to one block at a time.
	 */
	private DrawEditOptionsListener meAsDrawOptionsListener_;

	/**
	 * Construction order matters: the pane and layers come first, then the markers, then the
	 * canvas manager (whose callback needs displayImageLocationAccess_ already assigned), then the
	 * listeners, and the handlers that use them are wired last.
	 */
	public ZPixelEditor2(
			int width,
			int height,
			int pixelResolution,
			FXElement target,
			double guideMarkerWidth,
			double guideMarkerHeight,
			boolean showGuide,
			boolean showOrigin,
			ZPixelEditorUser user,
			ZPixelEditorData baseData,
			FreePaneLocationRecord freePaneRecord,
			ThreadPool threads) {
		guideMarkerWidth_ = guideMarkerWidth;
		guideMarkerHeight_ = guideMarkerHeight;

		user_ = user;
		baseData_ = baseData;

		// Turns the target element into the free pane that everything else is added to, bound to
		// the given location record.
		overallPane_ = target.setAsFreePaneX(freePaneRecord);

		overallPane_.setMathStyleWorldSpaceFX(0, 0, 1);

		// The main layer is added before the top layer, and the overlay layer only after the
		// button bar and key handler are set.
		mainLayer_ = overallPane_.addLayerFX();
		topLayer_ = overallPane_.addLayerFX();

		// The three buttons run the same actions as the Delete, Space and Escape keys handled
		// below.
		buttonBar_ = overallPane_.createButtonBar();

		buttonBar_.newElement().setAsButton("Clear", this::doClearCurrentFX).setToolTipFX("Clear (Delete)");
		buttonBar_.newElement().setAsButton("Stamp", this::doStampCurrentFX).setToolTipFX("Stamp (Space)");
		buttonBar_.newElement().setAsButton("New", this::doNewCurrentFX).setToolTipFX("New (ESC)");

		// Acts on key release. Space stamps, Escape starts a new operation, and Delete or
		// Backspace clears. Each handled key is consumed, and every other key passes through
		// untouched.
		overallPane_.setOnKeyReleased(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent ke) {
				KeyCode code = ke.getCode();
				ManagementFactory.getMemoryMXBean();

				if (code == KeyCode.SPACE) {
					doStampCurrentFX();
					ke.consume();
				} else if (code == KeyCode.ESCAPE) {
					doNewCurrentFX();
					ke.consume();
				} else if (code == KeyCode.DELETE || code == KeyCode.BACK_SPACE) {
					doClearCurrentFX();
					ke.consume();
				}
			}
		});

		guiOverlayLayer_ = overallPane_.addLayerFX();

		// The image outline, guide box and origin lines are all made mouse transparent, so they do
		// not take the mouse events that the canvas view and background handle.
		RectangleView b = boundsRectangle_ = topLayer_.addElement().setAsGeneral().setAsRectangle();
		b.getContainer().setMouseTransparentFX(true);
		boundsRectangleLocationAccess_ = b.getContainer().setAsTwoPointAccess();

		// Outline only: the fill is cleared and a 2-wide grey stroke is drawn.
		b.clearFillFX().setStrokeFX(Color.web("#585858")).setStrokeWidthFX(2.0);

		RectangleView gm = guideMarker_ = topLayer_.addElement().setAsGeneral().setAsRectangle();
		// The initial visibility of the guide box comes from showGuide, and the origin lines below
		// use showOrigin.
		guidMarkerLocationAccess_ = gm.getContainer().setAsTwoPointAccess().setVisibleFX(showGuide);

		gm.getContainer().setMouseTransparentFX(true);

		LineView omh = originMarkerHorizontal_ = topLayer_.addElement().setAsGeneral().setAsLine();
		LineView omv = originMarkerVerical_ = topLayer_.addElement().setAsGeneral().setAsLine();
		double strokeWidth = 3.0;

		omh.setStrokeWidthFX(strokeWidth);
		omv.setStrokeWidthFX(strokeWidth);

		omh.getContainer().setMouseTransparentFX(true);
		omv.getContainer().setMouseTransparentFX(true);

		originMarkerHorizontalLocationAccess_ = omh.getContainer().setAsTwoPointAccess().setVisibleFX(showOrigin);
		originMarkerVerticalLocationAccess_ = omv.getContainer().setAsTwoPointAccess().setVisibleFX(showOrigin);

		// With exclusion blending, a white stroke inverts the colours beneath it, so the markers
		// stay visible over both light and dark pixels.
		omh.setBlendModeFX(BlendMode.EXCLUSION).setStrokeFX(Color.WHITE);
		omv.setBlendModeFX(BlendMode.EXCLUSION).setStrokeFX(Color.WHITE);

		// A null fill leaves the guide box hollow, so the pixels inside it remain visible.
		gm.setBlendModeFX(BlendMode.EXCLUSION).setStrokeWidthFX(3.0)
			.setStrokeFX(Color.WHITE).setFillFX(null);

		// Added to the main layer before the canvas view, and both are later given the same world
		// rectangle.
		backgroundImageView_ = mainLayer_.addElement().setAsGeneral().setAsRectangle();
		backgroundImageLocationAccess_ = backgroundImageView_.getContainer().setAsTwoPointAccess();

		// Passed straight to the pattern factory that fills the background.
		final int tileShift = 2;

		backgroundImageView_.setFillFX(PaintingBackgroundImageHandler.createBackgroundImagePattern(tileShift));

		CanvasView displayImageView = mainLayer_.addElement().setAsGeneral().setAsCanvas();

		displayImageLocationAccess_ = displayImageView.getContainer().setAsTwoPointAccess();
		displayImageLocationAccess_.setVisibleFX(true);

		// Creates the canvas at the initial width, height and pixel resolution, rendering into
		// displayImageView with work on the given thread pool.
		canvasInterface_ = new FXAWTCanvasManager(
				displayImageView,
				width,
				height,
				pixelResolution,
				new FXAWTCanvasManager.UserCallbackI() {

					@Override
					public void fxImageSizeChangedFX() {
						// Keeps the image centred on the world origin. For example, an effective
						// size of 64 by 32 puts the view from -32 to 32 horizontally and from -16
						// to 16 vertically.
						displayImageLocationAccess_.setRectCenter(
								0,
								0,
								getEffectivePixelWidth(),
								getEffectivePixelHeight(),
								null);
					}
				},
				threads);

		// The zoom overlay sits on the main layer after the canvas view and reads from the same
		// canvas manager. setEditSizeFX resizes it.
		zoomOverlay_ = new ZoomOverlay(mainLayer_.addElement(), canvasInterface_);

		// Calls updateUser for committed data and region changes and for rebuilds, but skips
		// preview changes. It always returns IS_KEEP so it stays registered.
		meAsCanvasListener_ = new PixelCanvasListener() {

			@Override
			public ListenerOption canvasDataChanged(boolean isPreview, PixelCanvasEventSource source) {
				if (isPreview == false) updateUser();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption canvasRegionChanged(
					int x,
					int y,
					int width,
					int height,
					boolean isPreview,
					PixelCanvasEventSource source) {
				if (isPreview == false) updateUser();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption canvasRebuilt(int newWidth, int newHeight, PixelCanvasEventSource source) {
				updateUser();
				return ListenerOption.IS_KEEP;
			}
		};

		// Calls that change the tool are wrapped in FXUtil.fxRun to run on the FX thread. The
		// paint and stroke setters, clearOperation and setAsStructuredImageFX call straight
		// through on the caller's thread.
		meAsEditorEnvironment_ = new ImageEditorEnvironmentI() {

			@Override
			public void setAsFloodFill() {
				FXUtil.fxRun(() -> doSetAsFloodFillFX());
			}

			@Override
			public void setStroke(OPaint paint, double lineWidth, boolean isPixelArt) {
				doSetStroke(paint, lineWidth, isPixelArt);
			}

			@Override
			public void clearOperation() {
				doClearOperation();
			}

			// Applies the stroke to the options before the structured line tool is built, so the
			// new tool starts with those values.
			@Override
			public void setAsStructuredLineFX(
					OPoint<OWorld> start,
					OPoint<OWorld> end,
					OperationSet set,

					OPaint primary,
					double lineWidth,
					boolean isPixelArt) {
				FXUtil.fxRun(() -> {

					doSetStroke(primary, lineWidth, isPixelArt);

					doSetAsStructuredLineFX(start, end, set);

				});
			}

			@Override
			public void setAsStructuredText(
					String textValue,
					OPoint<OWorld> position,
					String fontFamilyValue,
					int fontSize,
					boolean isBoldValue,
					boolean isItalicsValue,
					FXStyleSourceI style,
					boolean isPixelArt,
					OperationSet set) {
				// All text settings are forwarded in one FX-thread call to
				// doSetAsStructuredTextFX.
				FXUtil.fxRun(
						() -> doSetAsStructuredTextFX(
								textValue,
								position,
								fontFamilyValue,
								fontSize,
								isBoldValue,
								isItalicsValue,
								style,
								isPixelArt,
								set));

			}

			@Override
			public void setAsSelectRect(OPoint<OWorld> center, OVector<OWorld> size, double rotation) {
				// Recreates a rectangle selection at the given centre, size and rotation.
				FXUtil.fxRun(() -> ZPixelEditor2.this.doSetAsSelectRectFX(center, size, rotation));
			}

			@Override
			public void setAsStructuredPolyFX(
					FXStandardPolygonParameters poly,
					FXStyleSourceI styleSource,
					boolean isPixelArt,
					OperationSet set) {
				FXUtil.fxRun(() -> doSetAsStructuredPolyFX(poly, styleSource, isPixelArt, set));
			}

			@Override
			public void setAsQuickLineFX() {
				FXUtil.fxRun(() -> ZPixelEditor2.this.doSetAsQuickLineFX());

			}

			@Override
			public void setAsQuickScribble() {
				FXUtil.fxRun(() -> ZPixelEditor2.this.doSetAsQuickScribbleFX());

			}

			@Override
			public BitmapCanvasManagerI getCanvasManager() {
				return canvasInterface_;
			}

			@Override
			public void setPrimary(OPaint paint) {
				ZPixelEditor2.this.doSetPrimary(paint);
			}

			@Override
			public void setSecondary(OPaint paint) {
				ZPixelEditor2.this.doSetSecondary(paint);
			}

			@Override
			public void setStrokeDetails(double lineWidth, boolean isPixelArt) {

				ZPixelEditor2.this.doSetStrokeDetails(lineWidth, isPixelArt);
			}

			@Override
			public void setDrawingDetails(OPaint primary, OPaint secondary, double lineWidth, boolean isPixelArt) {
				doSetDrawingDetails(primary, secondary, lineWidth, isPixelArt);
			}

			@Override
			public void setAsQuickRectFX(FXStyleSourceI style, boolean isPixelArt) {
				// Style and pixel-art flag go into the options first. doSetAsQuickRectFX then
				// records the mode and builds the tool.
				FXUtil.fxRun(
						() -> {
							doSetDrawingDetails(style, isPixelArt);
							ZPixelEditor2.this.doSetAsQuickRectFX();
						});

			}

			@Override
			public void setAsQuickOvalFX(FXStyleSourceI style, boolean isPixelArt) {
				FXUtil.fxRun(() -> {
					doSetDrawingDetails(style, isPixelArt);
					doSetAsQuickOvalFX();
				});
			}

			// The style is written on the caller's thread. On the FX thread, shape.instruct then
			// calls back setIsRect or setIsOval, which picks the structured rectangle or
			// structured oval path.
			@Override
			public void setAsStructuredRectFX(
					FXStandardRectParameters rect,
					FXShapeTypeSourceI shape,
					FXStyleSourceI styleSource,
					boolean isPixelArt,
					OperationSet set) {
				doSetDrawingDetails(styleSource, isPixelArt);
				FXUtil.fxRun(
						() -> {
							shape.instruct(new FXShapeTypeTargetI() {

								@Override
								public void setIsRect() {
									doSetAsStructuredRectFX(rect, set);
								}

								@Override
								public void setIsOval() {
									doSetAsStructuredOvalFX(rect, set);
								}

							});
						});

			}

			@Override
			public void setAsStructuredImageFX(FXStandardRectParameters rect, Image image, OperationSet set) {
				doSetAsStructuredImageFX(rect, image, set);
			}

		};

		// Of its callbacks, only newOperationStartedEvent changes anything. The rest keep the
		// registration or ignore the event.
		meAsDrawOptionsListener_ = new DrawEditOptionsListener() {

			@Override
			public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData baseData, Object ref) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void drawEditOptionsDeleted(DrawEditOptionsData baseData, Object source) {
			}

			@Override
			public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData baseData, Object sourceMaybeNull) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void currentModeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
			}

			@Override
			public void currentStrokeLineWidthChanged(DrawEditOptionsData baseData, double newValue, Object sourceMaybeNull) {
			}

			@Override
			public void isPixelArtChanged(DrawEditOptionsData baseData, boolean newValue, Object sourceMaybeNull) {
			}

			@Override
			public void currentPrimaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
			}

			@Override
			public void currentSecondaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
			}

			@Override
			public void fillTypeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
				if (sourceMaybeNull != ZPixelEditor2.this) {
				}
			}

			@Override
			public ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) {
				// The mode string is read on the calling thread, before the FX-thread task runs.
				String newValue = relatedBlock.getCurrentModeValue();

				FXUtil.fxRun(() -> {

					// Skips events whose source is this editor, such as the one
					// requestPasteObjectFX fires, and events from an options block other than the
					// current one. This keeps a tool that the editor set up itself from being
					// replaced.
					if (isExternalStarterSource(source, relatedBlock)) {

						if (newValue.equals("qline")) {
							ZPixelEditor2.this.goQuickLineDrawFX();
						} else if (newValue.equals("scribble")) {
							ZPixelEditor2.this.goQuickScribbleDrawFX();
						} else if (newValue.equals("flood")) {
							ZPixelEditor2.this.goFloodFillFX();
						} else if (newValue.equals("qrect")) {
							// qrect and qoval share the quick-shape tool and differ only in the
							// shape handler passed in. srect and soval work the same way with the
							// structured tool.
							ZPixelEditor2.this.goQuickRectDrawFX(ZEGeneralShapeTypeHandler.RECT);
						} else if (newValue.equals("qoval")) {
							ZPixelEditor2.this.goQuickRectDrawFX(ZEGeneralShapeTypeHandler.OVAL);
						} else

						if (newValue.equals("sline")) {
							ZPixelEditor2.this.userGoStructuredLineDrawFX();
						} else if (newValue.equals("spoly")) {
							ZPixelEditor2.this.userGoStructuredPolyDrawFX();
						} else

						if (newValue.equals("srect")) {
							ZPixelEditor2.this.userGoStructuredRectDrawFX(FXShapeTypeSourceI.RECT);
						} else if (newValue.equals("soval")) {
							ZPixelEditor2.this.userGoStructuredRectDrawFX(FXShapeTypeSourceI.OVAL);
						} else if (newValue.equals("rectselect")) {
							ZPixelEditor2.this.userGoSelectRectDrawFX();
						} else if (newValue.equals("collider")) {
							ZPixelEditor2.this.userGoColliderEditFX();
						} else if (newValue.equals("textedit")) {
							ZPixelEditor2.this.userGoTextEditFX();
						} else {

							// A mode string with no branch here is logged, and the current tool
							// falls back to NO_USAGE.
							Debug.println("Unknown mode:", newValue);

							ZPixelEditor2.this.clearCurrentUsageTypeFX();

						}

					}

				});

				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) {
				return ListenerOption.IS_KEEP;
			}

		};

		// The listener is registered only after it exists, so canvas changes call updateUser from
		// then on.
		canvasInterface_.addPixelCanvasListener(meAsCanvasListener_, true);

		// Converts raw pane mouse events into calls on meAsEditorUser_ and meAsControlsUser_.
		editController_ = new ZPixelEditController(canvasInterface_);

		// Routes pointer input to the active tool. Hover and exit go to currentUsageType_, while
		// drag and release go to the drag type the tool returned.
		meAsEditorUser_ = new ImageEditorUser()

		{

			@Override
			public String toString() {
				return "ZPixelEditor2 base image user";
			}

			@Override
			public void userOutFX() {
				currentUsageType_.userOutFX();
			}

			@Override
			public void userDragCancelledFX() {
				// don't care.

			}

			@Override
			public void userOverFX(double x, double y, MouseEvent baseEvent) {
				currentUsageType_.userOverFX(x, y);
			}

			@Override
			public void userPressedFX(double x, double y, MouseEvent baseEvent) {

				// The drag type the tool returns here receives every following drag and the
				// release, even if the tool changes in between.
				currentDragType_ = currentUsageType_.userPressedFX(x, y, baseEvent);

			}

			@Override
			public void userDraggedFX(double x, double y, MouseEvent baseEvent) {

				currentDragType_.dtUserDraggedFX(x, y, baseEvent);
			}

			@Override
			public void userReleasedFX(double x, double y, MouseEvent baseEvent) {

				currentDragType_.dtUserReleasedFX(x, y, baseEvent);

				// The reset happens after the release is delivered, so the drag type still sees
				// its own release.
				currentDragType_ = ZEditConstants.NO_DRAG;

			}

			@Override
			public void userDragStartedFX(double x, double y, MouseEvent baseEvent) {

				currentDragType_ = currentUsageType_.userDragStarted(x, y, baseEvent);

			}

			// end user object.

		};

		meAsControlsUser_ = new ImageEditorControlsUser()

		{

			@Override
			public void hideSelect() {
			}

			@Override
			public void showSelect(
					double pixelStartX,
					double pixelStartY,
					double pixelWidth,
					double pixelHeight) {

			}

		};

		// Watches the free-pane location record. Zoom-group changes and full changes are handled
		// the same way.
		meAsDisplayInfoListener_ = new FreePaneLocationListener()

		{

			@Override
			public void zoomGroupChanged() {
				checkZoomFX();
			}

			@Override
			public void positionGroupChanged() {
			}

			@Override
			public void allChanged() {
				checkZoomFX();
			}

		};

		// now our controls.

		backgroundImageLocationAccess_.setPointA(0, 0, null);

		// Pins the first corner of the canvas view at the origin until setEditSizeFX gives it real
		// bounds.
		displayImageLocationAccess_.setPointA(0, 0, null);

		// Hover and exit are tracked on both the canvas view and the background. Drops are
		// accepted on those two and on the whole pane, so a drop anywhere in the editor is
		// handled.
		displayImageLocationAccess_.setOnMouseMoved(this::handleMoveFX);
		backgroundImageLocationAccess_.setOnMouseMoved(this::handleMoveFX);

		displayImageLocationAccess_.setOnMouseExited(this::handleExitFX);
		backgroundImageLocationAccess_.setOnMouseExited(this::handleExitFX);

		backgroundImageLocationAccess_.setOnDragDropped(this::handleDragDroppedFX);
		backgroundImageLocationAccess_.setOnDragOver(this::handleDragOverFX);

		displayImageLocationAccess_.setOnDragDropped(this::handleDragDroppedFX);
		displayImageLocationAccess_.setOnDragOver(this::handleDragOverFX);

		overallPane_.setOnDragDropped(this::handleDragDroppedFX);
		overallPane_.setOnDragOver(this::handleDragOverFX);

		// Press, drag and release are taken at pane level, where the handlers also receive the
		// snapped world position.
		overallPane_.setOnMousePressedFX(this::handlePressedFX2);
		overallPane_.setOnMouseDraggedFX(this::handleDragFX2);
		overallPane_.setOnMouseReleasedFX(this::handleReleasedFX2);

		// Sub-pixel alignment snapping is the default. activateSnap replaces it and deactivateSnap
		// clears it.
		setSubPixelSnap();

		// Created last, after every listener and handler is in place.
		zoomReference_ = freePaneRecord.createReference(meAsDisplayInfoListener_, true);

	}

	private boolean isExternalSource(Object sourceMaybeNull, DrawEditOptionsData baseData) {
		if (sourceMaybeNull != this) {
			if (baseData == currentOptionsOrNull_) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when the source is not this editor and the options block is the one
	 * currently being edited. For example, an event from the options of a previously loaded image
	 * returns false even when another component fired it.
	 */
	private boolean isExternalStarterSource(DrawOperatorStarterEventSource sourceMaybeNull, DrawEditOptionsData baseData) {
		if (sourceMaybeNull != this) {
			if (baseData == currentOptionsOrNull_) {
				return true;
			}
		}
		return false;
	}

	private final void doClearCurrentFX() {
		// Each of the three actions lets the tool return its successor, which may be itself or a
		// different usage type. The result becomes the current tool.
		currentUsageType_ = currentUsageType_.clearCurrentFX();

		user_.addPopupMessage("Op cleared");
	}

	private final void doStampCurrentFX() {
		currentUsageType_ = currentUsageType_.stampCurrentFX();

		user_.addPopupMessage("Stamp");

	}

	private final void doNewCurrentFX() {
		currentUsageType_ = currentUsageType_.renewCurrentFX();

		user_.addPopupMessage("New op");

	}

	/**
	 * Bounds are delivered to the given user by the canvas manager rather than returned.
	 */
	public void getImageBounds(OSpan.BoundsUserI<OWorld> user) {
		canvasInterface_.requestGetBounds(user);

	}

	private void checkZoomFX() {
	}

	public void requestCreateImage(GameComGraphicsUtil.ReducedImageTarget target) {
		canvasInterface_.requestCreateImage(target);
	}

	/**
	 * Does nothing without options. Otherwise it stores the paint's string form and commits with
	 * this editor as source. doSetSecondary does the same for the secondary paint.
	 */
	final void doSetPrimary(OPaint paint) {
		DrawEditOptionsData options = currentOptionsOrNull_;

		if (options != null) {

			options.setCurrentPrimaryPaintValueWithSource(paint.getStringRepresentation(), this);
			options.commitWithSource(this);

		}

	}

	final void doSetSecondary(OPaint paint) {
		DrawEditOptionsData options = currentOptionsOrNull_;

		if (options != null) {

			options.setCurrentSecondaryPaintValueWithSource(paint.getStringRepresentation(), this);
			options.commitWithSource(this);

		}

	}

	final void doClearOperation() {
		// Clearing an operation means returning to quick scribble, with its mode recorded in the
		// options.
		doSetAsQuickScribbleFX();
	}

	/**
	 * Width and pixel-art flag are written first. The paint type then decides the mode: a general
	 * paint sets "outline" and the primary paint, while an erase paint sets "erase" and leaves the
	 * primary unchanged. A general paint therefore commits twice.
	 */
	final void doSetStroke(OPaint paint, double lineWidth, boolean isPixelArt) {

		final DrawEditOptionsData co = currentOptionsOrNull_;

		co.setCurrentStrokeLineWidthValueWithSource(lineWidth, this);
		co.setIsPixelArtValueWithSource(isPixelArt, this);

		paint.requestPaintType(new OPaint.TypeTargetI() {

			@Override
			public void setIsGeneral() {
				if (co != null) {
					co.setCurrentModeValueWithSource("outline", ZPixelEditor2.this);
					co.setCurrentPrimaryPaintValueWithSource(paint.getStringRepresentation(), ZPixelEditor2.this);

					co.commitWithSource(ZPixelEditor2.this);
				}
			}

			@Override
			public void setIsErase() {
				if (co != null) {
					co.setCurrentModeValueWithSource("erase", ZPixelEditor2.this);
				}
			}

		});

		co.commitWithSource(this);

	}

	/**
	 * Writes width and pixel-art flag in a single commit, and does nothing when no options are
	 * loaded.
	 */
	final void doSetStrokeDetails(double lineWidth, boolean isPixelArt) {
		if (currentOptionsOrNull_ != null) {

			currentOptionsOrNull_.setCurrentStrokeLineWidthValueWithSource(lineWidth, this);
			currentOptionsOrNull_.setIsPixelArtValueWithSource(isPixelArt, this);

			currentOptionsOrNull_.commitWithSource(this);

		}
	}

	/**
	 * Writes width, pixel-art flag and both paints, then commits once so listeners see the four
	 * values together.
	 */
	final void doSetDrawingDetails(OPaint primary, OPaint secondary, double lineWidth, boolean isPixelArt) {
		if (currentOptionsOrNull_ != null) {

			currentOptionsOrNull_.setCurrentStrokeLineWidthValueWithSource(lineWidth, this);
			currentOptionsOrNull_.setIsPixelArtValueWithSource(isPixelArt, this);

			currentOptionsOrNull_.setCurrentPrimaryPaintValueWithSource(primary.getStringRepresentation(), this);
			currentOptionsOrNull_.setCurrentSecondaryPaintValueWithSource(secondary.getStringRepresentation(), this);

			currentOptionsOrNull_.commitWithSource(this);
		}
	}

	/**
	 * The pixel-art flag is always set. The style kind then chooses the fields: stroke-only writes
	 * width and primary, fill-only writes primary, fill-and-stroke writes width and both paints,
	 * and erase-fill writes nothing more. A single commit follows.
	 */
	final void doSetDrawingDetails(FXStyleSourceI styleSource, boolean isPixelArt) {
		DrawEditOptionsData options = currentOptionsOrNull_;
		if (options != null) {

			options.setIsPixelArtValueWithSource(isPixelArt, this);

			styleSource.instruct(new FXStyleTargetI() {

				@Override
				public void setIsStrokeOnly(double lineWidth, OPaint primary) {
					options.setCurrentStrokeLineWidthValueWithSource(lineWidth, ZPixelEditor2.this);
					options.setCurrentPrimaryPaintValueWithSource(primary.getStringRepresentation(), ZPixelEditor2.this);

				}

				@Override
				public void setIsFillOnly(OPaint primary) {
					options.setCurrentPrimaryPaintValueWithSource(primary.getStringRepresentation(), ZPixelEditor2.this);
				}

				@Override
				public void setIsFillAndStroke(double lineWidth, OPaint primary, OPaint secondary) {
					options.setCurrentStrokeLineWidthValueWithSource(lineWidth, ZPixelEditor2.this);
					options.setCurrentPrimaryPaintValueWithSource(primary.getStringRepresentation(), ZPixelEditor2.this);
					options.setCurrentSecondaryPaintValueWithSource(secondary.getStringRepresentation(), ZPixelEditor2.this);

				}

				@Override
				public void setIsEraseFill() {

				}

			});

			options.commitWithSource(this);

		}
	}

	/**
	 * These setters run in the same order: record the mode first, then switch tools. The go
	 * methods clear the old tool themselves, and if options are missing they leave NO_USAGE in
	 * place.
	 */
	final void doSetAsQuickLineFX() {

		checkMode("qline");

		goQuickLineDrawFX();

	}

	final void doSetAsFloodFillFX() {

		checkMode("flood");

		goFloodFillFX();

	}

	final void doSetAsQuickScribbleFX() {

		checkMode("scribble");

		goQuickScribbleDrawFX();

	}

	final void doSetAsQuickRectFX() {

		checkMode("qrect");

		goQuickRectDrawFX(ZEGeneralShapeTypeHandler.RECT);

	}

	final void doSetAsQuickOvalFX() {

		checkMode("qoval");

		goQuickRectDrawFX(ZEGeneralShapeTypeHandler.OVAL);

	}

	/**
	 * Called when replaying or re-entering a polygon. The old tool is cleared and the style
	 * applied before the mode is recorded. poly.setup writes the parameters into the shared
	 * default polygon, which the new tool then edits.
	 */
	final void doSetAsStructuredPolyFX(
			FXStandardPolygonParameters poly,
			FXStyleSourceI styleSource,
			boolean isPixelArt,
			OperationSet set) {

		clearCurrentUsageTypeFX();

		doSetDrawingDetails(styleSource, isPixelArt);

		checkMode("spoly");

		final FXPolygonData defaultPolygon = baseData_.getDefaultPolygon();

		poly.setup(defaultPolygon);

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredPolygonRTUsageType result;

		// The final flag is false here, while the user-started path in userGoStructuredPolyDrawFX
		// passes true.
		result = new StructuredPolygonRTUsageType(
				guiOverlayLayer_,
				defaultPolygon,
				canvasInterface_,
				opHandler,
				currentOptionsOrNull_,
				set,
				false);

		updateCurrentUsageTypeFX(result, opHandler);

	}

	interface SimpleSpecificsI {
		public TwoPointAccess setAsTwoPointAccess();

		public void disengageFX();

		public FXStyle getAdjustStyleFX(FXStyle effectiveStyle);

	}

	/**
	 * Binds each tool to the editor. Every tool gets a new handler, and updateCurrentUsageTypeFX
	 * ties that handler to the tool. addOperation forwards only while that exact tool instance is
	 * current.
	 */
	private static final class ImageOpHandlerImpl implements ImageOperationHandler {

		private final ZPixelEditor2 parent_;
		private ZCurrentUsageType relatedOperationType_;

		public ImageOpHandlerImpl(ZPixelEditor2 parent) {
			parent_ = parent;

		}

		@Override
		public void addOperation(ImageOperationI operation) {
			// Identity check against the live tool. For example, if a quick line tool is replaced
			// by flood fill and then tries to add an operation, the call is logged with a stack
			// dump and dropped instead of reaching the stack.
			if (parent_.currentUsageType_ != relatedOperationType_) {
				// we are out of date. So reject this request immediately.

				Debug.println("INVALID OPERATION BEING ADDED FROM NON-VALID OPERATOR:", relatedOperationType_);

				Thread.dumpStack();

			} else {
				parent_.addImageOperationX(operation);
			}
		}

		@Override
		public WritableImage requestAreaCutSelectFX(FXSelectOperation selectOperation) {
			return parent_.areaCutSelectFX(selectOperation);
		}

		@Override
		public void setPolyToTriangle(PolygonPeer polyPeer) {
			parent_.doSetPolyToTriangle(polyPeer);
		}

		/**
		 * Set once by updateCurrentUsageTypeFX. Until then it is null, and its tool is never
		 * current.
		 */
		public void setUsageType(ZCurrentUsageType currentType) {
			relatedOperationType_ = currentType;
		}

	}

	private interface HitAreaI {

		public boolean isMatchingCircle(GCHitCircleData circle);

		public void disengageFX(FPLayerX layer);

		public void deselectFX();

		public void selectFX();

	}

	private interface FreeDrawMode {
		public void doModeQuery(FreeDrawConnection.FreeDrawModeUser modeUser);

		public ZUsageDragType dragStarted(double x, double y, ZPixelEditor2 parent);
	}

	/**
	 * Rebuilds a rectangle selection sized to the current effective canvas, then presets its
	 * centre, size and rotation before making it current.
	 */
	final void doSetAsSelectRectFX(OPoint<OWorld> center, OVector<OWorld> size, double rotation) {
		clearCurrentUsageTypeFX();

		checkMode("rectselect");

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		SelectRectangleUsageType usage = new SelectRectangleUsageType(
				this.canvasInterface_.getEffectivePixelWidth(),
				canvasInterface_.getEffectivePixelHeight(),
				guiOverlayLayer_,
				canvasInterface_,
				opHandler);

		usage.preset(center, size, rotation);

		updateCurrentUsageTypeFX(usage, opHandler);

	}

	final void doSetAsStructuredTextFX(
			String textValue,
			OPoint<OWorld> position,
			String fontFamilyValue,
			int fontSize,
			boolean isBoldValue,
			boolean isItalicsValue,
			FXStyleSourceI style,
			boolean isPixelArt,
			OperationSet set) {

		clearCurrentUsageTypeFX();

		// Requires pixel-edit options to be loaded, because this dereference has no null check.
		// The text and its bold and italic flags are committed before the tool is created, so the
		// tool opens on these values.
		PETextOptionsData currentText = currentPixelEditOptionsOrNull_.getCurrentText();

		currentText.setAllValues(textValue, isBoldValue, isItalicsValue).commit();

		checkMode("textedit");

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		TextEditUsageType result;

		result = new TextEditUsageType(currentText, guiOverlayLayer_, canvasInterface_, opHandler, currentOptionsOrNull_, position, set);

		updateCurrentUsageTypeFX(result, opHandler);

	}

	/**
	 * The line is preset to its end points and switched to its normal view before it becomes the
	 * current tool.
	 */
	final void doSetAsStructuredLineFX(OPoint<OWorld> start, OPoint<OWorld> end, OperationSet set) {

		clearCurrentUsageTypeFX();

		checkMode("sline");

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredLineRTUsageType result;

		result = new StructuredLineRTUsageType(guiOverlayLayer_, canvasInterface_, opHandler, currentPixelEditOptionsOrNull_, set);

		result.presetFX(start, end);

		result.requestNormalViewFX();

		updateCurrentUsageTypeFX(result, opHandler);

	}

	final void doSetAsStructuredRectFX(final FXStandardRectParameters rect, final OperationSet set) {

		// Rectangles and ovals share one path and differ only in the recorded mode name and the
		// shape type.
		doSetAsStructuredShapeFX("srect", rect, FXShapeTypeSourceI.RECT, set);

	}

	final void doSetAsStructuredOvalFX(final FXStandardRectParameters rect, final OperationSet set) {

		doSetAsStructuredShapeFX("soval", rect, FXShapeTypeSourceI.OVAL, set);

	}

	/**
	 * Clears the old tool, records the mode, then builds a structured rectangle tool for the given
	 * shape and presets its geometry and operation set.
	 */
	private final void doSetAsStructuredShapeFX(
			String modeName,
			final FXStandardRectParameters rect,
			FXShapeTypeSourceI shape,
			OperationSet set) {

		clearCurrentUsageTypeFX();

		checkMode(modeName);

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredRectangleRTUsageType result;

		result = new StructuredRectangleRTUsageType(guiOverlayLayer_, canvasInterface_, shape, opHandler, currentPixelEditOptionsOrNull_);

		result.presetFX(rect, set);

		updateCurrentUsageTypeFX(result, opHandler);

	}

	/**
	 * Returns the new tool so callers such as requestPasteObjectFX can act on it right away.
	 */
	final StructuredRectangleRTUsageType doSetAsStructuredImageFX(
			final FXStandardRectParameters rect,
			final Image image,
			OperationSet set) {

		clearCurrentUsageTypeFX();

		checkMode("simage");

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredRectangleRTUsageType result;

		result = StructuredRectangleRTUsageType.createForImage(guiOverlayLayer_, canvasInterface_, image, opHandler, currentPixelEditOptionsOrNull_);

		result.presetFX(rect, set);

		updateCurrentUsageTypeFX(result, opHandler);

		return result;
	}

	/**
	 * Loads a new image context. The draw-options listener is removed from the old block before
	 * the fields change, and the old tool is cleared before the new options arrive, so nothing
	 * stays tied to the previous image. The queued canvas work is then dropped, the canvas and
	 * overlay are resized, and the listener is attached to the new block.
	 */
	public void setEditSizeFX(
			int effectivePixelWidth,
			int effectivePixelHeight,
			int pixelDensity,
			PixelEditOptionsData currentOptions,
			GCHitsData hitsDataOrNull,
			ImageOperationStack operationStack) {

		hitsDataOrNull_ = hitsDataOrNull;

		if (currentOptionsOrNull_ != null) {
			currentOptionsOrNull_.removeListener(meAsDrawOptionsListener_);
		}

		currentOperationStack_ = operationStack;

		// clean up our world.
		clearCurrentUsageTypeFX();

		currentOptionsOrNull_ = currentOptions.getCurrentDrawOptions();
		currentPixelEditOptionsOrNull_ = currentOptions;

		canvasInterface_.clearOperationQueue();

		zoomOverlay_.setSize(effectivePixelWidth, effectivePixelHeight);

		canvasInterface_.setSize(effectivePixelWidth, effectivePixelHeight, pixelDensity);

		currentOptions.getCurrentDrawOptions().addListener(meAsDrawOptionsListener_, true);

		double centerX = 0;
		double centerY = 0;

		// Background and outline are centred on 0,0 at the effective size. The canvas view gets
		// matching bounds with its corner at minus half the size.
		backgroundImageLocationAccess_.setSizeFX(effectivePixelWidth, effectivePixelHeight, null).setCenter(0, 0, null);

		boundsRectangleLocationAccess_.setSizeFX(effectivePixelWidth, effectivePixelHeight, null).setCenter(0, 0, null);

		// Integer division truncates toward zero. For a width of 33 the left edge is -33/2 = -16,
		// so the view spans -16 to 17.
		displayImageLocationAccess_.setRectBounds(
				-effectivePixelWidth / 2,
				-effectivePixelHeight / 2,
				effectivePixelWidth,
				effectivePixelHeight,
				null);

		overallPane_.setCenterPositionFX(0, 0);

		// The origin lines run from minus half to plus half of each dimension. A 64 by 48 image
		// gives a horizontal line from -32 to 32 and a vertical line from -24 to 24.
		originMarkerHorizontalLocationAccess_
				.setPointA(-effectivePixelWidth / 2, 0, null)
				.setPointB(effectivePixelWidth / 2, 0, null);

		originMarkerVerticalLocationAccess_
				.setPointA(0, -effectivePixelHeight / 2, null)
				.setPointB(0, effectivePixelHeight / 2, null);

		updateGuideMarkerFX();

		// Refreshes the pane's bounds once the elements have their new sizes and positions.
		overallPane_.refreshBoundsFX();

	}

	public int getPixelResolution() {
		return canvasInterface_.getPixelDensity();
	}

	public void changePixelResFX(int newResolution) {
		canvasInterface_.changePixelDensityFX(newResolution);

		// the rest is done by our watcher.

	}

	/**
	 * Asks the canvas manager for the new size.
	 */
	public void setSize(int newWidth, int newHeighty) {
		canvasInterface_.changeSizeFX(newWidth, newHeighty);

		// the rest is done by our watcher.

	}

	public int getEffectivePixelWidth() {
		return canvasInterface_.getEffectivePixelWidth();
	}

	public int getEffectivePixelHeight() {
		return canvasInterface_.getEffectivePixelHeight();
	}

	private final void canvasSaysUpdateDisplayImageSizeFX(int newWidth, int newHeight) {
	}

	/**
	 * Places the snap grid so that one of its lines falls on the middle of the physical canvas.
	 * With a physical width of 100 and a snap width of 16, half is 50 and 50 % 16 = 2, so the grid
	 * runs through 2, 18, 34 and 50.
	 */
	public void activateSnap(int snapWidth, int snapHeight, double angleSnap) {

		// assume the width and height of the canvas are even.

		int halfCanvasWidth = canvasInterface_.getPhysicalPixelWidth() / 2;
		int halfCanvasHeight = canvasInterface_.getPhysicalPixelHeight() / 2;

		int originX = halfCanvasWidth % snapWidth;
		int originY = halfCanvasHeight % snapHeight;

		overallPane_.setSnap(originX, originY, snapWidth, snapHeight, 0, angleSnap);

	}

	public void setSubPixelSnap() {
		// The method reference lets the pane read the current density whenever it snaps, so a
		// later changePixelResFX needs no re-registration.
		overallPane_.setSubPixelAlignSnap(canvasInterface_::getPixelDensity);

	}

	public void deactivateSnap() {
		overallPane_.clearSnap();
	}

	/**
	 * Applies the operation to the canvas, gives it the environment through setupOperationFX, and
	 * then records it on the current stack. The tracker is told only when checkUpdate is true, and
	 * every transform below passes true.
	 */
	private final void simpleOp(ImageOperationI op, boolean checkUpdate) {
		op.doImageOperation(canvasInterface_);

		op.setupOperationFX(meAsEditorEnvironment_);

		currentOperationStack_.addOperation(op);

		if (checkUpdate) {
			checkNotifyUpdate(canvasInterface_);
		}

	}

	@Override
	public void mirrorXFX() {
		simpleOp(StandardGOperations.MIRROR_X_OPERATION, true);
	}

	@Override
	public void clearImageFX(int valueARGB) {
		// The whole canvas is cleared to the given ARGB value. The resulting operation goes
		// through the same apply-and-record path as the fixed transforms.
		simpleOp(StandardGOperations.createClearArea(valueARGB), true);
	}

	@Override
	public void flipYFX() {
		simpleOp(StandardGOperations.FLIP_Y_OPERATION, true);
	}

	@Override
	public void centerBothFX() {
		simpleOp(StandardGOperations.CENTER_BOTH_OPERATION, true);
	}

	@Override
	public void centerHorizontalFX() {
		simpleOp(StandardGOperations.CENTER_X_OPERATION, true);
	}

	@Override
	public void centerVerticalFX() {
		simpleOp(StandardGOperations.CENTER_Y_OPERATION, true);
	}

	@Override
	public void doubleBothFX() {
		simpleOp(StandardGOperations.DOUBLE_BOTH_OPERATION, true);
	}

	@Override
	public void doubleCenterBothFX() {
		simpleOp(StandardGOperations.DOUBLE_CENTER_BOTH_OPERATION, true);
	}

	@Override
	public void doubleHorizontalFX() {
		simpleOp(StandardGOperations.DOUBLE_X_OPERATION, true);
	}

	@Override
	public void doubleVerticalFX() {
		simpleOp(StandardGOperations.DOUBLE_Y_OPERATION, true);
	}

	@Override
	public void rotate180FX() {
		simpleOp(StandardGOperations.ROTATE_180_OPERATION, true);
	}

	@Override
	public void rotate90LeftFX() {
		simpleOp(StandardGOperations.ROTATE_90_LEFT_OPERATION, true);
	}

	@Override
	public void rotate90RightFX() {
		simpleOp(StandardGOperations.ROTATE_90_RIGHT_OPERATION, true);
	}

	@Override
	public void flip45UpFX() {
		simpleOp(StandardGOperations.FLIP_45_UP_OPERATION, true);
	}

	@Override
	public void flip45DownFX() {
		simpleOp(StandardGOperations.FLIP_45_DOWN_OPERATION, true);
	}

	@Override
	public void shiftYFX(int amount) {
		// The shift amount is built into the operation, so undo and replay use the same offset.
		simpleOp(StandardGOperations.createShiftY(amount), true);
	}

	@Override
	public void shiftXFX(int amount) {
		simpleOp(StandardGOperations.createShiftX(amount), true);
	}

	/**
	 * Exposes the shared canvas manager, the same object the tools and environment use.
	 */
	public BitmapCanvasManagerI getCanvasInterface() {
		return canvasInterface_;
	}

	public void requestDirectDataChange(PixelDataDirectChanger changer) {

		throw Debug.finishMeMarker();

	}

	/**
	 * Returns the physical pixel size. getEffectivePixelWidth and getEffectivePixelHeight return
	 * the effective size, and the two are kept separate.
	 */
	public final int getCurrentCanvasWidth() {
		return canvasInterface_.getPhysicalPixelWidth();
	}

	public final int getCurrentCanvasHeight() {
		return canvasInterface_.getPhysicalPixelHeight();
	}

	private final void updateUser() {

	}

	/**
	 * Releases the canvas view and background accesses and then the canvas manager.
	 */
	public void disengageFX() {
		displayImageLocationAccess_.disengageFX();
		backgroundImageLocationAccess_.disengageFX();

		canvasInterface_.disengageFX();

	}

	public void setDisableFX(boolean disable) {
		overallPane_.setDisableFX(disable);
	}

	public void requestFocusFX() {
		overallPane_.requestFocusFX();
	}

	public double getViewScale() {
		return overallPane_.getScale();
	}

	/**
	 * The watcher is passed through to the pane, which calls it when the user changes the scale.
	 */
	public void setOnScaleChangedByUserWatcher(SimpleActionForDouble scaleWatcher) {
		overallPane_.setOnScaleChangedByUserWatcher(scaleWatcher);
	}

	/**
	 * Accepts a copy for an image, files, decoration data, or a string that parses as a paint. Any
	 * other content gets no transfer mode, so the drop is refused.
	 */
	private final void handleDragOverFX(double dragX, double dragY, DragEvent de) {
		final Dragboard db;
		db = de.getDragboard();

		if (db.hasImage()) {
			de.acceptTransferModes(TransferMode.COPY);
		} else if (db.hasFiles()) {
			de.acceptTransferModes(TransferMode.COPY);
		} else if (db.hasContent(OnionFXConstants.DECORATION_MIME_TYPE)) {
			de.acceptTransferModes(TransferMode.COPY);
		} else if (db.hasString()) {
			Paint p = FXUtil.getPaintFromBoardQuiet(de.getDragboard());

			if (p != null) {
				de.acceptTransferModes(TransferMode.COPY);

			}
		}

	}

	private final void handleDragDroppedFX(double dragX, double dragY, DragEvent de) {
		Debug.finishMeMarker();

		final Dragboard db = de.getDragboard();

		// A dropped image becomes a structured image tool centred at 0,0 at the image's own size,
		// with no flips and no rotation, in a new "Drag Image" operation set.
		if (db.hasImage()) {

			final javafx.scene.image.Image image;
			image = db.getImage();

			clearCurrentUsageTypeFX();

			checkMode("simage");

			ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			Image awtImage = FXUtil.toAWTImage(image);

			StructuredRectangleRTUsageType result;

			result = StructuredRectangleRTUsageType.createForImage(guiOverlayLayer_, canvasInterface_, awtImage, opHandler, currentPixelEditOptionsOrNull_);

			final FXStandardRectParameters rect;

			rect = new FXStandardRectParameters(
					new OPoint<OWorld>( 0, 0 ),
					new OVector<OWorld>( image.getWidth(), image.getHeight() ),
					false,
					false,
					new OVector<OWorld>( 0, 0 ),
					0 );

			result.presetFX( rect, new OperationSet( "Drag Image" ) );

			updateCurrentUsageTypeFX( result, opHandler );

			de.setDropCompleted( true );
			de.consume();

		} else if ( db.hasFiles() ) {

			final List<File> fs = db.getFiles();
			// Tries the files in order and uses the first one ImageIO can decode.
			for ( File file : fs ) {
				try {
					final FileInputStream is = new FileInputStream( file );
					try {
						final Image image1 = ImageIO.read( is );

						// A file that is not a readable image is skipped. The finally block still
						// closes its stream and consumes the event.
						if ( image1 == null ) {
							continue;
						}

						clearCurrentUsageTypeFX();

						ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

						StructuredRectangleRTUsageType result;

						result = StructuredRectangleRTUsageType.createForImage(guiOverlayLayer_, canvasInterface_, image1, opHandler, currentPixelEditOptionsOrNull_);

						final FXStandardRectParameters rect;

						// Each side is at least 10. A 4 by 300 image, for example, is placed as 10
						// by 300.
						rect = new FXStandardRectParameters(
								new OPoint<OWorld>(0, 0),
								new OVector<OWorld>(Math.max(image1.getWidth(null), 10), Math.max(image1.getHeight(null), 10)),
								false,
								false,
								new OVector<OWorld>(0, 0),
								0);

						result.presetFX(rect, new OperationSet("Drag Image"));

						updateCurrentUsageTypeFX(result, opHandler);

						de.setDropCompleted(true);

					} finally {
						is.close();
						de.consume();
					}

					// only the first readable file is used
					return;
				} catch ( IOException e ) {

					// A read failure is logged and the event consumed, and the loop goes on to the
					// next file.
					SimpleLogger.le( "Problems reading image file:", e );
					e.printStackTrace();

					de.consume();
				}

			}

		} else if ( db.hasContent( OnionFXConstants.DECORATION_MIME_TYPE ) ) {

			// Decoration data is read as a string and decoded into an effect plus colours and a
			// stroke width.
			String text = db.getString();

			final FXEffectEncoder.SimpleDecodeExtraTarget extras;
			extras = new FXEffectEncoder.SimpleDecodeExtraTarget();

			Effect effect = FXEffectEncoder.decode( text, extras );

			// The style reaches the current tool only when the data carries a stroke or a fill,
			// but the drop is reported complete either way.
			if ( extras.isHasEitherStokeOrFill() ) {

				final FXStyle style;
				style = new FXStyle( extras.getPrimary(), extras.getSecondary(), extras.getStrokeWidth(), effect );

				currentUsageType_.externalDragOperationFX( this, style );
			}

			de.setDropCompleted( true );

			de.consume();

		} else if (db.hasString()) {
			// A plain string is taken as a paint and applied as a style with stroke width 1. The
			// drop is reported complete only when the string parsed, though it is consumed either
			// way.
			Paint p = FXUtil.getPaintFromBoardQuiet(db);

			if (p != null) {
				final FXStyle style;
				style = new FXStyle(p, null, 1);

				currentUsageType_.externalDragOperationFX(this, style);

				de.setDropCompleted(true);
			}

			de.consume();

		}
	}

	public FreeLineDrawConnection requestQuickLineDrawFX(GeneralShapeUser user) {
		throw Debug.finishMeMarker();
	}

	/**
	 * Builds a structured line tool that reports to the given shape user, and returns it as the
	 * connection used to edit the line.
	 */
	public LineEditConnection requestLineDrawFX(GeneralShapeUser user) {

		clearCurrentUsageTypeFX();

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredLineUsageType result;

		result = new StructuredLineUsageType(guiOverlayLayer_, opHandler, user);

		updateCurrentUsageTypeFX(result, opHandler);

		return result;
	}

	/**
	 * Starts the tool with a new "Structured line" operation set. The mode is not recorded here,
	 * because this path runs in response to a mode change.
	 */
	private final StructuredLineRTUsageType userGoStructuredLineDrawFX() {

		user_.addPopupMessage("Structured line");

		clearCurrentUsageTypeFX();

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredLineRTUsageType result;

		result = new StructuredLineRTUsageType(guiOverlayLayer_, canvasInterface_, opHandler, currentPixelEditOptionsOrNull_, new OperationSet("Structured line"));

		updateCurrentUsageTypeFX(result, opHandler);

		return result;
	}

	/**
	 * Starts from the shared default polygon in a new "Structured polygon" operation set.
	 */
	private final StructuredPolygonRTUsageType userGoStructuredPolyDrawFX() {

		user_.addPopupMessage("Structured polygon");

		clearCurrentUsageTypeFX();

		FXPolygonData defaultPolygon;
		defaultPolygon = baseData_.getDefaultPolygon();

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredPolygonRTUsageType result;

		result = new StructuredPolygonRTUsageType(
				guiOverlayLayer_,
				defaultPolygon,
				canvasInterface_,
				opHandler,
				currentOptionsOrNull_,
				new OperationSet("Structured polygon"),
				true);

		updateCurrentUsageTypeFX(result, opHandler);

		return result;
	}

	/**
	 * When no options are loaded, the old tool is still cleared and NO_USAGE remains current.
	 */
	private final void userGoStructuredRectDrawFX(FXShapeTypeSourceI shape) {

		user_.addPopupMessage("Structured " + shape.getShapeName());

		clearCurrentUsageTypeFX();

		if (currentOptionsOrNull_ != null) {

			ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			StructuredRectangleRTUsageType result;

			result = new StructuredRectangleRTUsageType(guiOverlayLayer_, canvasInterface_, shape, opHandler, currentPixelEditOptionsOrNull_);

			updateCurrentUsageTypeFX(result, opHandler);

		}
	}

	/**
	 * Needs both options and collider data. Without them the editor stays on NO_USAGE after the
	 * clear.
	 */
	private final void userGoColliderEditFX() {

		user_.addPopupMessage("Edit colliders");

		clearCurrentUsageTypeFX();

		if (currentOptionsOrNull_ != null && hitsDataOrNull_ != null) {

			ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			ColliderUsageType result;

			result = new ColliderUsageType(hitsDataOrNull_, guiOverlayLayer_, this);

			updateCurrentUsageTypeFX(result, opHandler);

		}
	}

	/**
	 * The selection covers the current effective canvas size. It does not depend on options, so it
	 * always installs.
	 */
	public final void userGoSelectRectDrawFX() {

		user_.addPopupMessage("Select rectangle");

		clearCurrentUsageTypeFX();

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		SelectRectangleUsageType usage;

		usage = new SelectRectangleUsageType(
				canvasInterface_.getEffectivePixelWidth(),
				canvasInterface_.getEffectivePixelHeight(),
				guiOverlayLayer_,
				canvasInterface_,
				opHandler);

		updateCurrentUsageTypeFX(usage, opHandler);

	}

	/**
	 * The previous tool is cleared only inside the null check, so it stays active when no
	 * pixel-edit options are loaded. The text tool starts at the origin with the current text and
	 * draw options.
	 */
	public final void userGoTextEditFX() {

		user_.addPopupMessage("Text mode");

		PixelEditOptionsData options = currentPixelEditOptionsOrNull_;
		if (options != null) {

			PETextOptionsData textOptions = options.getCurrentText();

			clearCurrentUsageTypeFX();

			ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			TextEditUsageType usage;

			usage = new TextEditUsageType(
					textOptions,
					guiOverlayLayer_,
					canvasInterface_,
					opHandler,
					options.getCurrentDrawOptions(),
					new OPoint<OWorld>(0, 0),
					new OperationSet("Text edit"));

			updateCurrentUsageTypeFX(usage, opHandler);

		}

	}

	/**
	 * Records the active mode in the options with this editor as source, so option views follow
	 * the tool. It does nothing when no options are loaded.
	 */
	private final void checkMode(String mode) {
		if (currentOptionsOrNull_ != null) {
			currentOptionsOrNull_.setCurrentModeValueWithSource(mode, getEventSource());

			currentOptionsOrNull_.commitNoLockWithSource(getEventSource());
		}
	}

	/**
	 * Returns this editor typed as the starter source that isExternalStarterSource and the options
	 * calls compare against.
	 */
	private final DrawOperatorStarterEventSource getEventSource() {
		return this;
	}

	private final void goQuickLineDrawFX() {

		user_.addPopupMessage("Quick line");

		clearCurrentUsageTypeFX();

		if (currentOptionsOrNull_ != null) {

			boolean useRealtime = true;

			final ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			final QuickLineDrawRTUsageType result;

			// The quick tools use the pixel-edit options, even though the null check is on the
			// draw options.
			result = new QuickLineDrawRTUsageType(canvasInterface_, opHandler, currentPixelEditOptionsOrNull_);

			updateCurrentUsageTypeFX(result, opHandler);
		}
	}

	private final void goQuickScribbleDrawFX() {

		user_.addPopupMessage("Quick scribble");

		clearCurrentUsageTypeFX();

		if (currentOptionsOrNull_ != null) {

			ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			QuickScribbleRTUsageType result;

			result = new QuickScribbleRTUsageType(canvasInterface_, opHandler, currentPixelEditOptionsOrNull_);

			updateCurrentUsageTypeFX(result, opHandler);
		}
	}

	private final void goFloodFillFX() {

		user_.addPopupMessage("Flood fill");

		clearCurrentUsageTypeFX();

		if (currentOptionsOrNull_ != null) {

			ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			FloodFillUsageType result;

			result = new FloodFillUsageType(canvasInterface_, opHandler, currentPixelEditOptionsOrNull_);

			updateCurrentUsageTypeFX(result, opHandler);
		}
	}

	private final void goQuickRectDrawFX(ZEGeneralShapeTypeHandler shape) {

		user_.addPopupMessage("Quick " + shape.getShapeName());

		clearCurrentUsageTypeFX();

		if (currentOptionsOrNull_ != null) {

			ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

			QuickRectangleDrawRTUsageType result;

			result = new QuickRectangleDrawRTUsageType(shape, canvasInterface_, opHandler, currentPixelEditOptionsOrNull_);

			updateCurrentUsageTypeFX(result, opHandler);
		}
	}

	final void doSetPolyToTriangle(PolygonPeer peer) {

		// The triangle is sized to the physical canvas dimensions.
		peer.setAsTriangle(getCurrentCanvasWidth(), getCurrentCanvasHeight());

	}

	/**
	 * Uses the given hits data instead of hitsDataOrNull_, and needs no options. The returned
	 * connection hands that same data back to the caller.
	 */
	public ColliderEditConnection requestColliderEditFX(final GCHitsData hitsData) {
		clearCurrentUsageTypeFX();

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		ColliderUsageType result;

		result = new ColliderUsageType(hitsData, guiOverlayLayer_, this);

		updateCurrentUsageTypeFX(result, opHandler);

		return new ColliderEditConnection() {

			@Override
			public GCHitsData getBaseData() {
				return hitsData;
			}

		};
	}

	/**
	 * The tool is switched to rectangle before it becomes current. The oval request below becomes
	 * current first and switches afterwards.
	 */
	public RectangleEditConnection requestStructuredRectangleDrawFX(GeneralShapeUser user) {

		// clean up the old.

		clearCurrentUsageTypeFX();

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		StructuredRectangleUsageType result;

		result = new StructuredRectangleUsageType(guiOverlayLayer_, opHandler, user);

		result.setToRectangleFX();

		updateCurrentUsageTypeFX(result, opHandler);

		return result;

	}

	public RectangleEditConnection requestStructuredOvalDrawFX(GeneralShapeUser user) {

		clearCurrentUsageTypeFX();

		ImageOpHandlerImpl opHandler = new ImageOpHandlerImpl(this);

		final StructuredRectangleUsageType rect;

		rect = new StructuredRectangleUsageType(guiOverlayLayer_, opHandler, user);

		updateCurrentUsageTypeFX(rect, opHandler);

		rect.setToOvalFX();

		return rect;

	}

	public ScribbleDrawConnection requestScribbleDrawFX(GeneralShapeUser user) {
		throw Debug.finishMeMarker();
	}

	/**
	 * Each guide setter stores the new size and redraws the box immediately.
	 */
	public void setGuideMarkerWidthFX(double width) {

		guideMarkerWidth_ = width;
		updateGuideMarkerFX();
	}

	public void setGuideMarkerSizeFX(double width, double height) {
		guideMarkerWidth_ = width;
		guideMarkerHeight_ = height;
		updateGuideMarkerFX();
	}

	public void setGuideMarkerHeightFX(double height) {

		guideMarkerHeight_ = height;
		updateGuideMarkerFX();
	}

	/**
	 * Keeps the guide box centred on the origin. A 32 by 32 guide spans -16 to 16 on both axes.
	 */
	private final void updateGuideMarkerFX() {

		double centerY = 0;
		double centerX = 0;

		guidMarkerLocationAccess_.setRectBounds(
				centerX - guideMarkerWidth_ / 2,
				centerY - guideMarkerHeight_ / 2,
				guideMarkerWidth_,
				guideMarkerHeight_,
				null);

	}

	public void setGuideMarkerVisibleFX(boolean visible) {
		guidMarkerLocationAccess_.setVisibleFX(visible);
	}

	public void setOriginMarkerVisibleFX(boolean visible) {
		originMarkerHorizontalLocationAccess_.setVisibleFX(visible);
		originMarkerVerticalLocationAccess_.setVisibleFX(visible);
	}

	/**
	 * Decodes the image-copy details from clipboard bytes. doRead creates the database,
	 * accessDatabaseDirect hands a node to nodeAvailable, and the bytes are read into that node.
	 * readDetails takes whatever details_ holds once doRead returns, which is null if
	 * nodeAvailable has not run or if reading failed.
	 */
	private static final class DetailsReader implements ShellReaderNodeUser {
		private ImageCopyBlockData details_;

		private final byte[] data_;
		private ImageCopyDBDatabase database_;

		public DetailsReader(byte[] data) {
			data_ = data;
		}

		public void doRead() {
			database_ = new ImageCopyDBDatabase(SimpleBinaryWriter.INSTANCE, NullTracker.INSTANCE);
			database_.accessDatabaseDirect(this);

		}

		@Override
		public void nodeAvailable(ShellReaderNode node) {
			try {
				SimpleBinaryReader.INSTANCE.build(node, data_);

				final ImageCopyBlockData details;
				details = database_.getDetails();

				details_ = details;

			} catch ( IOException e ) {
				// An IOException is logged and details_ stays null, so the paste continues with
				// its default middle and density.
				SimpleLogger.le( "Problems reading command transfer code", e );
			}

		}

		public ImageCopyBlockData getDetailsOrNull() {
			return details_;
		}
	}

	private ImageCopyBlockData readDetails(byte[] data) {

		DetailsReader reader;
		reader = new DetailsReader( data );

		reader.doRead();

		return reader.getDetailsOrNull();

	}

	/**
	 * Pastes a clipboard image as a structured image operation. Optional detail bytes under the
	 * image-copy format supply the placement middle and pixel density, limited to the range 1 to
	 * the maximum. Without them the image goes to 0,0 at density 1.
	 */
	public final void requestPasteObjectFX() {

		final Clipboard systemClipboard;
		systemClipboard = Clipboard.getSystemClipboard();

		Debug.println("WE have paste:", systemClipboard.hasImage());

		Debug.println("Clipboard:", systemClipboard);

		if (systemClipboard.hasImage()) {
			final javafx.scene.image.Image image;
			image = systemClipboard.getImage();
			Image awtImage = FXUtil.toAWTImage(image);

			Debug.println(
					"Image:",
					image.getWidth(),
					"  ",
					image.getHeight(),
					"  ",
					awtImage.getWidth(null),
					"  ",
					awtImage.getHeight(null));

			Object imageCopyDetails;

			imageCopyDetails = systemClipboard.getContent(GameComConstants.IMAGE_COPY_DETAILS_INFO_FORMAT);

			double middleX = 0;
			double middleY = 0;
			int pixelDensity = 1;

			if (imageCopyDetails instanceof byte[]) {
				byte[] data = (byte[]) imageCopyDetails;

				String debugData = new String(data);

				final ImageCopyBlockData details;
				details = readDetails(data);

				if (details != null) {
					middleX = details.getMiddleXValue();
					middleY = details.getMiddleYValue();
					pixelDensity = details.getPixelDensityBounded( 1, GameComConstants.MAXIMUM_PIXEL_DENSITY );
				}

			}

			final FXStandardRectParameters rect;

			// The size is divided by the density. A 128 by 64 clipboard image at density 2 is
			// placed as 64 by 32 world units.
			rect = new FXStandardRectParameters(
					new OPoint<OWorld>( middleX, middleY ),
					new OVector<OWorld>( image.getWidth() / pixelDensity, image.getHeight() / pixelDensity ),
					false,
					false,
					new OVector<OWorld>( 0, 0 ),
					0 );

			StructuredRectangleRTUsageType newUsage = doSetAsStructuredImageFX( rect, awtImage, new OperationSet( "Paste rect" ) );

			// The new tool's addOperation is called straight away, before the mode change below.
			newUsage.addOperation();

			Debug.println( "CURRENT OPTIONS:", currentOptionsOrNull_ );

			if ( currentOptionsOrNull_ != null ) {

				// The event fired next has this editor as source, so the editor's own listener
				// skips it and keeps the paste tool. Other listeners still see that an operation
				// started.
				currentOptionsOrNull_.setCurrentModeValueWithSource( "simage", getEventSource() ).commit();

				// directly trigger the event.

				currentOptionsOrNull_.fireNewOperationStartedExternalEvent( getEventSource() );

			} else {
				// This error is shown after the paste tool has already been installed.
				user_.addPopupError( "Nothing to paste to" );
			}


		} else {
			// post up a message.

			user_.addPopupError( "Nothing to paste" );
		}




	}

	public final void requestCopyObjectFX() {

		// Copy and cut are handled entirely by the current tool, which gets the canvas manager and
		// the user.
		currentUsageType_.copyRequestedFX( canvasInterface_, user_ );



	}

	public final void requestCutObjectFX() {

		currentUsageType_.cutRequestedFX( canvasInterface_, user_ );



	}

	/**
	 * The old tool is disengaged before NO_USAGE takes its place. Its handler stays bound to it,
	 * so any operation it adds later is rejected.
	 */
	public void clearCurrentUsageTypeFX() {
		currentUsageType_.disengageFX();

		currentUsageType_ = ZEditConstants.NO_USAGE;

	}

	/**
	 * Makes the usage type the current one and binds its handler to it, so the handler accepts
	 * its operations.
	 */
	private void updateCurrentUsageTypeFX(ZCurrentUsageType usage, ImageOpHandlerImpl opHandler) {
		// The handler must hold this same instance, because addOperation compares it by identity
		// with currentUsageType_.
		opHandler.setUsageType(usage);

		currentUsageType_ = usage;
	}

	/**
	 * Placeholder free-draw mode that reports no mode set and starts no drag.
	 */
	private static final FreeDrawMode NO_FREE_DRAW = new FreeDrawMode() {

		@Override
		public void doModeQuery(FreeDrawConnection.FreeDrawModeUser user) {
			user.isNotSet();
		}

		@Override
		public ZUsageDragType dragStarted(double x, double y, ZPixelEditor2 parent) {
			return ZEditConstants.NO_DRAG;
		}
	};

	protected WritableImage areaCutSelectFX(FXSelectOperation selectOperation) {

		throw Debug.finishMeMarker();
	}

	/**
	 * Records an operation that the tool produced and notifies the tracker. Unlike simpleOp, it
	 * calls neither doImageOperation nor setupOperationFX.
	 */
	protected void addImageOperationX(ImageOperationI operation) {

		currentOperationStack_.addOperation(operation);

		checkNotifyUpdate(canvasInterface_);

	}

	/**
	 * Without a tracker nothing is notified, and recording still succeeds.
	 */
	private final void checkNotifyUpdate(CanvasTargetI target) {
		if (currentTrackerOrNull_ != null) {
			currentTrackerOrNull_.baseImageUpdated(target);
		}
	}

	private final void handleMoveFX(
			FXMouseEventDetails details,
			MouseEvent baseEvent) {

		// Hover positions are turned into pixel coordinates using the current density before they
		// reach the controller.
		int pixelResolution = canvasInterface_.getPixelDensity();

		editController_.handleMoveFX(
				baseEvent,
				GameComGraphicsUtil.toPixel(details.getObjectX(), pixelResolution),
				GameComGraphicsUtil.toPixel(details.getObjectY(), pixelResolution),
				meAsEditorUser_);

	}

	private final void handleExitFX(FXMouseEventDetails details, MouseEvent baseEvent) {
		editController_.handleExitFX(meAsEditorUser_);
	}

	/**
	 * The primary button starts a tool gesture at the snapped position. The secondary button picks
	 * the paint under the cursor: with Shift it becomes the secondary paint, otherwise the
	 * primary, and the change is committed. Other buttons are not consumed.
	 */
	private final void handlePressedFX2(OPoint<OWorld> position, OPoint<OWorld> snappedPosition, MouseEvent baseEvent) {

		MouseButton button = baseEvent.getButton();

		if (button == MouseButton.PRIMARY) {

			editController_.handlePressedFX(
					baseEvent,
					snappedPosition.getX(),
					snappedPosition.getY(),
					meAsEditorUser_,
					meAsControlsUser_);

			baseEvent.consume();

		} else if (button == MouseButton.SECONDARY) {
			OPaint underCursor;

			underCursor = canvasInterface_.getPaintAtPointOrNull(snappedPosition.getX(), snappedPosition.getY());

			final DrawEditOptionsData co = currentOptionsOrNull_;

			if (underCursor != null && co != null) {
				String paintString = underCursor.getStringRepresentation();

				if ( baseEvent.isShiftDown() ) {

					co.setCurrentSecondaryPaintValueWithSource( paintString, getEventSource() );

				} else {

					co.setCurrentPrimaryPaintValueWithSource( paintString, getEventSource() );

				}

				co.commitWithSource( getEventSource() );


			}

			// The secondary press is consumed even when no paint was found or no options are
			// loaded.
			baseEvent.consume();

		}

	}

	private final void handleDragFX2(OPoint<OWorld> position, OPoint<OWorld> snappedPosition, MouseEvent baseEvent) {
		// Only primary-button drags and releases reach the controller, matching the press
		// handling.
		if (baseEvent.getButton() == MouseButton.PRIMARY) {

			editController_.handleDragFX(
					baseEvent,
					snappedPosition.getX(),
					snappedPosition.getY(),
					meAsEditorUser_);

			baseEvent.consume();
		}
	}

	private final void handleReleasedFX2(OPoint<OWorld> position, OPoint<OWorld> snappedPosition, MouseEvent baseEvent) {

		if (baseEvent.getButton() == MouseButton.PRIMARY) {

			editController_.handleReleasedFX(
					baseEvent,
					snappedPosition.getX(),
					snappedPosition.getY(),
					meAsEditorUser_);

			baseEvent.consume();

		}

	}

	private final CanvasTargetActionI callCheckNotify_ = new CanvasTargetActionI() {

		@Override
		public void doAction(CanvasTargetI target) {

		}

	};

	/**
	 * Undo runs on the current stack with the environment, so operations can restore their tool
	 * and paints. checkNotifyUpdate is the per-target callback, and the call does nothing before a
	 * stack is loaded.
	 */
	public void doUndoFX(boolean updateDrawOptions) {

		if (currentOperationStack_ != null) {
			currentOperationStack_.undo(meAsEditorEnvironment_, this::checkNotifyUpdate, updateDrawOptions);
		}
	}

	/**
	 * Redo goes through the same environment and notification path as undo.
	 */
	public void doRedoFX(boolean updateDrawOptions) {
		if (currentOperationStack_ != null) {
			currentOperationStack_.redo(meAsEditorEnvironment_, this::checkNotifyUpdate, updateDrawOptions);
		}
	}

	public void requestFullReplayFX(ImageOperationStack releatedStack, boolean updateDrawOptions) {
		// A replay is accepted only for the stack this editor is showing. Requests for any other
		// stack are ignored.
		if (releatedStack == currentOperationStack_) {

			currentOperationStack_.requestReplay(meAsEditorEnvironment_, this::checkNotifyUpdate, updateDrawOptions);

		}
	}

	public void setCurrentUpdateTracker(ZPixelEditorUpdateTracker tracker) {

		// Pass null to stop update notifications.
		currentTrackerOrNull_ = tracker;

	}

}
