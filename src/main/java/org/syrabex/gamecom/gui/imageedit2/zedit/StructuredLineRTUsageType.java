/*
 * Keeps one editable straight line for a pixel editor: a handle on a GUI layer, plus a preview of
 * the line painted into the bitmap canvas. The user draws the handle by press, drag and release,
 * or other code sets it. Each handle move reaches the two-point listener, which redraws the canvas
 * preview and passes the new geometry on to line-edit listeners. Edits from those listeners, and
 * commits to the shared line options, flow back into the handle. When a line is released or its
 * handle settles, a structured-line operation is added under the current operation set, and the
 * end points are committed to the line options tagged with this object as source. Listeners skip
 * events whose source is this object, so updates don't loop.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.base.OModifiers;
import onion.fx.freepane.AdjustConnectionI;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.LineView;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXStyle;
import onion.fx.support.FXUtil;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.event.LineEditKiosk;
import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.LineEditConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.listeners.LineEditEventSource;
import org.syrabex.gamecom.listeners.LineEditListener;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.base.PELineOptionsData;
import org.syrabex.gamecom.walnut.base.PELineOptionsListener;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterListener;
import org.syrabex.onion.event.fx.listeners.TwoPointEventSource;
import org.syrabex.onion.event.fx.listeners.TwoPointListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Serves as both the usage type and its own drag handler, so userPressedFX can return this to
 * receive the drag and release calls that follow a press.
 */
public final class StructuredLineRTUsageType implements ZCurrentUsageType, ZUsageDragType, LineEditConnection, LineEditEventSource, TwoPointEventSource {
	private final LineView guiLine_;
	private final TwoPointAccess positionAccess_;
	/**
	 * True once a line exists, after a release or a preset. While true, presses start no new line
	 * and option changes repaint the line. clearCurrentFX and renewCurrentFX reset it.
	 */
	private boolean isValidLine_ = false;
	private final LineEditKiosk eventKiosk_;
	private final ImageOperationHandler parent_;
	private boolean previousSet_ = false;
	/**
	 * End points last drawn into the canvas. updateLineView compares against them to skip
	 * unchanged redraws, and styleChanged repaints at them.
	 */
	private final OPoint<OWorld> previousEnd_ = new OPoint<OWorld>();
	private final OPoint<OWorld> previousStart_ = new OPoint<OWorld>();
	private double previousLineWidth_ = 0.0;
	private final BitmapCanvasManagerI canvas_;
	private final PixelEditOptionsData data_;
	/**
	 * Adjuster last linked to the handle, kept so its settle listener can be removed before a new
	 * one is linked, and again in disengageFX.
	 */
	private AdjustConnectionI currentAdjuster_;
	/**
	 * Set that new operations are added to; stampCurrentFX and renewCurrentFX replace it, so later
	 * operations are grouped under a new set.
	 */
	private OperationSet operationSet_;
	private final PELineOptionsData lineData_;
	/**
	 * Listener instances are held in fields so disengageFX can remove the exact objects it
	 * registered, and so they can be passed as exclusion or source arguments.
	 */
	private final PELineOptionsListener meAsLineListener_;
	private final DrawEditOptionsListener meAsDataListener_;
	private final LineEditListener meAsEventListener_;
	private final TwoPointListener meAsTwoPointListener_;
	private final AdjusterListener meAsAdjustmentListener_;
	/**
	 * Source tag put on commits to lineData_; pELineOptionsCommitPerformed compares against it to
	 * ignore this object's own commits.
	 */
	private final Object getEventSource()
		{
		return this;
		}

	public StructuredLineRTUsageType(final FPLayerX structuredGUILayer, final BitmapCanvasManagerI canvas, final ImageOperationHandler parent, PixelEditOptionsData data, final OperationSet operationSet)
		{
		super();
		canvas_ = canvas;
		parent_ = parent;
		data_ = data;
		lineData_ = data.getCurrentLine();
		operationSet_ = operationSet;
		// The handle stays hidden until a press or presetFX shows it.
		guiLine_ = structuredGUILayer.addElement().setAsGeneral().setAsLine();
		positionAccess_ = guiLine_.getContainer().setAsTwoPointAccess();
		eventKiosk_ = new LineEditKiosk();
		guiLine_.setLineCapToRoundedFX();
		positionAccess_.setVisibleFX(false);

		// Applies edits from other line-edit sources to the handle. Events tagged with this object
		// came from the handle itself and are ignored. meAsTwoPointListener_ is read when a
		// callback runs, after the constructor has assigned it.
		meAsEventListener_ = new LineEditListener() {

			@Override
			public ListenerOption valuesUpdateFX(double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY, double newRotation, double newLength, LineEditEventSource source)
				{
				if(source != StructuredLineRTUsageType.this)
					positionAccess_.setCenterBased(newCenterX, newCenterY, newRotation, newLength, meAsTwoPointListener_);
				return ListenerOption.IS_KEEP;
				}

			@Override
			public ListenerOption rotationChangedFX(double newAngle, LineEditEventSource source)
				{
				if(source != StructuredLineRTUsageType.this)
					positionAccess_.setRotationAroundCenter(Math.toRadians(newAngle), meAsTwoPointListener_);
				return ListenerOption.IS_KEEP;
				}

			@Override
			public ListenerOption requestedStampFX(LineEditEventSource source)
				{
				doPaintFX();
				return ListenerOption.IS_KEEP;
				}

			@Override
			public ListenerOption centerChangedFX(double newCenterX, double newCenterY, LineEditEventSource source)
				{
				if(source != StructuredLineRTUsageType.this)
					positionAccess_.setCenter(newCenterX, newCenterY, meAsTwoPointListener_);
				return ListenerOption.IS_KEEP;
				}

			@Override
			public ListenerOption lengthChangedFX(double newLength, LineEditEventSource source)
				{
				if(source != StructuredLineRTUsageType.this)
					positionAccess_.setLength(newLength, meAsTwoPointListener_);
				return ListenerOption.IS_KEEP;
				}

			};
		// Any handle change redraws the canvas preview. Changes from other sources are also
		// rebroadcast to the kiosk with this object as source, leaving out meAsEventListener_ so
		// the change is not applied back to the handle.
		meAsTwoPointListener_ = new TwoPointListener() {

			@Override
			public ListenerOption valuesChangedFX(double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY, double newRotation, double newLength, TwoPointEventSource source)
				{
				if(source != StructuredLineRTUsageType.this)
					eventKiosk_.fireValuesUpdateFXWithExclude(newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, meAsEventListener_, StructuredLineRTUsageType.this);
				updateLineView(new OPoint<OWorld>(newX1, newY1), new OPoint<OWorld>(newX2, newY2));
				return ListenerOption.IS_KEEP;
				}

			};
		// Fires when the user finishes adjusting the handle; records the line as an operation and
		// writes its end points to the line options.
		this.meAsAdjustmentListener_ = new AdjusterListener() {

			@Override
			public ListenerOption positionSettled(AdjusterEventSource source)
				{
				doPositionSettledFX(true);
				return ListenerOption.IS_KEEP;
				}
			};
		eventKiosk_.addListener(meAsEventListener_, true);

		// Of these callbacks, only userChangedOptionsEvent acts: it repaints an existing line in
		// the new width, paint and pixel-art setting.
		this.meAsDataListener_ = new DrawEditOptionsListener() {

			@Override
			public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData baseData, Object sourceMaybeNull)
				{
				return ListenerOption.IS_KEEP;
				}

			@Override
			public void drawEditOptionsDeleted(DrawEditOptionsData baseData, Object source)
				{
				}

			@Override
			public void currentModeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
				{

				}

			@Override
			public void currentPrimaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
				{

				}

			@Override
			public void currentSecondaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
				{

				}

			@Override
			public void currentStrokeLineWidthChanged(DrawEditOptionsData baseData, double newValue, Object sourceMaybeNull)
				{

				}

			@Override
			public void isPixelArtChanged(DrawEditOptionsData baseData, boolean newValue, Object sourceMaybeNull)
				{

				}

			@Override
			public void fillTypeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull)
				{

				}

			@Override
			public ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source)
				{
				return ListenerOption.IS_KEEP;
				}

			@Override
			public ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source)
				{
				if(isValidLine_ == true)
					styleChanged();
				return ListenerOption.IS_KEEP;
				}

			@Override
			public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData baseData, Object ref)
				{
				return ListenerOption.IS_KEEP;
				}

			};
		data_.getCurrentDrawOptions().addListener(meAsDataListener_, true);
		positionAccess_.getListenerKiosk().addListener(meAsTwoPointListener_, true);
		// Gives the handle its initial white, exclusion-blended look.
		requestNormalViewFX();

		meAsLineListener_ = new PELineOptionsListener() {

			@Override
			public void startYChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull)
				{
				}

			@Override
			public void startXChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull)
				{
				}

			@Override
			public ListenerOption pELineOptionsSingleRefLost(PELineOptionsData baseData, Object ref)
				{
				return ListenerOption.IS_KEEP;
				}

			@Override
			public void pELineOptionsDeleted(PELineOptionsData baseData, Object source)
				{
				}

			// Commits made by finishLineFX carry getEventSource() and are skipped. Any other
			// commit is applied to the handle through FXUtil.fxRun.
			@Override
			public ListenerOption pELineOptionsCommitPerformed(PELineOptionsData baseData, Object sourceMaybeNull)
				{
				if(sourceMaybeNull != getEventSource())
					FXUtil.fxRun(()->StructuredLineRTUsageType.this.lineDataExternalUpdatedFX());
				return ListenerOption.IS_KEEP;
				}

			@Override
			public void endYChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull)
				{

				}

			@Override
			public void endXChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull)
				{
				}

			};
		lineData_.addListener(meAsLineListener_, true);
		
		}
	/**
	 * Takes the end points fresh from the handle; the flag chooses whether they are also committed
	 * to the line options.
	 */
	private final void doPositionSettledFX(boolean updateLineData) {
		finishLineFX(positionAccess_.getFreshStart(), positionAccess_.getFreshEnd(), updateLineData);
	}
	/**
	 * Passes false to finishLineFX because these values came from the line options, and committing
	 * them again would only echo the same data back.
	 */
	private final void lineDataExternalUpdatedFX()
		{
		OPoint<OWorld> newStart = new OPoint<OWorld>(lineData_.getStartXValue(), lineData_.getStartYValue());
		OPoint<OWorld> newEnd = new OPoint<OWorld>(lineData_.getEndXValue(), lineData_.getEndYValue());
		positionAccess_.setPoints(newStart, newEnd, meAsTwoPointListener_);
		updateLineView(newStart, newEnd);
		finishLineFX(newStart, newEnd, false);
		}

	/**
	 * Drops the current line: brings the buffer up to date, records an empty operation in the
	 * current set, and hides the handle and unlinks its adjuster.
	 */
	@Override
	public ZCurrentUsageType clearCurrentFX()
		{
		isValidLine_ = false;
		canvas_.ensureImageBufferUptoDate(operationSet_);
		previousSet_ = false;
		parent_.addOperation(StandardGOperations.createEmpty(operationSet_));
		hideLineFX();
		return this;
		}

	/**
	 * Keeps the line and handle but starts a fresh operation set, so later adjustments are
	 * recorded separately from what is already stamped.
	 */
	@Override
	public ZCurrentUsageType stampCurrentFX()
		{
		operationSet_ = new OperationSet("SL stamp");
		return this;
		}

	/**
	 * Like clearCurrentFX, this drops the line, but it records no operation and does not touch the
	 * image buffer; it just starts a new operation set and hides the handle.
	 */
	@Override
	public ZCurrentUsageType renewCurrentFX()
		{
		isValidLine_ = false;
		previousSet_ = false;
		operationSet_ = new OperationSet("SL renew");
		positionAccess_.setVisibleFX(false);
		positionAccess_.unlinkObjectAdjusterFX();
		return this;
		}

	/**
	 * Reads the current width, primary paint and pixel-art flag from the draw options at call
	 * time, so the recorded line uses the style active when it is finished. With updateLineData
	 * true, the four coordinates are committed with this object as source.
	 */
	private final void finishLineFX(OPoint<OWorld> start, OPoint<OWorld> end, boolean updateLineData)
		{
		DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
		double lineWidth = GameComGraphicsUtil.getLineWidth(drawOps);
		OPaint stroke = GameComGraphicsUtil.getPrimary(drawOps);
		boolean isPixelArt = GameComGraphicsUtil.getIsPixelArt(drawOps);
		ImageOperationI gop = StandardGOperations.createStructuredLine(start.getCopy(), end.getCopy(), lineWidth, stroke, isPixelArt, operationSet_);
		parent_.addOperation(gop);
		if(updateLineData == true)
			lineData_.setAllValues(start.getX(), start.getY(), end.getX(), end.getY()).commitWithSource(getEventSource());
		}

	/**
	 * Repaints the line at the last drawn end points with the new style, then records a matching
	 * operation. It is only called while isValidLine_ is true.
	 */
	private final void styleChanged()
		{
		DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
		double lineWidth = previousLineWidth_ = GameComGraphicsUtil.getLineWidth(drawOps);
		canvas_.ensureImageBufferUptoDate(operationSet_);
		OPaint stroke = GameComGraphicsUtil.getPrimary(drawOps);
		boolean isPixelArt = GameComGraphicsUtil.getIsPixelArt(drawOps);
		canvas_.drawLine(previousStart_, previousEnd_, lineWidth , stroke, isPixelArt);
		this.previousSet_ = true;
		ImageOperationI gop = StandardGOperations.createStructuredLine(previousStart_.getCopy(), previousEnd_.getCopy(), lineWidth, stroke, isPixelArt, operationSet_);
		parent_.addOperation(gop);
		}
	/**
	 * Draws the preview only when an end point changed. A handle event that repeats (0,0)-(5,5)
	 * after that line was drawn returns at once. Otherwise the points are stored and the line is
	 * drawn once the canvas buffer has been brought up to date for the current set.
	 */
	private final void updateLineView(OPoint<OWorld> start, OPoint<OWorld> end)
		{
		if(end.matches(previousEnd_) && start.matches(previousStart_))
			return; // unchanged since the last draw
		canvas_.ensureImageBufferUptoDate(operationSet_);
		start.copyTo(previousStart_);
		end.copyTo(previousEnd_);
		DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
		double lineWidth = previousLineWidth_ = GameComGraphicsUtil.getLineWidth(drawOps);
		canvas_.drawLine(start, end, lineWidth, GameComGraphicsUtil.getPrimary(drawOps), GameComGraphicsUtil.getIsPixelArt(drawOps));
		}

	/**
	 * Sets a line directly and makes it editable. The settle listener is removed from any earlier
	 * adjuster before the new one is linked, so only one adjuster reports to this object.
	 */
	@Override
	public void presetFX(OPoint<OWorld> start, OPoint<OWorld> end)
		{
		positionAccess_.setPoints(start, end, null);
		isValidLine_ = true;
		previousSet_ = true;
		if(this.currentAdjuster_ != null)
			currentAdjuster_.getAdjustmentListeners().removeListener(meAsAdjustmentListener_);
		currentAdjuster_ = positionAccess_.linkObjectAdjusterFX();
		currentAdjuster_.getAdjustmentListeners().addListener(meAsAdjustmentListener_, true);
		positionAccess_.setVisibleFX(true);
		updateLineView(start, end);
		}

	public void hideLineFX()
		{
		positionAccess_.setVisibleFX(false);
		positionAccess_.unlinkObjectAdjusterFX();
		}


	@Override
	public void userOverFX(double x, double y)
		{
		}

	@Override
	public void userOutFX()
		{
		}

	/**
	 * With no valid line, a press at (10, 20) sets both handle points to (10, 20), a zero-length
	 * line that the drag then stretches. With a line already present, NO_DRAG is returned and the
	 * existing handle stays in charge.
	 */
	@Override
	public ZUsageDragType userPressedFX(double x, double y, MouseEvent baseEvent)
		{
		if(isValidLine_ == false)
			{
			previousSet_ = false;
			positionAccess_.setPoints(x, y, x, y, null);
			positionAccess_.setVisibleFX(true);
			return this;
			}
		return ZEditConstants.NO_DRAG;
		}

	@Override
	public ZUsageDragType userDragStarted(final double initialClickX, final double initialClickY, MouseEvent baseEvent)
		{
		return new ZUsageDragType() {	
			@Override
			public void dtUserDraggedFX(double x, double y, OModifiers modifiers)
				{
				double deltaX = x - initialClickX;
				double deltaY = y - initialClickY;
				}
	
			@Override
			public void dtUserReleasedFX(double x, double y, OModifiers modifiers)
				{
				dtUserDraggedFX(x, y, modifiers);
				}
	
			@Override
			public void dtUserDraggedFX(double x, double y, MouseEvent baseEvent)
				{
				}
	
			@Override
			public void dtUserReleasedFX(double x, double y, MouseEvent baseEvent)
				{
				}
	
			};
		}

	/**
	 * The public drag and release overloads share the private two-argument versions, then consume
	 * the event so it goes no further.
	 */
	@Override
	public void dtUserDraggedFX(double x, double y, OModifiers modifiers)
		{
		
		dtUserDraggedFX(x, y);
		modifiers.consume();
		}

	@Override
	public void dtUserReleasedFX(double x, double y, OModifiers modifiers)
		{
		dtUserReleasedFX(x, y);
		modifiers.consume();
		}

	@Override
	public void dtUserDraggedFX(double x, double y, MouseEvent baseEvent)
		{
		
		dtUserDraggedFX(x, y);
		baseEvent.consume();
		}

	@Override
	public void dtUserReleasedFX(double x, double y, MouseEvent baseEvent)
		{
		dtUserReleasedFX(x, y);
		baseEvent.consume();
		}

	/**
	 * Only point B follows the pointer; point A stays where the press put it.
	 */
	private void dtUserDraggedFX(double x, double y)
		{
		positionAccess_.setPointB(x, y, null);
		}
	/**
	 * Fixes the line: marks it valid, sets the final point B, links the handle's adjuster with the
	 * settle listener, records the operation and commits the end points.
	 */
	private void dtUserReleasedFX(double x, double y)
		{
		isValidLine_ = true;
		positionAccess_.setPointB(x, y, null);
		if(currentAdjuster_ != null)
			currentAdjuster_.getAdjustmentListeners().removeListener(meAsAdjustmentListener_);
		currentAdjuster_ = positionAccess_.linkObjectAdjusterFX();
		currentAdjuster_.getAdjustmentListeners().addListener(meAsAdjustmentListener_, true);
		finishLineFX(positionAccess_.getFreshStart(), positionAccess_.getFreshEnd(), true);
		}

	/**
	 * Undoes every registration made in the constructor and presetFX, and removes the line element
	 * from its layer. The object is not meant to be used afterwards.
	 */
	@Override
	public void disengageFX()
		{
		lineData_.removeListener(meAsLineListener_);
		eventKiosk_.removeListener(meAsEventListener_);
		positionAccess_.getListenerKiosk().removeListener(meAsTwoPointListener_);
		guiLine_.getContainer().getElement().removeFromLayerFX();
		if(currentAdjuster_ != null)
			{
			currentAdjuster_.getAdjustmentListeners().removeListener(meAsAdjustmentListener_);
			currentAdjuster_ = null;
			}
		data_.getCurrentDrawOptions().removeListener(meAsDataListener_);
		}

	@Override
	public double getLengthFX()
		{
		return positionAccess_.getLength();
		}

	/**
	 * The handle stores its rotation in radians; callers get degrees, matching rotationChangedFX.
	 * A handle angle of π/2 is reported as 90.
	 */
	@Override
	public double getRotationInDegreesFX()
		{
		return Math.toDegrees(positionAccess_.getRotationAroundCenter());
		}

	@Override
	public double getCenterXFX()
		{
		return positionAccess_.getCenterX();
		}

	@Override
	public double getCenterYFX()
		{
		return positionAccess_.getCenterY();
		}

	@Override
	public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle style)
		{
		}

	@Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent)
		{
		doPaintFX();
		}

	private final void doPaintFX()
		{
		
		}

	@Override
	public void requestOperationFX(Paint stroke, double strokeWidth, Effect effect)
		{
		Thread.dumpStack();
		}

	@Override
	public void requestOperationFX(FXStyle style)
		{
		
		}

	/**
	 * Styles the handle to show how the final stroke will look, using normal SRC_OVER blending.
	 */
	@Override
	public void requestPreviewFX(Paint stroke, double strokeWidth, Effect effect)
		{
		guiLine_.setStrokeFX(stroke);
		guiLine_.setEffectFX(effect);
		guiLine_.setBlendModeFX(BlendMode.SRC_OVER);
		guiLine_.setStrokeWidthFX(strokeWidth);
		}

	/**
	 * The default look is a 2-pixel white line in EXCLUSION blend, which inverts the colours
	 * beneath it so the handle stays visible over both light and dark pixels.
	 */
	@Override
	public void requestNormalViewFX()
		{
		guiLine_.setStrokeFX(Color.WHITE);
		guiLine_.clearEffectFX();
		guiLine_.setBlendModeFX(BlendMode.EXCLUSION);
		guiLine_.setStrokeWidthFX(2.0);
		}

	@Override
	public LineEditKiosk getListenerKiosk()
		{
		return eventKiosk_;
		}

	/**
	 * Each single-coordinate setter keeps the other coordinate of the same point, as read from the
	 * handle, and changes only the one it sets.
	 */
	@Override
	public void setNewX1FX(double value)
		{
		positionAccess_.setPointA(value, positionAccess_.getPointAY(), meAsTwoPointListener_);
		}

	@Override
	public void setNewY1FX(double value)
		{
		positionAccess_.setPointA(positionAccess_.getPointAX(), value, meAsTwoPointListener_);
		}

	@Override
	public void setNewX2FX(double value)
		{
		positionAccess_.setPointB(value, positionAccess_.getPointBY(), meAsTwoPointListener_);
		}

	@Override
	public void setNewY2FX(double value)
		{
		positionAccess_.setPointB(positionAccess_.getPointBX(), value, meAsTwoPointListener_);
		}

	@Override
	public double getX1FX()
		{
		return positionAccess_.getPointAX();
		}

	@Override
	public double getX2FX()
		{
		return positionAccess_.getPointBX();
		}

	@Override
	public double getY1FX()
		{
		return positionAccess_.getPointAY();
		}

	@Override
	public double getY2FX()
		{
		return positionAccess_.getPointBY();
		}
	}
