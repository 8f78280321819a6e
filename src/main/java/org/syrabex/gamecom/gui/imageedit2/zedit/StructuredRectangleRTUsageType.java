/*
 * Lets the user place a rectangle-like shape or an image on a GUI overlay layer, adjust it through
 * pivot handles or the arrow keys, and paint it into the bitmap canvas. Mouse drags set the bounds
 * on guiRectPoints_. Every change of those bounds redraws a preview through shape_.drawShape and
 * is republished as a values update on myKiosk_. When a drag is released, the adjuster reports a
 * settled position, or the draw options change, finishRect turns the current parameters into an
 * image operation and hands it to parent_, grouped under currentOperationSet_. Kiosk events from
 * other sources are applied back onto the GUI shape, so other editors can drive the same
 * rectangle.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import java.awt.Image;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.effect.BlendMode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

import onion.base.OModifiers;
import onion.fx.FXStandardRectParameters;
import onion.fx.freepane.AdjustConnectionI;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.GeneralRect;
import onion.fx.freepane.PivotPointAccess;
import onion.fx.freepane.RectangleView;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXStyle;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.event.RectangleEditKiosk;
import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.RectangleEditConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.listeners.RectangleEditEventSource;
import org.syrabex.gamecom.listeners.RectangleEditListener;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterListener;
import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralPivotListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Serves as the active editing tool, as the source of rectangle edit events and as the object
 * those events are applied to.
 */
public final class StructuredRectangleRTUsageType implements RectangleEditEventSource, ZCurrentUsageType, RectangleEditConnection
{
	/**
	 * Shape element on the structured GUI layer; it owns keyboard focus and holds the shape type
	 * and corner arcs.
	 */
	private final RectangleView guiRect_;
	/**
	 * Pivot handle access on guiRect_'s container; it holds the authoritative center, size and
	 * rotation that every operation is formed from.
	 */
	private final PivotPointAccess guiRectPoints_;

	/**
	 * True while a placed shape is editable: it enables key handling and option-driven redraws,
	 * and it makes userPressedFX refuse a new drag.
	 */
	private boolean isValidLine_ = false;
	private final OPoint<OWorld> dragStart_ = new OPoint<OWorld>();
	/**
	 * Event hub that this class both fires on and listens to; each fire excludes
	 * meAsRectangleListener_ so the shape is not reapplied to itself.
	 */
	private final RectangleEditKiosk myKiosk_;

	/**
	 * Receives every image operation created here, including the empty one from clearCurrentFX.
	 */
	private final ImageOperationHandler parent_;

	private boolean inNormalView_ = false;
	private final boolean justDraggedOverride_ = false;

	private final BitmapCanvasManagerI canvas_;
	private final PixelEditOptionsData data_;
	/**
	 * Groups the operations and buffer updates of one shape; it is replaced on each new drag,
	 * preset, stamp or renew.
	 */
	private OperationSet currentOperationSet_;

	private boolean previousSet_;

	/**
	 * Parameters last drawn by updateView; they let repeated pivot events with unchanged bounds
	 * skip a redraw.
	 */
	private FXStandardRectParameters lastParameters_;

	/**
	 * Adjuster linked at most once by doLinkAdjusterFX; it stays null until the first release or
	 * preset and again after disengageFX.
	 */
	private AdjustConnectionI currentAdjuster_;

	/**
	 * Strategy that both previews and creates the operation, so shapes and images share all of the
	 * editing logic.
	 */
	private final ZEShapeHandlerI shape_;

	private final DrawEditOptionsListener meAsDataListener_;
	private final AdjusterListener meAsAdjustmentListener_;

	private final GeneralPivotListener meAsPivotListener_;

	private final RectangleEditListener meAsRectangleListener_;

	/**
	 * Options object captured once in the constructor; style and pixel-art mode are read from it
	 * on every draw, and listeners are registered on it.
	 */
	private DrawEditOptionsData usedDrawOptions_;

	/**
	 * Same result as createForShape: it wraps the shape source in a ZEGeneralShapeTypeHandler.
	 */
	public StructuredRectangleRTUsageType(FPLayerX structuredGUILayer, BitmapCanvasManagerI canvas, FXShapeTypeSourceI shape, ImageOperationHandler parent, PixelEditOptionsData data)
	{
		this(structuredGUILayer, canvas, new ZEGeneralShapeTypeHandler(shape), parent, data);
	}

	// ONLY common code
	private StructuredRectangleRTUsageType(FPLayerX structuredGUILayer, BitmapCanvasManagerI canvas, ZEShapeHandlerI shape, ImageOperationHandler parent, PixelEditOptionsData data)
	{
		canvas_ = canvas;
		shape_ = shape;
		parent_ = parent;
		data_ = data;
		// Adds a fresh element to the layer and turns it into a rectangle view; disengageFX
		// removes this element again.
		final GeneralRect viewRectangle = structuredGUILayer.addElement().setAsGeneral();
		guiRect_ = viewRectangle.setAsRectangle();
		// Focus is needed so that handleKeyFX receives arrow keys after a drag or preset requests
		// focus.
		guiRect_.setFocusableFX(true);
		guiRect_.setOnKeyPressed(this::handleKeyFX);
		currentOperationSet_ = new OperationSet("Rect initial");

		guiRect_.setFocusListener(new ChangeListener<Boolean>()
		{
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue)
			{
				inNormalView_ = false; // force expose
				requestNormalViewFX();
			}
		});

		myKiosk_ = new RectangleEditKiosk();

		// Only the options-change callback does work here; the other callbacks keep the
		// registration and ignore the event.
		meAsDataListener_ = new DrawEditOptionsListener()
		{
			@Override
			public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData baseData, Object sourceMaybeNull)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData baseData, Object ref)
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

			// Unlike every other callback in this listener, it answers IS_REMOVE.
			@Override
			public ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock,
				DrawOperatorStarterEventSource source)
			{
				return ListenerOption.IS_REMOVE;
			}

			// Changing colour or line width while a shape is placed redraws the preview and
			// immediately adds a new operation with the new style.
			@Override
			public ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock,
				DrawOperatorStarterEventSource source)
			{
				if (isValidLine_)
				{
					styleUpdated();
				}
				return ListenerOption.IS_KEEP;
			}
		};

		usedDrawOptions_ = data_.getCurrentDrawOptions();
		usedDrawOptions_.addListener(meAsDataListener_, true);

		// Applies edits coming from other event sources onto the GUI; each handler skips events
		// whose source is this instance, so its own changes are not echoed back.
		meAsRectangleListener_ = new RectangleEditListener()
		{
			@Override
			public ListenerOption widthChangedFX(double newWidth, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRectPoints_.setWidthFX(newWidth, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption rotationChangedFX(double newAngle, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRectPoints_.setRotationDegreesFX(newAngle, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption heightChangedFX(double newHeight, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRectPoints_.setHeightFX(newHeight, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption centerChangedFX(double newX, double newY, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRectPoints_.setAtCenterFX(newX, newY, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption valuesUpdateFX(double newCenterX, double newCenterY,
				double newRotation, double newWidth, double newHeight,
				RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRectPoints_.setBoundsFX(newCenterX, newCenterY, newWidth, newHeight, newRotation, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption arcWidthChangedFX(double newValue, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setCornerArcWidthFX(newValue);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption arcHeightChangedFX(double newValue, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setCornerArcHeightFX(newValue);
				}
				return ListenerOption.IS_KEEP;
			}

			// After the shape type is switched, the pivot layout is refreshed so the handles match
			// the new outline.
			@Override
			public ListenerOption changedToOvalFX(RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setToOvalFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToRoundedRectangleFX(RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setToRoundedRectangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToRectangleFX(RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setToRectangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sizeChangedFX(double newWidth, double newHeight, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRectPoints_.setSizeFX(newWidth, newHeight, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption requestedStampFX(RectangleEditEventSource source)
			{
				return ListenerOption.IS_KEEP; // no real action needed now
			}

			@Override
			public ListenerOption changedToRightAngleTriangleFX(RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setToRightAngleTriangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToGeneralTriangleFX(RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setToGeneralTriangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToGeneralPolygonFX(int sides, RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setToGeneralPolygonFX(sides);
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToGeneralStarFX(int sides, double innerRatio,
				RectangleEditEventSource source)
			{
				if (source != StructuredRectangleRTUsageType.this)
				{
					guiRect_.setToGeneralStarFX(sides, innerRatio);
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}
		};

		// The adjuster reports a settled position after the user finishes moving a handle, and
		// that commits the shape as an operation.
		meAsAdjustmentListener_ = new AdjusterListener()
		{
			@Override
			public ListenerOption positionSettled(AdjusterEventSource source)
			{
				doPositionSettledFX();
				return ListenerOption.IS_KEEP;
			}
		};

		// The rectangle listener reads guiRectPoints_, which is only assigned below, so no kiosk
		// event may be fired before that assignment.
		myKiosk_.addListener(meAsRectangleListener_, true);

		// Handles start hidden and only appear once a drag or preset gives the shape bounds.
		guiRectPoints_ = guiRect_.getContainer().setAsPivotPointAccess();
		guiRectPoints_.setVisibleFX(false);

		// Every handle change goes two ways: the bitmap preview is redrawn, and the new values are
		// broadcast to other rectangle listeners.
		meAsPivotListener_ = new GeneralPivotListener()
		{
			@Override
			public ListenerOption valuesChanged(double newCenterX, double newCenterY, double newRotation,
				double newWidth, double newHeight, GeneralPivotEventSource source)
			{
				updateView();

				// exclude this right now to prevent loop, as we are a rect listener too
				myKiosk_.fireValuesUpdateFXWithExclude(newCenterX, newCenterY, newRotation, newWidth, newHeight,
					meAsRectangleListener_, StructuredRectangleRTUsageType.this);

				return ListenerOption.IS_KEEP;
			}
		};
		guiRect_.setOnMouseExited(this::requestNormalViewFX);
		guiRectPoints_.getListenerKiosk().addListener(meAsPivotListener_, true);

		// Applies the initial outline style; the inNormalView_ guard makes later calls do nothing.
		setViewToNormalFXOld();

	}

	/**
	 * Builds the tool for a vector shape type; the shape type chooses the outline that is drawn
	 * and committed.
	 */
	public static final StructuredRectangleRTUsageType createForShape(FPLayerX structuredGUILayer,
		BitmapCanvasManagerI canvas, FXShapeTypeSourceI shape, ImageOperationHandler parent,
		PixelEditOptionsData data)
	{
		return new StructuredRectangleRTUsageType(structuredGUILayer, canvas, new ZEGeneralShapeTypeHandler(shape),
			parent, data);
	}

	/**
	 * Builds the tool for placing an AWT image inside the rectangle bounds instead of drawing a
	 * shape outline.
	 */
	public static final StructuredRectangleRTUsageType createForImage(FPLayerX structuredGUILayer,
		BitmapCanvasManagerI canvas, Image image, ImageOperationHandler parent,
		PixelEditOptionsData data)
	{
		return new StructuredRectangleRTUsageType(structuredGUILayer, canvas, new ZEImageShapeHandler(image), parent, data);
	}

	/**
	 * Preview first, then commit, both from the same current parameters of the handles.
	 */
	private final void styleUpdated()
	{
		updateView();
		finishRect(guiRectPoints_.formRectParameters());
	}

	/**
	 * Commits the shape as it stands; each call adds one more operation to parent_ under the
	 * current set.
	 */
	public final void addOperation()
	{
		finishRect(guiRectPoints_.formRectParameters());
	}

	/**
	 * Runs when the adjuster settles and at the end of a press-drag, turning the resting bounds
	 * into an operation.
	 */
	private final void doPositionSettledFX()
	{
		finishRect(guiRectPoints_.formRectParameters());
	}

	/**
	 * Adds an empty operation built from the current set, so the set's effect is replaced by
	 * nothing, then hides the handles.
	 */
	@Override
	public ZCurrentUsageType clearCurrentFX()
	{
		isValidLine_ = false;
		// must generated this before so it is used!
		canvas_.ensureImageBufferUptoDate(currentOperationSet_);
		previousSet_ = false;
		parent_.addOperation(StandardGOperations.createEmpty(currentOperationSet_));
		hideLineFX();
		return this;
	}

	/**
	 * Keeps the shape and its handles as they are, but later operations go into a new set, so the
	 * earlier ones stay as a separate stamp.
	 */
	@Override
	public ZCurrentUsageType stampCurrentFX()
	{
		currentOperationSet_ = new OperationSet("SL stamp");
		return this;
	}

	/**
	 * Discards the placed shape without adding any operation; the next drag or preset starts a new
	 * set.
	 */
	@Override
	public ZCurrentUsageType renewCurrentFX()
	{
		isValidLine_ = false;
		previousSet_ = false;
		currentOperationSet_ = new OperationSet("SR renew");
		guiRectPoints_.setVisibleFX(false);
		return this;
	}

	/**
	 * Places a shape from two world points with no rotation and makes it editable at once, as a
	 * finished press-drag would.
	 */
	@Override
	public void presetFX(OPoint<OWorld> start, OPoint<OWorld> end)
	{
		currentOperationSet_ = new OperationSet("Structured rect");
		// prereq for input
		canvas_.ensureImageBufferUptoDate(currentOperationSet_);
		// Drops the cached parameters so the comparison in updateView no longer refers to a
		// previous shape.
		lastParameters_ = null;
		guiRectPoints_.setBoundsFX(start, end, 0, true); // full link will quickly check anyway
		guiRectPoints_.setVisibleFX(true);
		isValidLine_ = true;
		doLinkAdjusterFX();
	}

	private FXStyleSourceI getCurrentStyle()
	{
		return GameComGraphicsUtil.getStyle(usedDrawOptions_);
	}

	/**
	 * Style and pixel-art mode are read now, so a commit always uses the options current at that
	 * moment, not those of the last preview.
	 */
	private final void finishRect(FXStandardRectParameters rect)
	{
		final boolean isPixelArt = isPixelArt();
		final FXStyleSourceI style = getCurrentStyle();
		final ImageOperationI gop = shape_.createOperation(rect, style, isPixelArt, currentOperationSet_);
		parent_.addOperation(gop);
	}

	/**
	 * Preview path: it draws straight into the canvas buffer without creating an operation;
	 * finishRect does the commit.
	 */
	public void updateView()
	{
		final FXStandardRectParameters rect = guiRectPoints_.formRectParameters();
		final FXStyleSourceI style = getCurrentStyle();
		// If the handles moved but ended on the same parameters, nothing is redrawn and the buffer
		// is not refreshed.
		if (rect.matches(lastParameters_))
		{
			return;
		}
		// Only reached when the parameters differ, and the cache is updated before drawing.
		canvas_.ensureImageBufferUptoDate(currentOperationSet_);
		lastParameters_ = rect;
		shape_.drawShape(canvas_, rect, style, isPixelArt());
	}

	/**
	 * Read from the captured options on every call, so toggling pixel art takes effect on the next
	 * draw or commit.
	 */
	private final boolean isPixelArt()
	{
		return GameComGraphicsUtil.getIsPixelArt(usedDrawOptions_);
	}

	@Override
	public void requestOperationFX()
	{
		// nothing
	}

	@Override
	public void requestPreviewFX()
	{
		// nothing
	}

	@Override
	public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle style)
	{
		// nothing
	}

	@Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent)
	{
		// nothing for right now
	}

	@Override
	public void requestClearFX()
	{
		Thread.dumpStack();
	}

	// normal style: no fill, exclusion blend, stroke green (red when focused)
	private final void setViewToNormalFXOld()
	{
		if (!inNormalView_)
		{
			final boolean isFocused = guiRect_.getContainer().isFocusedFX();
			guiRect_.setStrokeFX(isFocused ? Color.RED : Color.GREEN);
			guiRect_.clearFillFX();
			guiRect_.setBlendModeFX(BlendMode.EXCLUSION);
			guiRect_.clearEffectFX();
			guiRect_.setStrokeWidthFX(isFocused ? 3 : 2);
			this.inNormalView_ = true;
		}
	}

	@Override
	public void requestNormalViewFX()
	{
		// NOOP
	}

	/**
	 * Only the four arrow keys act, and only while a shape is placed; other keys pass through
	 * unconsumed.
	 */
	private final void handleKeyFX(KeyEvent ke)
	{
		if (isValidLine_)
		{
			// Control gives a coarse step: for example, Control+Alt+Left shrinks the width by 5,
			// while Alt+Left alone shrinks it by 1.
			final double delta = ke.isControlDown() ? 5 : 1;
			switch (ke.getCode())
			{
				case LEFT:
				{
					if (ke.isAltDown())
					{
						guiRectPoints_.adjustSizeFX(-delta, 0, true);
					}
					else if (ke.isShiftDown())
					{
						guiRectPoints_.rotateDegreesFX(-delta, true);
					}
					else
					{
						guiRectPoints_.shiftXFX(-delta, true);
					}
					ke.consume();
				}
					break;

				// Vertical arrows use Alt for height alone and Shift for width and height
				// together; for example, Shift+Up grows both by 1, whereas the horizontal arrows
				// use Shift for rotation.
				case UP:
				{
					if (ke.isAltDown())
					{
						guiRectPoints_.adjustSizeFX(0, delta, true);
					}
					else if (ke.isShiftDown())
					{
						guiRectPoints_.adjustSizeFX(delta, delta, true);
					}
					else
					{
						guiRectPoints_.shiftYFX(-delta, true);
					}
					ke.consume();
				}
					break;

				case RIGHT:
				{
					if (ke.isAltDown())
					{
						guiRectPoints_.adjustSizeFX(delta, 0, true);
					}
					else if (ke.isShiftDown())
					{
						guiRectPoints_.rotateDegreesFX(delta, true);
					}
					else
					{
						guiRectPoints_.shiftXFX(delta, true);
					}
					ke.consume();
				}
					break;

				case DOWN:
				{
					if (ke.isAltDown())
					{
						guiRectPoints_.adjustSizeFX(0, -delta, true);
					}
					else if (ke.isShiftDown())
					{
						guiRectPoints_.adjustSizeFX(-delta, -delta, true);
					}
					else
					{
						guiRectPoints_.shiftYFX(delta, true);
					}
					ke.consume();
				}
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Drag variant that records the start point and begins a new set; its release only sizes the
	 * shape and takes focus, without linking the adjuster, committing or setting isValidLine_.
	 */
	@Override
	public ZUsageDragType userDragStarted(final double initialClickX, final double initialClickY, MouseEvent baseEvent)
	{
		guiRectPoints_.markPosition();
		dragStart_.set(initialClickX, initialClickY);
		currentOperationSet_ = new OperationSet("Structured rect");
		guiRectPoints_.setVisibleFX(false);
		return new ZUsageDragType()
		{
			private void dtUserDraggedFX(final double x, final double y)
			{
				guiRectPoints_.setVisibleFX(true);
				// Size is signed from the click point: a click at (10, 20) dragged to (4, 50)
				// passes width -6 and height 30 to the snapped setter.
				final double width = x - initialClickX;
				final double height = y - initialClickY;
				guiRectPoints_.setBoundsSnappedFX(initialClickX, initialClickY, width, height, true);
			}

			// A release applies the final position once more, so the shape matches where the mouse
			// let go.
			private void dtUserReleasedFX(final double x, final double y)
			{
				dtUserDraggedFX(x, y);
				guiRect_.requestFocusFX();
			}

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
		};
	}

	@Override
	public void userOverFX(double x, double y)
	{
		// nothing
	}

	@Override
	public void userOutFX()
	{
		// nothing

	}

	/**
	 * Press-drag variant used to draw a new shape; once a shape is placed, presses are ignored
	 * until it is cleared, renewed or hidden.
	 */
	@Override
	public ZUsageDragType userPressedFX(final double initialClickX, final double initialClickY,
		MouseEvent baseEvent)
	{
		if (isValidLine_)
		{
			// this is not a toggle, so we ignore
			return ZEditConstants.NO_DRAG;
		}
		previousSet_ = false;
		return new ZUsageDragType()
		{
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

			private void dtUserDraggedFX(final double x, final double y)
			{
				final double width = x - initialClickX;
				final double height = y - initialClickY;
				guiRectPoints_.setVisibleFX(true);
				guiRectPoints_.setBoundsSnappedFX(initialClickX, initialClickY, width, height, true);
			}

			// Order matters: the bounds are set first, then the adjuster is linked, then the shape
			// is committed; isValidLine_ is set last, so key handling starts only after the first
			// operation exists.
			private void dtUserReleasedFX(final double x, final double y)
			{
				dtUserDraggedFX(x, y);
				doLinkAdjusterFX();
				doPositionSettledFX();
				StructuredRectangleRTUsageType.this.guiRect_.requestFocusFX();
				isValidLine_ = true;
			}
		};
	}

	/**
	 * Linking happens only once per placement; later calls do nothing while an adjuster is held,
	 * which avoids adding the listener twice.
	 */
	private final void doLinkAdjusterFX()
	{
		if (currentAdjuster_ == null)
		{
			currentAdjuster_ = guiRectPoints_.linkObjectAdjusterFX();
			currentAdjuster_.getAdjustmentListeners().addListener(meAsAdjustmentListener_, true);
		}
	}

	/**
	 * Hides the handles and ends editing without touching the current set or adding an operation.
	 */
	public void hideLineFX()
	{
		isValidLine_ = false;
		previousSet_ = false;
		guiRectPoints_.setVisibleFX(false);
	}

	/**
	 * Undoes every registration made in the constructor and in doLinkAdjusterFX, then removes the
	 * GUI element from its layer; the instance is not meant for reuse afterwards.
	 */
	@Override
	public void disengageFX()
	{
		usedDrawOptions_.removeListener(meAsDataListener_);
		if (currentAdjuster_ != null)
		{
			currentAdjuster_.getAdjustmentListeners().removeListener(meAsAdjustmentListener_);
			currentAdjuster_ = null;
		}
		guiRectPoints_.getListenerKiosk().removeListener(meAsPivotListener_);
		myKiosk_.removeListener(meAsRectangleListener_);
		guiRect_.getContainer().getElement().removeFromLayerFX();
	}

	@Override
	public double getWidthFX()
	{
		return guiRectPoints_.getWidth();
	}

	@Override
	public double getHeightFX()
	{
		return guiRectPoints_.getHeight();
	}

	/**
	 * Handle rotation is held in radians and converted here, so π/2 is reported as 90.
	 */
	@Override
	public double getRotationInDegreesFX()
	{
		return Math.toDegrees(guiRectPoints_.getRotation());
	}

	@Override
	public double getCenterXFX()
	{
		return guiRectPoints_.getCenterX();
	}

	@Override
	public double getCenterYFX()
	{
		return guiRectPoints_.getCenterY();
	}

	@Override
	public RectangleEditKiosk getListenerKiosk()
	{
		return myKiosk_;
	}

	/**
	 * Changes only the GUI shape type; no kiosk event is fired and the handle layout is not
	 * refreshed here.
	 */
	public void setToOvalFX()
	{
		guiRect_.setToOvalFX();
	}

	public void setToRectangleFX()
	{
		guiRect_.setToRectangleFX();
	}

	@Override
	public double getArcWidth()
	{
		return guiRect_.getArcWidth();
	}

	@Override
	public double getArcHeight()
	{
		return guiRect_.getArcHeight();
	}

	/**
	 * Sets the corner arc directly on the GUI shape, without firing a kiosk event.
	 */
	public void setArcWidthFX(double arcWidth)
	{
		guiRect_.setCornerArcWidthFX(arcWidth);
	}

	public void setArcHeightFX(double arcHeight)
	{
		guiRect_.setCornerArcHeightFX(arcHeight);
	}

	/**
	 * Reports the GUI shape's current type to the other kiosk listeners: instructCurrentType calls
	 * back one of these methods, and each one fires the matching change event while leaving out
	 * this instance's own listener.
	 */
	@Override
	public void queryStyleFX()
	{
		// there is no style, it is drawn directly to bitmap
		// the view variant is sent here to get the view variant settings
		guiRect_.instructCurrentType(new RectangleView.RectangleSpaceObjectTypeUser()
		{
			@Override
			public void setIsOval()
			{
				myKiosk_.fireChangedToOvalFXWithExclude(meAsRectangleListener_, StructuredRectangleRTUsageType.this);
			}

			@Override
			public void setIsRightAngleTriangle()
			{
				myKiosk_.fireChangedToRightAngleTriangleFXWithExclude(meAsRectangleListener_, StructuredRectangleRTUsageType.this);
			}

			@Override
			public void setIsGeneralTriangle()
			{
				myKiosk_.fireChangedToGeneralTriangleFXWithExclude(meAsRectangleListener_, StructuredRectangleRTUsageType.this);
			}

			@Override
			public void setIsSimpleStar(int sides, double innerRatio)
			{
				myKiosk_.fireChangedToGeneralStarFXWithExclude(sides, innerRatio, meAsRectangleListener_, StructuredRectangleRTUsageType.this);
			}

			@Override
			public void setIsSimplePolygon(int sides)
			{
				myKiosk_.fireChangedToGeneralPolygonFXWithExclude(sides, meAsRectangleListener_, StructuredRectangleRTUsageType.this);
			}

			@Override
			public void setIsRectangle()
			{
				myKiosk_.fireChangedToRectangleFXWithExclude(meAsRectangleListener_, StructuredRectangleRTUsageType.this);
			}

			@Override
			public void setIsRounded()
			{
				myKiosk_.fireChangedToRoundedRectangleFXWithExclude(meAsRectangleListener_, StructuredRectangleRTUsageType.this);
			}
		});
	}

	/**
	 * Restores a shape from stored parameters into an existing set, making it editable and
	 * redrawing the preview, but it adds no operation until a later settle or commit.
	 */
	public void presetFX(FXStandardRectParameters rect, OperationSet set)
	{
		currentOperationSet_ = set;
		guiRectPoints_.setFromFX(rect);
		guiRectPoints_.setVisibleFX(true);
		doLinkAdjusterFX();
		isValidLine_ = true;
		updateView();
	}
}
