/*
 * Draws a draggable rectangle (the slider) inside a Pane and maps a two-dimensional world range
 * onto the pane's current pixel size. The slider's centre in world units is held in
 * valueX_/valueY_, and its size in world units is held in horizontalWidth_/verticalHeight_. Every
 * range, size or layout change goes through updateGUIFX, which re-clamps both centres and
 * recomputes the rectangle's pixel position and size. Mouse events drive a small handler state
 * machine, idle then dragging, that moves the centre by the mouse shift converted to world units.
 * Only dragging notifies the optional value watcher.
 */
package onion.fx;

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

import onion.fx.event.FXScrollBarValueWatcher2;

public class FXInlineScrollBar2 implements FXScrollBarValueWatcher2.ScrollBarEventSource
{
   private static final Paint STANDARD_SLIDER_IDLE
         = Color.rgb(100, 100, 100, 0.7);

   private static final Paint STANDARD_BACKGROUND
         = Color.rgb(200, 200, 200, 0.2);

   /**
    * The pane handed out by getFXNode; its layout size defines the pixel space the world range is
    * stretched across.
    */
   private final Pane basePane_;
   private final Rectangle slider_;

   private Paint sliderPaint_ = STANDARD_SLIDER_IDLE;

   /**
    * World-range bounds. Most per-field setters store them as given; only baseSetRangeBounds,
    * setRangeAs*FX and adjust*Range swap a reversed pair with min/max.
    */
   private double xRangeMinX_ = 0.0;
   private double xRangeMaxX_ = 100.0;
   private double xRangeMinY_ = 0.0;
   private double xRangeMaxY_ = 100.0;
   /**
    * Slider centre in world units, not pixels; after set*CenterFX they hold the clamped centre,
    * not the requested one.
    */
   private double valueX_, valueY_;
   /**
    * Slider extent in world units along each axis; converted to pixels by the same scale as the
    * range.
    */
   private double verticalHeight_ = 10.0;
   private double horizontalWidth_ = 10.0;


   private boolean fxPositionsUpdated_ = true;
   private boolean updatePaint_ = true;

   /**
    * Cached by doBoundsChangedFX; both stay 0 until the pane is first laid out, so every pixel
    * position and size computed before then is 0.
    */
   private double layoutWidth_, layoutHeight_;

   /**
    * Null means drags move the slider without notifying anyone.
    */
   private FXScrollBarValueWatcher2 valueWatcherMaybeNull_;

   /**
    * Toggling this does not redraw; the new range takes effect at the next updateGUIFX or
    * set*CenterFX call.
    */
   private boolean allowHorizontalCenterToTheEdges_ = false;
   public FXInlineScrollBar2 setAllowHorizontalCenterToTheEdges()
   {
      allowHorizontalCenterToTheEdges_ = true;
      return this;
   }

   public FXInlineScrollBar2 setDoNotAllowHorizontalCenterToTheEdges()
   {
      allowHorizontalCenterToTheEdges_ = false;
      return this;
   }

   private boolean allowVerticalCenterToTheEdges_ = false;
   public FXInlineScrollBar2 setAllowVerticalCenterToTheEdges()
   {
      allowVerticalCenterToTheEdges_ = true;
      return this;
   }

   public FXInlineScrollBar2 setDoNotAllowVerticalCenterToTheEdges()
   {
      allowVerticalCenterToTheEdges_ = false;
      return this;
   }



   /**
    * When edges are allowed the range grows by half a slider on each side, so the slider's centre
    * can reach the real range ends; e.g. 0..100 with width 10 becomes -5..105.
    */
   private final double getAdjustedRangeMinX()
   {
      return allowHorizontalCenterToTheEdges_ ? xRangeMinX_ - horizontalWidth_ / 2.0 : xRangeMinX_;
   }

   private final double getAdjustedRangeMaxX()
   {
      return allowHorizontalCenterToTheEdges_ ? xRangeMaxX_ + horizontalWidth_ / 2.0 : xRangeMaxX_;
   }

   private final double getAdjustedRangeMinY()
   {
      return allowVerticalCenterToTheEdges_ ? xRangeMinY_ - verticalHeight_ / 2.0 : xRangeMinY_;
   }


   private final double getAdjustedRangeMaxY()
   {
      return allowVerticalCenterToTheEdges_ ? xRangeMaxY_ + verticalHeight_ / 2.0 : xRangeMaxY_;
   }



   /**
    * Same as adjusted max minus adjusted min; e.g. 0..100 with width 10 gives 100, or 110 with
    * edges allowed.
    */
   private final double getAdjustedRangeWidth()
   {
      return xRangeMaxX_ - xRangeMinX_
             + (allowHorizontalCenterToTheEdges_ ? horizontalWidth_ : 0.0);
   }

   private final double getAdjustedRangeHeight()
   {
      return xRangeMaxY_ - xRangeMinY_
             + (allowVerticalCenterToTheEdges_ ? verticalHeight_ : 0.0);
   }


   public FXInlineScrollBar2()
   {
      basePane_ = new Pane();
      slider_ = new Rectangle();
      slider_.setFill(sliderPaint_);
      // Unmanaged, so the pane's layout never moves or resizes the rectangle; its geometry comes
      // only from the setX/setWidth/setY/setHeight calls below.
      slider_.setManaged(false);
      basePane_.setManaged(true);

      final Background baseBack = new Background
            (new BackgroundFill(STANDARD_BACKGROUND, null, null));
      basePane_.setBackground(baseBack);

      // Any resize of the pane re-caches the pixel size and redraws the slider at its current
      // world centre.
      basePane_.layoutBoundsProperty().addListener
            (new ChangeListener<Bounds>()
            {
               @Override
               public void changed(ObservableValue<? extends Bounds> observable
                     , Bounds oldValue
                     , Bounds newValue)
               {
                  doBoundsChangedFX();
               }
            }
            );

      basePane_.getChildren().setAll(slider_);

      // With centres still 0 and slider size 10, the clamp pins each centre to 5 (minX -5 below
      // 0), so a fresh bar reports 5,5.
      setRangeBoundsFX(0.0, 100.0, 0.0, 100.0);

      // Presses anywhere on the pane, not just on the rectangle, start a drag.
      basePane_.setOnMousePressed(this::doSliderPressedFX);
      basePane_.setOnMouseDragged(this::doSliderDragFX);
      basePane_.setOnMouseReleased(this::doSliderReleasedFX);
   }



   /**
    * Re-clamps the existing centres against the new size without notifying the watcher.
    */
   public FXInlineScrollBar2 setSliderWorldSizeFX(double width, double height)
   {
      horizontalWidth_ = width;
      verticalHeight_ = height;
      updateGUIFX();
      return this;
   }

   public FXInlineScrollBar2 setDisableFX(boolean disable)
   {
      basePane_.setDisable(disable);
      return this;
   }

   /**
    * Forwards the current clamped centres; sizes are passed along but only x and y reach the
    * watcher.
    */
   private final void fireValuesChangedFX(FXScrollBarValueWatcher2.ScrollBarEventSource source)
   {
      fireValuesChangedGeneralFX(valueX_, valueY_, horizontalWidth_, verticalHeight_, source);
   }

   private final void fireValuesChangedGeneralFX
         (double valueXToUse
         , double valueYToUse
         , double valueWidthToUse
         , double valueHeightToUse
         , FXScrollBarValueWatcher2.ScrollBarEventSource source)
   {
      // Read once into a local so the null check and the call use the same reference.
      final FXScrollBarValueWatcher2 watcher = valueWatcherMaybeNull_;

      if (watcher != null)
         watcher.newValueCFX(valueXToUse, valueYToUse, source);
   }

   public FXInlineScrollBar2 setValueWatcher(FXScrollBarValueWatcher2 watcher)
   {
      valueWatcherMaybeNull_ = watcher;
      return this;
   }

   public FXInlineScrollBar2 setPrefWidth(double width)
   {
      basePane_.setPrefWidth(width);
      return this;
   }

   public FXInlineScrollBar2 setPrefHeight(double height)
   {
      basePane_.setPrefHeight(height);
      return this;
   }

   public final double getValueX()
   {
      return valueX_;
   }

   public final double getValueY()
   {
      return valueY_;
   }

   /**
    * Does not reorder; setting min above max leaves a negative range width.
    */
   public final FXInlineScrollBar2 setRangeMinXFX(double value)
   {
      xRangeMinX_ = value;
      updateGUIFX();
      return this;
   }

   public final FXInlineScrollBar2 setRangeHorizontalFX
         (double minX, double maxX)
   {
      xRangeMinX_ = minX;
      xRangeMaxX_ = maxX;
      updateGUIFX();
      return this;
   }

   public final FXInlineScrollBar2 setRangeVerticalFX
         (double minY, double maxY)
   {
      xRangeMinY_ = minY;
      xRangeMaxY_ = maxY;
      updateGUIFX();
      return this;
   }


   public final FXInlineScrollBar2 setRangeMaxXFX(double value)
   {
      xRangeMaxX_ = value;
      updateGUIFX();
      return this;
   }

   public final FXInlineScrollBar2 setRangeMinYFX(double value)
   {
      xRangeMinY_ = value;
      updateGUIFX();
      return this;
   }

   public final FXInlineScrollBar2 setRangeMaxYFX(double value)
   {
      xRangeMaxY_ = value;
      updateGUIFX();
      return this;
   }


   public final double getRangeMinX()
   {
      return xRangeMinX_;
   }

   public final double getRangeMinY()
   {
      return xRangeMinY_;
   }

   public final double getRangeMaxX()
   {
      return xRangeMaxX_;
   }

   public final double getRangeMaxY()
   {
      return xRangeMaxY_;
   }

   public final double getRangeWidth()
   {
      return xRangeMaxX_ - xRangeMinX_;
   }

   public final double getRangeHeight()
   {
      return xRangeMaxY_ - xRangeMinY_;
   }


   /**
    * World-to-pixel: (value - adjustedMin) * pixels / adjustedWidth; e.g. value 90, range 0..100,
    * pane 200 px gives 180.
    */
   private final double getSliderPixelX(double valueX)
   {
      return (valueX - getAdjustedRangeMinX()) * layoutWidth_ / getAdjustedRangeWidth();
   }

   /**
    * Scales a world extent only, with no offset; e.g. 10 world units over a 100-wide range in 200
    * px gives 20 px.
    */
   private final double getSliderViewWidth(double worldWidth)
   {
      return worldWidth * layoutWidth_ / getAdjustedRangeWidth();
   }

   private final double getSliderPixelY(double valueY)
   {
      return (valueY - getAdjustedRangeMinY()) * layoutHeight_ / getAdjustedRangeHeight();
   }

   private final double getSliderViewHeight(double worldHeight)
   {
      return worldHeight * layoutHeight_ / getAdjustedRangeHeight();
   }

   /**
    * Clamps the requested centre so the slider stays inside the adjusted range. Example: range
    * 0..100, width 10, centre 98 gives minX 93 and maxX 103 past 100, so it is pinned to 90..100
    * with centre 95.
    */
   public final FXInlineScrollBar2 setSliderXCenterFX(double centerX)
   {
      double minX = centerX - horizontalWidth_ / 2.0;
      double maxX = minX + horizontalWidth_;

      // A slider wider than the whole range is centred, stretched to fill it, and hidden; every
      // other branch makes it visible again.
      if (horizontalWidth_ > getAdjustedRangeWidth())
      {
         centerX = (getAdjustedRangeMinX() + getAdjustedRangeMaxX()) / 2.0;
         minX = getAdjustedRangeMinX();
         maxX = getAdjustedRangeMaxX();
         slider_.setVisible(false);
      }
      else if (maxX > getAdjustedRangeMaxX())
      {
         maxX = getAdjustedRangeMaxX();
         minX = maxX - horizontalWidth_;
         centerX = maxX - horizontalWidth_ / 2.0;

         slider_.setVisible(true);
      }
      else if (minX < getAdjustedRangeMinX())
      {
         minX = getAdjustedRangeMinX();
         maxX = minX + horizontalWidth_;
         centerX = minX + horizontalWidth_ / 2.0;
         slider_.setVisible(true);
      }
      else
      {
         slider_.setVisible(true);
      }

      // The clamped centre, not the argument, becomes the reported value.
      valueX_ = centerX;

      slider_.setX(getSliderPixelX(minX));
      slider_.setWidth(getSliderViewWidth(maxX - minX));
      return this;
   }

   /**
    * Same clamping as the horizontal case, but the slider's visibility is left as the X pass set
    * it.
    */
   public final FXInlineScrollBar2 setSliderYCenterFX(double centerY)
   {
      valueY_ = centerY;

      double minY = centerY - verticalHeight_ / 2.0;
      double maxY = minY + verticalHeight_;

      if (verticalHeight_ > getAdjustedRangeHeight())
      {
         centerY = (getAdjustedRangeMinY() + getAdjustedRangeMaxY()) / 2.0;
         minY = getAdjustedRangeMinY();
         maxY = getAdjustedRangeMaxY();
      }
      else if (maxY > getAdjustedRangeMaxY())
      {
         maxY = getAdjustedRangeMaxY();
         minY = maxY - verticalHeight_;
         centerY = maxY - verticalHeight_ / 2.0;
      }
      else if (minY < getAdjustedRangeMinY())
      {
         minY = getAdjustedRangeMinY();
         maxY = minY + verticalHeight_;
         centerY = minY + verticalHeight_ / 2.0;
      }

      // Overwrites the earlier assignment with the clamped centre.
      valueY_ = centerY;

      slider_.setY(getSliderPixelY(minY));
      slider_.setHeight(getSliderViewHeight(maxY - minY));

      return this;
   }

   //========================================================================
   //========================  Mouse / Slider Logic =========================
   //========================================================================

   private static interface SliderDownHandler
   {
      /**
       * Called for each drag while a button is down; returns the handler for the next drag event.
       */
      public SliderDownHandler doDragFX
            (MouseEvent me, FXInlineScrollBar2 parent);

      /**
       * This is called on a mouse released.
       *
       */
      public SliderMouseIdleHandler doMouseReleasedFX
            (MouseEvent me, FXInlineScrollBar2 parent);
   }

   private static interface SliderMouseIdleHandler
   {
      /**
       * Called on press in the idle state; returns the handler that will receive the following
       * drags and release.
       */
      public SliderDownHandler doMousePressedFX
            (MouseEvent me, FXInlineScrollBar2 parent);
   }

   /**
    * One stateless instance serves as both the idle state and the do-nothing down state, so a
    * non-primary press makes drags and releases no-ops.
    */
   private static final class IdleMouseActionHandler implements
         SliderMouseIdleHandler, SliderDownHandler
   {
      @Override
      public SliderDownHandler doMousePressedFX
            (MouseEvent me, FXInlineScrollBar2 parent)
      {
         if (me.isPrimaryButtonDown())
         {
            // This is the simple case of the left mouse button down

            final double clickX = me.getX();
            final double clickY = me.getY();

            // Remembers the press point in pixels and the current world centres; every later drag
            // is measured from these, not from the previous event.
            return new SliderDrag(clickX, clickY, parent.valueX_, parent.valueY_);
         }
         else
         {
            // On any other mouse click, go back to the NoActionHandler for
            // simplicity

            return NO_ACTION_SLIDER_MOUSE_HANDLER;
         }
      }


      @Override
      public SliderDownHandler doDragFX
            (MouseEvent me, FXInlineScrollBar2 parent)
      {
         return NO_ACTION_SLIDER_MOUSE_HANDLER;
      }

      @Override
      public SliderMouseIdleHandler doMouseReleasedFX
            (MouseEvent me, FXInlineScrollBar2 parent)
      {
         return NO_ACTION_SLIDER_MOUSE_HANDLER;
      }
   }


   private static final IdleMouseActionHandler
         NO_ACTION_SLIDER_MOUSE_HANDLER = new IdleMouseActionHandler();

   /**
    * Created fresh for each primary-button press and discarded on release.
    */
   private static class SliderDrag implements SliderDownHandler
   {
      private final double clickX_;
      private final double clickY_;

      private final double initialSliderCenterPixelX_;
      private final double initialSliderCenterPixelY_;

      public SliderDrag(double clickX, double clickY,
                        double initialSliderCenterPixelX,
                        double initialSliderCenterPixelY)
      {
         clickX_ = clickX;
         clickY_ = clickY;
         initialSliderCenterPixelX_ = initialSliderCenterPixelX;
         initialSliderCenterPixelY_ = initialSliderCenterPixelY;
      }

      /**
       * Converts the pixel shift to world units with the adjusted range scale; e.g. adjusted width
       * 100 over 200 px turns a 40 px move into 20 units added to the starting centre.
       */
      private final void doShift(MouseEvent me, FXInlineScrollBar2 parent)
      {
         final double shiftX = me.getX() - clickX_;
         final double shiftY = me.getY() - clickY_;

         final double targetSliderCenterPixelX =
               shiftX * parent.getAdjustedRangeWidth() / parent.layoutWidth_
               + initialSliderCenterPixelX_;

         final double targetSliderCenterPixelY =
               shiftY * parent.getAdjustedRangeHeight() / parent.layoutHeight_
               + initialSliderCenterPixelY_;

         // Both axes are clamped before the watcher is told, so it only ever sees in-range
         // centres.
         parent.setSliderXCenterFX(targetSliderCenterPixelX);
         parent.setSliderYCenterFX(targetSliderCenterPixelY);
         parent.fireValuesChangedFX(parent);
      }

      @Override
      public SliderDownHandler doDragFX(MouseEvent me,
                                        FXInlineScrollBar2 parent)
      {
         doShift(me, parent);
         return this;
      }

      @Override
      public SliderMouseIdleHandler doMouseReleasedFX(MouseEvent me,
                                                      FXInlineScrollBar2 parent)
      {
         // The release position is applied once more before returning to idle, so the final value
         // matches where the button was let go.
         doShift(me, parent);
         return NO_ACTION_SLIDER_MOUSE_HANDLER;
      }
   }

   /**
    * Handler consulted on press; it is reset to the idle handler after every release.
    */
   private SliderMouseIdleHandler currentSliderIdleHandler_
         = NO_ACTION_SLIDER_MOUSE_HANDLER;

   /**
    * Handler consulted on drag and release; replaced on each press.
    */
   private SliderDownHandler currentSliderDownHandler_
         = NO_ACTION_SLIDER_MOUSE_HANDLER;

   private boolean isInSlider(double x, double y)
   {
      return slider_.contains(x, y);
   }

   private final void doSliderPressedFX(MouseEvent me)
   {
      currentSliderDownHandler_
            = currentSliderIdleHandler_.doMousePressedFX(me, this);
   }

   private final void doSliderDragFX(MouseEvent me)
   {
      currentSliderDownHandler_ = currentSliderDownHandler_.doDragFX(me, this);
   }

   private final void doSliderReleasedFX(MouseEvent me)
   {
      currentSliderIdleHandler_
            = currentSliderDownHandler_.doMouseReleasedFX(me, this);
   }

   /**
    * Redraws from the stored centres, which also re-clamps them to any changed range or size; the
    * watcher is not called.
    */
   private final void updateGUIFX()
   {
      setSliderXCenterFX(valueX_);
      setSliderYCenterFX(valueY_);
   }


   /**
    * Orders each pair but does not redraw; callers must follow with updateGUIFX, as
    * setRangeBoundsFX does.
    */
   public final void baseSetRangeBounds
         (double minX, double maxX, double minY, double maxY)
   {
      xRangeMinX_ = Math.min(minX, maxX);
      xRangeMaxX_ = Math.max(minX, maxX);

      xRangeMinY_ = Math.min(minY, maxY);
      xRangeMaxY_ = Math.max(minY, maxY);
   }


   public final FXInlineScrollBar2 setRangeBoundsFX
         (double minX, double maxX, double minY, double maxY)
   {
      baseSetRangeBounds(minX, maxX, minY, maxY);
      updateGUIFX();
      return this;
   }


   /**
    * Configures a one-axis vertical bar. X is fixed first to a 0..10 range with a 10-wide slider
    * centred at 5, so the slider fills the full pane width; the Y centre is then clamped into the
    * new range.
    */
   public FXInlineScrollBar2 setRangeAsVerticalFX
         (double minY, double maxY, double sliderHeight, double centerY)
   {
      xRangeMinY_ = Math.min(minY, maxY);
      xRangeMaxY_ = Math.max(minY, maxY);
      verticalHeight_ = sliderHeight;

      horizontalWidth_ = 10.0;
      xRangeMaxX_ = 10.0;
      xRangeMinX_ = 0.0;
      allowHorizontalCenterToTheEdges_ = false;
      setSliderXCenterFX(5.0);

      setSliderYCenterFX(centerY);
      return this;
   }

   /**
    * Keeps the current X centre and only re-clamps it to the new range and width; the watcher is
    * not notified.
    */
   public FXInlineScrollBar2 adjustHorizontalRange
         (double minX, double maxX, double sliderWidth)
   {
      xRangeMinX_ = Math.min(minX, maxX);
      xRangeMaxX_ = Math.max(minX, maxX);
      horizontalWidth_ = sliderWidth;

      setSliderXCenterFX(valueX_);
      return this;
   }

   public FXInlineScrollBar2 adjustVerticalRange
         (double minY, double maxY, double sliderWidth)
   {
      xRangeMinY_ = Math.min(minY, maxY);
      xRangeMaxY_ = Math.max(minY, maxY);
      verticalHeight_ = sliderWidth;

      setSliderYCenterFX(valueY_);
      return this;
   }

   /**
    * Horizontal counterpart of setRangeAsVerticalFX; Y is fixed to 0..10 with a 10-high slider, so
    * the slider spans the full pane height.
    */
   public FXInlineScrollBar2 setRangeAsHorizontalFX
         (double minX, double maxX, double sliderWidth, double centerX)
   {
      xRangeMinX_ = Math.min(minX, maxX);
      xRangeMaxX_ = Math.max(minX, maxX);
      horizontalWidth_ = sliderWidth;
      setSliderXCenterFX(centerX);

      verticalHeight_ = 10.0;
      xRangeMaxY_ = 10.0;
      xRangeMinY_ = 0.0;
      allowVerticalCenterToTheEdges_ = false;
      setSliderYCenterFX(5.0);

      return this;
   }


   public FXInlineScrollBar2 setSliderPaint(Paint sliderPaint)
   {
      sliderPaint_ = sliderPaint;
      updatePaint_ = true;
      // The fill is applied immediately, not deferred to the next redraw.
      slider_.setFill(sliderPaint_);
      return this;
   }

   /**
    * The only node to put in a scene; mouse handling and sizing all live on it.
    */
   public Node getFXNode()
   {
      return basePane_;
   }

   /**
    * Runs from the layout-bounds listener; caches width and height so the pixel conversions use
    * the current size.
    */
   private final void doBoundsChangedFX()
   {
      layoutWidth_ = basePane_.getWidth();
      layoutHeight_ = basePane_.getHeight();
      updateGUIFX();
   }
}
