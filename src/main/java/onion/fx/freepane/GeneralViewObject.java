/*
 * Defines the operations a free pane uses to place, show, hide, remove and drag a view object,
 * plus shared helpers. NULL_OBJECT is an implementation that does nothing, for callers that need
 * an object instead of null. convertToPivot turns two corner points and a pivot into a rectangle,
 * centre and rotation angle, then hands them to the target's setViaGeneralPivotFX. NodeDragHandler
 * wires mouse events on a JavaFX node to a DragHandler and reports drag offsets in world
 * coordinates, measured from the press position.
 */
package onion.fx.freepane;

import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

import onion.base.OCursor;
import onion.fx.FXWorldCanvasOperation;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

public interface GeneralViewObject {
    void setViaTwoPointFX(FXFreePaneX base, double aX, double aY, double bX, double bY, boolean increaseYUp, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC, OVector<OWorld> fxToLocalWorldScaleStore);

    void setViaThreePointFX(FXFreePaneX base, double aX, double aY, double bX, double bY, double pivotX, double pivotY);

    void setViaGeneralPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY);

    void setViaCenterPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double horizontalScale, double verticalScale);

    void objectRemovedFX(FPLayerX layer);

    void setVisibleFX(boolean isVisible);

    void setDragHandler(DragHandler handler);

    OCursor createOCursorFX();

    FXWorldCanvasOperation formCanvasOperationViaPivot(FXFreePaneX base, OPoint<OWorld> center, OVector<OWorld> size, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationAngleInRadians);
    FXWorldCanvasOperation formCanvasOperationViaTwoPoint(FXFreePaneX base, OPoint<OWorld> a, OPoint<OWorld> b);
  
     /**
      * Every setter ignores its input, createOCursorFX returns OCursor.NULL_CURSOR, and both
      * canvas-operation factories return FXWorldCanvasOperation.NULL_OPERATION.
      */
     GeneralViewObject NULL_OBJECT = new GeneralViewObject() {
        @Override
        public void setViaTwoPointFX(FXFreePaneX base,double aX, double aY, double bX, double bY, boolean increaseYUp, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC, OVector<OWorld> fxToLocalWorldScaleStore) { }

        @Override
        public void setViaThreePointFX(FXFreePaneX base,double aX, double aY, double bX, double bY, double pivotX, double pivotY) { }

        @Override
        public void setViaGeneralPivotFX(FXFreePaneX base,double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY) { }

        @Override
        public void objectRemovedFX(FPLayerX layer) { }

        @Override
        public void setVisibleFX(boolean isVisible) { }

        @Override
        public OCursor createOCursorFX() {
            return OCursor.NULL_CURSOR;
        }

        @Override
        public void setDragHandler(DragHandler handler) { }

        @Override
        public FXWorldCanvasOperation formCanvasOperationViaTwoPoint(FXFreePaneX base,OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
            return FXWorldCanvasOperation.NULL_OPERATION;
        }

        @Override
        public void setViaCenterPivotFX(FXFreePaneX base,double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double horizontalScale, double verticalScale) {
            
        }

        @Override
        public FXWorldCanvasOperation formCanvasOperationViaPivot(FXFreePaneX base,OPoint<OWorld> center, OVector<OWorld> size, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationAngleInRadians) {
            return FXWorldCanvasOperation.NULL_OPERATION;
        }
    };

    /**
     * Orders the corners, then takes the rotation as the signed angle from the centre-to-top-left
     * vector to the centre-to-pivot vector. Example: corners (4,2) and (0,0) become a=(0,0),
     * b=(4,2) with centre (2,1). A pivot at (4,2) gives deltaA=(-2,-1) and pivot delta (2,1), so
     * dot is -5, cross is 0 and the angle is π. Width is 4 and height 2.
     */
    public static void convertToPivot(FXFreePaneX base,double aX, double aY, double bX, double bY, double pivotX, double pivotY, GeneralViewObject target) {

	//need to reorient the points.
	if(bX < aX) {
	    // Each axis is swapped on its own, so a becomes the top-left corner, b the bottom-right,
	    // and the width and height below are never negative.
	    double temp = bX;
	    bX = aX;
	    aX = temp;
	}

        if(bY < aY) {
            double temp = bY;
            bY = aY;
            aY = temp;
        }

        final double centerX = (aX + bX) / 2.0d;
        final double centerY = (aY + bY) / 2.0d;

        final double deltaAX = aX - centerX;
        final double deltaAY = aY - centerY;

        final double deltaARotatedX = pivotX - centerX;
        final double deltaARotatedY = pivotY - centerY;

        // The dot and cross products are the cosine and sine parts of the angle, each scaled by
        // the same product of vector lengths, which atan2 cancels out.
        final double dotProduct = deltaAX * deltaARotatedX + deltaAY * deltaARotatedY;

        final double crossProduct = deltaAX * deltaARotatedY - deltaAY * deltaARotatedX;

        // Math.atan2 returns an angle in -π..π, so the angle carries the sign for the direction of
        // rotation.
        final double angle = Math.atan2(crossProduct, dotProduct);

	final double width = bX - aX;
	final double height = bY - aY;
		
	// Flips are always false on this path, and the pivot is passed on unchanged.
	target.setViaGeneralPivotFX(base,aX, aY, width, height, centerX, centerY, angle, false, false, pivotX, pivotY);
    }

    /**
     * Stays attached to baseNode. The two point stores are reused on every event, so dragging
     * allocates no new points.
     */
    final class NodeDragHandler {
        private final OPoint<OWorld> initialStore_ = new OPoint<>();
        private final OPoint<OWorld> currentStore_ = new OPoint<>();
        private final FXFreePaneX basePane_;
        public NodeDragHandler(Node baseNode, DragHandler target, FXFreePaneX basePane) {
            basePane_ = basePane;
            // Enter and exit use addEventHandler, so they run alongside any setOnMouseEntered or
            // setOnMouseExited handler. The MOVE cursor shows only while the pointer is over the
            // node.
            baseNode.addEventHandler(MouseEvent.MOUSE_ENTERED,(e) ->  {
                baseNode.setCursor(Cursor.MOVE);
            });

            baseNode.addEventHandler(MouseEvent.MOUSE_EXITED,(e) -> {
                baseNode.setCursor(Cursor.DEFAULT);
            });

            // Press, drag and release use the setOn properties, so they replace any earlier
            // handler of the same kind on this node, including one from an earlier
            // NodeDragHandler.
            baseNode.setOnMousePressed((e) -> {
                target.dragStarted();
                // The world position of the press is the origin for every delta until the next
                // press.
                basePane_.getWorldPositionFromMouse(e, initialStore_);
            });

            baseNode.setOnMouseDragged((e) -> {
                basePane_.getWorldPositionFromMouse(e, currentStore_);
                // Deltas add up from the press rather than per event. Pressing at world (10,10)
                // and dragging to (13,7) reports (3,-3); a further move to (14,7) reports (4,-3).
                target.dragging(currentStore_.getX() - initialStore_.getX(),currentStore_.getY() - initialStore_.getY());
            });

            baseNode.setOnMouseReleased((e) -> {
                basePane_.getWorldPositionFromMouse(e, currentStore_);
                target.draggingFinished(currentStore_.getX() - initialStore_.getX(),currentStore_.getY() - initialStore_.getY());
            });
        }
    }

    /**
     * NodeDragHandler calls dragStarted on press, then dragging and draggingFinished with offsets
     * in world units from the press position.
     */
    public interface DragHandler {
        void dragStarted();

        void dragging(double deltaX, double deltaY);

        void draggingFinished(double deltaX, double deltaY);
    }
}
