/*
 * Shows a JavaFX Canvas of a fixed pixel size inside a free pane, placed by a chain of five
 * transforms it owns: post-scale, rotate, shear, scale and translate. The pane places it through
 * the GeneralViewObject from getViewAccess. The two-point form sets the transforms itself, and the
 * pivot forms pass them to FXUtil helpers. Callers draw through the GraphicsContext or PixelWriter
 * in canvas pixels. snapshotFX captures those pixels without the transforms. Each placement
 * divides view spans by canvasWidth_ and canvasHeight_, and setCanvasSize leaves the transforms
 * alone, so the old scale stays until the next placement call.
 */
package onion.fx.freepane;

import javafx.collections.ObservableList;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;
import javafx.scene.transform.Shear;
import javafx.scene.transform.Transform;
import javafx.scene.transform.Translate;

import onion.base.OCursor;
import onion.fx.FXCursor;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.solar.general.Debug;

public class CanvasView {

    private final GeneralRect parent_;

    /**
     * Adapter the pane uses to place, show, hide and remove this canvas; each call forwards to the
     * canvas node or a private method here.
     */
    private final GeneralViewObject meAsViewObject_;

    /**
     * Unmanaged and kept at layout (0,0), so its position comes only from the transforms and not
     * from parent layout passes.
     */
    private final Canvas fxNode_;

    /**
     * The five transform fields are single instances kept in the node's transform list; placement
     * methods change their values in place, so the list never needs rebuilding for a move.
     */
    private final Rotate rotationTransform_;

    private final Translate translateTransform_;

    private final Scale scaleTransform_;

    private final Shear shearTransform_;

    private final Scale postScaleTransform_;

    /**
     * Pixel size of the canvas; it is the divisor when a view span is turned into a scale factor.
     */
    private int canvasWidth_;

    private int canvasHeight_;

    CanvasView(int canvasWidth, int canvasHeight, final GeneralRect parent) {
        canvasWidth_ = canvasWidth;
        canvasHeight_ = canvasHeight;
        parent_ = parent;
        fxNode_ = new Canvas(canvasWidth, canvasHeight);
        fxNode_.setManaged(false);
        fxNode_.setLayoutX(0.0);
        fxNode_.setLayoutY(0.0);

        rotationTransform_ = new Rotate();
        scaleTransform_ = new Scale();
        postScaleTransform_ = new Scale();
        shearTransform_ = new Shear();
        translateTransform_ = new Translate();
        // Must run after all five transforms are created, since it puts them into the node's list.
        setupTransformsFX();

        meAsViewObject_ = new GeneralViewObject() {

            @Override
            public void setViaTwoPointFX(FXFreePaneX base, double aX, double aY, double bX, double bY,
                                         boolean increasingYUp, OPoint<OWorld> pointA_NC,
                                         OPoint<OWorld> pointB_NC, OVector<OWorld> fxToLocalWorldScaleStore) {
                // Only the view coordinates and the Y direction are used; the world points and the
                // scale store passed in are not read or written here.
                doSetViaTwoPointFX(aX, aY, bX, bY, increasingYUp);
            }

            @Override
            public void setViaThreePointFX(FXFreePaneX base, double aX, double aY, double bX, double bY,
                                           double pivotX, double pivotY) {
                // Three-point placement is turned into pivot form by the shared helper, with this
                // adapter as the target.
                GeneralViewObject.convertToPivot(base, aX, aY, bX, bY, pivotX, pivotY, this);
            }

            @Override
            public void setViaGeneralPivotFX(FXFreePaneX base, double leftX, double topY,
                                             double width, double height, double centerX, double centerY,
                                             double rotationAngleInRadians, boolean flipHorizontal, boolean flipVertical,
                                             double pivotX, double pivotY) {
                doSetViaPivotFX(base, leftX, topY, width, height, centerX, centerY, rotationAngleInRadians, flipHorizontal,
                                flipVertical, pivotX, pivotY);
            }

            @Override
            public void setViaCenterPivotFX(FXFreePaneX base, double leftX, double topY,
                                            double width, double height, double centerX, double centerY,
                                            double rotationAngleInRadians, double horizontalShear,
                                            double verticalShear, boolean flipHorizontal,
                                            boolean flipVertical, double horizontalScale, double verticalScale) {
                // The interface passes shear before the flips, but the private method takes flips,
                // then scales, then shears; keep the argument positions in step when changing
                // either signature.
                doSetViaCenterPivotFX(base, leftX, topY, width, height, centerX, centerY, rotationAngleInRadians,
                                      flipHorizontal, flipVertical, horizontalScale, verticalScale, horizontalShear,
                                      verticalShear);
            }

            @Override
            public void objectRemovedFX(FPLayerX layer) {
                doObjectRemovedFX(layer);
            }

            @Override
            public void setVisibleFX(boolean isVisible) {
                fxNode_.setVisible(isVisible);
            }

            @Override
            public OCursor createOCursorFX() {
                // The cursor is bound to the canvas node, so it tracks the node's transformed
                // position.
                return new FXCursor(fxNode_);
            }

            @Override
            public void setDragHandler(GeneralViewObject.DragHandler handler) {
                // The handler gets drag events from the canvas node and is given the pane from the
                // parent rect.
                new GeneralViewObject.NodeDragHandler(fxNode_, handler, parent.getBasePane());
            }

            @Override
            public FXWorldCanvasOperation formCanvasOperationViaPivot(FXFreePaneX base, OPoint<OWorld> center, OVector<OWorld> size, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationAngleInRadians) {
                throw Debug.finishMeMarker();
            }

            @Override
            public FXWorldCanvasOperation formCanvasOperationViaTwoPoint(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
                throw Debug.finishMeMarker();
            }

        };
    }

    /**
     * Writes go to raw canvas pixels from 0 to width-1 and 0 to height-1; the node transforms
     * affect only how they are displayed.
     */
    public PixelWriter getPixelWriter() {
        return fxNode_.getGraphicsContext2D().getPixelWriter();
    }

    private final void setupTransformsFX() {
        // Order matters. JavaFX applies the last transform in the list to the node's points first.
        // A canvas pixel is therefore translated, scaled, sheared, rotated and then post-scaled, as
        // in ImageRectView: the pivots FXUtil sets are in pane units. snapshotFX also relies on
        // this method to rebuild the list after clearing it.
        fxNode_.getTransforms().setAll(postScaleTransform_, rotationTransform_, shearTransform_, scaleTransform_,
                                       translateTransform_);
    }

    public GeneralRect getContainer() {
        return parent_;
    }

    public CanvasView setCursorFX(Cursor c) {
        fxNode_.setCursor(c);
        return this;
    }

    /**
     * Same context as getBaseCanvas().getGraphicsContext2D(); drawing uses canvas pixel
     * coordinates.
     */
    public GraphicsContext getGraphicsContext() {
        return fxNode_.getGraphicsContext2D();
    }

    private void doSetViaTwoPointFX(double viewAX, double viewAY, double viewBX, double viewBY,
                                    boolean increasingYUp) {
        // The two-point form removes rotation, shear and post-scale. The canvas becomes an axis-aligned
        // box from A to B.
        rotationTransform_.setAngle(0.0);
        shearTransform_.setX(0.0);
        shearTransform_.setY(0.0);
        // Swapping the Y values makes the height and the translate come out as if A were the top
        // edge. For example, A=(10,100) and B=(110,20) become A=(10,20) and B=(110,100).
        if (increasingYUp) {
            double temp = viewAY;
            viewAY = viewBY;
            viewBY = temp;
        }
        // A negative width or height, with B left of or above A, gives a negative scale and a
        // mirrored canvas.
        double viewWidth = viewBX - viewAX;
        double viewHeight = viewBY - viewAY;
        // Scale maps canvas pixels onto the view span, about A, where the translate puts the
        // canvas origin. A zero canvas width or height gives an infinite or NaN scale.
        double scaleX = viewWidth / canvasWidth_;
        // Worked trace for a 200x160 canvas with A=(10,20) and B=(110,100): the scale is 0.5 on
        // both axes. Pixel (0,0) translates to (10,20) and stays there, being the scale pivot.
        // Pixel (200,160) translates to (210,180) and scales about (10,20) to (110,100), which is
        // B.
        double scaleY = viewHeight / canvasHeight_;

        postScaleTransform_.setX(1.0);
        postScaleTransform_.setY(1.0);

        scaleTransform_.setY(scaleY);
        scaleTransform_.setX(scaleX);
        scaleTransform_.setPivotX(viewAX);
        scaleTransform_.setPivotY(viewAY);
        // Zeroing the node's own translate properties leaves the transform list as the only thing
        // that positions the canvas.
        fxNode_.setTranslateX(0.0);
        fxNode_.setTranslateY(0.0);
        translateTransform_.setX(viewAX);
        translateTransform_.setY(viewAY);
    }

    public WritableImage snapshotFX(SnapshotParameters params, WritableImage image) {
        // The capture is taken with the node visible, and the earlier visibility is put back
        // afterwards.
        boolean isVisible = fxNode_.isVisible();
        fxNode_.setVisible(true);
        /* Snapshot the untransformed canvas, then restore the transforms */
        ObservableList<Transform> transforms = fxNode_.getTransforms();
        // With the list empty, the snapshot covers the canvas at its pixel size rather than its
        // transformed bounds on screen.
        transforms.clear();
        WritableImage result = fxNode_.snapshot(params, image);
        // The same transform objects are put back, so their current values are kept.
        setupTransformsFX();
        fxNode_.setVisible(isVisible);
        return result;
    }

    private void doSetViaPivotFX(
            FXFreePaneX base,
            double leftX,
            double topY,
            double width,
            double height,
            double centerX,
            double centerY,
            double rotationAngleInRadians,
            boolean flipHorizontal,
            boolean flipVertical,
            double pivotX,
            double pivotY
    ) {

        // The pivot helper is not given the post-scale or shear, so both are reset to identity here.
        // Otherwise a scale or shear left by a center-pivot call would remain.
        postScaleTransform_.setX(1.0);
        postScaleTransform_.setY(1.0);
        shearTransform_.setX(0.0);
        shearTransform_.setY(0.0);

        // Printed on every pivot placement.
        Debug.println("Canvas set via pivot");

        // Sets only rotation, translate and scale, using the canvas pixel size to get the scale
        // from the requested width and height.
        FXUtil.doGeneralSetViaPivot(
                base,
                leftX,
                topY,
                width,
                height,
                centerX,
                centerY,
                rotationAngleInRadians,
                flipHorizontal,
                flipVertical,
                pivotX,
                pivotY,
                rotationTransform_,
                translateTransform_,
                scaleTransform_,
                canvasWidth_,
                canvasHeight_
        );
    }

    private void doSetViaCenterPivotFX(
            FXFreePaneX base,
            double leftX,
            double topY,
            double width,
            double height,
            double centerX,
            double centerY,
            double rotationAngleInRadians,
            boolean flipHorizontal,
            boolean flipVertical,
            double horizontalScale,
            double verticalScale,
            double horizontalShear,
            double verticalShear
    ) {
        Debug.println("Canvas set via center pivot");

        // Unlike the pivot form, the shear and post-scale transforms are passed to the helper with
        // their values, so nothing is reset here first.
        FXUtil.doGeneralSetViaCenterPivot(
                base,
                leftX,
                topY,
                width,
                height,
                centerX,
                centerY,
                rotationAngleInRadians,
                flipHorizontal,
                flipVertical,
                rotationTransform_,
                translateTransform_,
                scaleTransform_,
                shearTransform_,
                horizontalShear,
                verticalShear,
                canvasWidth_,
                canvasHeight_,
                postScaleTransform_,
                horizontalScale,
                verticalScale

        );
    }

    /**
     * Resizes the node and the stored size, but the transforms still hold factors computed from
     * the old size until the next placement call.
     */
    public CanvasView setCanvasSize(int pixelWidth, int pixelHeight) {
        canvasWidth_ = pixelWidth;
        canvasHeight_ = pixelHeight;
        fxNode_.setWidth(pixelWidth);
        fxNode_.setHeight(pixelHeight);
        return this;
    }

    private void doObjectRemovedFX(FPLayerX layer) {
        // Only the node leaves the layer; the transforms and the adapter remain on this object.
        layer.internal_removeNodeFX(fxNode_);
    }

    GeneralViewObject getViewAccess() {
        return meAsViewObject_;
    }

    Node getFXNode() {
        return fxNode_;
    }

    public Canvas getBaseCanvas() {
        return fxNode_;
    }

    public CanvasView setVisibleFX(boolean isVisible) {
        fxNode_.setVisible(isVisible);
        return this;
    }

    public boolean isVisibleFX() {
        return fxNode_.isVisible();
    }

    /**
     * Returns the stored integer pixel size as a double, not the transformed on-screen size.
     */
    public double getWidth() {
        return canvasWidth_;
    }

    public double getHeight() {
        return canvasHeight_;
    }
}
