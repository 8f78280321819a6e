/*
 * Shows a picture inside a free-pane rectangle through one JavaFX node. That node starts as an
 * ImageView and is replaced by a Canvas or a fresh ImageView when the kind of content changes.
 * Placement comes from five transforms held in a fixed order on the node; the set-via methods only
 * change their values. A TypeHandler state object carries out each content call and returns the
 * handler that becomes current. updateNodeFX moves the transforms, visibility, effect, opacity and
 * click action onto each replacement node and hands it to the element target, and the pane reaches
 * the view through the GeneralViewObject from getViewAccess.
 */
package onion.fx.freepane;

import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;
import javafx.scene.transform.Shear;
import javafx.scene.transform.Translate;

import onion.base.OCursor;
import onion.fx.FXCursor;
import onion.fx.FXElementTarget;
import onion.fx.FXStandardRectParameters;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class ImageRectView
{

    private final GeneralRect parent_;
    private final GeneralViewObject meAsViewObject_;
    /**
     * The node shown now. updateNodeFX replaces it, and only the state that updateNodeFX copies
     * follows it to the new node.
     */
    private Node fxNode_;

    private final Rotate rotationTransform_;
    private final Translate translateTransform_;
    private final Scale scaleTransform_;
    private final Shear shearTransform_;
    //original unscaled size of the current image or canvas, used by the transform calculations
    private double baseWidth_ = 0.0d;
    private double baseHeight_ = 0.0d;
    /**
     * Pixels per base unit of the last image given to an image handler; base sizes are pixel sizes
     * divided by this.
     */
    private int pixelResolution_;

    /**
     * First entry in the transform list, so it is applied last, after translation, scale, shear
     * and rotation.
     */
    private final Scale postScaleTransform_;

    /**
     * Visibility, effect, opacity and click settings are kept in fields so updateNodeFX can apply
     * them again to a replacement node.
     */
    private boolean visible_ = true;

    private Effect currentEffect_;
    private double currentOpacity_ = 1.0d;
    private SimpleAction currentClickedAction_;
    private boolean currentConsumeOnClick_;

    private FXElementTarget elementTarget_;

    ImageRectView(GeneralRect parent, FXElementTarget elementTarget)  {
        parent_ = parent;
        elementTarget_ = elementTarget;
        ImageView n = new ImageView();
        n.setSmooth(true);

        fxNode_ = n;

        // Field initialisers run before this body, so this overwrites the NO_HANDLER default and
        // the view starts in image mode around this ImageView, with no image yet.
        typeHandler_ = new ImageTypeHandler(n);

        rotationTransform_ = new Rotate();
        scaleTransform_ = new Scale();
        shearTransform_ = new Shear();
        postScaleTransform_ = new Scale();

        translateTransform_ = new Translate();

        // JavaFX applies a node's transforms from the last list entry to the first. Local
        // coordinates are translated, then scaled, sheared, rotated and finally post-scaled;
        // updateNodeFX installs the same order.
        fxNode_.getTransforms().addAll(postScaleTransform_,rotationTransform_,shearTransform_,scaleTransform_,translateTransform_);
        meAsViewObject_ = new GeneralViewObject() {
            @Override
            public void setViaTwoPointFX(FXFreePaneX base, double aX, double aY, double bX, double bY, boolean increasingYUp, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC, OVector<OWorld> fxToLocalWorldScaleStore) {
                // Only the four corner coordinates and the Y-direction flag are passed on; base,
                // the two points and the scale store are not.
                doSetViaTwoPointFX(aX, aY, bX, bY, increasingYUp);
            }

            @Override
            public void setViaThreePointFX(FXFreePaneX base, double aX, double aY, double bX, double bY, double pivotX, double pivotY) {
                // Passing this makes convertToPivot call back into setViaGeneralPivotFX below, so
                // the three-point form ends in doSetViaPivotFX.
                GeneralViewObject.convertToPivot(base, aX, aY, bX, bY, pivotX, pivotY, this);
            }

            @Override
            public void setViaGeneralPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY) {
                doSetViaPivotFX(base,leftX,topY,width,height,centerX,centerY,rotationAngleInRadians,flipHorizontal,flipVertical,pivotX,pivotY);
            }
            
            @Override
            public void setViaCenterPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double horizontalScale, double verticalScale) {
                doSetViaCenterPivotFX(base,leftX,topY,width,height,centerX,centerY,rotationAngleInRadians,horizontalShear,verticalShear,flipHorizontal,flipVertical,horizontalScale,verticalScale);
            }

            @Override
            public void objectRemovedFX(FPLayerX layer) {
                doObjectRemovedFX(layer);
            }

            @Override
            public void setVisibleFX(boolean isVisible) {
                // Sets visibility on the node directly without updating visible_, so a later node
                // swap restores the value last set through the outer setVisibleFX.
                fxNode_.setVisible(isVisible);
            }

            @Override
            public OCursor createOCursorFX() {
                return new FXCursor(fxNode_);
            }

            @Override
            public void setDragHandler(DragHandler handler) {
                // Listeners go on the node that is current at this call, and drag offsets are
                // measured through the container's base pane.
                new NodeDragHandler(fxNode_,handler,parent.getBasePane());
            }

            @Override
            public FXWorldCanvasOperation formCanvasOperationViaTwoPoint(FXFreePaneX base,OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
                throw Debug.finishMeMarker();
            }

            @Override
            public FXWorldCanvasOperation formCanvasOperationViaPivot(FXFreePaneX base,OPoint<OWorld> center, OVector<OWorld> size, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationAngleInRadians) {
                FXStandardRectParameters parameters = new FXStandardRectParameters(center,size,flipHorizontal,flipVertical,shear,rotationAngleInRadians);
                // The result depends on the current handler. In image mode it is an ImageOp that
                // draws the current image with these parameters; with no handler it is
                // NULL_OPERATION.
                return typeHandler_.formImageOperation(parameters);
            }

        };

        // Hands the first ImageView to the element target; updateNodeFX does the same for each
        // later node.
        elementTarget.setComponentFX(fxNode_);
    }

    /**
     * Stores the action and flag so a replacement node gets the same click behaviour, and returns
     * this for chaining.
     */
    public ImageRectView setSimpleOnClickedFX(SimpleAction clickedAction, boolean consumeOnClick) {
        currentClickedAction_ = clickedAction;
        currentConsumeOnClick_ = consumeOnClick;
        // setOnMouseClicked replaces any earlier click handler on this node. The lambda uses the
        // arguments passed to this call.
        fxNode_.setOnMouseClicked(e -> {
            clickedAction.doAction();
            if(consumeOnClick) {
                e.consume();
            }
        });
        return this;
    }

    /**
     * Set on the current node only, replacing earlier enter and exit handlers set the same way.
     * When consume is true, the events go no further.
     */
    public ImageRectView setMouseEnterExitFX(SimpleAction mouseEnterAction, SimpleAction mouseExitAction, boolean consume) {
        fxNode_.setOnMouseEntered(e -> {
            mouseEnterAction.doAction();
            if(consume) {
                e.consume();
            }
        });

        fxNode_.setOnMouseExited(e -> {
            mouseExitAction.doAction();
            if(consume) {
                e.consume();
            }
        });

        return this;
    }

    public ImageRectView setOpacityFX(double d) {
        currentOpacity_ = d;
        fxNode_.setOpacity(d);
        return this;
    }

    public ImageRectView setEffectFX(Effect e) {
        currentEffect_ = e;
        fxNode_.setEffect(e);
        return this;
    }

    public ImageRectView setVisibleFX(boolean visible) {
        visible_ = visible;
        fxNode_.setVisible(visible);
        return this;
    }

    /**
     * Runs before a handler records its new node, so the replacement shows the same transforms,
     * visibility, effect, opacity and click action as the old one. The click lambda reads the
     * fields when the click happens.
     */
    private void updateNodeFX(Node n) {

        n.setVisible(visible_);
        n.getTransforms().addAll(postScaleTransform_,rotationTransform_,shearTransform_,scaleTransform_,translateTransform_);
        n.setEffect(currentEffect_);
        n.setOpacity(currentOpacity_);


        if(currentClickedAction_ != null) {
            n.setOnMouseClicked(e -> {
                currentClickedAction_.doAction();
                if(currentConsumeOnClick_) {
                    e.consume();
                }
            });
        }

        // From here on every call on fxNode_, including drag handlers and cursors set later, goes
        // to the new node.
        fxNode_ = n;
        elementTarget_.setComponentFX(n);
    }

    public GeneralRect getContainer() {
        return parent_;
    }


    /**
     * The constructor overwrites this default, and no switch returns NO_HANDLER, so after
     * construction it is never current. It acts as the factory the other handlers delegate to when
     * the content kind changes.
     */
    private TypeHandler typeHandler_ = NO_HANDLER;


    private static final TypeHandler NO_HANDLER = new TypeHandler() {
        @Override
        public TypeHandler doSetImageFX(Image image, int pixelResolution, boolean updateView, ImageRectView parent) {
            // Switching to an image always builds a fresh ImageView at the origin and swaps it in
            // before a new ImageTypeHandler loads the image.
            ImageView viewNode = new ImageView();
            //place the new node at the origin
            viewNode.setX(0.0f);
            viewNode.setY(0.0f);
            parent.updateNodeFX(viewNode);
            ImageTypeHandler result = new ImageTypeHandler(viewNode);
            return result.doSetImageFX(image,pixelResolution,updateView,parent);
        }

        @Override
        public Canvas canProvideCanvasOrNull(double width, double height, int pixelResolution) {
            return null;
        }


        @Override
        public TypeHandler doSetCanvasFX(Canvas canvas, int pixelResolution, boolean updateView, ImageRectView parent) {
            // The new handler's doSetCanvasFX installs the canvas as the view's node and sets the
            // base size.
            CanvasTypeHandler result = new CanvasTypeHandler(canvas);
            return result.doSetCanvasFX(canvas,pixelResolution,updateView,parent);
        }



        @Override
        public TypeHandler clearImageFX(ImageRectView parent) {
            return this;
        }

        @Override
        public boolean isHasImage() {
            return false;
        }

        @Override
        public FXWorldCanvasOperation formImageOperation(FXStandardRectParameters parameters) {
            return FXWorldCanvasOperation.NULL_OPERATION;
        }
    };


    public ImageRectView setImageFX(Canvas canvas, int pixelResolution, boolean updateView) {
          // The handler returns the one to keep: the same handler in canvas mode, otherwise a new
          // CanvasTypeHandler.
          typeHandler_ = typeHandler_.doSetCanvasFX(canvas,pixelResolution,updateView,this);
          return this;
    }

    /**Sets the image used to draw the ImageRect to a cleared canvas and returns that canvas
     */
    public Canvas setImageFX(double width, double height, int pixelResolution, boolean updateView) {
        // Only a canvas-mode handler returns a canvas, already resized to the request. It is
        // cleared and its base size recomputed without swapping nodes; for example, width 200,
        // height 100 and pixelResolution 2 give a base of 100 by 50.
        Canvas cached = typeHandler_.canProvideCanvasOrNull(width,height,pixelResolution);
        if(cached != null) {
            cached.getGraphicsContext2D().clearRect(0.0d, 0.0d, width, height);
            baseWidth_ = width / pixelResolution;
            baseHeight_ = height / pixelResolution;
            if (updateView) {
                getContainer().getElement().updateViewFX();
            }
            return cached;
        }
        // In image or empty mode a new canvas is made and installed through the canvas overload,
        // which switches to canvas mode.
        Canvas c = new Canvas(width,height);
        setImageFX(c,pixelResolution,updateView);
        return c;
    }

    public ImageRectView setImageFX(Image i, int pixelResolution, boolean updateView) {
        // From canvas mode this swaps in a fresh ImageView; in image mode the current ImageView is
        // reused.
        typeHandler_ = typeHandler_.doSetImageFX(i,pixelResolution,updateView,this);
        return this;
    }
    
    public ImageRectView clearImageFX() {
        typeHandler_ = typeHandler_.clearImageFX(this);
        return this;
    }

    public ImageRectView setCursorFX(Cursor c) {
        fxNode_.setCursor(c);
        return this;
    }

    /**
     * Example: a base of 100x50 with corners (10,20) and (210,120) gives scale 2,2 and translate
     * (5,10), which scales back to (10,20). PostScale is left unchanged.
     */
    private void doSetViaTwoPointFX(double viewAX, double viewAY, double viewBX, double viewBY, boolean increasingYUp) {
        //eliminates any previous rotation and shear
        rotationTransform_.setAngle(0.0d);
        shearTransform_.setX(0.0d);
        shearTransform_.setY(0.0d);

        //put the points in canonical order
        if(viewBY < viewAY) {
          double temp = viewBY;
          viewBY = viewAY;
          viewAY = temp;
        }
        if(viewBX < viewAX) {
          double temp = viewBX;
          viewBX = viewAX;
          viewAX = temp;
      }


      // An ImageView without an image leaves scale and translate as they were. A canvas always
      // counts as having an image.
      if(typeHandler_.isHasImage()) {
          final double viewWidth = viewBX - viewAX;
          final double viewHeight = viewBY - viewAY;
          final double scaleX = viewWidth / baseWidth_;
          scaleTransform_.setX(scaleX);
          final double scaleY = viewHeight / baseHeight_;
          scaleTransform_.setY(scaleY);
      //the translation is applied before the scale, so it is given in unscaled units
      translateTransform_.setX(viewAX / scaleX);
      translateTransform_.setY(viewAY / scaleY);
      }
    }

    private void doSetViaPivotFX(FXFreePaneX base,double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY) {
        // Resets the post-scale and shear to identity, so a scale or shear set earlier by a
        // centre-pivot call does not carry over.
        postScaleTransform_.setX(1.0d);
        postScaleTransform_.setY(1.0d);
        shearTransform_.setX(0.0d);
        shearTransform_.setY(0.0d);

        // Post-scale and shear are not passed to FXUtil here, so they keep the identity values set
        // above.
        FXUtil.doGeneralSetViaPivot(base,leftX,topY,width,height,centerX, centerY, rotationAngleInRadians, flipHorizontal, flipVertical, pivotX, pivotY, rotationTransform_, translateTransform_, scaleTransform_, baseWidth_, baseHeight_);
    }

    private void doSetViaCenterPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double horizontalScale, double verticalScale) {
        Debug.println("DOING SET VIA PIVOT:", flipHorizontal, "   ", flipVertical);
        // Unlike the general pivot path, all five transforms go to FXUtil with the shear and scale
        // factors, and nothing is reset first.
        FXUtil.doGeneralSetViaCenterPivot(base, leftX, topY, width, height, centerX, centerY, rotationAngleInRadians, flipHorizontal, flipVertical, rotationTransform_, translateTransform_, scaleTransform_, shearTransform_, horizontalShear, verticalShear, baseWidth_,baseHeight_,postScaleTransform_,horizontalScale,verticalScale);
    }


    private void doObjectRemovedFX(FPLayerX layer) {
        // Removes from the layer whichever node is current at the time of the call.
        layer.internal_removeNodeFX(fxNode_);
    }

  GeneralViewObject getViewAccess() {
        return meAsViewObject_;
    }

    /**
     * State for the kind of content. Each content method returns the handler the view then keeps
     * in typeHandler_.
     */
    private interface TypeHandler {
        TypeHandler doSetImageFX(Image image, int pixelResolution, boolean updateView, ImageRectView parent);

        Canvas canProvideCanvasOrNull(double width, double height, int pixelResolution);

        TypeHandler doSetCanvasFX(Canvas canvas, int pixelResolution, boolean updateView, ImageRectView parent);

        FXWorldCanvasOperation formImageOperation(FXStandardRectParameters parameters);

        TypeHandler clearImageFX(ImageRectView parent);

        boolean isHasImage();
    }

    /**
     * Image mode: holds an ImageView and remembers the image for canvas operations.
     */
    private static final class ImageTypeHandler implements TypeHandler {
        private final ImageView fxNode_;

        public ImageTypeHandler(ImageView fxNode) {
            fxNode_ = fxNode;
        }

        private Image currentImage_; //kept for forming canvas operations


        @Override
        public Canvas canProvideCanvasOrNull(double width, double height, int pixelResolution) {
            return null;
        }

        @Override
        public TypeHandler doSetCanvasFX(Canvas canvas, int pixelResolution, boolean updateView, ImageRectView parent) {
            // Leaving image mode: a new CanvasTypeHandler installs the canvas in place of this
            // ImageView.
            return NO_HANDLER.doSetCanvasFX(canvas,pixelResolution,updateView,parent);
        }


        @Override
        public FXWorldCanvasOperation formImageOperation(FXStandardRectParameters parameters) {
            return new FXWorldCanvasOperation.ImageOp(parameters,currentImage_);
        }

        @Override
        public TypeHandler doSetImageFX(Image image, int pixelResolution, boolean updateView, ImageRectView parent) {
            //set this BEFORE
            parent.pixelResolution_ = pixelResolution;
            fxNode_.setImage(image);
            currentImage_ = image;
            // A null image clears the ImageView but leaves the previous base size in place.
            if (image != null) {
                // The fit size makes the ImageView draw the image at its base size. A 400 by 200
                // pixel image at resolution 2 is drawn 200 by 100 before the scale transform.
                parent.baseWidth_ = image.getWidth() / pixelResolution;
                parent.baseHeight_ = image.getHeight() / pixelResolution;
                fxNode_.setFitWidth(parent.baseWidth_);
                fxNode_.setFitHeight(parent.baseHeight_);
            }
            if (updateView) {
                parent.getContainer().getElement().updateViewFX();
            }
            return this;
        }

        @Override
        public TypeHandler clearImageFX(ImageRectView parent) {
            fxNode_.setImage(null);
            currentImage_ = null;
           // A zero base size marks the rectangle as having no content size.
           parent.baseWidth_ = 0.0d;
           parent.baseHeight_ = 0.0d;
           // Unlike the set methods, clearing always refreshes the element's view.
           parent.getContainer().getElement().updateViewFX();
            return this;
        }

        @Override
        public boolean isHasImage() {
            if (fxNode_.getImage() != null) {
                return true;
            }
            return false;
        }
    }

    /**
     * Canvas mode: the current canvas is kept so the sized setImageFX can reuse it.
     */
    private static final class CanvasTypeHandler implements TypeHandler {
        private Canvas fxNode_;

        public CanvasTypeHandler(Canvas fxNode) {
            fxNode_ = fxNode;
        }

        @Override
        public Canvas canProvideCanvasOrNull(double width, double height, int pixelResolution) {
            // Width and height are written only when they differ. The same canvas is always
            // returned, never null.
            if(fxNode_.getHeight() != height) {
                fxNode_.setHeight(height);
            }
            if(fxNode_.getWidth() != width) {
                fxNode_.setWidth(width);
            }
            return fxNode_;
        }

        @Override
        public TypeHandler doSetCanvasFX(Canvas canvas, int pixelResolution, boolean updateView, ImageRectView parent)  {
            // The new canvas becomes the view's node before this handler records it, and this
            // handler stays current.
            parent.updateNodeFX(canvas);
            fxNode_ = canvas;
            parent.baseWidth_ = canvas.getWidth() / pixelResolution;
            parent.baseHeight_ = canvas.getHeight() / pixelResolution;
            if (updateView) {
                parent.getContainer().getElement().updateViewFX();
            }
            return this;
        }

        @Override
        public FXWorldCanvasOperation formImageOperation(FXStandardRectParameters parameters) {
            throw Debug.finishMeMarker();
        }

        @Override
        public TypeHandler doSetImageFX(Image image, int pixelResolution, boolean updateView, ImageRectView parent) {
            // Leaving canvas mode: NO_HANDLER builds a fresh ImageView to show the image.
            return NO_HANDLER.doSetImageFX(image,pixelResolution,updateView,parent);
        }

        @Override
        public TypeHandler clearImageFX(ImageRectView parent) {
            Thread.dumpStack();
            return this;
        }

        @Override
        public boolean isHasImage() {
            // A canvas always counts as content, so two-point placement always rescales it.
            return true;
        }
    }
}
