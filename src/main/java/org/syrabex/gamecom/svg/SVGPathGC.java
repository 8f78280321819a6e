/*
 * Turns SVG path data into a list of drawing commands that can be replayed, then draws them with a
 * fill and a stroke paint. The constructor gives the id, the string and a PathBuilder to the build
 * environment. The builder's peer callbacks wrap each parsed set of numbers in an Element lambda
 * and append it to a linked list in parse order. Each renderTo call applies the transform, then
 * feeds every Element in order to a fresh PathTrackerSG. That tracker carries the current point,
 * subpath start, last control point and last curve kind from one command to the next, and begins
 * its SinglePath on the first drawing command. Both trackers turn arcs into cubic segments through
 * addArc; PathTrackerAWT runs the same commands on a java.awt GeneralPath.
 */
package org.syrabex.gamecom.svg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.QuadCurve2D;

import org.syrabex.gamecom.svgpath.taltavex.packrat.library.ElementsRootBuilderForSVGPath;
import org.syrabex.gamecom.svgpath.taltavex.peg.base.ElementPeer;
import org.syrabex.gamecom.svgpath.taltavex.peg.base.ElementsPatternPeer;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleDoubleLinkedListX;

// CHECKSTYLE:OFF
public class SVGPathGC implements SVGNode {
    private static final String NONE = "none";
    /**
     * The fill and stroke paints are passed, with the stroke width, to a new tracker on every
     * render; the presentation manager decides whether each one is actually painted.
     */
    private final SVGPaint fill_;
    private final SVGPaint stroke_;
    /**
     * The raw path text is kept as given; it is parsed once, in the constructor, and never parsed
     * again on render.
     */
    private final String path_;
    private final String transform_;
    private final String id_;
    /**
     * The parsed commands in parse order, built once and only read afterwards. Every render walks
     * this same list, so rendering twice replays identical commands.
     */
    private final SimpleDoubleLinkedListX.List<Element> elements_;
    private final double strokeWidth_;

    /**
     * Parsing happens here and not in renderTo, so a node whose path text yields no elements still
     * builds and later renders nothing.
     */
    public SVGPathGC(String id, SVGPaint fill, SVGPaint stroke, double strokeWidth, String path, String transform,
                    SVGBuildEnvironment environment) {
        id_ = id;
        fill_ = fill;
        stroke_ = stroke;
        strokeWidth_ = strokeWidth;
        path_ = path;
        transform_ = transform;

        // reset must come before use, because the builder's list field is null until reset creates
        // it; add would fail on a builder that was never reset.
        PathBuilder pathBuilder = new PathBuilder().reset();
        // Every element the builder receives during this call lands in the builder's list;
        // getElements then hands that same list object to this node.
        environment.doBuildPath(id, path, pathBuilder);
        elements_ = pathBuilder.getElements();
    }

    @Override
    public void renderTo(SingleGraphics g, PresentationManager presentation) {
        // The transform is set before any command is applied, so every coordinate in the elements
        // is read in the transformed space.
        presentation.setTransform(transform_);

        // Order matters: each element reads the current point and last control left by the one
        // before it. A new tracker per render starts from (0,0) with no curve recorded, so a
        // leading relative "m 5 5" moves to (5,5).
        SimpleDoubleLinkedListX<Element> current = elements_.getListStart();
        PathTrackerSG pt = new PathTrackerSG(g, presentation, fill_, stroke_, strokeWidth_);
        while (current != null) {
            Element e = current.getLinkRelatedData();
            e.addToPath(pt);
            current = current.getNext();
        }
        // Painting is deferred until every command has been added. Fill is applied before stroke,
        // so the stroke lands on top of the fill.
        pt.renderPath();
    }

    /**
     * Parser peer that turns command callbacks into Elements. Each addOption... method returns a
     * small peer whose value callback captures its numbers in a lambda and appends it. The
     * lengthExtra argument and every end callback are ignored. Each value callback appends exactly
     * one element, so one command letter followed by several coordinate sets yields one element
     * per set.
     */
    static final class PathBuilder implements ElementsRootBuilderForSVGPath, ElementsPatternPeer {
        private SimpleDoubleLinkedListX.List<Element> elements_;

        /**
         * Instances are only created inside this class, and the constructor leaves the list null
         * until reset is called.
         */
        private PathBuilder() {
        }

        public PathBuilder reset() {
            // A new list is created rather than the old one being cleared, so a list already taken
            // with getElements is left untouched.
            elements_ = new SimpleDoubleLinkedListX.List<>();
            return this;
        }

        public SimpleDoubleLinkedListX.List<Element> getElements() {
            return elements_;
        }

        final void add(Element e) {
            // Appends at the end, which keeps the elements in the order the callbacks arrived.
            elements_.add(e);
        }

        @Override
        public ElementsPatternPeer buildElements() {
            // The builder itself also serves as the element-pattern peer, so every element
            // callback appends to this one list.
            return this;
        }

        @Override
        public void end() {
        }

        @Override
        public ElementPeer.MoveAbsolutePatternPeer addOptionMoveAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.MoveAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addAbsolutePairForValues(double xPos, double yPos) {
                    // The lambda captures the two coordinates by value, so the element can be
                    // replayed any number of times on any tracker.
                    add((PathTracker pt) -> {
                        pt.absMoveTo(xPos, yPos);
                    });
                }
            };
        }

        @Override
        public ElementPeer.MoveRelativePatternPeer addOptionMoveRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.MoveRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addRelativePairForValues(double xDelta, double yDelta) {
                    // The deltas are stored as given; they are resolved against the current point
                    // only at render time, when the previous commands are known.
                    add((PathTracker pt) -> {
                        pt.relMoveTo(xDelta, yDelta);
                    });
                }
            };
        }

        @Override
        public ElementPeer.LineToAbsolutePatternPeer addOptionLineToAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.LineToAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addAbsolutePairForValues(double xPos, double yPos) {
                    add((PathTracker pt) -> {
                        pt.absLineTo(xPos, yPos);
                    });
                }
            };
        }

        @Override
        public ElementPeer.LineToRelativePatternPeer addOptionLineToRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.LineToRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addRelativePairForValues(double xDelta, double yDelta) {
                    add((PathTracker pt) -> {
                        pt.relLineTo(xDelta, yDelta);
                    });
                }
            };
        }

        @Override
        public ElementPeer.VerticalAbsolutePatternPeer addOptionVerticalAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.VerticalAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addYPos(double value) {
                    // A vertical line stores just the y value; the x comes from the tracker's
                    // current point when it is replayed.
                    add((PathTracker pt) -> {
                        pt.absVerticalLineTo(value);
                    });
                }
            };
        }

        @Override
        public ElementPeer.VerticalRelativePatternPeer addOptionVerticalRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.VerticalRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addYDelta(double value) {
                    add((PathTracker pt) -> {
                        pt.relVerticalLineTo(value);
                    });
                }
            };
        }

        @Override
        public ElementPeer.HorizontalAbsolutePatternPeer addOptionHorizontalAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.HorizontalAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addXPos(double value) {
                    // A horizontal line stores just the x value; the tracker supplies the current
                    // y.
                    add((PathTracker pt) -> {
                        pt.absHorizontalLineTo(value);
                    });
                }
            };
        }

        @Override
        public ElementPeer.HorizontalRelativePatternPeer addOptionHorizontalRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.HorizontalRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addXDelta(double value) {
                    add((PathTracker pt) -> {
                        pt.relHorizontalLineTo(value);
                    });
                }
            };
        }

        @Override
        public ElementPeer.CurveToAbsolutePatternPeer addOptionCurveToAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.CurveToAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addCubicSetForAbsoluteValues(double controlX1, double controlY1, double controlX2, double controlY2, double endX, double endY) {
                    // All six cubic values are absolute and pass through unchanged.
                    add((PathTracker pt) -> {
                        pt.absCurveTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.CurveToRelativePatternPeer addOptionCurveToRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.CurveToRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addCubicSetForRelativeValues(double controlDeltaX1, double controlDeltaY1, double controlDeltaX2, double controlDeltaY2, double endDeltaX,
                                double endDeltaY) {
                    add((PathTracker pt) -> {
                        pt.relCurveTo(controlDeltaX1, controlDeltaY1, controlDeltaX2, controlDeltaY2, endDeltaX, endDeltaY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.SmoothCurveToAbsolutePatternPeer addOptionSmoothCurveToAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.SmoothCurveToAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addSmoothCubicSetForAbsoluteValues(double controlX2, double controlY2, double endX, double endY) {
                    // Only the second control and end are stored. The first control is reflected
                    // by the tracker at render time, because it depends on the command drawn just
                    // before.
                    add((PathTracker pt) -> {
                        pt.absSmoothCurveTo(controlX2, controlY2, endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.SmoothCurveToRelativePatternPeer addOptionSmoothCurveToRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.SmoothCurveToRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addSmoothCubicSetForRelativeValues(double controlX2, double controlY2, double endX, double endY) {
                    add((PathTracker pt) -> {
                        pt.relSmoothCurveTo(controlX2, controlY2, endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.QuadraticAbsolutePatternPeer addOptionQuadraticAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.QuadraticAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addQuadtraticSetForAbsoluteValues(double controlX1, double controlY1, double endX, double endY) {
                    // The stored control becomes the tracker's last control, which a following
                    // smooth quadratic reflects.
                    add((PathTracker pt) -> {
                        pt.absQuadraticCurveTo(controlX1, controlY1, endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.QuadraticRelativePatternPeer addOptionQuadraticRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.QuadraticRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addQuadtraticSetForRelativeValues(double controlX1, double controlY1, double endX, double endY) {
                    add((PathTracker pt) -> {
                        pt.relQuadtraticCurveTo(controlX1, controlY1, endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.SmoothQuadraticAbsolutePatternPeer addOptionSmoothQuadraticAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.SmoothQuadraticAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addSmoothQuadtraticSetForAbsoluteValues(double endX, double endY) {
                    // A smooth quadratic carries only its end point; its control is derived by the
                    // tracker.
                    add((PathTracker pt) -> {
                        pt.absSmoothQuadraticCurveTo(endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.SmoothQuadraticRelativePatternPeer addOptionSmoothQuadraticRelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.SmoothQuadraticRelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addSmoothQuadtraticSetForRelativeValues(double endX, double endY) {
                    add((PathTracker pt) -> {
                        pt.relSmoothQuadraticCurveTo(endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.EllipticalArcAbsolutePatternPeer addOptionEllipticalArcAbsoluteOfElementForElements(int lengthExtra) {
            return new ElementPeer.EllipticalArcAbsolutePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addArcSetForAbsoluteValues(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, double sweepFlag, double endX,
                                double endY) {
                    // The arc flags travel as doubles; the tracker treats any nonzero value as
                    // true.
                    add((PathTracker pt) -> {
                        pt.absArcTo(xRadius, yRadius, xAxisRotation, largeArcFlag, sweepFlag, endX, endY);
                    });
                }
            };
        }

        @Override
        public ElementPeer.EllipticalArcelativePatternPeer addOptionEllipticalArcelativeOfElementForElements(int lengthExtra) {
            return new ElementPeer.EllipticalArcelativePatternPeer() {
                @Override
                public void end() {
                }

                @Override
                public void addArcSetForRelativeValues(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, double sweepFlag, double endX,
                                double endY) {
                    add((PathTracker pt) -> {
                        // The end values are deltas; relArcTo adds the current point before the
                        // arc is built.
                        pt.relArcTo(xRadius, yRadius, xAxisRotation, largeArcFlag, sweepFlag, endX, endY);
                    });
                }
            };
        }

        @Override
        public void addOptionEndOfElementForElements() {
            // End of an element group appends the shared CLOSE_PATH element instead of a new
            // lambda, since closing needs no arguments.
            add(CLOSE_PATH);
        }
    };

    /**
     * Draws commands onto a SingleGraphics path while carrying state from one command to the next.
     * setCurrentViewPos clears the curve kind, so each curve method must set the kind after
     * calling it. Only cubic ('C') and quadratic ('Q') commands leave a kind that the matching
     * smooth command can reflect.
     */
    private static final class PathTrackerSG implements PathTracker {
        /**
         * The point the last command ended at; relative commands add their deltas to it. It starts
         * at (0,0) for each tracker.
         */
        private double currentX_;
        private double currentY_;
        private SingleGraphics.SinglePath path_;
        private final PresentationManager presentation_;
        private final SVGPaint stroke_;
        private final SVGPaint fill_;
        /**
         * True once beginPath has been called on g_ for the current drawing and renderPath has not
         * yet run.
         */
        private boolean isCurrentPath_ = false;
        private final SingleGraphics g_;
        private final double strokeWidth_;

        public PathTrackerSG(SingleGraphics g, PresentationManager presentation, SVGPaint fill, SVGPaint stroke, double strokeWidth) {
            g_ = g;
            presentation_ = presentation;
            fill_ = fill;
            stroke_ = stroke;
            strokeWidth_ = strokeWidth;
        }

        /**
         * The path is begun lazily on the first drawing command, so an element list with no
         * drawing commands never calls beginPath, and renderPath then paints nothing.
         */
        public SingleGraphics.SinglePath getContextForPath() {
            if (!isCurrentPath_) {
                path_ = g_.beginPath();
                isCurrentPath_ = true;
            }
            return path_;
        }

        /**
         * Every drawing method calls this once it has drawn, so the next relative command starts
         * from the point just reached. It clears the recorded curve kind; the curve methods set it
         * again right after.
         */
        public void setCurrentViewPos(double x, double y) {
            currentX_ = x;
            currentY_ = y;
            lastCurveKind_ = 0;
        }

        /**
         * Paints only when a path was begun. Fill runs when setAndCheckFill returns true, and
         * stroke when setAndCheckStroke accepts the paint and width. Resetting the flag makes any
         * later drawing command begin a fresh path.
         */
        public void renderPath() {
            if (isCurrentPath_) {
                boolean renderedSomething = false;
                if (presentation_.setAndCheckFill(fill_)) {
                    path_.fill();
                    renderedSomething = true;
                }
                if (presentation_.setAndCheckStroke(stroke_, strokeWidth_)) {
                    path_.stroke();
                    renderedSomething = true;
                }
                isCurrentPath_ = false;
            }
        }

        @Override
        public void closePath() {
            // Closing moves the current point back to where the subpath began. After "M 10 10 l 5
            // 0 z", a following "l 0 5" draws to (10,15), not to (15,15).
            path_.closePath();
            setCurrentViewPos(subpathStartX_, subpathStartY_);
        }

        @Override
        public void absMoveTo(double x, double y) {
            // Besides moving the pen, a move records the start point that closePath later returns
            // to.
            getContextForPath().moveTo(x, y);
            setCurrentViewPos(x, y);
            subpathStartX_ = x;
            subpathStartY_ = y;
        }
        @Override
        public void relMoveTo(double deltaX, double deltaY) {
            // The move target is resolved against the current point, then handled as an absolute
            // move, which also records it as the new subpath start.
            absMoveTo(currentX_ + deltaX, currentY_ + deltaY);
        }
        @Override
        public void absVerticalLineTo(double y) {
            // A vertical line keeps the current x. From (3,4), "V 9" draws to (3,9).
            getContextForPath().lineTo(currentX_, y);
            setCurrentViewPos(currentX_, y);
        }
        @Override
        public void relVerticalLineTo(double deltaY) {
            absVerticalLineTo(currentY_ + deltaY);
        }
        @Override
        public void absHorizontalLineTo(double x) {
            // A horizontal line keeps the current y. From (3,4), "H 7" draws to (7,4).
            getContextForPath().lineTo(x, currentY_);
            setCurrentViewPos(x, currentY_);
        }
        @Override
        public void relHorizontalLineTo(double deltaX) {
            absHorizontalLineTo(currentX_ + deltaX);
        }
        @Override
        public void absLineTo(double x, double y) {
            // Plain lines end any curve run: setCurrentViewPos clears the curve kind, so a
            // following smooth command does not reflect an older control point.
            getContextForPath().lineTo(x, y);
            setCurrentViewPos(x, y);
        }
        @Override
        public void relLineTo(double deltaX, double deltaY) {
            absLineTo(currentX_ + deltaX, currentY_ + deltaY);
        }

        @Override
        public void absCurveTo(double controlX1, double controlY1, double controlX2, double controlY2, double endX, double endY) {
            // bezierCurveTo takes both controls and the end; the start is the path's current
            // point.
            getContextForPath().bezierCurveTo(controlX1, controlY1, controlX2, controlY2, endX, endY);

            lastControl2X_ = controlX2;
            lastControl2Y_ = controlY2;

            setCurrentViewPos(endX, endY);
            // The kind is set after setCurrentViewPos because that call clears it; setting it
            // earlier would leave a following S command with no reflection.
            lastCurveKind_ = 'C';
        }

        /**
         * These fields are read by the smooth commands. lastCurveKind_ starts as the zero char,
         * which matches neither 'C' nor 'Q'.
         */
        private double lastControl2X_;
        private double lastControl2Y_;
        private char lastCurveKind_;
        private double subpathStartX_;
        private double subpathStartY_;

        @Override
        public void relQuadtraticCurveTo(double controlDeltaX2, double controlDeltaY2, double endDeltaX, double endDeltaY) {
            double x = currentX_;
            double y = currentY_;
            // All deltas are added to the same start point, read before the absolute call moves
            // the current point.
            absQuadraticCurveTo(x + controlDeltaX2, y + controlDeltaY2, x + endDeltaX, y + endDeltaY);
        }

        @Override
        public void absQuadraticCurveTo(double controlX2, double controlY2, double endX, double endY) {
            // From current point (2,2), control (4,6) and end (8,2), this draws a quadratic curve
            // whose top reaches y = 4.
            getContextForPath().quadCurveTo(controlX2, controlY2, endX, endY);

            // The quadratic control goes into the same fields as a cubic second control; the
            // recorded curve kind decides which smooth command reflects it.
            lastControl2X_ = controlX2;
            lastControl2Y_ = controlY2;

            setCurrentViewPos(endX, endY);
            lastCurveKind_ = 'Q';
        }

        @Override
        public void relCurveTo(double controlDeltaX1, double controlDeltaY1, double controlDeltaX2, double controlDeltaY2, double endDeltaX,
                        double endDeltaY) {
            double x = currentX_;
            double y = currentY_;
            // Each of the three relative points is offset from the start point (x, y), not from
            // the previous control point.
            absCurveTo(x + controlDeltaX1, y + controlDeltaY1, x + controlDeltaX2, y + controlDeltaY2, x + endDeltaX, y + endDeltaY);
        }

        @Override
        public void absSmoothCurveTo(double controlX2, double controlY2, double endX, double endY) {
            // first control point is the reflection of the previous second control point
            double diffX = lastCurveKind_ == 'C' ? currentX_ - lastControl2X_ : 0;
            double diffY = lastCurveKind_ == 'C' ? currentY_ - lastControl2Y_ : 0;
            // Example: current point (10,10) and previous control (6,8) give diff (4,2) and first
            // control (14,12). When the previous command was not a cubic, the first control is
            // the current point.
            double controlX1 = currentX_ + diffX;
            double controlY1 = currentY_ + diffY;
            // The smooth curve goes through absCurveTo, which records 'C' and its second control,
            // so a chain of S commands keeps reflecting.
            absCurveTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
        }

        @Override
        public void relSmoothCurveTo(double controlDeltaX2, double controlDeltaY2, double endDeltaX, double endDeltaY) {
            double x = currentX_;
            double y = currentY_;
            // Only the second control and end are relative here; the first control is reflected
            // from the same current point inside absSmoothCurveTo.
            absSmoothCurveTo(x + controlDeltaX2, y + controlDeltaY2, x + endDeltaX, y + endDeltaY);
        }

        @Override
        public void absArcTo(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, // NOSONAR
                        double sweepFlag, double endX, double endY) {
            // The arc starts at the current point. addArc draws through this tracker's absCurveTo,
            // so afterwards the current point sits on the arc end and the curve kind is 'C'. When
            // the start equals the end, nothing is drawn and the state stays as it was.
            addArc(this, currentX_, currentY_, xRadius, yRadius, xAxisRotation, largeArcFlag != 0, sweepFlag != 0, endX, endY);
        }

        @Override
        public void relArcTo(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, // NOSONAR
                        double sweepFlag, double endDeltaX, double endDeltaY) {
            // Only the end is relative; the radii and rotation are used unchanged.
            absArcTo(xRadius, yRadius, xAxisRotation, largeArcFlag, sweepFlag, currentX_ + endDeltaX, currentY_ + endDeltaY);
        }

        @Override
        public void absSmoothQuadraticCurveTo(double endX, double endY) {
            // The control point is the reflection of the previous one, as for the smooth cubic.
            boolean afterQuadratic = lastCurveKind_ == 'Q';
            // From current point (10,10) after a quadratic whose control was (6,8), the new
            // control is (14,12). After any other command, the control is the current point
            // itself.
            absQuadraticCurveTo(afterQuadratic ? 2 * currentX_ - lastControl2X_ : currentX_,
                            afterQuadratic ? 2 * currentY_ - lastControl2Y_ : currentY_, endX, endY);
        }

        @Override
        public void relSmoothQuadraticCurveTo(double endDeltaX, double endDeltaY) {
            // The delta is resolved to an absolute end, and the control is then derived from the
            // same current point.
            absSmoothQuadraticCurveTo(currentX_ + endDeltaX, currentY_ + endDeltaY);
        }

    }

    /**
     * Performs the same commands on one GeneralPath created in the constructor, painting with
     * string paints through PresentationManagerAWT. It keeps no curve kind, so the smooth commands
     * reflect whatever control a cubic or quadratic command stored last. Before any curve, that
     * stored control is (0,0).
     */
    private static final class PathTrackerAWT implements PathTracker {
        private double currentX_;
        private double currentY_;
        private final Graphics2D g_;
        private final PresentationManagerAWT presentation_;
        private final String stroke_;
        private final String fill_;
        @SuppressWarnings("unused") private boolean isCurrentPath_ = false;
        private final GeneralPath generalPath_;

        public PathTrackerAWT(Graphics2D g, PresentationManagerAWT presentation, String fill, String stroke) {
            g_ = g;
            presentation_ = presentation;
            fill_ = fill;
            stroke_ = stroke;
            // One GeneralPath per tracker collects every subpath; renderPath paints it as a single
            // shape.
            generalPath_ = new GeneralPath();
        }

        @Override
        public void absArcTo(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, // NOSONAR
                        double sweepFlag, double endX, double endY) {
            // Arc conversion is shared with the other tracker; the segments arrive through this
            // class's absCurveTo.
            addArc(this, currentX_, currentY_, xRadius, yRadius, xAxisRotation, largeArcFlag != 0, sweepFlag != 0, endX, endY);
        }

        @Override
        public void relArcTo(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, // NOSONAR
                        double sweepFlag, double endDeltaX, double endDeltaY) {
            absArcTo(xRadius, yRadius, xAxisRotation, largeArcFlag, sweepFlag, currentX_ + endDeltaX, currentY_ + endDeltaY);
        }

        @Override
        public void absSmoothQuadraticCurveTo(double endX, double endY) {
            // The control point is the reflection of the previous one, as for the smooth cubic.
            absQuadraticCurveTo(2 * currentX_ - lastControl2X_, 2 * currentY_ - lastControl2Y_, endX, endY);
        }

        @Override
        public void relSmoothQuadraticCurveTo(double endDeltaX, double endDeltaY) {
            absSmoothQuadraticCurveTo(currentX_ + endDeltaX, currentY_ + endDeltaY);
        }

        /**
         * Only the position is updated here; the stored control point is left as it was.
         */
        public void setCurrentViewPos(double x, double y) {
            currentX_ = x;
            currentY_ = y;
        }

        public void renderPath() {
            boolean renderedSomething = false;
            // The fill check runs first, then the stroke check, so a drawn outline lands over the
            // fill.
            if (presentation_.setAndCheckPaint(fill_)) {
                g_.fill(generalPath_);
                renderedSomething = true;
            }
            if (presentation_.setAndCheckPaint(stroke_)) {
                g_.draw(generalPath_);
                renderedSomething = true;
            }
            // When neither paint is accepted, the shape is still filled in black. If both checks
            // return false, the result is a solid black shape.
            if (!renderedSomething) {
                g_.setPaint(Color.BLACK);
                g_.fill(generalPath_);
            }
        }

        @Override
        public void closePath() {
            // Only the GeneralPath is closed; the current point stays at the last drawn end.
            generalPath_.closePath();
        }

        @Override
        public void absMoveTo(double x, double y) {
            // Each move starts a new subpath inside the same GeneralPath.
            generalPath_.moveTo(x, y);
            setCurrentViewPos(x, y);
        }
        @Override
        public void relMoveTo(double deltaX, double deltaY) {
            absMoveTo(currentX_ + deltaX, currentY_ + deltaY);
        }
        @Override
        public void absVerticalLineTo(double y) {
            generalPath_.lineTo(currentX_, y);
            setCurrentViewPos(currentX_, y);
        }
        @Override
        public void relVerticalLineTo(double deltaY) {
            absVerticalLineTo(currentY_ + deltaY);
        }
        @Override
        public void absHorizontalLineTo(double x) {
            generalPath_.lineTo(x, currentY_);
            setCurrentViewPos(x, currentY_);
        }
        @Override
        public void relHorizontalLineTo(double deltaX) {
            absHorizontalLineTo(currentX_ + deltaX);
        }
        @Override
        public void absLineTo(double x, double y) {
            generalPath_.lineTo(x, y);
            setCurrentViewPos(x, y);
        }
        @Override
        public void relLineTo(double deltaX, double deltaY) {
            absLineTo(currentX_ + deltaX, currentY_ + deltaY);
        }

        @Override
        public void absCurveTo(double controlX1, double controlY1, double controlX2, double controlY2, double endX, double endY) {
            // The curve starts at the current point, which matches the end of the previous
            // segment.
            CubicCurve2D.Double curve = new CubicCurve2D.Double(currentX_, currentY_, controlX1, controlY1, controlX2, controlY2, endX, endY);
            // With connect set to true, append turns the curve's own initial moveTo into a lineTo,
            // so the curve stays in the current subpath instead of opening a new one.
            generalPath_.append(curve, true);

            lastControl2X_ = controlX2;
            lastControl2Y_ = controlY2;

            setCurrentViewPos(endX, endY);
        }

        /**
         * The second control of the last cubic or quadratic, read later by both smooth commands.
         */
        private double lastControl2X_;
        private double lastControl2Y_;

        @Override
        public void relCurveTo(double controlDeltaX1, double controlDeltaY1, double controlDeltaX2, double controlDeltaY2, double endDeltaX,
                        double endDeltaY) {
            double x = currentX_;
            double y = currentY_;
            absCurveTo(x + controlDeltaX1, y + controlDeltaY1, x + controlDeltaX2, y + controlDeltaY2, x + endDeltaX, y + endDeltaY);
        }

        @Override
        public void absSmoothCurveTo(double controlX2, double controlY2, double endX, double endY) {
            // first control point is the reflection of the previous second control point
            double diffX = currentX_ - lastControl2X_;
            double diffY = currentY_ - lastControl2Y_;
            double controlX1 = currentX_ + diffX;
            double controlY1 = currentY_ + diffY;
            absCurveTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
        }

        @Override
        public void relSmoothCurveTo(double controlDeltaX2, double controlDeltaY2, double endDeltaX, double endDeltaY) {
            double x = currentX_;
            double y = currentY_;
            absSmoothCurveTo(x + controlDeltaX2, y + controlDeltaY2, x + endDeltaX, y + endDeltaY);
        }


        @Override
        public void relQuadtraticCurveTo(double controlDeltaX2, double controlDeltaY2, double endDeltaX, double endDeltaY) {
            double x = currentX_;
            double y = currentY_;
            // All deltas are measured from the point where this command starts.
            absQuadraticCurveTo(x + controlDeltaX2, y + controlDeltaY2, x + endDeltaX, y + endDeltaY);
        }

        @Override
        public void absQuadraticCurveTo(double controlX2,
                double controlY2,
                double endX,
                double endY) {
            double diffX = currentX_ - lastControl2X_;
            double diffY = currentY_ - lastControl2Y_;
            double controlX1 = currentX_ + diffX;
            double controlY1 = currentY_ + diffY;

            // The quadratic starts at the current point, and append with true keeps it joined to
            // the current subpath.
            QuadCurve2D.Double curve = new QuadCurve2D.Double(currentX_, currentY_, controlX2, controlY2, endX, endY);
            generalPath_.append(curve, true);

            // Storing the control lets a following smooth quadratic or smooth cubic reflect it.
            lastControl2X_ = controlX2;
            lastControl2Y_ = controlY2;

            setCurrentViewPos(endX, endY);
        }

    }

    /**
     * One shared element serves every close command; it holds no state, so reusing it across nodes
     * and renders is harmless.
     */
    private static final Element CLOSE_PATH = (PathTracker pt) -> {
        pt.closePath();
    };

    /**
     * A single recorded command. It is applied to a tracker only at render time, so the same list
     * can be replayed on either tracker.
     */
    interface Element {
        public void addToPath(PathTracker pt);
    }

    /**
     * One method per SVG path command in absolute and relative form. Implementations resolve a
     * relative form by adding the current point, then calling the absolute form.
     */
    interface PathTracker {
        public void relCurveTo(double controlDeltaX1, double controlDeltaY1, double controlDeltaX2, double controlDeltaY2, double endDeltaX, double endDeltaY);

        public void absArcTo(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, double sweepFlag, double endX, double endY);

        public void relSmoothCurveTo(double controlDeltaX2, double controlDeltaY2, double endDeltaX, double endDeltaY);

        public void relQuadtraticCurveTo(double controlDeltaX2, double controlDeltaY2, double endDeltaX, double endDeltaY);

        public void absCurveTo(double controlX1, double controlY1, double controlX2, double controlY2, double endX, double endY);

        public void absMoveTo(double x, double y);

        public void relMoveTo(double x, double y);

        public void absLineTo(double x, double y);

        public void relLineTo(double x, double y);

        public void absVerticalLineTo(double y);

        public void relVerticalLineTo(double y);

        public void relHorizontalLineTo(double x);

        public void absHorizontalLineTo(double x);


        public void absSmoothCurveTo(double controlX2, double controlY2, double endX, double endY);

        public void absQuadraticCurveTo(double controlX2, double controlY2, double endX, double endY);

        public void relArcTo(double xRadius, double yRadius, double xAxisRotation, double largeArcFlag, double sweepFlag, double endDeltaX, double endDeltaY);

        public void absSmoothQuadraticCurveTo(double endX, double endY);

        public void relSmoothQuadraticCurveTo(double endDeltaX, double endDeltaY);

        public void closePath();
    }

    /**
     * Adds an SVG elliptical arc from (startX, startY) to (endX, endY) as cubic curves, a quarter
     * turn or less each. The ellipse centre is worked out from the end points, the radii (grown
     * when too small to reach) and the two flags. Zero radii give a straight line.
     */
    static void addArc(PathTracker pt, double startX, double startY, double xRadius, double yRadius, double xAxisRotation,
                    boolean largeArc, boolean sweep, double endX, double endY) {
        // Per the SVG arc rules, an arc ending where it starts draws nothing, and the current
        // point is already at that end.
        if (startX == endX && startY == endY) {
            return;
        }
        // The sign of a radius is ignored, so -5 is treated as 5.
        double rx = Math.abs(xRadius);
        double ry = Math.abs(yRadius);
        // A zero radius cannot describe an ellipse, so the arc becomes a straight line to the end.
        if (rx == 0 || ry == 0) {
            pt.absLineTo(endX, endY);
            return;
        }
        // xAxisRotation arrives in degrees; cos and sin of it rotate points between the page axes
        // and the ellipse axes.
        double phi = Math.toRadians(xAxisRotation);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        // The start point in the ellipse's own axes, relative to the chord's midpoint.
        double dx2 = (startX - endX) / 2;
        double dy2 = (startY - endY) / 2;
        double x1p = cos * dx2 + sin * dy2;
        double y1p = -sin * dx2 + cos * dy2;
        // lambda > 1 means the radii are too small to span the chord. From (0,0) to (10,0) with
        // radii 1 and no rotation, x1p = -5 and y1p = 0, so lambda = 25 and both radii grow by
        // sqrt(25) to 5.
        double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        // The denominator is zero only when x1p and y1p are both zero, which needs start equal to
        // end, a case already returned above. The max with 0 stops a slightly negative quotient
        // after radius scaling from turning into NaN under sqrt.
        double numerator = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
        double denominator = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
        // Of the two possible centres, the flags choose the side: when largeArc equals sweep the
        // sign flips. In the 10-unit example the numerator is 0, so the centre is the chord
        // midpoint (5,0).
        double coefficient = Math.sqrt(Math.max(0, numerator / denominator)) * ((largeArc == sweep) ? -1 : 1);
        double cxp = coefficient * rx * y1p / ry;
        double cyp = -coefficient * ry * x1p / rx;
        // The centre found in ellipse axes is rotated back to page axes and shifted by the chord
        // midpoint.
        double cx = cos * cxp - sin * cyp + (startX + endX) / 2;
        double cy = sin * cxp + cos * cyp + (startY + endY) / 2;
        // u and v point from the centre to the start and to the end, scaled onto the unit circle.
        double ux = (x1p - cxp) / rx;
        double uy = (y1p - cyp) / ry;
        double vx = (-x1p - cxp) / rx;
        double vy = (-y1p - cyp) / ry;
        double theta = Math.atan2(uy, ux);
        // The signed angle from u to v comes from atan2 of their cross and dot products, giving a
        // value between -pi and pi.
        double deltaTheta = Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
        // The sign is made to match sweep: sweep true needs a positive turn. For example, -pi/2
        // with sweep set becomes 3pi/2, taking the long way round.
        if (!sweep && deltaTheta > 0) {
            deltaTheta -= 2 * Math.PI;
        } else if (sweep && deltaTheta < 0) {
            deltaTheta += 2 * Math.PI;
        }
        // There is one segment per quarter turn or part of one: pi gives 2 and 3pi/2 gives 3. The
        // 1e-9 stops an angle of exactly pi/2, nudged up by rounding, from becoming 2 segments.
        int segments = (int) Math.ceil(Math.abs(deltaTheta) / (Math.PI / 2) - 1e-9);
        double step = deltaTheta / segments;
        // This is the control-arm length for a cubic matching a unit-circle arc of angle step. For
        // a quarter turn, tan(pi/8) is about 0.4142, so k is about 0.5523.
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        for (int i = 0; i < segments; i++) {
            double t1 = theta + i * step;
            double t2 = t1 + step;
            // Each control lies on the tangent at a segment end point, k along from it: forward
            // from t1 and backward from t2.
            double c1x = Math.cos(t1) - k * Math.sin(t1);
            double c1y = Math.sin(t1) + k * Math.cos(t1);
            double c2x = Math.cos(t2) + k * Math.sin(t2);
            double c2y = Math.sin(t2) - k * Math.cos(t2);
            // The last point is the given end, so rounding does not move it.
            double px = (i == segments - 1) ? endX : cx + rx * Math.cos(t2) * cos - ry * Math.sin(t2) * sin;
            double py = (i == segments - 1) ? endY : cy + rx * Math.cos(t2) * sin + ry * Math.sin(t2) * cos;
            // Unit-circle points are scaled by rx and ry, rotated by the axis rotation and shifted
            // to the centre. Each call moves the tracker's current point to the segment end.
            pt.absCurveTo(cx + rx * c1x * cos - ry * c1y * sin, cy + rx * c1x * sin + ry * c1y * cos,
                            cx + rx * c2x * cos - ry * c2y * sin, cy + rx * c2x * sin + ry * c2y * cos, px, py);
        }
    }
}
// CHECKSTYLE:ON
