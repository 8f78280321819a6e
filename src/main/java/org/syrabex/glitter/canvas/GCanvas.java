/*
 * Records drawing commands as a queue of operations and replays them onto a JavaFX GraphicsContext
 * later. Each public drawing or state method appends one Operation through addOperation.
 * updateToFX walks the queue from first to last, applies each operation in the order it was added,
 * and then empties the queue. Both methods are synchronized on the canvas, so recording and
 * replaying do not interleave. Coordinates and angles are converted to output units by the
 * CoordinateSpaceMapper only at replay time. Any state an operation sets on the context, such as
 * fill or line width, carries over to the operations after it.
 */
package org.syrabex.glitter.canvas;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.paint.Paint;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.transform.Affine;

import org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.solar.general.Debug;

public class GCanvas  {
    /**
     * Tail of the queue, where new links attach.
     */
    private Link toDoOperationsLast_;
    /**
     * Head of the queue; it is null when nothing is pending.
     */
    private Link toDoOperationsFirst_;
    private static interface Operation {
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper);
    }
    /**
     * Holds no state, so a single instance is shared by every clear call; it clears the whole
     * output area the mapper reports.
     */
    private static final Operation CLEAR_OPERATION = new Operation() {
        @Override
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            g.clearRect(spaceMapper.getOutputLeft(), spaceMapper.getOutputTop(), spaceMapper.getOutputWidth(), 
                spaceMapper.getOutputHeight());
        }};

    /**
     * Queue node linked in both directions: replay follows next_, and checkList verifies
     * previous_.
     */
    private static final class Link {
        private Operation operation_;
        private Link previous_;
        private Link next_;
        /**
         * Appending to previous happens here, so passing the current tail is enough to extend the
         * queue.
         */
        public Link (Operation operation, Link previous) {
            operation_ = operation;
            previous_ = previous;
            if (previous != null) {
                previous.next_ = this;
            }
        }
        public void singleUpdateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            operation_.updateTo(g, spaceMapper);
        }
        public Link getNext() {
            return next_;
        }
        // Relinks this link after newPrevious and returns the link that preceded it before
        public Link reuse(Operation operation, Link newPrevious) {
            Link oldPrevious = previous_;
            operation_ = operation;
            previous_ = newPrevious;
            if (newPrevious != null) {
                newPrevious.next_ = this;
            }
            // Cleared because the reused link becomes the new tail.
            next_ = null;
            return oldPrevious;
        }
    }

    /**
     * Walks from head to tail, confirming that each link's previous_ points at the link just
     * visited, and returns the number of links. A broken back link prints a message and ends the
     * whole JVM through System.exit(0).
     */
    private final int checkList() {
        Link current = toDoOperationsFirst_;
        Link previous = null;
        int count = 0;
        while (current != null) {
            ++count;
            if (current.previous_ != previous) {
                Debug.println("Invalid previous");
                System.exit(0);
            }
            previous = current;
            current = current.next_;
        }
        return count;
    }
    public synchronized void updateToFX(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
        Link current = toDoOperationsFirst_;
        int count = 0;
        // The whole queue is validated before anything is drawn.
        checkList();
        while (current != null) {
            current.singleUpdateTo(g, spaceMapper);
            current = current.getNext();
            ++count;
        }
        // Dropping both ends means each recorded operation is drawn in one pass only; the next
        // pass draws only what was added since.
        if (toDoOperationsFirst_ != null) {
            toDoOperationsLast_ = null;
            toDoOperationsFirst_ = null;
        }
    }
    
    private Link recycleBin_;
    /**
     * When the bin holds a link, that link is relinked as the new tail and the bin moves on to the
     * link reuse reports as its former previous_; otherwise a fresh link is made.
     */
    private final synchronized void addOperation(Operation operation) {
        if (recycleBin_ != null) {
            Link toUseLink = recycleBin_;
            recycleBin_ = recycleBin_.reuse(operation, toDoOperationsLast_);
            toDoOperationsLast_ = toUseLink;
        } else {
            toDoOperationsLast_ = new Link(operation, toDoOperationsLast_);
        }
        // Only the first add into an empty queue sets the head; later adds move only the tail.
        if (toDoOperationsFirst_ == null)
            toDoOperationsFirst_ = toDoOperationsLast_;
    }

    private static final class SetStroke implements Operation  {
        private final Paint p_;
        public SetStroke(Paint p) {
            super();
            p_ = p;
        }
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            g.setStroke(p_);
        }
    }
    /**
     * The paint stays set on the context after replay, so it also applies to later operations that
     * stroke without setting their own.
     */
    public GCanvas setStroke(Paint p) {
        addOperation(new SetStroke(p));
        return this;
    }

    private static final class SetFill implements Operation  {
        private final Paint p_;
        public SetFill(Paint p) {
            super();
            p_ = p;
        }
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            g.setFill(p_);
        }
    }
    /**
     * The fill stays set on the context after replay and applies to later fills that do not set
     * their own.
     */
    public GCanvas setFill(Paint p) {
        addOperation(new SetFill(p));
        return this;
    }
    
    private static final class DrawImageOperation implements Operation  {
        private final FXImageAccess currentImage_;
        private final double worldX_;
        private final double worldY_;
        private final double originXInImage_;
        private final double originYInImage_;
        private final double angleInDegreesWithZeroBeingUp_;
        private final double scale_;
        private final Affine rotationTransform_;
        private final Affine affineStore_;
        private final double alpha_;
        private final Effect effect_;
        private final String imageID_;
        public DrawImageOperation(
            String imageID, FXImageAccess currentImage, double worldX, double worldY, double originXInImage, double originYInImage, 
            double angleInDegreesWithZeroBeingUp, double scale, Effect effect, double alpha) {
            imageID_ = imageID;
            currentImage_ = currentImage;
            worldX_ = worldX;
            worldY_ = worldY;
            originXInImage_ = originXInImage;
            originYInImage_ = originYInImage;
            angleInDegreesWithZeroBeingUp_ = angleInDegreesWithZeroBeingUp;
            scale_ = scale;
            effect_ = effect;
            alpha_ = alpha;
            rotationTransform_ = new Affine();
            affineStore_ = new Affine();
        }
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            // The world point maps to the pivot, and the image's top-left sits originXInImage_
            // times scale_ before it; for example, pivot 100, origin 10 and scale 2 give viewX 80.
            double pivotX = spaceMapper.getXInOutput(worldX_);
            double viewX = pivotX - originXInImage_ * scale_; //x relative within view.
            double pivotY = spaceMapper.getYInOutput(worldY_);
            double viewY = pivotY - originYInImage_ * scale_;
            Image i = currentImage_.getImageDirectFX();
            int pixelResolution = currentImage_.getPixelResolution();
            
            double baseWidth = i.getWidth();
            // The drawn size divides by pixel resolution: a 64-pixel-wide image at scale 2 with
            // resolution 2 is drawn 64 units wide.
            double scaledWidth = (baseWidth * scale_) / (double) pixelResolution;
            double baseHeight = i.getHeight();
            double scaledHeight = (baseHeight * scale_) / (double) pixelResolution;
            
            double viewAngleInDegrees = spaceMapper.getOutputAngleInDegrees(angleInDegreesWithZeroBeingUp_);
            // Rotate about the pivot, draw, then put the previous transform back
            g.getTransform(affineStore_);
            // rotationTransform_ starts as identity, so setTransform replaces rather than composes
            // the context's transform for this draw. Each call prepends another rotation, so
            // replaying the same operation twice would add the angle again; updateToFX draws it
            // once and then drops the queue.
            rotationTransform_.prependRotation(viewAngleInDegrees, pivotX, pivotY);
            g.setTransform(rotationTransform_);
            g.setEffect(effect_);
            double previousAlpha = g.getGlobalAlpha();
            g.setGlobalAlpha(alpha_);
            g.drawImage(i, 0.0, 0.0, baseWidth, baseHeight, viewX, viewY, scaledWidth, scaledHeight);
            // The effect is cleared and the alpha restored so later operations do not inherit them.
            g.setEffect(null);
            g.setGlobalAlpha(previousAlpha);
            g.setTransform(affineStore_);
        }
    }
    /**
     * The effect and alpha apply only to this draw: alpha is restored afterwards and the effect is
     * reset to none.
     */
    public void drawImage(String imageID, FXImageAccess currentImage, double worldX, double worldY, double originXInImage, double originYInImage, 
        double angleInDegreesWithZeroBeingUp, double scale, Effect effect, double alpha) {
        addOperation(new DrawImageOperation(imageID, currentImage, worldX, worldY, originXInImage, originYInImage, angleInDegreesWithZeroBeingUp, 
            scale, effect, alpha));
    }
    /**
     * Clears the output area when replayed, at this point in the queue, not immediately.
     */
    public GCanvas clear() {
        addOperation(CLEAR_OPERATION);
        return this;
    }

    private static final class SetPenWidthOperation implements Operation  {
        private final double newWidth_;
        public SetPenWidthOperation(double newWidth) {
            super();
            newWidth_ = newWidth;
        }
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            // Unlike drawLine's pen size, this width goes through the mapper's width conversion.
            g.setLineWidth(spaceMapper.getWidthInOutput(newWidth_));
        }
    }
    public GCanvas setPenWidth(double width) {
        addOperation(new SetPenWidthOperation(width));
        return this;
    }
    
    private static final class DrawLineOperation implements Operation  {
        private final double x1_;
        private final double y1_;
        private final double x2_;
        private final double y2_;
        private final double penSize_;
        private final Paint colour_;
        public DrawLineOperation(double penSize, Paint colour, double x1, double y1, double x2, double y2) {
            super();
            penSize_ = penSize;
            colour_ = colour;
            x1_ = x1;
            y1_ = y1;
            x2_ = x2;
            y2_ = y2;
        }
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            // Stroke, line width and round cap are set on the context and left in place for the
            // operations that follow; penSize_ is used as given, not mapped.
            g.setStroke(colour_);
            g.setLineWidth(penSize_);
            g.setLineCap(StrokeLineCap.ROUND);
            g.strokeLine((spaceMapper.getXInOutput(x1_)), (spaceMapper.getYInOutput(y1_)), (spaceMapper.getXInOutput(x2_)), (spaceMapper.getYInOutput(y2_)));
        }
    }
    public GCanvas drawLine(double penSize, Paint colour, double x1, double y1, double x2, double y2) {
        addOperation(new DrawLineOperation(penSize, colour, x1, y1, x2, y2));
        return this;
    }
    
    private static final class DrawCircleOperation implements Operation  {
        private final double x1_;
        private final double y1_;
        private final double radius_;
        private final Paint colour_;
        public DrawCircleOperation(Paint colour, double x1, double y1, double radius) {
            super();
            radius_ = radius;
            colour_ = colour;
            x1_ = x1;
            y1_ = y1;
        }
        public void updateTo(GraphicsContext g, CoordinateSpaceMapper spaceMapper) {
            g.setFill(colour_);
            // Maps the circle's bounding box, with y1 taking y plus radius and y2 taking y minus
            // radius; the swaps below put each pair in order whichever way the mapper points the
            // axes.
            double x1out = spaceMapper.getXInOutput(x1_ - radius_);
            double x2out = spaceMapper.getXInOutput(x1_ + radius_);
            double y1out = spaceMapper.getYInOutput(y1_ + radius_);
            double y2out = spaceMapper.getYInOutput(y1_ - radius_);
            // For example, centre (0,0) with radius 5 under a mapper sending x to x+100 and y to
            // 100-y gives x from 95 to 105 and y from 95 to 105 with no swap; under an identity
            // mapper y1out is 5 and y2out is -5, which the swap reorders.
            if (x1out > x2out) {
                double temp = x1out;
                x1out = x2out;
                x2out = temp;
            }
            if (y1out > y2out) {
                double temp = y1out;
                y1out = y2out;
                y2out = temp;
            }
            double w = x2out - x1out;
            double h = y2out - y1out;
            // Arc sizes equal to the box size round the rectangle into a full ellipse that fills
            // the box.
            g.fillRoundRect(x1out, y1out, w, h, w, h);
        }
    }
    /**
     * The fill colour stays set on the context after the circle is drawn.
     */
    public GCanvas drawCircle(Paint colour, double x1, double y1, double radius) {
        addOperation(new DrawCircleOperation(colour, x1, y1, radius));
        return this;
    }
}
