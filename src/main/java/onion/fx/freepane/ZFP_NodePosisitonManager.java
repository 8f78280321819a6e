/*
 * Places a JavaFX Node in the free pane by treating it as a single point. Every world-to-view
 * getter returns its input coordinate unchanged, and the view size is fixed at one unit by one
 * unit. updatePosition moves the node's layout origin to the item's computed view top-left and
 * then reports a 1×1 rectangle at that spot to the pane. refreshBounds reports the same rectangle
 * without moving the node. Only the offsets and the right and bottom view edges depend on other
 * objects: the offsets come from the linked element and those edges from the alignment.
 */
package onion.fx.freepane;

import javafx.scene.Node;

import onion.fx.FXDirectCanvasOperation;

import org.syrabex.solar.general.Debug;

final class ZFP_NodePosisitonManager implements ZFP_PositionManager {
    /**
     * The node this manager moves; it is set once in the constructor and changed only through its
     * layout X and Y.
     */
    private Node node_;

    public ZFP_NodePosisitonManager(Node node) {
        node_ = node;
    }

    @Override
    public double getWorldCenterXXXFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment align) {
        return worldX;
    }

    @Override
    public double getWorldCenterYYYFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment align) {
        return worldY;
    }

    @Override
    public void updatePosition(double currentViewLeftForItem,
            double currentViewTopForItem,
            double currentViewRotationInRadiansForItem,
            ZFP_Alignment align,
            ZFP_ItemBoundsTracker itemBounds,
            FXFreePane viewPort) {
        // Only the layout position is written. The rotation argument and itemBounds are not used,
        // so the node's rotation and size are left alone.
        node_.setLayoutX(currentViewLeftForItem);
        node_.setLayoutY(currentViewTopForItem);
        // The 1.0 by 1.0 size matches getViewWidth and getViewHeight, so the pane is given the
        // same unit box the view getters describe.
        viewPort.ensureRectInViewPortBounds(currentViewLeftForItem, currentViewTopForItem, 1.0, 1.0);
    }

    @Override
    public double getWorldXXXFromCenter(double centerX, double centerY, ZFP_Alignment align, FXFreePane viewPort) {
        return centerX;
    }

    @Override
    public double getWorldYYYFromCenter(double centerX, double centerY, ZFP_Alignment align, FXFreePane viewPort) {
        return centerY;
    }

    @Override
    public double getWorldLeft(double worldX, double worldY, ZFP_Alignment align) {
        return worldX;
    }

    @Override
    public double getWorldTop(double worldX, double worldY, ZFP_Alignment align) {
        return worldY;
    }

    @Override
    public double getWorldRight(double worldXXX, double worldYYY, ZFP_Alignment alignment) {
        return worldXXX;
    }

    @Override
    public double getWorldBottom(double worldXXX, double worldYYY, ZFP_Alignment alignment) {
        return worldYYY;
    }

    @Override
    public void setIsSelected(boolean b) {
    }

    @Override
    public double getWorldXOffset(double fromOriginX,
            double fromOriginY,
            double baseViewXInset,
            double baseViewYInset,
            ElementAccess currentLink) {
        // The origin arguments are ignored; the offset is the linked element's own offset for the
        // given insets.
        return currentLink.getWorldXOffset(baseViewXInset, baseViewYInset);
    }

    @Override
    public double getWorldYOffset(double fromOriginX,
            double fromOriginY,
            double baseViewXInset,
            double baseViewYInset,
            ElementAccess currentLink) {
        return currentLink.getWorldYOffset(baseViewXInset, baseViewYInset);
    }

    @Override
    public void refreshBounds(double currentViewLeftForItem,
            double currentViewTopForItem,
            double currentViewRotationInRadiansForItem,
            ZFP_Alignment align,
            FXFreePane viewPort) {
        // Same unit rectangle as updatePosition reports, but the node's layout position is not
        // touched.
        viewPort.ensureRectInViewPortBounds(currentViewLeftForItem, currentViewTopForItem, 1.0, 1.0);
    }

    @Override
    public double getLocalWorldX(double baseViewX, double baseViewY, FXFreePane viewPort) {
        return baseViewX;
    }

    @Override
    public double getLocalWorldY(double baseViewX, double baseViewY, FXFreePane viewPort) {
        return baseViewY;
    }

    @Override
    public double getViewWidth(double baseViewX, double baseViewY, ZFP_Alignment align, FXFreePane viewPort) {
        // A fixed unit size whatever the point or alignment; it agrees with the 1.0 passed to
        // ensureRectInViewPortBounds.
        return 1;
    }

    @Override
    public double getViewHeight(double baseViewX, double baseViewY, ZFP_Alignment align, FXFreePane viewPort) {
        return 1;
    }

    @Override
    public double getViewLeftX(double localWorldX,
            double localWorldY,
            double viewWidth,
            double viewHeight,
            ZFP_Alignment align,
            FXFreePane viewPort) {
        return localWorldX;
    }

    @Override
    public double getViewTopY(double localWorldX,
            double localWorldY,
            double viewWidth,
            double viewHeight,
            ZFP_Alignment align,
            FXFreePane viewPort) {
        return localWorldY;
    }

    @Override
    public double getViewRightX(double localWorldX,
            double localWorldY,
            double viewWidth,
            double viewHeight,
            ZFP_Alignment align,
            FXFreePane viewPort) {
        // Unlike the left edge, which is just localWorldX, the right edge is worked out by the
        // alignment from the unit width passed in.
        return align.getViewRightX(localWorldX, localWorldY, viewWidth, viewHeight, viewPort);
    }

    @Override
    public double getViewBottomY(double localWorldX,
            double localWorldY,
            double viewWidth,
            double viewHeight,
            ZFP_Alignment align,
            FXFreePane viewPort) {
        return align.getViewBottomY(localWorldX, localWorldY, viewWidth, viewHeight, viewPort);
    }

    @Override
    public FXDirectCanvasOperation formCanvasOperation(double baseWorldXXX,
            double baseWorldYYY,
            ZFP_Alignment align) {
        Debug.finishMeMarker();
        // Callers get the NULL_OPERATION constant rather than null, so they can use the result
        // without a null check.
        return FXDirectCanvasOperation.NULL_OPERATION;
    }


}
