/*
 * Implements a two-axis scroll bar: a Pane whose background stands for the whole value range and
 * whose child Rectangle marks the current value window, which the user drags to move that window.
 * Range fields bound the value space and value fields hold the window; pixel positions are derived
 * from them by scaling against the pane size, cached whenever the pane's layout bounds change.
 * Mouse press, drag and release go through a small handler state machine: an idle handler turns a
 * primary-button press into a SliderDrag that moves the rectangle and reports prospective values,
 * and the release commits the new window. Value, bounds and paint setters only set dirty flags, so
 * callers then call requestUpdateIfNeeded, while the single-edge range setters redraw at once.
 * Changes are reported to an optional FXScrollBarValueWatcher.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.event.FXScrollBarValueWatcher;
import onion.fx.event.FXScrollBarValueWatcher.ScrollBarEventSource;
import onion.fx.support.FXUtil;

/**
 * Scroll-bar-like element with a slider that can be dragged in both directions.
 */
public class FXInlineScrollBar
    {
    /**
     * Defaults for the slider rectangle's fill and the pane background; only the slider fill can
     * later be replaced, via setSliderPaint.
     */
    private static final Paint STANDARD_SLIDER_IDLE = Color.rgb(100, 100, 100, 0.7);
    private static final Paint STANDARD_BACKGROUND = Color.rgb(200, 200, 200, 0.9);

    /**
     * The pane is the node handed out by getFXNode; its size defines the pixel space, and its
     * single child is the slider rectangle positioned in pane coordinates.
     */
    private final Pane basePane_;
    private final Rectangle slider_;

    private Paint sliderPaint_ = STANDARD_SLIDER_IDLE;

    /* range: bounds of value-space */
    private double rangeMinX_ = 0., rangeMaxX_ = 100.;
    private double rangeMinY_ = 0., rangeMaxY_ = 100.;
    /* value: actual current value space */
    private double valueMinX_ = 0., valueMaxX_ = 20.;
    /**
     * Window edges; width and height are always derived as max minus min, so moving the window
     * keeps its size, while setValue may set any edges, including ones outside the range.
     */
    private double valueMinY_ = 10., valueMaxY_ = 20.;
    /* updates between FX thread and master thread */
    private boolean fxPositionsUpdated_ = true;
    /**
     * Dirty flags consumed by doUpdateInFX: fxPositionsUpdated_ asks for the rectangle to be
     * recomputed from values, range and pane size, updatePaint_ for sliderPaint_ to be reapplied.
     * Both start true so the first update draws everything.
     */
    private boolean updatePaint_ = true;
    /* fetched layout pixels from FX thread */
    private double layoutWidth_, layoutHeight_;
    /* callback */
    private FXScrollBarValueWatcher valueWatcherMaybeNull_;

    /* slider activity */
    private static final IdleMouseActionHandler NO_ACTION_SLIDER_MOUSE_HANDLER = new IdleMouseActionHandler();

    /**
     * Stateless handler used both while no button is held and after a press that was not with the
     * primary button, so one shared instance serves every bar; in the second role drag and release
     * are ignored.
     */
    private static final class IdleMouseActionHandler implements SliderMouseIdleHandler, SliderDownHandler
        {
        @Override
        public SliderDownHandler doMousePressedFX(MouseEvent me, FXInlineScrollBar parent)
            {
            if (me.isPrimaryButtonDown())
                {
                /* scroll-dragging based on click-loc. */
                double clickX = me.getX();
                double clickY = me.getY();
                // Remembers the press point and the rectangle's current pixel position; later
                // drags move the rectangle by the mouse offset from this point, so a press
                // anywhere on the pane drags without snapping the slider to the cursor.
                return new SliderDrag(clickX, clickY, parent.slider_.getX(), parent.slider_.getY());
                }
            return NO_ACTION_SLIDER_MOUSE_HANDLER;
            }

        @Override
        public SliderDownHandler doDragFX(MouseEvent me, FXInlineScrollBar parent)
            {
            /* wait for release, don't move from starting position */
            return NO_ACTION_SLIDER_MOUSE_HANDLER;
            }

        @Override
        public SliderMouseIdleHandler doMouseReleasedFX(MouseEvent me, FXInlineScrollBar parent)
            {
            return NO_ACTION_SLIDER_MOUSE_HANDLER;
            }
        }

    /**
     * Current state of the mouse state machine: the idle handler receives presses, the down
     * handler receives drags and the release, and each call returns the handler for the next
     * event.
     */
    private SliderMouseIdleHandler currentSliderIdleHandler_ = NO_ACTION_SLIDER_MOUSE_HANDLER;
    private SliderDownHandler currentSliderDownHandler_ = NO_ACTION_SLIDER_MOUSE_HANDLER;

    public FXInlineScrollBar()
        {
        basePane_ = new Pane();
        basePane_.setManaged(false);
        slider_ = new Rectangle();
        slider_.setFill(sliderPaint_);
        slider_.setManaged(false);
        basePane_.setManaged(true);

        Background baseBack = new Background(new BackgroundFill(STANDARD_BACKGROUND, null, null));
        basePane_.setBackground(baseBack);

        // The pane size is read only in this listener, so the pixel mapping works with a width and
        // height of 0 until the first layout pass changes the bounds.
        basePane_.layoutBoundsProperty().addListener(new ChangeListener<Bounds>()
            {
                @Override
                public void changed(ObservableValue<? extends Bounds> observable, Bounds oldValue,
                                    Bounds newValue)
                    {
                    doBoundsChangedFX();
                    }
            });

        basePane_.getChildren().setAll(slider_);

        // Sets the 0..100 range on both axes and marks positions dirty; nothing is drawn until the
        // first bounds change or update request.
        setRangeBounds(0., 100., 0., 100.);
        basePane_.setOnMousePressed(this::doSliderPressedFX);
        basePane_.setOnMouseDragged(this::doSliderDragFX);
        basePane_.setOnMouseReleased(this::doSliderReleasedFX);
        }

    /**
     * A disabled pane receives no mouse events, so dragging stops, while values can still be set
     * in code.
     */
    public FXInlineScrollBar setDisableFX(boolean disable)
        {
        basePane_.setDisable(disable);
        return this;
        }

    /* value */

    private final void fireValuesChangedFX(ScrollBarEventSource source)
        {
        fireValuesChangedGeneralFX(valueMinX_, valueMinY_,
                                   getValueWidth(), getValueHeight(), source);
        }

    /**
     * Reports a window start that is not stored; dragging uses it so the watcher follows the
     * slider before the release commits the values. Width and height still come from the stored
     * edges.
     */
    private final void fireValuesChangedWithTempAdjustedStartFX(double valueMinXToUse,
                                                                double valueMinYToUse,
                                                                ScrollBarEventSource source)
        {
        fireValuesChangedGeneralFX(valueMinXToUse, valueMinYToUse,
                                   getValueWidth(), getValueHeight(), source);
        }

    private final void fireValuesChangedGeneralFX(double valueMinXToUse,
                                                  double valueMinYToUse,
                                                  double valueWidthToUse,
                                                  double valueHeightToUse,
                                                  ScrollBarEventSource source)
        {
        // The field is read once so the null check and the call use the same watcher even if
        // setValueWatcher runs in between.
        FXScrollBarValueWatcher watcher = valueWatcherMaybeNull_;
        if (watcher != null)
            {
            watcher.newValueCFX(valueMinXToUse, valueMinYToUse,
                                valueWidthToUse, valueHeightToUse, source);
            }
        }

    /**
     * Null stops notifications; the watcher is called on every drag step and on each committed
     * shift.
     */
    public FXInlineScrollBar setValueWatcher(FXScrollBarValueWatcher watcher)
        {
        valueWatcherMaybeNull_ = watcher;
        return this;
        }

    /* pass to basePane */

    public FXInlineScrollBar setPrefWidth(double width)
        {
        basePane_.setPrefWidth(width);
        return this;
        }

    public FXInlineScrollBar setPrefHeight(double height)
        {
        basePane_.setPrefHeight(height);
        return this;
        }

    /* mark dirty */

    private final void markPositionsUpdatedAndRequestFXUpdate()
        {
        fxPositionsUpdated_ = true;
        requestFXUpdate();
        }

    /**
     * Runs the redraw immediately on the FX thread, otherwise queues it with Platform.runLater;
     * unlike requestUpdateIfNeeded it does not check the dirty flags first.
     */
    private final void requestFXUpdate()
        {
        if (Platform.isFxApplicationThread())
            {
            doUpdateInFX();
            }
        else
            {
            Platform.runLater(() -> doUpdateInFX());
            }
        }

    /* value cursor stuff */

    public final FXInlineScrollBar shiftValueXMinFX(double value, ScrollBarEventSource source)
        {
        return shiftValueMinFX(value, valueMinY_, source);
        }

    public final FXInlineScrollBar shiftValueYMinFX(double value, ScrollBarEventSource source)
        {
        return shiftValueMinFX(valueMinX_, value, source);
        }

    /**
     * Moves the window to a new start while keeping its size and notifies the watcher with the
     * given source, but only marks the rectangle dirty; a later update call redraws it.
     */
    public final FXInlineScrollBar shiftValueMinFX(double valueXMin, double valueYMin,
                                                   ScrollBarEventSource source)
        {
        shiftValuesDirectFX(valueXMin, valueYMin, source);
        fxPositionsUpdated_ = true;
        return this;
        }

    /**
     * Keeps the start and moves the end, e.g. min 10 and width 5 give max 15; the rectangle is
     * only marked dirty.
     */
    public final FXInlineScrollBar setValueWidthAroundMin(double newWidth)
        {
        valueMaxX_ = valueMinX_ + newWidth;
        fxPositionsUpdated_ = true;
        return this;
        }

    public final FXInlineScrollBar setValueHeightAroundMin(double newHeight)
        {
        valueMaxY_ = valueMinY_ + newHeight;
        fxPositionsUpdated_ = true;
        return this;
        }

    public final double getValueMiddleX()
        {
        return (valueMaxX_ + valueMinX_) / 2.;
        }

    public final double getValueMiddleY()
        {
        return (valueMaxY_ + valueMinY_) / 2.;
        }

    public final double getValueMinX()
        {
        return valueMinX_;
        }

    public final double getValueMinY()
        {
        return valueMinY_;
        }

    public final double getValueMaxX()
        {
        return valueMaxX_;
        }

    public final double getValueMaxY()
        {
        return valueMaxY_;
        }

    /**
     * Derived as max minus min, so setValue with reversed edges yields a negative width.
     */
    public final double getValueWidth()
        {
        return valueMaxX_ - valueMinX_;
        }

    public final double getValueHeight()
        {
        return valueMaxY_ - valueMinY_;
        }


    /* range */

    public final FXInlineScrollBar setRangeMinX(double value)
        {
        // Each single-edge setter stores the value unsorted, unlike setRangeBounds, and redraws at
        // once or queues the redraw when called off the FX thread.
        rangeMinX_ = value;
        markPositionsUpdatedAndRequestFXUpdate();
        return this;
        }

    public final FXInlineScrollBar setRangeMaxX(double value)
        {
        rangeMaxX_ = value;
        markPositionsUpdatedAndRequestFXUpdate();
        return this;
        }

    public final FXInlineScrollBar setRangeMinY(double value)
        {
        rangeMinY_ = value;
        markPositionsUpdatedAndRequestFXUpdate();
        return this;
        }

    public final FXInlineScrollBar setRangeMaxY(double value)
        {
        rangeMaxY_ = value;
        markPositionsUpdatedAndRequestFXUpdate();
        return this;
        }

    public final double getRangeMinX()
        {
        return rangeMinX_;
        }

    public final double getRangeMinY()
        {
        return rangeMinY_;
        }

    public final double getRangeMaxX()
        {
        return rangeMaxX_;
        }

    public final double getRangeMaxY()
        {
        return rangeMaxY_;
        }

    public final double getRangeWidth()
        {
        return rangeMaxX_ - rangeMinX_;
        }

    public final double getRangeHeight()
        {
        return rangeMaxY_ - rangeMinY_;
        }

    /* internals */

    private final double getSliderPixelX(double valueX)
        {
        // Maps a value to a pane pixel by linear scaling: range 0..100 on a 200-pixel wide pane
        // puts value 25 at pixel 50.
        return ((valueX - rangeMinX_) * (layoutWidth_) / (getRangeWidth()));
        }

    private final double getSliderPixelY(double valueY)
        {
        return ((valueY - rangeMinY_) * (layoutHeight_) / (getRangeHeight()));
        }

    private final void shiftValuesDirectFX(double newMinX, double newMinY, ScrollBarEventSource source)
        {
        // The new ends are computed before the starts are overwritten because getValueWidth and
        // getValueHeight read the old starts; the other order would keep the old ends and change
        // the window size.
        valueMaxX_ = newMinX + getValueWidth();
        valueMaxY_ = newMinY + getValueHeight();
        valueMinX_ = newMinX;
        valueMinY_ = newMinY;
        fireValuesChangedFX(source);
        }

    /**
     * not clamped
     */
    private final double calculateValueX(double pixelX)
        {
        // Inverse of getSliderPixelX: on that 200-pixel pane with range 0..100, pixel 50 gives
        // value 25; pixels outside the pane give values outside the range.
        return ((pixelX * getRangeWidth()) / layoutWidth_ + rangeMinX_);
        }

    /**
     * not clamped
     */
    private final double calculateValueY(double pixelY)
        {
        return ((pixelY * getRangeHeight()) / layoutHeight_ + rangeMinY_);
        }

    /**
     * Turns a target slider pixel into a start that keeps the whole window inside the range: first
     * the end is pulled back to rangeMaxX_, then the start is raised to rangeMinX_. With range
     * 0..100 and width 20, a pixel mapping to 90 gives 80 and one mapping to -5 gives 0; with
     * width 120 the lower bound wins and the start is 0.
     */
    private final double getPotentialValueMinX(double targetSliderPixelX)
        {
        double potentialValueMinX = calculateValueX(targetSliderPixelX);
        if (potentialValueMinX + getValueWidth() > rangeMaxX_)
            {
            potentialValueMinX = rangeMaxX_ - getValueWidth();
            }
        if (potentialValueMinX < rangeMinX_)
            {
            return rangeMinX_;
            }
        return potentialValueMinX;
        }

    /**
     * Same clamping as getPotentialValueMinX, for the vertical axis.
     */
    private final double getPotentialValueMinY(double targetSliderPixelY)
        {
        double potentialValueMinY = calculateValueY(targetSliderPixelY);
        if (potentialValueMinY + getValueHeight() > rangeMaxY_)
            {
            potentialValueMinY = rangeMaxY_ - getValueHeight();
            }
        if (potentialValueMinY < rangeMinY_)
            {
            return rangeMinY_;
            }
        return potentialValueMinY;
        }

    /**
     * Handler for a primary-button press in progress; it holds the press point and the rectangle's
     * pixel position at the press and hands back the idle handler on release.
     */
    private static class SliderDrag implements SliderDownHandler
        {
        private final double clickX_, clickY_;
        private final double initialSliderPixelX_, initialSliderPixelY_;

        public SliderDrag(double clickX, double clickY, double initialSliderPixelX, double initialSliderPixelY)
            {
            clickX_ = clickX;
            clickY_ = clickY;
            initialSliderPixelX_ = initialSliderPixelX;
            initialSliderPixelY_ = initialSliderPixelY;
            }

        /**
         * Each drag event is computed from the press point rather than from the previous event, so
         * positions do not drift. The pixel is converted to a clamped value and back, so the
         * rectangle stops at the range edges; stored values are unchanged and the watcher only
         * sees the prospective start, with a null source.
         */
        @Override
        public SliderDownHandler doDragFX(MouseEvent me, FXInlineScrollBar parent)
            {
            /* drag, do sliding */
            double shiftX = (me.getX() - clickX_);
            double shiftY = (me.getY() - clickY_);
            double targetSliderPixelX = (shiftX + initialSliderPixelX_);
            double targetSliderPixelY = (shiftY + initialSliderPixelY_);

            double potentialValueMinX = parent.getPotentialValueMinX(targetSliderPixelX);
            targetSliderPixelX = parent.getSliderPixelX(potentialValueMinX);
            double potentialValueMinY = parent.getPotentialValueMinY(targetSliderPixelY);
            targetSliderPixelY = parent.getSliderPixelY(potentialValueMinY);

            /* graphics */
            parent.slider_.setX(targetSliderPixelX);
            parent.slider_.setY(targetSliderPixelY);
            /* events */
            parent.fireValuesChangedWithTempAdjustedStartFX(potentialValueMinX, potentialValueMinY, null);
            // Stays in drag state for the following drag and release events.
            return this;
            }

        /**
         * Repeats the drag computation for the release point and stores the result through
         * shiftValuesDirectFX, so the watcher is notified with a null source and the rectangle
         * lands on the committed position.
         */
        @Override
        public SliderMouseIdleHandler doMouseReleasedFX(MouseEvent me, FXInlineScrollBar parent)
            {
            /* if user only pressed, didn't really move, so final and no-op same */
            double shiftX = (me.getX() - clickX_);
            double shiftY = (me.getY() - clickY_);
            double targetSliderPixelX = (shiftX + initialSliderPixelX_);
            double targetSliderPixelY = (shiftY + initialSliderPixelY_);

            double potentialValueMinX = parent.getPotentialValueMinX(targetSliderPixelX);
            targetSliderPixelX = parent.getSliderPixelX(potentialValueMinX);
            double potentialValueMinY = parent.getPotentialValueMinY(targetSliderPixelY);
            targetSliderPixelY = parent.getSliderPixelY(potentialValueMinY);

            /* events */
            parent.shiftValuesDirectFX(potentialValueMinX, potentialValueMinY, null);
            /* graphics */
            parent.slider_.setX(targetSliderPixelX);
            parent.slider_.setY(targetSliderPixelY);
            return NO_ACTION_SLIDER_MOUSE_HANDLER;
            }
        }

    private boolean isInSlider(double x, double y)
        {
        return slider_.contains(x, y);
        }

    /**
     * Each mouse event is forwarded to the current handler; a press replaces the down handler and
     * a release replaces the idle handler, so drag and release rely on a press having come first.
     */
    private final void doSliderPressedFX(MouseEvent me)
        {
        currentSliderDownHandler_ = currentSliderIdleHandler_.doMousePressedFX(me, this);
        }

    private final void doSliderDragFX(MouseEvent me)
        {
        currentSliderDownHandler_ = currentSliderDownHandler_.doDragFX(me, this);
        }

    private final void doSliderReleasedFX(MouseEvent me)
        {
        currentSliderIdleHandler_ = currentSliderDownHandler_.doMouseReleasedFX(me, this);
        }

    /* setup */

    public final FXInlineScrollBar setRangeBounds(double minX, double maxX, double minY, double maxY)
        {
        // Sorts each pair so reversed bounds still give min below max, e.g. (100, 0) becomes
        // 0..100; the value window is not adjusted and the rectangle is only marked dirty.
        rangeMinX_ = Math.min(minX, maxX);
        rangeMaxX_ = Math.max(minX, maxX);
        rangeMinY_ = Math.min(minY, maxY);
        rangeMaxY_ = Math.max(minY, maxY);
        fxPositionsUpdated_ = true;
        return this;
        }

    /**
     * Pins the X window and X range to 0..1 so the rectangle spans the full pane width, leaving
     * only the Y axis to scroll.
     */
    public FXInlineScrollBar setRangeAsVertical(double minY, double maxY)
        {
        valueMinX_ = 0;
        valueMaxX_ = 1;
        return setRangeBounds(0, 1, minY, maxY);
        }

    /**
     * Horizontal counterpart: the Y window and Y range become 0..1 so the rectangle fills the pane
     * height.
     */
    public FXInlineScrollBar setRangeAsHorizontal(double minX, double maxX)
        {
        valueMinY_ = 0;
        valueMaxY_ = 1;
        return setRangeBounds(minX, maxX, 0, 1);
        }

    /* config: paint */

    public FXInlineScrollBar setSliderPaint(Paint sliderPaint)
        {
        // The new paint is applied on the next doUpdateInFX.
        sliderPaint_ = sliderPaint;
        updatePaint_ = true;
        return this;
        }

    /* init, value, etc. */

    public FXInlineScrollBar setValue(double xMin, double xMax, double yMin, double yMax)
        {
        /* not validated against the range */
        valueMinX_ = xMin;
        // Any edges are accepted; doUpdateInFX later clips the drawn rectangle to the pane, but
        // the stored values keep them as given.
        valueMaxX_ = xMax;
        valueMinY_ = yMin;
        valueMaxY_ = yMax;

        /* no fire here */

        fxPositionsUpdated_ = true;
        return this;
        }

    public FXInlineScrollBar setValueHorizontal(double xMin, double xMax)
        {
        // Pins the Y window to 0..1, matching setRangeAsHorizontal, so the rectangle fills the
        // pane height.
        return setValue(xMin, xMax, 0, 1);
        }

    public FXInlineScrollBar setValueVertical(double yMin, double yMax)
        {
        return setValue(0, 1, yMin, yMax);
        }

    /* FX */

    public Node getFXNode()
        {
        return basePane_;
        }

    public FXInlineScrollBar requestUpdateIfNeeded()
        {
        // Schedules work only when a dirty flag is set, so calling it after each batch of setters
        // is cheap; off the FX thread the update runs later via Platform.runLater.
        if ((fxPositionsUpdated_) || (updatePaint_))
            {
            if (Platform.isFxApplicationThread())
                {
                doUpdateInFX();
                }
            else
                {
                Platform.runLater(this::doUpdateInFX);
                }
            }
        return this;
        }

    /**
     * Recomputes the rectangle from the stored window, range and cached pane size. With range
     * 0..100 and a 50-pixel high pane, a Y window of 10..20 becomes pixels 5..10.
     */
    public FXInlineScrollBar doUpdateInFX()
        {
        if (fxPositionsUpdated_)
            {
            double sliderStartX = getSliderPixelX(valueMinX_);
            double sliderStartY = getSliderPixelY(valueMinY_);
            double sliderEndX = getSliderPixelX(valueMaxX_);
            double sliderEndY = getSliderPixelY(valueMaxY_);
            // Clipping works on pixels only: a window reaching past the range is drawn up to the
            // pane edge, while the stored values stay as they are.
            if (sliderEndY > layoutHeight_)
                {
                sliderEndY = layoutHeight_;
                }
            if (sliderStartY < 0)
                {
                sliderStartY = 0;
                }
            if (sliderEndX > layoutWidth_)
                {
                sliderEndX = layoutWidth_;
                }
            if (sliderStartX < 0)
                {
                sliderStartX = 0;
                }
            // The helper takes a position and a size, hence end minus start on each axis.
            FXUtil.setBounds(slider_, sliderStartX, sliderStartY,
                             sliderEndX - sliderStartX, sliderEndY - sliderStartY);
            fxPositionsUpdated_ = false;
            }
        if (updatePaint_)
            {
            slider_.setFill(sliderPaint_);
            updatePaint_ = false;
            }
        return this;
        }

    private final void doBoundsChangedFX()
        {
        // Caches the pane size for the pixel mapping and redraws at once, since every pixel
        // position depends on it.
        layoutWidth_ = basePane_.getWidth();
        layoutHeight_ = basePane_.getHeight();

        fxPositionsUpdated_ = true;
        doUpdateInFX();
        }


    /**
     * Idle state: a press returns the handler for the drag that follows.
     */
    private static interface SliderMouseIdleHandler
        {
        SliderDownHandler doMousePressedFX(MouseEvent me, FXInlineScrollBar parent);

        }

    /**
     * Pressed state: a drag returns the handler for the next drag, a release returns the idle
     * handler for the next press.
     */
    private static interface SliderDownHandler
        {
        SliderDownHandler doDragFX(MouseEvent me, FXInlineScrollBar parent);

        SliderMouseIdleHandler doMouseReleasedFX(MouseEvent me, FXInlineScrollBar parent);

        }

    }
