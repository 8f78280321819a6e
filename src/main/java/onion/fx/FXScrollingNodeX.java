/*
 * Shows a node as a scrollable world inside a clipped viewport, with two inline scroll bars laid
 * over an anchor pane. Each bar's range holds the world bounds on one axis, and its value window
 * holds the visible part, so the bars record the scroll position. The viewport follows by giving
 * the node negative layout offsets. Bar changes from outside reach the viewport through value
 * watchers, while scrollToFX moves the bars itself with this object as source. Mouse, context-menu
 * and drag positions become world coordinates by adding the bars' minimum values, and relayouts
 * fit the value windows to the panel and run one deferred action.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.base.OCursor;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.fx.event.FXScrollBarValueWatcher;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.general.OBounded;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class FXScrollingNodeX implements OBounded, FXScrollBarValueWatcher.ScrollBarEventSource {
    private final Node node_;
    private final boolean initialised_ = false;
    private final boolean rebuildOffscreen_ = true;
    private final FXInlineScrollBar verticalBar_;
    private final FXInlineScrollBar horizontalBar_;
    private final ScrollPaneViewport scrollPane_;
    private final AnchorPane containerPanel_;
    private double horizontalMargin_ = 0;
    private double verticalMargin_ = 0;
    /**
     * Single pending action that doLayoutFX runs once the panel has a positive size; a newer
     * deferral replaces an older one.
     */
    private SimpleAction newLayoutActionMaybeNull_;
    /**
     * Disables the container and both bars in one call.
     */
    public void setDisableFX(boolean disable)
    {
        containerPanel_.setDisable(disable);
        verticalBar_.setDisableFX(disable);
        horizontalBar_.setDisableFX(disable);
    }

    public FXScrollingNodeX(
            Node node,
            double initialWidth,
            double initialHeight,
            final FXElementTarget target
    )
    {
        node_ = node;

        double boundsMinX = 0;
        double boundsMaxX = initialWidth;
        double boundsMinY = 0;
        double boundsMaxY = initialHeight;

        // The bars start with ranges 0..initialHeight and 0..initialWidth; doLayoutFX later resets
        // their value extents from the panel size.
        verticalBar_ = new FXInlineScrollBar()
                .setRangeAsVertical(0, boundsMaxY)
                .setValueVertical(10,20);
        horizontalBar_ = new FXInlineScrollBar()
                .setRangeAsHorizontal(0, boundsMaxX)
                .setValueHorizontal(10,20);
        final AnchorPane panel = containerPanel_ = new AnchorPane();
        // The container is focus-traversable and takes focus on mouse press, so the handlers set
        // through setOnKeyPressed and the other key setters receive keys after a click in the
        // view.
        containerPanel_.setFocusTraversable(true);

        containerPanel_.setOnMousePressed(me -> {
            containerPanel_.requestFocus();
        });

        scrollPane_ = new ScrollPaneViewport(node,this);

        Node vertical = verticalBar_.getFXNode();
        // A vertical bar change moves the viewport only on Y and keeps the current X. Changes
        // whose source is this object are skipped, because scrollToFX, which passes this as
        // source, positions the viewport itself.
        verticalBar_.setValueWatcher(new FXScrollBarValueWatcher() {
            @Override public void newValueCFX(
                    double valueX, double valueY,
                    double valueWidth,double valueHeight,
                    ScrollBarEventSource source
            )
            {
                if (source != FXScrollingNodeX.this)
                {
                    forceYValueFX(valueY);
                }
            }
        });
        horizontalBar_.setValueWatcher(new FXScrollBarValueWatcher() {
            @Override public void newValueCFX(
                    double valueX, double valueY,
                    double valueWidth,double valueHeight,
                    ScrollBarEventSource source
            )
            {
                if (source != FXScrollingNodeX.this)
                {
                    forceXValueFX(valueX);
                }
            }
        });


        final Node horizontal = horizontalBar_.getFXNode();
        // Child order sets paint order: the viewport comes first, so both bars are drawn on top of
        // it.
        panel.getChildren().addAll(
                scrollPane_.getPaneNode(),
                horizontal,
                vertical
        );

        // First layout pass; it does nothing until the panel has a positive width and height.
        doLayoutFX();
        // Bounds changes of the container trigger the relayout that fits the bars' value windows
        // to the new size. Off the FX thread the call is posted with runLater, since scene nodes
        // must be touched on that thread.
        containerPanel_.boundsInParentProperty().addListener(
                new ChangeListener<Bounds>()
                {
                    @Override
                    public void changed(ObservableValue<? extends Bounds> observable, Bounds oldValue, Bounds newValue) {
                        if (Platform.isFxApplicationThread())
                        {
                            doLayoutFX();
                        } else
                        {
                            final FXScrollingNodeX x = FXScrollingNodeX.this;
                            Platform.runLater(() -> x.doLayoutFX());
                        }
                    }
                }
        );
        // The target receives the container panel, not the wrapped node.
        target.setComponentFX(panel);

        // The bars are anchored so they meet without overlapping. The horizontal bar stops barSize
        // short of the right edge and the vertical bar stops barSize short of the bottom, leaving
        // the corner free.
        double barSize = 15;
        verticalBar_.setPrefWidth(barSize);
        horizontalBar_.setPrefHeight(barSize);

        AnchorPane.setBottomAnchor(horizontal,0.0);
        AnchorPane.setLeftAnchor(horizontal,0.0);
        AnchorPane.setRightAnchor(horizontal, barSize);

        // The viewport is anchored to all four edges, so the bars overlay the content's edges
        // rather than shrinking the view.
        Node scrollerNode = scrollPane_.getPaneNode();
        AnchorPane.setTopAnchor(scrollerNode,0.0);
        AnchorPane.setLeftAnchor(scrollerNode,0.0);
        AnchorPane.setRightAnchor(scrollerNode,0.0);
        AnchorPane.setBottomAnchor(scrollerNode,0.0);

        AnchorPane.setRightAnchor(vertical,0.0);
        AnchorPane.setTopAnchor(vertical,0.0);
        AnchorPane.setBottomAnchor(vertical,barSize);
    }

    //-------------------------------------------
    public FXScrollingNodeX setMargins(double horizontal, double vertical)
    {
        // Margins only take effect when the ensure methods later grow a range, where they are
        // added on both sides; ranges already set are not touched here.
        horizontalMargin_ = horizontal;
        verticalMargin_ = vertical;
        return this;
    }
    //-------------------------------------------



    final void doRemoveFX(FXElementTarget originalTarget)
    {
        // When called from Builder, the target is the same one that received the container in the
        // constructor.
        originalTarget.removeComponentFX(containerPanel_);
    }
    //-------------------------------------------
    public final FXScrollingNodeX setOnKeyTyped(EventHandler<? super KeyEvent> value)
    {
        containerPanel_.setOnKeyTyped(value);
        return this;
    }
    public final FXScrollingNodeX setOnKeyReleased(EventHandler<? super KeyEvent> value)
    {
        containerPanel_.setOnKeyReleased(value);
        return this;
    }
    public final FXScrollingNodeX setOnKeyPressed(EventHandler<? super KeyEvent> value)
    {
        containerPanel_.setOnKeyPressed(value);
        return this;
    }

    //-------------------------------------------

    public FXScrollingNodeX setClipDragHandler(
            SimpleFXDragTargetHandler drag
            )
    {
        // The converter installs its own drag handlers on the viewport pane and is not kept here;
        // a second call replaces the earlier handlers.
        Node scrollerNode = scrollPane_.getPaneNode();
        new ClipDragConverter(this, scrollerNode,drag);
        return this;
    }
    //------------------------------------------------
    public FXScrollingNodeX centerViewOnOriginFX()
    {
        // Scrolls so world point (0,0) sits at the panel centre: an 800 by 600 panel gets top-left
        // (-400,-300). Before the panel has a size, the call queues itself for doLayoutFX,
        // overwriting any other pending action.
        double width = containerPanel_.getWidth();
        double height = containerPanel_.getHeight();
        if (width <= 0 || height <= 0)
        {
            newLayoutActionMaybeNull_ = this::centerViewOnOriginFX;
        } else
        {
            scrollToFX(-width / 2, -height / 2);
        }
        return this;
    }
    //------------------------------------------------


    public FXScrollingNodeX setBackgroundPaintFX(Paint newPaint)
    {
        scrollPane_.setBackgroundPaintFX(newPaint);
        return this;
    }


    //------------------------------------------------
    private final void doLayoutFX()
    {
        // Sets each bar's value extent to the panel size, so the bars' windows match the visible
        // area, then runs the pending action. Zero or negative sizes skip everything, which keeps
        // the action queued until a real layout arrives.
        double panelWidth = containerPanel_.getWidth();
        double panelHeight = containerPanel_.getHeight();
        if (panelWidth > 0 && panelHeight > 0)
        {
            verticalBar_.setValueHeightAroundMin(panelHeight).requestUpdateIfNeeded();
            horizontalBar_.setValueWidthAroundMin(panelWidth).requestUpdateIfNeeded();

            if (newLayoutActionMaybeNull_ != null)
            {
                // The slot is cleared before the action runs, so an action that defers itself
                // again keeps its new entry instead of having it wiped.
                SimpleAction toDo = newLayoutActionMaybeNull_;
                newLayoutActionMaybeNull_ = null;
                toDo.doAction();
            }
        }

    }

    public void setOnMouseMoved(FXMouseEventHandler handler
    )
    {
        // Each mouse setter installs a ToFXMouseEvent on the viewport pane, replacing that pane's
        // previous handler of the same kind, so the handler receives both local and world
        // coordinates.
        scrollPane_.getPaneNode().setOnMouseMoved(new ToFXMouseEvent(handler,this));
    }


    public void setOnMousePressed(FXMouseEventHandler handler
    )
    {
        scrollPane_.getPaneNode().setOnMousePressed(new ToFXMouseEvent(handler,this));
    }

    public void setOnMouseReleased(FXMouseEventHandler handler
    )
    {
        scrollPane_.getPaneNode().setOnMouseReleased(new ToFXMouseEvent(handler,this));
    }

    public void setOnMouseClicked(FXMouseEventHandler handler
    )
    {
        scrollPane_.getPaneNode().setOnMouseClicked(new ToFXMouseEvent(handler,this));
    }

    public void setOnMouseDragged(FXMouseEventHandler handler
    )
    {
        scrollPane_.getPaneNode().setOnMouseDragged(new ToFXMouseEvent(handler,this));
    }

    public void setOnMouseExitedView(FXMouseEventHandler handler
    )
    {
        scrollPane_.getPaneNode().setOnMouseExited(new ToFXMouseEvent(handler,this));
    }

    public void setOnContextMenuRequest(FXContextMenuHandler handler
    )
    {
        scrollPane_.getPaneNode().setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
            @Override
            public void handle(ContextMenuEvent event) {
                // World position is the view's left or top edge plus the local offset: left 100
                // and a click at x 30 give 130. Only the scroll offset is added.
                double x = horizontalBar_.getValueMinX() + event.getX();
                double y = verticalBar_.getValueMinY() + event.getY();

                handler.eventHappened(x, y, event.getScreenX(), event.getScreenY());
            }
        });
    }
    //-------------------------------------------------------------
    public OCursor getCursor()
    {
        // The cursor wraps the inner node, not the container.
        return new FXCursor(node_);
    }
    //-------------------------------------------------------------
    public FXMouseOffsetSource createOffsetSource()
    {
        // The returned source reads the bars on every call, so its conversions follow later
        // scrolling rather than the position at creation.
        return new FXMouseOffsetSource() {
            public double convertY(double base)
            {
                return base + verticalBar_.getValueMinY();
            }
            public double convertX(double base)
            {
                return base + horizontalBar_.getValueMinX();
            }
        };
    }
    //------------------------------------------------
    public void addOMouseMotionListener(
            OMouseMotionListener l
    )
    {
        // The listener object is not stored here; it gets the viewport pane and an offset source,
        // so the positions it reports are in world coordinates.
        new FXMouseMotionListener(
                l,
                scrollPane_.getPaneNode(),
                createOffsetSource()
        );
    }
    //------------------------------------------------
    public void addOMouseListener(
            OMouseListener l
    )
    {
        new FXMouseListener(
                l,
                scrollPane_.getPaneNode(),
                createOffsetSource()
        );
    }
    //------------------------------------------------
    public void setWorldBounds(double x, double y, double width, double height
    )
    {
        // Callable from any thread; off the FX thread the update is posted with runLater, so the
        // change may not be visible when this returns.
        if (Platform.isFxApplicationThread())
        {
            setWorldBoundsFX(x, y, width, height);
        } else
        {
            Platform.runLater(() -> setWorldBoundsFX(x, y, width, height));
        }
    }

    //------------------------------------------------


    public void setWorldBoundsFX(double x, double y, double width, double height)
    {
        // The current view edges are read before the ranges change, so they can be compared with
        // the new bounds.
        double currentX = horizontalBar_.getValueMinX();
        double currentY = verticalBar_.getValueMinY();
        double right = x + width;
        double bottom = y + height;

        verticalBar_.setRangeAsVertical(y, bottom);
        horizontalBar_.setRangeAsHorizontal(x,right);

        // A left edge outside the new range is moved back in. Below x it snaps to x; beyond right
        // it is placed so the view ends at right, e.g. bounds 0..1000, view width 200 and left
        // 1200 give 800. A view that starts inside the range but runs past right is left as is.
        if (currentX < x)
        {
            horizontalBar_.shiftValueXMinFX(x,this);
        } else
        if (currentX > right)
        {
            horizontalBar_.shiftValueXMinFX(right - horizontalBar_.getValueWidth(),this);
        }

        if (currentY < y)
        {
            verticalBar_.shiftValueYMinFX(y,this);
        } else
        if (currentY > bottom)
        {
            verticalBar_.shiftValueYMinFX(bottom - verticalBar_.getValueHeight(),this);
        }
        //Emits
        verticalBar_.doUpdateInFX();
        horizontalBar_.doUpdateInFX();
    }
    //------------------------------------------------
    @Override
    public void ensureRectInBounds(double x, double y, double width, double height)
    {
        // Both the rect and span forms pad with the margins; they only widen the ranges and never
        // shrink them or move the view.
        ensureHorizontalSpanInBounds(x,x + width,true);
        ensureVerticalSpanInBounds(y,y+height,true);
    }

    @Override
    public void ensureSpanInBounds(double minX, double maxX, double minY, double maxY)
    {
        ensureHorizontalSpanInBounds(minX,maxX,true);
        ensureVerticalSpanInBounds(minY,maxY,true);
    }

    //------------------------------------------------
    //Public methods take the margin into account
    private void ensureHorizontalSpanInBounds(double minX, double maxX, boolean includeMargins)
    {
        // Grows the horizontal range to cover the span. With margin 20, range 0..500 and span
        // 480..510, the padded span is 460..530, so only the max changes, to 530.
        if (includeMargins)
        {
            minX -= horizontalMargin_;
            maxX += horizontalMargin_;
        }
        if (minX < horizontalBar_.getRangeMinX())
        {
            horizontalBar_.setRangeMinX(minX);
        }
        if (maxX > horizontalBar_.getRangeMaxX())
        {
            horizontalBar_.setRangeMaxX(maxX);
        }
    }

    //------------------------------------------------
    private void ensureVerticalSpanInBounds(double minY, double maxY, boolean includeMargins)
    {
        if (includeMargins)
        {
            minY -= verticalMargin_;
            maxY += verticalMargin_;
        }
        // Same grow-only rule on Y; a span already inside the range changes nothing.
        if (minY < verticalBar_.getRangeMinY())
        {
            verticalBar_.setRangeMinY(minY);
        }
        if (maxY > verticalBar_.getRangeMaxY())
        {
            verticalBar_.setRangeMaxY(maxY);
        }
    }

    //------------------------------------------------
    private void doEnsureInBounds(double x, double y, boolean includeMargins
    )
    {
        ensureXInBounds(x, includeMargins);
        ensureYInBounds(y, includeMargins);
    }

    /**
     * ensureInBounds always pads with the margins, while ensureXInBounds and ensureYInBounds let
     * callers choose; all three treat the point as a zero-width span.
     */
    public void ensureInBounds(double x, double y)
    {
        doEnsureInBounds(x, y, true);
    }
    //------------------------------------------------

    public void ensureXInBounds(double x, boolean includeMargins)
    {
        ensureHorizontalSpanInBounds(x,x,includeMargins);
    }
    //------------------------------------------------
    public void ensureYInBounds(double y, boolean includeMargins)
    {
        ensureVerticalSpanInBounds(y,y,includeMargins);
    }
    //------------------------------------------------

    public javafx.geometry.Bounds getViewportBounds()
    {
        // The visible area in world coordinates, taken from the bars' value windows rather than
        // from the pane's pixel size.
        return new BoundingBox(
                horizontalBar_.getValueMinX(),
                verticalBar_.getValueMinY(),
                horizontalBar_.getValueWidth(),
                verticalBar_.getValueHeight()
        );
    }
    //------------------------------------------------

    private final void forceXValueFX(double x)
    {
        // Combines the new coordinate with the other bar's current value, so a move on one axis
        // keeps the other.
        scrollPane_.setViewPortPositionFX(x, verticalBar_.getValueMinY());
    }

    private final void forceYValueFX(double y)
    {
        scrollPane_.setViewPortPositionFX(horizontalBar_.getValueMinX(), y);
    }

    //------------------------------------------------
    public double getTop()
    {
        return verticalBar_.getValueMinY();
    }
    //------------------------------------------------
    //------------------------------------------------
    public double getLeft()
    {
        return horizontalBar_.getValueMinX();
    }

    //------------------------------------------------
    public double getViewMidY()
    {
        return verticalBar_.getValueMiddleY();
    }
    //------------------------------------------------

    public double getViewMidX()
    {
        return horizontalBar_.getValueMiddleX();
    }
    //------------------------------------------------

    public double getBottom()
    {
        return verticalBar_.getValueMaxY();
    }
    //------------------------------------------------
    public double getViewWidth()
    {
        // The view width and height come from the pane's actual size, which can differ from the
        // bars' value extents until doLayoutFX has run.
        return scrollPane_.getViewWidth();
    }
    //------------------------------------------------
    public double getViewHeight()
    {
        return scrollPane_.getViewHeight();
    }

    //------------------------------------------------
    public double getRight()
    {
        return horizontalBar_.getValueMaxX();
    }


    public FXContextMenu createPopupMenuWorld()
    {
        return FXContextMenu.createAttachedNode(containerPanel_);
    }


    public void showAreaFX(int x, int y, int width, int height)
    {
        // Scrolls so (x, y) becomes the top-left of the view.
        scrollToFX(x,y);
    }
    //------------------------------------------------
    public void scrollToFX(double x, double y
    )
    {
        // The bars are moved with this object as source, so their watchers skip the viewport; the
        // viewport is then set once, directly, with both coordinates.
        horizontalBar_.shiftValueXMinFX(x,this).doUpdateInFX();
        verticalBar_.shiftValueYMinFX(y,this).doUpdateInFX();
        scrollPane_.setViewPortPositionFX(x,y);
    }
    //------------------------------------------------

    public void setNodeRotation(double value) {
        // Rotation and scale act on the wrapped node around its centre, as JavaFX applies
        // setRotate and setScaleX/Y; the coordinate conversions in this class add only scroll
        // offsets.
        scrollPane_.setNodeRotation(value);
    }
    public void setNodeScale(double value) {
        scrollPane_.setNodeScale(value);
    }



    //------------------------------------------------
    private static final class ToFXMouseEvent implements EventHandler<MouseEvent>
    {
        private final FXMouseEventHandler handler_;
        private final FXScrollingNodeX parent_;

        public ToFXMouseEvent(FXMouseEventHandler handler, FXScrollingNodeX parent)
        {
            handler_ = handler;
            parent_ = parent;
        }
        //------------------------------------------------
        private final FXMouseEventDetails createFXDetails(MouseEvent event)
        {
            // Reports three coordinate pairs: local to the pane, world (local plus the view's
            // top-left), and scene plus the same offset. For example, left 100, top 50 and local
            // (10,20) give world (110,70).
            double topY = parent_.verticalBar_.getValueMinY();
            double topX = parent_.horizontalBar_.getValueMinX();

            return new FXMouseEventDetails(
                    event.getX(), event.getY(),
                    event.getX() + topX,event.getY() + topY,
                    event.getSceneX() + topX, event.getSceneY() + topY
            );
        }
        //------------------------------------------------
        public void handle(MouseEvent e)
        {
            handler_.eventHappened(
                    createFXDetails(e),
                    e
            );
        }
    }//ToFXMouseEvent
    //--------------------------------------------
    private static final class ScrollPaneViewport
    {
        /**
         * The pane clips to its own size and shows the background rectangle beneath the wrapped
         * node.
         */
        private final Pane viewPort_;
        private final Node base_;
        private final Rectangle clip_;
        private final Rectangle background_;
        /**
         * Time of the latest position request; deferred updates compare against it.
         */
        private long lastTimeChanged_;
        private final FXScrollingNodeX parent_;
        private double rotation_ = 0;
        private double scale_ = 1;

        public ScrollPaneViewport(Node base, FXScrollingNodeX parent
        )
        {
            base_ = base;
            parent_ = parent;
            clip_ = new Rectangle();
            // The background starts at 200 by 200, but its width and height are bound to the pane
            // below, so it covers the whole view.
            background_ = new Rectangle(200,200, FXUtil.DEFAULT_SCROLL_PANE_BACKGROUND);
            viewPort_ = new Pane(background_, base);

            // The clip is bound to the pane's size, so the parts of the node outside the view are
            // not drawn.
            viewPort_.setClip(clip_);

            clip_.widthProperty().bind(viewPort_.widthProperty());
            clip_.heightProperty().bind(viewPort_.heightProperty());

            background_.widthProperty().bind(viewPort_.widthProperty());
            background_.heightProperty().bind(viewPort_.heightProperty());

            lastTimeChanged_ = System.currentTimeMillis();
        }

        public void setBackgroundPaintFX(Paint p)
        {
            background_.setFill(p);
        }

        //----------------------------------------------------------
        public void setNodeRotation(double value) {
            rotation_ = value;
            base_.setRotate(value);
        }
        //------------------------------------------------

        public void setNodeScale(double value) {
            base_.setScaleX(value);
            base_.setScaleY(value);
            scale_ = value;
        }

        //------------------------------------------------

        public Node getPaneNode()
        {
            return viewPort_;
        }
        //------------------------------------------------

        public double getViewWidth()
        {
            return viewPort_.getWidth();
        }
        //------------------------------------------------
        public double getViewHeight()
        {
            return viewPort_.getHeight();
        }
        //------------------------------------------------

        public void setViewPortPositionFX(double x, double y)
        {
            lastTimeChanged_ = System.currentTimeMillis();
            if (Platform.isFxApplicationThread())
            {
                // Scrolling moves the node, not the pane: position x = 100 sets layoutX to -100,
                // so world x 100 lands on the pane's left edge.
                base_.setLayoutX( -x);
                base_.setLayoutY( -y);
            } else
            {
                // Off the FX thread the update is posted. When it runs, it applies only if the
                // current time is not earlier than the last recorded change; otherwise it is
                // dropped and logged.
                Platform.runLater(()->{
                    long newTime = System.currentTimeMillis();
                    if (newTime >= lastTimeChanged_)
                    {
                        lastTimeChanged_ = newTime;
                        base_.setLayoutX( -x);
                        base_.setLayoutY( -y);
                    } else
                    {
                        Debug.println("Skipp!");
                        //We were delayed so just let the latest change advance without action.
                    }
                });
            }
        }
    }
    //------------------------------------------------
    //Converts drag positions in the view into world coordinates
    private static final class ClipDragConverter
    {
        private final FXScrollingNodeX parent_;
        private final Node scrollerPaneNode_;
        private final SimpleFXDragTargetHandler drag_;

        public ClipDragConverter(
                FXScrollingNodeX parent,
                Node scrollerPaneNode,
                SimpleFXDragTargetHandler drag
        )
        {
            parent_ = parent;
            scrollerPaneNode_ = scrollerPaneNode;
            drag_ = drag;
            // Setting these handlers replaces any drag-over or drag-dropped handlers the pane
            // already had.
            scrollerPaneNode.setOnDragOver(this::dragOver);
            scrollerPaneNode.setOnDragDropped(this::dragDone);
        }
        //------------------------------------------------
        private final void dragOver(DragEvent e)
        {
            // Drag positions reach the handler in world coordinates: the local position plus the
            // view's left and top.
            drag_.doOver(
                    e,
                    e.getX() + parent_.getLeft(), e.getY() + parent_.getTop()
            );
        }
        //------------------------------------------------
        private final void dragDone(DragEvent e)
        {
            drag_.doDropped(
                    e,
                    e.getX() + parent_.getLeft(), e.getY() + parent_.getTop()
            );
        }
    }

    /**
     * Builds the scroller only when the element created by createNode hands over the node to wrap.
     */
    public final static class Builder
    {


        private final FXStage parentStage_;
        private final FXSpecs specs_;
        final double initialWidth_;
        final double initialHeight_;
        FXScrollingNodeX builtScroller_;
        final FXElementTarget builderTarget_;

        protected Builder(
                double initialWidth, double initialHeight,
                FXElementTarget target,
                FXStage parentStage, FXSpecs specs
        )
        {
            initialWidth_ = initialWidth;
            initialHeight_ = initialHeight;
            builderTarget_ = target;
            parentStage_ = parentStage;
            specs_ = specs;
        }
        //------------------------------------------------------------
        public FXElement createNode()
        {
            // FXElementImpl calls this wrapper target with the node to wrap, and only then is the
            // scroller built and its container passed to the builder's own target. getScroller
            // returns null before that, and removeComponentFX needs the scroller to exist.
            return new FXElementImpl(
                    new FXElementTarget() {
                        @Override
                        public void setComponentFX(Node component) {
                            builtScroller_ = new FXScrollingNodeX(
                                    component,
                                    initialWidth_,
                                    initialHeight_,
                                    builderTarget_
                            );
                        }

                        @Override
                        public void removeComponentFX(Node component) {
                            builtScroller_.doRemoveFX(builderTarget_);
                        }
                    },
                    parentStage_, specs_
            );
        }
        //------------------------------------------------------------
        public FXScrollingNodeX getScroller()
        {
            return builtScroller_;
        }
    }//Builder
}//FXScrollingNodeX
