/*
 * Describes a selected canvas region that can be walked point by point and erased. A selector's
 * targetSelect first asks the Target for an iterator sized to the region's box, then feeds it
 * every integer point of that box row by row, lowest y first, with a flag saying whether the point
 * lies inside the selection. clearTo reports the region's axis-aligned box to the operation
 * environment through saveBetween before it clears pixels on the graphics context. RectangleSelect
 * walks and clears a plain integer rectangle. RotateRectangleSelect works from a rectangle turned
 * about its centre: it walks the rectangle's integer bounding box and tests each point against the
 * unturned shape.
 */
package onion.fx.freepane;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.transform.Affine;

import onion.fx.FXDirectCanvasOperation;

public interface FXSelectOperation
{
    /**
     * Receives each point of a selection area, for searching hits, colorizing results etc.
     *
     */
    public static interface SelectAreaIterator
    {
        /**
         * Called once for each point of the selection area, row by row.
         *
         * The boolean value tells if the point lies inside the selection; for a plain rectangle
         * selection it is always 'true'.
         *
         * The selector does the stepping for the 'target' and the target decides how to use the info.
         *
         *
         * @param selectOperationX x position of the point
         * @param selectOperationY y position of the point
         * @param isHit true if the point is inside the selection
         */
        void nextPoint(final int selectOperationX, final int selectOperationY, final boolean isHit);

    }

    public static interface Target
    {
        /**
         * Called once per targetSelect, before any point is sent. Both selectors pass the walked
         * box width first and its height second.
         */
        SelectAreaIterator createArea(final int width1, final int width2);
    }


    void targetSelect(final Target target);

    void clearTo(final GraphicsContext graphicsContext, final FXDirectCanvasOperation.OperationEnvironment operationEnvironment);

    public final static class RectangleSelect implements FXSelectOperation
    {
        private final int x_;
        private final int y_;

        private final int width_;
        private final int height_;

        public RectangleSelect(int view0X, int view0Y, int widthPixel, int heightPixel)
        {
            x_ = view0X;
            y_ = view0Y;
            width_ = widthPixel;
            height_ = heightPixel;
        }

        @Override
        public void clearTo(final GraphicsContext graphicsContext, final FXDirectCanvasOperation.OperationEnvironment operationEnvironment)
        {
            // The right and bottom edges are exclusive: x 2 with width 3 passes the span 2 to 5,
            // which matches the pixels that clearRect wipes.
            double x1 = x_;
            double x2 = width_ + x1;
            double y1 = y_;
            double y2 = height_ + y1;
            operationEnvironment.saveBetween(x1, y1, x2, y2);

            graphicsContext.clearRect(x_, y_, width_, height_);
        }

        @Override
        public void targetSelect(final Target target)
        {
            // The iterator is still created when width or height is zero or negative, but the
            // loops below then make no nextPoint call.
            SelectAreaIterator areaIterator = target.createArea(width_, height_);
            int aY = y_;
            // The loop counters only count down rows and columns, while aX and aY carry the
            // coordinates. For x 2, y 3, width 2 and height 1, the calls are (2,3) and then (3,3).
            for (int yIt = height_; yIt > 0; --yIt)
            {
                int aX = x_;
                for (int xIt = width_; xIt > 0; --xIt)
                {
                    areaIterator.nextPoint(aX, aY, true);
                    ++aX;
                }

                ++aY;
            }
        }

    }

    /**
     * A rectangle given in unturned coordinates and turned by an angle about its centre. The
     * integer bounding box of the turned shape is fixed at construction.
     */
    public final static class RotateRectangleSelect implements FXSelectOperation
    {
        private final double x_;
        private final double y_;

        private final double width_;
        private final double height_;

        private final double rotationAngleInRadians_;

        private final double pivotX_;
        private final double pivotY_;

        /**
         * The integer box enclosing the turned rectangle, computed once in the constructor and
         * used by both clearTo and targetSelect.
         */
        private final int boundsX_;
        private final int boundsY_;
        private final int boundsWidth_;
        private final int boundsHeight_;

        private final static double quadMaxD(double a1st, double a2nd, double a3rd, double a4th)
        {
            return quadMax(a1st, a2nd, a3rd, a4th);
        }

        /**
         * Once a1st beats a2nd but not a3rd, a3rd is already at least as large as the first two,
         * so only a3rd and a4th remain to compare. On ties the later argument wins.
         */
        private final static double quadMax(double a1st, double a2nd, double a3rd, double a4th)
        {
            if (a1st > a2nd)
            {
                if (a1st > a3rd)
                {
                    return (a1st > a4th) ? a1st : a4th;
                }
            }

            else
            {
                if (a2nd > a3rd)
                {
                    return (a2nd > a4th) ? a2nd : a4th;
                }
            }

            return (a3rd > a4th) ? a3rd : a4th;
        }

        private final static double quadMin(double a1st, double a2nd, double a3rd, double a4th)
        {

            if (a1st < a2nd)
            {
                if (a1st < a3rd)
                {
                    return (a1st < a4th) ? a1st : a4th;
                }
            }
            else
            {
                if (a2nd < a3rd)
                {
                    return (a2nd < a4th) ? a2nd : a4th;
                }
            }

            return (a3rd < a4th) ? a3rd : a4th;
        }

        public RotateRectangleSelect(double x, double y, double width, double height, double screenNormalizedRotationAngleInRadians)
        {
            x_ = x;
            y_ = y;
            width_ = width;
            height_ = height;

            // The pivot is the rectangle centre, and the corners below are taken relative to it,
            // so the rotation turns them about the centre.
            pivotX_ = x + width / 2.0d;
            pivotY_ = y + height / 2.0d;
            rotationAngleInRadians_ = screenNormalizedRotationAngleInRadians;

            final double cosineAngle = Math.cos(screenNormalizedRotationAngleInRadians);
            final double sinusAngle = Math.sin(screenNormalizedRotationAngleInRadians);

            final double lineLeftOrigoX = -width / 2.0d;
            final double linePointLeftOrigoY = -height / 2.0d;

            final double lineToRightOrigoX = width / 2.0d;
            final double lineToRightOrigoY = height / 2.0d;

            //
            //  now rotations is as follows
            //  xnew = cos a * xold - sin a * yold
            //  ynew = sin a * xold + cos a * yold
            //

            final double rotateLeftTopPointX = (cosineAngle * lineLeftOrigoX) - (sinusAngle * linePointLeftOrigoY);
            final double rotateLeftTopPointY = (sinusAngle * lineLeftOrigoX) + (cosineAngle * linePointLeftOrigoY);

            final double rotateRightTopPointX = (cosineAngle * lineToRightOrigoX) - (sinusAngle * linePointLeftOrigoY);
            final double rotateRightTopPointY = (sinusAngle * lineToRightOrigoX) + (cosineAngle * linePointLeftOrigoY);

            final double rotateRightBottomPointX = (cosineAngle * lineToRightOrigoX) - (sinusAngle * lineToRightOrigoY);
            final double rotateRightBottomPointY = (sinusAngle * lineToRightOrigoX) + (cosineAngle * lineToRightOrigoY);

            final double rotateLeftBottomPointX = (cosineAngle * lineLeftOrigoX) - (sinusAngle * lineToRightOrigoY);
            final double rotateLeftBottomPointY = (sinusAngle * lineLeftOrigoX) + (cosineAngle * lineToRightOrigoY);

            // The rectangle is symmetric about its centre, so the largest x and y offsets of the
            // turned corners are also the negated smallest ones, and the pivot plus or minus them
            // spans the whole shape. Example: x 0, y 0, width 4, height 2 and angle pi/2 give maxX
            // 1 and maxY 2, so the box runs from (1,-1) to (3,3). That gives bounds x 1, y -1,
            // width 2, height 4.
            final double maxXVector = quadMaxD(rotateLeftTopPointX,
                                               rotateRightTopPointX,
                                               rotateRightBottomPointX,
                                               rotateLeftBottomPointX);

            final double  maxYVector = quadMaxD(rotateLeftTopPointY,
                                                rotateRightTopPointY,
                                                rotateRightBottomPointY,
                                                rotateLeftBottomPointY);

            final double topX = pivotX_ - maxXVector;
            final double topY = pivotY_ - maxYVector;

            final double bottomX = pivotX_ + maxXVector;
            final double bottomY = pivotY_ + maxYVector;

            // The origin is rounded down and the far edge up, so the integer box covers the
            // whole rotated shape. Width and height run from the rounded origin.
            boundsX_ = (int) Math.floor(topX);
            boundsY_ = (int) Math.floor(topY);

            boundsWidth_ = (int) Math.ceil(bottomX) - boundsX_;
            boundsHeight_ = (int) Math.ceil(bottomY) - boundsY_;
        }

        @Override
        public void clearTo(final GraphicsContext graphicsContext, final FXDirectCanvasOperation.OperationEnvironment operationEnvironment)
        {
            final Affine rotateAffiness = new Affine();

            double left = boundsX_;
            double right = boundsWidth_ + left;
            double bottom = boundsY_;
            double top = boundsHeight_ + bottom;

            // The saved span is the whole integer bounding box, since the turned clear can touch
            // any part of it.
            operationEnvironment.saveBetween(left, bottom, right, top);

            // Affine.appendRotation takes degrees about the given pivot, hence the conversion.
            rotateAffiness.appendRotation(Math.toDegrees(rotationAngleInRadians_), pivotX_, pivotY_);

            // save and restore keep the rotation from leaking into later drawing. setTransform
            // replaces the context's current transform for the clear rather than combining with
            // it.
            graphicsContext.save();
            graphicsContext.setTransform(rotateAffiness);
            graphicsContext.clearRect(x_, y_, width_, height_);
            graphicsContext.restore();
        }

        @Override
        public void targetSelect(final Target target)
        {
            // Each box point is turned back by the negative angle. It is a hit when its unturned
            // offset lies strictly inside the half width and half height.
            final double invertedScreenRotationAngle = -rotationAngleInRadians_;

            final double sinuInvert = Math.sin(invertedScreenRotationAngle);
            final double cosineInvert = Math.cos(invertedScreenRotationAngle);

            SelectAreaIterator areaIterator = target.createArea(boundsWidth_, boundsHeight_);
            int fromY = boundsY_;
            // Offsets start at minus half the box size with integer division, so a height of 4
            // gives offsets -2 to 1 and a height of 3 gives -1 to 1.
            int invertFromY = -boundsHeight_ / 2;

            // These are the half width and half height of the unturned rectangle.
            final double invertOrigoX = pivotX_ - x_;
            final double invertOrigoY = pivotY_ - y_;

            int totalIncludedz = 0;

            for (int yIt = boundsHeight_; yIt > 0; --yIt)
            {
                int fromX = boundsX_;
                int invertFromX = -boundsWidth_ / 2;

                // The y terms of the inverse rotation depend only on the row, so they are computed
                // once per row.
                double cosinusYPoint = cosineInvert * invertFromY;
                double sinusYPoint = sinuInvert * invertFromY;

                for (int xIt = boundsWidth_; xIt > 0; --xIt)
                {
                    double invertPointX = (cosineInvert * invertFromX) - sinusYPoint;
                    double invertPointY = (sinuInvert * invertFromX) + cosinusYPoint;

                    // The comparisons are strict, so points on an edge are excluded. With the
                    // example box, offset (0,-1) turns back to about (-1,0), inside half sizes 2
                    // and 1, so it is a hit. Offset (-1,-2) turns to about (-2,1), on the edge, so
                    // it is not.
                    boolean posIncluded = invertPointX > -invertOrigoX &&
                                          invertPointX < invertOrigoX &&
                                          invertPointY > -invertOrigoY &&
                                          invertPointY < invertOrigoY;

                    // Points are reported in canvas coordinates, not as offsets.
                    areaIterator.nextPoint(fromX, fromY, posIncluded);
                    ++fromX;
                    ++invertFromX;

                }

                ++fromY;
                ++invertFromY;
            }
        }
    }
}
