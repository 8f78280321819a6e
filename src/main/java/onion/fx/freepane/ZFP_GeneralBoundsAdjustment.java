/*
 * Draws an outline around an item's view bounds plus one square handle in an overlay, both hidden
 * at start. Pressing the handle asks the parent adjuster for its current link and, if there is
 * one, starts a LowerLeftShift adjustment at the press's scene position. Drag and release events
 * go to handlers supplied by the caller. LowerLeftShift turns each drag shift into local offsets
 * from the adjustment user and applies them as scale.
 */
package onion.fx.freepane;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Rectangle;

import onion.fx.OnionFXConstants;
import onion.fx.freepane.support.ZFP_AdjustmentType;
import onion.fx.freepane.support.ZFP_AdjustmentUser;
import onion.fx.freepane.support.ZFP_UnityStyleObjectAdjuster;
import onion.fx.support.FXUtil;

import org.syrabex.solar.general.Debug;

public class ZFP_GeneralBoundsAdjustment
{
	private final Rectangle boundsRectangle_;
	private final Rectangle lowerLeftControl_;
	private final ZFP_UnityStyleObjectAdjuster parent_;
	/**
	 * View units added on every side of the tracked bounds, so the outline sits outside the item.
	 */
	private final int padding_ = 10;

	public ZFP_GeneralBoundsAdjustment(
    ZFP_UnityStyleObjectAdjuster parent,
    ObservableList<Node> overlayChildren,
		EventHandler<? super MouseEvent> dragHandler,
		EventHandler<? super MouseEvent> releaseHandler)
	{
		parent_ = parent;
		boundsRectangle_ = new Rectangle();
		boundsRectangle_.setFill(null);
		boundsRectangle_.setStroke(OnionFXConstants.GENERAL_BOUNDS_RECT_STROKE);
		lowerLeftControl_ = createControlRect();
		
		setVisibleFX(false);
		overlayChildren.addAll(boundsRectangle_, lowerLeftControl_);
		// Only the press is handled here; drag and release go straight to the caller's handlers.
		lowerLeftControl_.setOnMousePressed(this::lowerLeftDragPressed);
		lowerLeftControl_.setOnMouseDragged(dragHandler);
		lowerLeftControl_.setOnMouseReleased(releaseHandler);
	}

	private final void lowerLeftDragPressed(MouseEvent me)
	{
		ZFP_AdjustmentUser currentLink = parent_.getCurrentLink();
		// With no current link the press only logs, and no adjustment starts.
		if (currentLink == null)
    {
      Debug.oddness("Odd, up pressed with no current element");
    }
		else
    {
			parent_.setCurrentAdjustment(
        new LowerLeftShift(), 
        me.getSceneX(), 
        me.getSceneY());
    }
	}

	public void setVisibleFX(boolean isVisible)
	{
		boundsRectangle_.setVisible(isVisible);
		lowerLeftControl_.setVisible(isVisible);
	}

	private final static class LowerLeftShift 
  implements ZFP_AdjustmentType
	{
		private final double scaleAdjustmentRate_ = 1;

		public LowerLeftShift()
		{

		}
		
		@Override
		public ZFP_AdjustmentType handleDrag(
			double dragStartX, 
			double dragStartY, 
			double shiftX, 
			double shiftY, 
			ZFP_AdjustmentUser user)
		{
			double relativeX = user.getLocalXOffset(shiftX, shiftY);
			double relativeY = user.getLocalYOffset(shiftX, shiftY);
			// With the rate at 1 the scale equals the local offset, so a local shift of 30 gives
			// scale arguments of 30.
			double scaleAdjustX = relativeX / scaleAdjustmentRate_;
			double scaleAdjustY = relativeY / scaleAdjustmentRate_;
			Debug.println("DOING SCALE:", scaleAdjustX, "  ", scaleAdjustY);
			user.setScaleFX(scaleAdjustX, scaleAdjustY);
			// Returning this keeps the same adjustment active for later drag events.
			return this;
		}
		
		@Override
		public ZFP_AdjustmentType handleRelease(
			double dragStartX, 
			double dragStartY, 
			double shiftX, 
			double shiftY, 
			ZFP_AdjustmentUser user)
		{
			return this;
		}
	}

	/**
	 * Example: bounds (100, 50, 200, 80) grow to (90, 40, 220, 100), so the handle is centered on
	 * the corner at (310, 140).
	 */
	public void setViewBounds(double x, double y, double width, double height)
	{
		x -= padding_;
		y -= padding_;
		int doublePadding = 2 * padding_;
		width += doublePadding;
		height += doublePadding;
		FXUtil.setBounds(boundsRectangle_, x, y, width, height);
		double bot = y + height;
		double right = x + width;
		
		lowerLeftControl_.setX(right - (lowerLeftControl_.getWidth() / 2d));
		// Halving the width for y works because createControlRect makes the handle square.
		lowerLeftControl_.setY(bot - (lowerLeftControl_.getWidth() / 2d));
	}

	private static final Rectangle createControlRect()
	{
		Rectangle r = new Rectangle(OnionFXConstants.GENERAL_BOUNDS_HANDLE_SIZE, OnionFXConstants.GENERAL_BOUNDS_HANDLE_SIZE);
		r.setFill(OnionFXConstants.GENERAL_BOUNDS_HANDLE_FILL);
		r.setStroke(OnionFXConstants.GENERAL_BOUNDS_HANDLE_STROKE);
		return r;
	}
}
