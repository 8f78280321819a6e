/*
 * Lets the user draw and edit one shape on a GUI layer, and keeps it in step with other editors
 * through a RectangleEditKiosk. The shape can be a rectangle, oval, rounded rectangle, triangle,
 * polygon or star. The constructor builds the view on the layer, wraps its container in
 * pivot-point handles and wires two listeners: handle changes go out through the kiosk, and kiosk
 * events from other sources are applied back to the view. A mouse drag sizes the shape from the
 * press point, and releasing focuses it so arrow keys can move, resize or rotate it. Dragging a
 * decoration over the shape previews that style, and the normal view shows a white,
 * exclusion-blended outline whose colour marks focus.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.effect.BlendMode;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Color;

import onion.base.OModifiers;
import onion.fx.FXCanvasDrawStyle;
import onion.fx.OnionFXConstants;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.GeneralRect;
import onion.fx.freepane.PivotPointAccess;
import onion.fx.freepane.RectangleView;
import onion.fx.support.FXStyle;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.event.RectangleEditKiosk;
import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.RectangleEditConnection;
import org.syrabex.gamecom.listeners.RectangleEditEventSource;
import org.syrabex.gamecom.listeners.RectangleEditListener;
import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralPivotListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class StructuredRectangleUsageType implements RectangleEditEventSource, ZCurrentUsageType, RectangleEditConnection
{
	/**
	 * The drawn shape; its setters change the look and the shape type, while the geometry lives in
	 * guiRectPoints_.
	 */
	private final RectangleView guiRect_;
	/**
	 * Handles on the shape's container; they hold the center, size and rotation that the getters
	 * read and that keyboard and mouse edits change.
	 */
	private final PivotPointAccess guiRectPoints_;
	/**
	 * Set by presetFX and cleared by hideLineFX; while false, userPressedFX starts drawing a new
	 * shape.
	 */
	private boolean isValidLine_ = false;
	private final OPoint<OWorld> dragStart_ = new OPoint<>();
	/**
	 * Forwards handle edits to the kiosk; registered with the handles' own listener kiosk at the
	 * end of the constructor.
	 */
	private GeneralPivotListener meAsPivotListener_;
	
	/**
	 * Carries shape events between this object and other editors; meAsRectangleListener_ is
	 * registered on it.
	 */
	private final RectangleEditKiosk myKiosk_;
	private final RectangleEditListener meAsRectangleListener_;
	
	private final GeneralRect viewRectangle_;
	private final ImageOperationHandler parent_;	
	/**
	 * True while the normal outline look is applied, which lets setViewToNormalFX skip redundant
	 * work; showing any preview style clears it.
	 */
	private boolean inNormalView_ = false;
	/**
	 * Set when a decoration is dropped, so the drag-exit that follows keeps the dropped preview
	 * instead of restoring the normal look; requestNormalViewFX clears it.
	 */
	private boolean justDraggedOverride_ = false;
	private final GeneralShapeUser user_;
	
	public StructuredRectangleUsageType(final FPLayerX structuredGUILayer, final ImageOperationHandler parent, final GeneralShapeUser user)
	{
		parent_ = parent;
		user_ = user;
		
		{
			// The element is created as a general shape and then narrowed to a rectangle view;
			// both fields refer to that one element.
			final GeneralRect viewRectangle = viewRectangle_ = structuredGUILayer.addElement().setAsGeneral();
			guiRect_ = viewRectangle.setAsRectangle();
		}
		
		// Focusable so that the arrow-key handler receives input once a release has requested
		// focus.
		guiRect_.setFocusableFX(true);
		
		guiRect_.setOnKeyPressed(this::handleKeyFX);
		// Any focus gain or loss rebuilds the normal look: inNormalView_ must be cleared first, or
		// setViewToNormalFX would skip it. The stroke then turns red at width 3 when focused, or
		// green at width 2 otherwise.
		guiRect_.setFocusListener(new ChangeListener<Boolean>() {

			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue)
			{
				inNormalView_ = false;
				requestNormalViewFX();
			}} );
		
		myKiosk_ = new RectangleEditKiosk();
		
		// Applies kiosk events from other sources to this view. Events whose source is this object
		// are skipped, because the handles already hold those values.
		meAsRectangleListener_ = new RectangleEditListener()
		{

			@Override
			public ListenerOption widthChangedFX(double newWidth, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					// The trailing false here differs from the true passed by the keyboard and
					// mouse edits, which start from this object.
					guiRectPoints_.setWidthFX(newWidth, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption rotationChangedFX(double newAngle, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRectPoints_.setRotationDegreesFX(newAngle, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption heightChangedFX(double newHeight, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRectPoints_.setHeightFX(newHeight, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption centerChangedFX(double newX, double newY, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRectPoints_.setAtCenterFX(newX, newY, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption valuesUpdateFX(double newCenterX, double newCenterY, double newRotation, double newWidth,
					double newHeight, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRectPoints_.setBoundsFX(newCenterX, newCenterY, newWidth, newHeight, newRotation, false);
				}
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption arcWidthChangedFX(double newValue, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
					guiRect_.setCornerArcWidthFX(newValue);
						
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption arcHeightChangedFX(double newValue, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
					guiRect_.setCornerArcHeightFX(newValue);
						
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToOvalFX(RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					// Changing the shape type also refreshes the handles' layout so they match the
					// new outline.
					guiRect_.setToOvalFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToRoundedRectangleFX(RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRect_.setToRoundedRectangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToRectangleFX(RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRect_.setToRectangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption sizeChangedFX(double newWidth, double newHeight, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRectPoints_.setSizeFX(newWidth, newHeight, false);
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption requestedStampFX(RectangleEditEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToRightAngleTriangleFX(RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRect_.setToRightAngleTriangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToGeneralTriangleFX(RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRect_.setToGeneralTriangleFX();
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToGeneralPolygonFX(int sides, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRect_.setToGeneralPolygonFX(sides);
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption changedToGeneralStarFX(int sides, double innerRatio, RectangleEditEventSource source)
			{
				if(source != StructuredRectangleUsageType.this)
				{
					guiRect_.setToGeneralStarFX(sides, innerRatio);
					guiRectPoints_.refreshLayoutFX();
				}
				return ListenerOption.IS_KEEP;
			}
			
		};
		
		myKiosk_.addListener(meAsRectangleListener_, true);
		
		// The handles are built on the view's container, not on the view itself.
		guiRectPoints_ = guiRect_.getContainer().setAsPivotPointAccess();
		// Hidden until a shape is preset or drawn.
		guiRectPoints_.setVisibleFX(false);
		
		// Sends each handle change as one values update, excluding this object's own listener and
		// naming this object as source, so other editors get it without it echoing back into the
		// handles.
		meAsPivotListener_ = new GeneralPivotListener() {

			@Override
			public ListenerOption valuesChanged(double newCenterX, double newCenterY, double newRotation, double newWidth,
					double newHeight, GeneralPivotEventSource source)
			{
				myKiosk_.fireValuesUpdateFXWithExclude(newCenterX, newCenterY, newRotation, newWidth,
						newHeight, meAsRectangleListener_, StructuredRectangleUsageType.this);
				return ListenerOption.IS_KEEP;
			}};
		
		guiRect_.setOnDragEntered(this::dragEnteredFX);
		guiRect_.setOnDragExited(this::dragExitedFX);
		guiRect_.setOnDragOver(this::dragOverFX);
		guiRect_.setOnDragDropped(this::dragDroppedFX);
		guiRect_.setOnMouseExited(this::requestNormalViewFX);

		guiRectPoints_.getListenerKiosk().addListener(meAsPivotListener_, true);
		
		// Starts in the normal outline look.
		setViewToNormalFX();
	}

	/**
	 * Accepts a COPY drop only when the dragboard holds a decoration or plain text; any other drag
	 * is left unconsumed.
	 */
	private final void dragOverFX(double dropX, double dropY, DragEvent de)
	{
		Dragboard db = de.getDragboard();
		
		if(db.hasContent(OnionFXConstants.DECORATION_MIME_TYPE) || db.hasString())
		{
			de.acceptTransferModes(TransferMode.COPY);
			de.consume();
		}
		
	}
	
	@Override
	public ZCurrentUsageType clearCurrentFX()
	{
		Thread.dumpStack();
		return this;
	}

	@Override
	public ZCurrentUsageType stampCurrentFX()
	{
		Thread.dumpStack();
		return this;
	}

	@Override
	public ZCurrentUsageType renewCurrentFX()
	{
		Thread.dumpStack();
		return this;
	}

	/**
	 * Places the shape between two world points with zero rotation and shows the handles. Marking
	 * a shape as present means later presses return NO_DRAG instead of drawing anew.
	 */
	@Override
	public void presetFX(OPoint<OWorld> start, OPoint<OWorld> end)
	{
		guiRectPoints_.setBoundsFX(start, end, 0, true);
		guiRectPoints_.setVisibleFX(true);
		
		isValidLine_ = true;
		guiRectPoints_.linkObjectAdjusterFX();
	}
	
	
	/**
	 * Restores the normal look unless a decoration was just dropped (see justDraggedOverride_).
	 */
	private final void dragExitedFX(double dropX, double dropY, DragEvent de)
	{
		setViewToNormalFX();
	}
	
	/**
	 * Only marks the drop when the dragboard decodes to a decoration, so the preview set on drag
	 * entry stays; the decoded style itself is not applied here.
	 */
	private final void dragDroppedFX(final double dropX, final double dropY, DragEvent de)
	{
		Dragboard db = de.getDragboard();
		
		FXUtil.decodeDecorationFromDragboard(db, new FXUtil.DecorationTarget() {

			@Override
			public void setDecoration(FXStyle style)
			{
				justDraggedOverride_ = true;
				de.consume();
				
			}});
			
	}
	
	/**
	 * Previews the dragged decoration, turned into an instance style by the user object, while the
	 * drag is over the shape.
	 */
	private final void dragEnteredFX(final double dropX, final double dropY, DragEvent de)
	{
		Dragboard db = de.getDragboard();
		
		FXUtil.decodeDecorationFromDragboard(db, new FXUtil.DecorationTarget() {

			@Override
			public void setDecoration(FXStyle style)
			{
				doRequestPreviewFX(user_.getInstanceStyleFX(style));
				de.consume();
			}});
		
	}
	
	@Override
	public void requestOperationFX()
	{
	
	}

	@Override
	public void requestPreviewFX()
	{
		doRequestPreviewFX(user_.getCurrentStyleFX());
	}
	
	/**
	 * Shows a style in place of the normal look. Fill and stroke come from the style and may be
	 * null, and the blend mode is reset to SRC_OVER from the normal look's EXCLUSION. Clearing
	 * inNormalView_ makes the next normal-view request redraw the outline.
	 */
	public void doRequestPreviewFX(FXCanvasDrawStyle currentStyle)
	{
				
		guiRect_.setFillFX(currentStyle.getFillOrNull());
		guiRect_.setStrokeFX(currentStyle.getStrokeOrNull());
		guiRect_.setStrokeWidthFX(currentStyle.getLineWidth());
		guiRect_.setBlendModeFX(BlendMode.SRC_OVER);

		
		guiRect_.setEffectFX(currentStyle.getJFXEffect());
		
		inNormalView_ = false;
		
	}

	@Override
	public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle style)
	{
		
	}

	@Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent)
	{
		
	}

	@Override
	public void requestClearFX()
	{
		Thread.dumpStack();
	}

	/**
	 * Applies the outline look once, and skips it while that look is already on or a dropped
	 * decoration is being kept. Example: when focused the stroke is red at width 3, otherwise
	 * green at width 2, in both cases over a white fill with EXCLUSION blending.
	 */
	private final void setViewToNormalFX()
	{
		if(!inNormalView_ && !justDraggedOverride_)
		{
			boolean isFocused = guiRect_.getContainer().isFocusedFX();
			
			guiRect_.setStrokeFX(isFocused ? Color.RED : Color.GREEN);
			guiRect_.setFillFX(Color.WHITE);
			guiRect_.setBlendModeFX(BlendMode.EXCLUSION);
			guiRect_.clearEffectFX();
			guiRect_.setStrokeWidthFX(isFocused ? 3 : 2);
			
			inNormalView_ = true;
		}
	}
	
	/**
	 * Clears any kept drop first, so a mouse exit or a focus change always returns to the normal
	 * look.
	 */
	@Override
	public void requestNormalViewFX()
	{
		justDraggedOverride_ = false;
		setViewToNormalFX();
	}

	// Arrow keys move the shape; Alt resizes, Shift rotates (left/right) or scales (up/down), Control uses larger steps
	private final void handleKeyFX(KeyEvent ke)
	{
		// The step is 5 with Control, else 1. For example, Control+Shift+Right rotates by 5
		// degrees and Control+Left moves 5 to the left. Alt is tested before Shift, so Alt+Shift
		// resizes.
		double delta = ke.isControlDown() ? 5 : 1;
		
		switch(ke.getCode())
		{
			case LEFT:
				if(ke.isAltDown())
				{
					guiRectPoints_.adjustSizeFX(-delta, 0, true);
				}
				else if(ke.isShiftDown())
				{
					guiRectPoints_.rotateDegreesFX(-delta, true);
				}
				else
				{
					guiRectPoints_.shiftXFX(-delta, true);
				}
				// Consumed so the arrow key is not handled again further along the event chain.
				ke.consume();
				break;
			// Up grows the height with Alt and grows both sides with Shift, but plain Up moves by
			// -delta in y, because JavaFX y grows downward.
			case UP:
				if(ke.isAltDown())
				{
					guiRectPoints_.adjustSizeFX(0, delta, true);
				}
				else if(ke.isShiftDown())
				{
					guiRectPoints_.adjustSizeFX(delta, delta, true);
				}
				else
				{
					guiRectPoints_.shiftYFX(-delta, true);
				}
				ke.consume();
				break;
		case RIGHT:
				if(ke.isAltDown())
				{
					guiRectPoints_.adjustSizeFX(delta, 0, true);
				}
				else if(ke.isShiftDown())
				{
					guiRectPoints_.rotateDegreesFX(delta, true);
				}
				else
				{
					guiRectPoints_.shiftXFX(delta, true);
				}
				ke.consume();
				break;
		case DOWN:
				if(ke.isAltDown())
				{
					guiRectPoints_.adjustSizeFX(0, -delta, true);
				}
				else if(ke.isShiftDown())
				{
					guiRectPoints_.adjustSizeFX(-delta, -delta, true);
				}
				else
				{
					guiRectPoints_.shiftYFX(delta, true);
				}
				ke.consume();
				break;
			// Other keys pass through unconsumed.
			default:
				break;
		}
		
		
	}
	
	/**
	 * Unlike userPressedFX, this redraws even when a shape already exists. It calls markPosition
	 * on the handles, hides them and returns a drag that rebuilds the shape from the press point.
	 */
	@Override
	public ZUsageDragType userDragStarted(double initialClickX, double initialClickY, MouseEvent baseEvent)
	{
		guiRectPoints_.markPosition();
		dragStart_.set(initialClickX, initialClickY);
		
		guiRectPoints_.setVisibleFX(false);
				
		return new ZUsageDragType() {

			// The four overloads differ only in which event object they consume after the shared
			// private step.
			@Override
			public void dtUserDraggedFX(double x, double y, OModifiers modifiers)
			{
				dtUserDraggedFX(x,y);
				modifiers.consume();
			}

			@Override
			public void dtUserReleasedFX(double x, double y, OModifiers modifiers)
			{
				dtUserReleasedFX(x,y);
				modifiers.consume();
			}

			@Override
			public void dtUserDraggedFX(double x, double y, MouseEvent baseEvent)
			{
				dtUserDraggedFX(x,y);
				baseEvent.consume();
			}

			@Override
			public void dtUserReleasedFX(double x, double y, MouseEvent baseEvent)
			{
				dtUserReleasedFX(x,y);
				baseEvent.consume();
			}
			
			
			private void dtUserDraggedFX(double x, double y)
			{
				guiRectPoints_.setVisibleFX(true);
				
				// Width and height are signed offsets from the press point. Example: a press at
				// (10,10) dragged to (4,30) gives width -6 and height 20, which go to
				// setBoundsSnappedFX.
				double width = x - initialClickX;
				double height = y - initialClickY;
				
				guiRectPoints_.setBoundsSnappedFX(initialClickX, initialClickY, width, height, true);
			}

			// Applies the final point as one more drag step, then takes focus so the arrow keys
			// work on the new shape.
			private void dtUserReleasedFX(double x, double y)
			{
				dtUserDraggedFX(x,y);
				
				guiRect_.requestFocusFX();
			}
			
		};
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
	 * Hides the handles on every press. With no preset shape it returns a drag that draws one from
	 * the press point; otherwise it returns NO_DRAG, so the handles stay hidden.
	 */
	@Override
	public ZUsageDragType userPressedFX(double initialClickX, double initialClickY, MouseEvent baseEvent)
	{
		guiRectPoints_.setVisibleFX(false);
		
		if(!isValidLine_)
		{
			return new ZUsageDragType() {

				@Override
				public void dtUserDraggedFX(double x, double y, OModifiers modifiers)
				{
					dtUserDraggedFX(x,y);
					modifiers.consume();
				}

				@Override
				public void dtUserReleasedFX(double x, double y, OModifiers modifiers)
				{
					dtUserReleasedFX(x,y);
					modifiers.consume();
				}

				@Override
				public void dtUserDraggedFX(double x, double y, MouseEvent baseEvent)
				{
					dtUserDraggedFX(x,y);
					baseEvent.consume();
				}

				@Override
				public void dtUserReleasedFX(double x, double y, MouseEvent baseEvent)
				{
					dtUserReleasedFX(x,y);
					baseEvent.consume();
				}
				
				
				// Same sizing as the drag in userDragStarted; the handles are shown on the first
				// movement.
				private void dtUserDraggedFX(double x, double y)
				{
					double width = x - initialClickX;
					double height = y - initialClickY;
					
					guiRectPoints_.setVisibleFX(true);
					guiRectPoints_.setBoundsSnappedFX(initialClickX, initialClickY, width, height, true);
					
					
				}

				// After the final size is applied, links the object adjuster as presetFX does and
				// focuses the shape.
				private void dtUserReleasedFX(double x, double y)
				{
					dtUserDraggedFX(x,y);
					
					guiRectPoints_.linkObjectAdjusterFX();
					
					guiRect_.requestFocusFX();
					
				}
				
			};
		}
		
		return ZEditConstants.NO_DRAG;
		
	}
	
	/**
	 * Clears the shape-present flag, so the next press draws a new shape, and hides the handles.
	 */
	public void hideLineFX()
	{
		isValidLine_ = false;
		guiRectPoints_.setVisibleFX(false);
	}

	/**
	 * Removes the whole element from its layer; the handles live on that element's container.
	 */
	@Override
	public void disengageFX()
	{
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
	 * The handles' rotation is passed through Math.toDegrees, so they store it in radians.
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
	 * Changes only the view, without firing kiosk events or refreshing the handles, unlike the
	 * listener's shape-type handlers.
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

	public void setArcWidthFX(double arcWidth)
	{
		guiRect_.setCornerArcWidthFX(arcWidth);
	}

	public void setArcHeightFX(double arcHeight)
	{
		guiRect_.setCornerArcHeightFX(arcHeight);
	}

	/**
	 * Asks the view for its current shape type and announces it through the kiosk, excluding this
	 * object's own listener, so other editors pick up the type.
	 */
	@Override
	public void queryStyleFX()
	{
		guiRect_.instructCurrentType(new RectangleView.RectangleSpaceObjectTypeUser() {

			@Override
			public void setIsOval()
			{
				myKiosk_.fireChangedToOvalFXWithExclude(meAsRectangleListener_, StructuredRectangleUsageType.this);
			}

			@Override
			public void setIsRightAngleTriangle()
			{
				myKiosk_.fireChangedToRightAngleTriangleFXWithExclude(meAsRectangleListener_, StructuredRectangleUsageType.this);
			}

			@Override
			public void setIsGeneralTriangle()
			{
				myKiosk_.fireChangedToGeneralTriangleFXWithExclude(meAsRectangleListener_, StructuredRectangleUsageType.this);
			}

			@Override
			public void setIsSimpleStar(int sides, double innerRatio)
			{
				myKiosk_.fireChangedToGeneralStarFXWithExclude(sides, innerRatio, meAsRectangleListener_, StructuredRectangleUsageType.this);
			}

			@Override
			public void setIsSimplePolygon(int sides)
			{
				myKiosk_.fireChangedToGeneralPolygonFXWithExclude(sides, meAsRectangleListener_, StructuredRectangleUsageType.this);
			}

			@Override
			public void setIsRectangle()
			{
				myKiosk_.fireChangedToRectangleFXWithExclude(meAsRectangleListener_, StructuredRectangleUsageType.this);
			}

			@Override
			public void setIsRounded()
			{
				myKiosk_.fireChangedToRoundedRectangleFXWithExclude(meAsRectangleListener_, StructuredRectangleUsageType.this);
			}} );
		
	}
	
	
}
