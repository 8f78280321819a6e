/*
 * Provides the rotate mode of an object adjuster: a guide circle around the selected element and a
 * grip on that circle, which the user drags to set the element's rotation. setViewBounds must run
 * first to size the circle and place the grip at the element's current angle. Pressing the grip
 * records the circle's scene center and registers this object with the parent as the active
 * adjustment. The parent's drag and release handlers then call handleDrag and handleRelease, which
 * turn the pointer's angle around that center into a world rotation.
 */
package onion.fx.freepane.support;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

import org.syrabex.solar.general.Debug;

public final class ZFP_RotateAdjustment implements ZFP_AdjustmentType
{                                                
    private double initialRotation_;
    private final double initialCenterViewX_;
    private final double initialCenterViewY_;
    private final ZFP_UnityStyleObjectAdjuster parent_;
    private double intialRotateRadius_;
    private double initialCenterSceneY_;
    private double initialCenterSceneX_;
    private final Circle rotateCircle_;
    private final Circle rotateGripCircle_;
    private double currentRotateRadius_;
    private double currentRotateGripDeltaX_;
    private double currentRotateGripDeltaY_;
    /**
     * Gap in view units added to the half-diagonal so the circle clears the element's corners.
     */
    private final double margin_ = 4;
    
    public ZFP_RotateAdjustment(ZFP_UnityStyleObjectAdjuster parent, ObservableList<Node> overlayChildren, 
                                EventHandler<? super MouseEvent> dragHandler, EventHandler<? super MouseEvent> releaseHandler)
    {        
        // The parent's drag start lies on the grip, so subtracting the grip's offset gives the
        // center in scene coordinates. rotateDragPressed overwrites this value on each press.
        initialCenterSceneX_ = parent.dragStartSceneX_ - parent.currentRotateGripDeltaX_;
        initialCenterSceneY_ = parent.dragStartSceneY_ - parent.currentRotateGripDeltaY_;
        initialCenterViewX_ = parent.currentCenterViewX_;
        initialCenterViewY_ = parent.currentCenterViewY_;
        intialRotateRadius_ = parent.currentRotateRadius_;
        parent_ = parent;
        
        Debug.println("Center View X:", initialCenterViewX_);
        Debug.println("Center View Y:", initialCenterViewY_);
        Debug.println("Center Scene X:", initialCenterSceneX_);
        Debug.println("Center Scene Y:", initialCenterSceneY_);
        Debug.print("DRAG POS:", parent.dragStartSceneX_, " ", parent.dragStartSceneY_);

        rotateCircle_ = new Circle();
        rotateCircle_.setFill(null);
        rotateCircle_.setStroke(Color.GREENYELLOW);
        rotateGripCircle_ = new Circle();
        // The grip radius is fixed at 10 and does not depend on the element's size.
        rotateGripCircle_.setRadius(10);
        rotateGripCircle_.setFill(Color.WHITE);
        rotateGripCircle_.setStroke(Color.BLACK);
        rotateGripCircle_.setOnMousePressed(this::rotateDragPressed);
        // Drag and release events go to the parent's handlers, which send them back through the
        // adjustment registered in rotateDragPressed.
        rotateGripCircle_.setOnMouseDragged(dragHandler);
        rotateGripCircle_.setOnMouseReleased(releaseHandler);

        overlayChildren.addAll(rotateCircle_, rotateGripCircle_);
    }

    private final void setRotateGripPosition(double centerX, double centerY, double currentElementRotation, double rotateRadius)
    {
        rotateGripCircle_.setTranslateX(centerX + Math.cos(currentElementRotation) * rotateRadius);
        rotateGripCircle_.setTranslateY(centerY + Math.sin(currentElementRotation) * rotateRadius);
    }

    private final void rotateDragPressed(MouseEvent me)
    {
        //De facto the primary which is being adjusted
        final ZFP_AdjustmentUser currentLink = parent_.getCurrentLink();

        if (currentLink == null)
        {
            Debug.oddness("Odd, up pressed with no current element");
            return;
        }

        initialRotation_ = currentLink.getWorldRotationInRadians();
        // Reading the center from the circle's scene position takes in any movement or zoom of the
        // pane since setViewBounds last ran.
        initialCenterSceneX_ = rotateCircle_.localToScene(0, 0).getX();
        initialCenterSceneY_ = rotateCircle_.localToScene(0, 0).getY();
        // The press point in scene coordinates becomes the drag start that handleDrag later adds
        // shifts to.
        parent_.setCurrentAdjustment(this, me.getSceneX(), me.getSceneY());
    }

    @Override
    public ZFP_AdjustmentType handleDrag(double dragStartX, double dragStartY, double shiftX, double shiftY, ZFP_AdjustmentUser element)
    {
        final double currentSceneX = dragStartX + shiftX;
        final double currentSceneY = dragStartY + shiftY;
        final double shiftFromCenterX = currentSceneX - initialCenterSceneX_;
        final double shiftFromCenterY = currentSceneY - initialCenterSceneY_;
        // atan2 gives the pointer's absolute angle about the center, from -π to π. Scene y grows
        // downward, so a shift of (0, 10) gives π/2. The rotation follows the pointer instead of
        // adding to the starting angle.
        final double currentAngle = Math.atan2(shiftFromCenterY, shiftFromCenterX);
        
        Debug.println("SIFT FROM CENTER:", shiftFromCenterX, "  ", shiftFromCenterY);

        element.setWorldRotationInRadiansFX(currentAngle);
        // The parent receives the same angle in degrees.
        parent_.setLocalRotation(Math.toDegrees(currentAngle));
        return this;
    }

    @Override
    public ZFP_AdjustmentType handleRelease(double dragStartX, double dragStartY, double shiftX, double shiftY, ZFP_AdjustmentUser element)
    {
        handleDrag(dragStartX, dragStartY, shiftX, shiftY, element);
        Debug.println("Released!");
        // Applies the last position, then returns NO_ADJUSTMENT to end the adjustment.
        return NO_ADJUSTMENT;
    }        
    
    public void setViewBounds(ZFP_AdjustmentUser currentLink, double viewLeft, double viewTop, double viewWidth, double viewHeight)
    {
        Debug.println("New bounds:", viewLeft, ", ", viewTop, ", ", viewWidth, ", ", viewHeight);
        
        final double centerX = viewLeft + (viewWidth / 2.0);
        final double centerY = viewTop + (viewHeight / 2.0);
        
        rotateCircle_.setTranslateX(centerX);
        rotateCircle_.setTranslateY(centerY);
        
        // The radius is half the diagonal of the bounds plus the margin. A 60 by 80 box has a
        // diagonal of 100, so the radius is 54.
        final double rotateRadius = Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight)/ 2.0 + margin_;
        currentRotateRadius_ = rotateRadius;
        rotateCircle_.setRadius(rotateRadius);

        final double currentElementRotation = currentLink.getWorldRotationInRadians();
        // The grip's offset from the center at the element's angle. At rotation 0 with radius 54
        // it is (54, 0), straight to the right. The parent reads these deltas when a rotation
        // starts.
        currentRotateGripDeltaX_ = Math.cos(currentElementRotation) * rotateRadius;
        currentRotateGripDeltaY_ = Math.sin(currentElementRotation) * rotateRadius;
        rotateGripCircle_.setTranslateX(centerX + currentRotateGripDeltaX_);
        rotateGripCircle_.setTranslateY(centerY + currentRotateGripDeltaY_);
        setRotateGripPosition(centerX, centerY, currentElementRotation, rotateRadius);
    }

    public void setVisibleFX(boolean visible) 
    {
        rotateCircle_.setVisible(visible);
        rotateGripCircle_.setVisible(visible);
    }
}
