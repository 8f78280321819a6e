package onion.fx.freepane;

import javafx.scene.effect.BlendMode;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Line;

import onion.fx.FXDirectCanvasOperation;
import onion.fx.freepane.support.ZFP_ExtraSizeManager;

import org.syrabex.solar.general.Debug;

/**
 * A line whose start point is the wrapped element's own position, while the end point is held
 * separately in endPosition_. Width and height are end minus start, so either can be negative.
 */
public final class LineAccess
{
	private final ElementAccess baseAccess_;
	private final Line fxNode_;
	/**
	 * Starts at ORIGIN, so until an end point is set the line runs from the element's position to
	 * the world origin.
	 */
	private FXFreePane.WorldPosition endPosition_ = FXFreePane.ORIGIN;
	private Paint baseFill_;
	
	LineAccess(final ElementAccess toWrap)
	{
		baseAccess_ = toWrap;
		fxNode_ = new Line();
		// Remembered so setIsSelected(false) can restore the fill after the red highlight; setFill
		// keeps this in step.
		baseFill_ = fxNode_.getFill();
		toWrap.setScalable(true);
		toWrap.doSetComponentDirectFX(fxNode_, new ZFP_PositionManager()
		{
			@Override
			public void updatePosition(double viewX, double viewY, double viewRotationInRadians,
					ZFP_Alignment alignment, ZFP_ItemBoundsTracker itemBoundsTracker, FXFreePane parent)
			{
				// The start comes from the element's view position, but the end is converted from
				// world each time, so a tracked or moved end follows the current view.
				fxNode_.setStartX(viewX);
				fxNode_.setStartY(viewY);
				double endViewX = parent.getViewXXX(endPosition_.getWorldXXX());
				fxNode_.setEndX(endViewX);
				double endViewY = parent.getViewYYY(endPosition_.getWorldYYY());
				fxNode_.setEndY(endViewY);
				double minX;
				double maxX;
				// Order the endpoints so the bounds never have negative size, whichever way the
				// line points; for example a start of 50 and an end of 20 give min 20, max 50,
				// width 30.
				if(viewX < endViewX)
				{
					minX = viewX;
					maxX = endViewX;
				}
				else
				{
					minX = endViewX;
					maxX = viewX;
				}
				double minY;
				double maxY;
				if(viewY < endViewY)
				{
					minY = viewY;
					maxY = endViewY;
				}
				else
				{
					minY = endViewY;
					maxY = viewY;
				}
				// The parent is given the span before the tracker records it as left, top, width,
				// height.
				parent.ensureSpanInViewPortBounds(minX,  maxX, minY, maxY);
				itemBoundsTracker.setViewBounds(minX,  minY,  maxX - minX, maxY - minY);
			}
			
			@Override
			public double getWorldXXXFromCenter(double centerX, double centerY, ZFP_Alignment alignment, FXFreePane parent)
			{
				// getWorldWidth is signed, so the alignment may receive a negative half extent
				// when the end lies left of or above the start.
				return alignment.getWorldXFromCenter(centerX, centerY, getWorldWidth() / 2.0, getWorldHeight() / 2.0);
			}

			@Override
			public double getWorldYYYFromCenter(double centerX, double centerY, ZFP_Alignment alignment, FXFreePane parent)
			{
				return alignment.getWorldYFromCenter(centerX, centerY, getWorldWidth() / 2.0, getWorldHeight() / 2.0);
			}

			@Override
			public void setIsSelected(boolean selected)
			{
				fxNode_.setFill(selected ? Color.RED : baseFill_);
			}

			@Override
			public double getWorldXOffset(
					double nodeWorldX,
					double nodeWorldY,
					double offsetViewX,
					double offsetViewY, ElementAccess parent)
			{
				// Offsets come from the parent element; the node's own coordinates are not used.
				return parent.getWorldXOffset(offsetViewX, offsetViewY);
			}
	
			@Override
			public double getWorldYOffset(
					double nodeWorldX,
					double nodeWorldY,
					double offsetViewX,
					double offsetViewY, ElementAccess parent)
			{
				return parent.getWorldYOffset(offsetViewX, offsetViewY);
			}
		
			@Override
			public double getWorldLeft(double worldXXX, double worldYYY, ZFP_Alignment alignment)
			{
				// Edges come from the two stored endpoints; the passed position and alignment are
				// not used.
				return getLeft();
			}

			@Override
			public double getWorldTop(double worldXXX, double worldYYY, ZFP_Alignment alignment)
			{
				return getTop();
			}

			@Override
			public double getViewRightX(double baseViewX, double baseViewY, double viewWidth, double viewHeight,
					ZFP_Alignment alignment, FXFreePane parent)
			{
				return Math.max(baseViewX, parent.getViewXXX(endPosition_.getWorldXXX()));
			}

			@Override
			public double getViewBottomY(double baseViewX, double baseViewY, double viewWidth, double viewHeight,
					ZFP_Alignment alignment, FXFreePane parent)
			{
				return Math.max(baseViewY, parent.getViewYYY(endPosition_.getWorldYYY()));
			}

			@Override
			public double getWorldRight(double worldXXX, double worldYYY, ZFP_Alignment alignment)
			{
				return getRight();
			}

			@Override
			public double getWorldBottom(double worldXXX, double worldYYY, ZFP_Alignment alignment)
			{
				return getBottom();
			}

			@Override
			public void refreshBounds(
					double viewX,
					double viewY,
					double viewRotationInRadians,
					ZFP_Alignment alignment,
					FXFreePane parent)
			{
				// Same span as updatePosition, but the FX node and the item bounds tracker are
				// left untouched.
				double endViewX = parent.getViewXXX(endPosition_.getWorldXXX());
				double endViewY = parent.getViewYYY(endPosition_.getWorldYYY());
				double minX;
				double maxX;
				if(viewX < endViewX)
				{
					minX = viewX;
					maxX = endViewX;
				}
				else
				{
					minX = endViewX;
					maxX = viewX;
				}
				double minY;
				double maxY;
				if(viewY < endViewY)
				{
					minY = viewY;
					maxY = endViewY;
				}
				else
				{
					minY = endViewY;
					maxY = viewY;
				}
				parent.ensureSpanInViewPortBounds(minX,  maxX, minY,  maxY);
			}

			@Override
			public double getLocalWorldX(double baseViewX, double baseViewY, FXFreePane parent_)
			{
				return parent_.getWorldScaledX(baseViewX, baseViewY);
			}

			@Override
			public double getLocalWorldY(double baseViewX, double baseViewY, FXFreePane parent_)
			{
				return parent_.getWorldScaledY(baseViewX, baseViewY);
			}

			@Override
			public double getViewWidth(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent)
			{
				// Absolute view distance, never negative, unlike getWorldWidth; a start of 10 and
				// an end of 4 give 6.
				double endViewX = parent.getViewXXX(endPosition_.getWorldXXX());
				double minX;
				double maxX;
				if(viewX < endViewX)
				{
					minX = viewX;
					maxX = endViewX;
				}
				else
				{
					minX = endViewX;
					maxX = viewX;
				}
				return maxX - minX;
			}

			@Override
			public double getViewHeight(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent)
			{
				double endViewY = parent.getViewYYY(endPosition_.getWorldYYY());
				double minY;
				double maxY;
				if(viewY < endViewY)
				{
					minY = viewY;
					maxY = endViewY;
				}
				else
				{
					minY = endViewY;
					maxY = viewY;
				}
				return maxY - minY;
			}

			@Override
			public double getViewLeftX(double baseViewX, double baseViewY, double viewWidth, double viewHeight,
					ZFP_Alignment alignment, FXFreePane parent)
			{
				return alignment.getViewLeftX(baseViewX, baseViewY, viewWidth, viewHeight, parent);
			}

			@Override
			public double getViewTopY(double baseViewX, double baseViewY, double viewWidth, double viewHeight,
					ZFP_Alignment alignment, FXFreePane parent)
			{
				return alignment.getViewTopY(baseViewX, baseViewY, viewWidth, viewHeight, parent);
			}

			@Override
			public double getWorldCenterXXXFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment)
			{
				// Midpoint of the given start and the stored end; a start of 2 and an end of 8
				// give 5.
				return (worldX + endPosition_.getWorldXXX()) / 2.0;
			}

			@Override
			public double getWorldCenterYYYFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment)
			{
				return (worldY + endPosition_.getWorldYYY()) / 2.0;
			}

			@Override
			public FXDirectCanvasOperation formCanvasOperation(double worldX, double worldY, ZFP_Alignment alignment)
			{
				// @@ TODO: need to implement actual transformation here...
				return new FXDirectCanvasOperation.LineOp(worldX, worldY, endPosition_.getWorldXXX(), endPosition_.getWorldYYY());
			}
		}, new ZFP_ExtraSizeManager()
		{
			@Override
			public void setExtraWorldScale(double xSize, double ySize)
			{	
				// An extra scale is taken as a new size, so the end moves to start plus size while
				// the start stays put.
				setSizeFX(xSize, ySize);
			}
			
			@Override
			public double getWorldSizeX()
			{
				return getWorldWidth();
			}
		
			@Override
			public double getWorldSizeY()
			{
				return getWorldHeight();
			}
		
			@Override
			public void adjustLeft(double worldIncrease)
			{
				doAdjustLeft(worldIncrease);
			}
	
			@Override
			public void adjustRight(double worldIncrease)
			{
				doAdjustRight(worldIncrease);
			}
	
			@Override
			public void adjustTop(double worldIncrease)
			{
				doAdjustTop(worldIncrease);
			}
	
			@Override
			public void adjustBottom(double worldIncrease)
			{
				doAdjustBottom(worldIncrease);
			}
		});
	}
	
	///////////////////////////////////////////////////////
	
	private void doAdjustLeft(double worldIncrease)
	{
		// Grows the line leftward by moving whichever endpoint is leftmost, and the start when
		// both are equal. With a start of 10, an end of 4 and an increase of 3, the end becomes 1.
		// A negative increase shrinks the line.
		double endX = endPosition_.getWorldXXX();
		double startX = baseAccess_.getWorldXXX();
		if(endX < startX)
		{
			double newX = endX - worldIncrease;
			setEndXFX(newX);
		}
		else
		{
			double newX = startX - worldIncrease;
			setStartXFX(newX);
		}
	}

	private void doAdjustRight(double worldIncrease)
	{
		double endX = endPosition_.getWorldXXX();
		double startX = baseAccess_.getWorldXXX();
		// The comparison is strict, so when the endpoints share an X the start is the one moved
		// right.
		if(endX > startX)
		{
			double newX = endX + worldIncrease;
			setEndXFX(newX);
		}
		else
		{
			double newX = startX + worldIncrease;
			setStartXFX(newX);
		}
	}

	private void doAdjustTop(double worldIncrease)
	{
		double endY = endPosition_.getWorldYYY();
		double startY = baseAccess_.getWorldYYY();
		if(endY < startY)
		{
			double newY = endY - worldIncrease;
			setEndYFX(newY);
		}
		else
		{
			double newY = startY - worldIncrease;
			setStartYFX(newY);
		}
	}
	
	private void doAdjustBottom(double worldIncrease)
	{
		double endY = endPosition_.getWorldYYY();
		double startY = baseAccess_.getWorldYYY();
		if(endY > startY)
		{
			double newY = endY + worldIncrease;
			setEndYFX(newY);
		}
		else
		{
			double newY = startY + worldIncrease;
			setStartYFX(newY);
		}
	}
	
	public double getEndWorldX()
	{
		return endPosition_.getWorldXXX();
	}

	public double getEndWorldY()
	{
		return endPosition_.getWorldYYY();
	}

	public double getStartWorldX()
	{
		return baseAccess_.getWorldXXX();
	}
	
	public double getStartWorldY()
	{
		return baseAccess_.getWorldYYY();
	}

	public LineAccess setFill(Paint fill)
	{
		baseFill_ = fill;
		fxNode_.setFill(fill);
		return this;
	}
	
	public LineAccess setStroke(Paint stroke)
	{
		fxNode_.setStroke(stroke);
		return this;
	}

	public LineAccess setStrokeWidth(double strokeWidth)
	{
		fxNode_.setStrokeWidth(strokeWidth);
		return this;
	}

	/**
	 * Gives access via base class which allows you to position, reparent and
	 *  respond to events for the control.
	 * @return The base element access.
	 */
	public ElementAccess getBaseAccess()
	{
		return baseAccess_;
	}
	
	/**
	 * Resets the width of the line. The line's start X value remains
	 *  unchanged, so this might change the line's end position.
	 *  (To set both points directly, look at {@link #setPointsFX(double, double, double, double)}.)
	 * @param width The new world width to assign to this element.
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setWidthFX(double width)
	{
		// The end is stored as an absolute world position, so moving the start later changes the
		// width instead of carrying the end along.
		endPosition_ = endPosition_.getPositionWithDirectXWithReuse(baseAccess_.getWorldXXX() + width);
		// Changing only the end does not go through the element's positioning, so the view is
		// refreshed here.
		baseAccess_.updateViewFX();
		return this;
	}
	
	/**
	 * Resets the size of the line. The line's start X and start Y values remain
	 *  unchanged, so this might change the line's end position.
	 *  (To set both points directly, look at {@link #setPointsFX(double, double, double, double)}.)
	 * @param width The new world width to assign to this element.
	 * @param height The new world height to assign to this element.
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setSizeFX(double width, double height)
	{
		endPosition_ = endPosition_.getDirectPositionWithReuse(baseAccess_.getWorldXXX() + width, baseAccess_.getWorldYYY() + height);
		baseAccess_.updateViewFX();
		return this;
	}
	
	/**
	 * Resets the height of the line. The line's start Y value remains
	 *  unchanged, so this might change the line's end position.
	 *  (To set both points directly, look at {@link #setPointsFX(double, double, double, double)}.)
	 * @param height The new world height to assign to this element.
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setHeightFX(double height)
	{
		endPosition_ = endPosition_.getPositionWithDirectYWithReuse(baseAccess_.getWorldYYY() + height);
		baseAccess_.updateViewFX();
		return this;
	}

	public LineAccess setStartPointFX(double startX, double startY)
	{
		baseAccess_.setPositionFX(startX, startY);
		return this;
	}

	public LineAccess setStartXFX(double startX)
	{
		baseAccess_.setXPositionFX(startX);
		return this;
	}

	public LineAccess setStartYFX(double startY)
	{
		baseAccess_.setYPositionFX(startY);
		return this;
	}

	/**
	 * Sets the end point of the line.
	 * @param endX X position of the end of the line (in world units).
	 * @param endY Y position of the end of the line (in world units).
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setEndPointFX(double endX, double endY)
	{
		endPosition_ = endPosition_.getDirectPositionWithReuse(endX, endY);
		baseAccess_.updateViewFX();
		return this;
	}

	/**
	 * Sets the end X value of the line.
	 * @param endX X position of the end of the line (in world units).
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setEndXFX(double endX)
	{
		endPosition_ = endPosition_.getPositionWithDirectXWithReuse(endX);
		baseAccess_.updateViewFX();
		return this;
	}

	/**
	 * Sets the end Y value of the line.
	 * @param endY Y position of the end of the line (in world units).
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setEndYFX(double endY)
	{
		endPosition_ = endPosition_.getPositionWithDirectYWithReuse(endY);
		baseAccess_.updateViewFX();
		return this;
	}
	
	/**
	 * Has the start point of this line track the position of the given element.
	 *  Any changes to the position of the element passed in will alter the
	 *  position of this line.
	 * @param toTrack The element which defines the start position of the line.
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setStartPointPositionTrackElementFX(ElementAccess toTrack)
	{
		baseAccess_.setPositionTrackElementFX(toTrack);
		return this;
	}
	
	/**
	 * Has the end point of this line track the position of the given element.
	 *  Any changes to the position of the element passed in will alter the
	 *  position of this line's end point.
	 * @param toTrack The element which defines the end position of the line.
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setEndPointPositionTrackElementFX(ElementAccess toTrack)
	{
		// The end's world coordinates are converted through this element's parent, so the tracked
		// element must share it. The assert only runs with assertions enabled.
		assert toTrack.parent_ == baseAccess_.parent_;
		// The returned position follows toTrack; the container below is told when that element
		// moves.
		endPosition_ = endPosition_.getElementTrackingWithReuse(toTrack, new FXFreePane.TrackingPositionContainer()
		{
			@Override
			public void worldPositionExternalChangeFX(double newWorldX, double newWorldY)
			{
				// We don't know the base world position, so we just have to tell base to update.
				baseAccess_.updateViewFX();
			}
			
			@Override
			public void viewPositionExternalChangeFX(double newViewX, double newViewY)
			{
				Debug.println("View position changed externally:", newViewX, "  ", newViewY);
				// A view-only change sets the FX end directly; bounds are not recomputed.
				fxNode_.setEndX(newViewX);
				fxNode_.setEndY(newViewY);
			}
		});
		baseAccess_.updateViewFX();
		return this;
	}
	
	/**
	 * Sets the start and the end point of the line.
	 *  This method is equivalent to calling both {@link #setStartPointFX(double, double)} and
	 *  {@link #setEndPointFX(double, double)} but is potentially more efficient thanks to
	 *  the possibility of only having to update the actual FX node's position once.
	 * @param startX X position of the start of the line (in world units).
	 * @param startY Y position of the start of the line (in world units).
	 * @param endX X position of the end of the line (in world units).
	 * @param endY Y position of the end of the line (in world units).
	 * @return This access object (for chaining calls).
	 */
	public LineAccess setPointsFX(double startX, double startY, double endX, double endY)
	{
		// The end is stored without a refresh first, so the start move that follows draws the line
		// with the new end already in place.
		endPosition_ = endPosition_.getDirectPositionWithReuse(endX, endY);
		baseAccess_.setPositionFX(startX, startY);
		return this;
	}

	public double getWorldWidth()
	{
		// Signed: negative when the end lies left of the start.
		return ( getEndWorldX() - baseAccess_.getWorldXXX());
	}
	
	public double getWorldHeight()
	{
		return ( getEndWorldY() - baseAccess_.getWorldYYY());
	}
	
	public double getLeft()
	{
		// Unlike the width and height getters, these four give the unsigned extent of the line.
		return ( Math.min(baseAccess_.getWorldXXX(), getEndWorldX()) );
	}
	
	public double getTop()
	{
		return ( Math.min(baseAccess_.getWorldYYY(), getEndWorldY()) );
	}

	public double getRight()
	{
		return ( Math.max(baseAccess_.getWorldXXX(), getEndWorldX()) );
	}
	
	public double getBottom()
	{
		return ( Math.max(baseAccess_.getWorldYYY(), getEndWorldY()) );
	}
	
	
	
	
	/**
	 * @see Node#setDisable(boolean)
	 */
	public LineAccess setDisable(boolean disable)
	{
		fxNode_.setDisable(disable);
		return this;
	}

	/**
	 * @see Node#setPickOnBounds(boolean)
	 */
	public LineAccess setPickOnBoundsFX(boolean value)
	{
		fxNode_.setPickOnBounds(value);
		return this;
	}

	/**
	 * @see Node#setBlendMode(javafx.scene.effect.BlendMode)
	 */
	public LineAccess setBlendModeFX(BlendMode mode)
	{
		fxNode_.setBlendMode(mode);
		return this;
	}

}
