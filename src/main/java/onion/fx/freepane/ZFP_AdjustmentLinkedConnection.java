/*
 * Registers a press handler on the element's current node. On each press it links the object
 * adjuster when showAdjustment is set, and links the stamper when a stamper user is present. The
 * secondary-drag callbacks do nothing. updateCurrentDragUser returns a new simple drag-user
 * connection that carries the same settings.
 */
package onion.fx.freepane;

import javafx.scene.input.MouseEvent;

import onion.fx.FXSimpleDragUser;

import org.syrabex.solar.general.Debug;

final class ZFP_AdjustmentLinkedConnection implements ZFP_DragUserConnection {
	private final ElementAccess base_;
	private boolean showAdjustment_;
	private ObjectStamperUser stamperUser_;
	public ZFP_AdjustmentLinkedConnection(ElementAccess base, boolean showAdjustment, ObjectStamperUser stamperUser) {
		base_ = base;
		showAdjustment_ = showAdjustment;
		stamperUser_ = stamperUser;
		Debug.println(new Object[]{"ADJUSTING:", base});
		base.getCurrentNode().setOnMousePressed(this::clickedFX);
	}
	private final void clickedFX(MouseEvent me) {
		if (showAdjustment_) {
			base_.linkObjectAdjusterFX();
		}
		if (stamperUser_ != null) {
			base_.linkObjectStamperFX(stamperUser_);
		}
	}
	@Override public void doDragCancelledFX() {
	}
	@Override public void secondaryDragStartedFX() {
	}
	@Override public void secondaryDraggingFX(double viewDeltaX, double viewDeltaY) {
	}
	@Override public void secondaryDragFinishedFX(double viewDeltaX, double viewDeltaY) {
	}
	@Override
	public ZFP_DragUserConnection updateCurrentDragUser(ElementAccess baseAccess, FXSimpleDragUser user) {
		return new ZFP_SimpleDragUserConnection(baseAccess, showAdjustment_, stamperUser_, user);
	}
	@Override
	public ZFP_DragUserConnection getLinkAdjustmentOnClick(ElementAccess baseAccess, boolean showAdjustment,
			ObjectStamperUser stamperUser) {
		// The fields are read on each press, so new settings apply from the next click without
		// registering the handler again.
		showAdjustment_ = showAdjustment;
		stamperUser_ = stamperUser;
		return this;
	}
	@Override public void disengageFX() {
	}
}
