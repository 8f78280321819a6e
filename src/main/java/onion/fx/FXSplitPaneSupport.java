/*
 * Lays out two nodes on either side of a grey bar that the user drags to move the split, either
 * horizontally or vertically. A single stored position, currentPosition_, is clamped on each
 * layout pass. It is measured from the leading edge, or from the far edge when exactly one of the
 * flip and from-max flags is set. Drag, menu and setter methods change the position, orientation
 * or side order, notify registered FXSplitListeners through the kiosk and request a layout.
 * layoutChildren then sizes the bar, both children and their clip rectangles, and createLinked
 * commits position, orientation and flip changes back to a SplitDetailsData.
 */
package onion.fx;

import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import onion.fx.support.FXOrientDependentNode;
import onion.fx.support.FXOrientGivingParent;
import onion.fx.support.FXUtil;

import org.syrabex.onion.event.fx.event.FXSplitKiosk;
import org.syrabex.onion.event.fx.listeners.FXSplitEventSource;
import org.syrabex.onion.event.fx.listeners.FXSplitListener;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class FXSplitPaneSupport 
    extends Pane
    implements FXOrientGivingParent, FXEditOperatorSource
{
    /**
     * Node shown in the leading slot, left or top; null when the slot is empty. switchItemsFX
     * swaps it with second_.
     */
    private Node first_;
    private Node second_;

    /**
     * Thickness of the bar along the split axis, in pixels; both clamping and layout reserve this
     * much space between the two children.
     */
    private final double barSize_ = 10;
    
    /**
     * Captured when a primary-button press starts a drag; each drag event adds the screen delta to
     * this start value rather than to the latest position, so small errors do not build up over
     * many events.
     */
    private double dragStartSliderPosition_;
    private double dragStartScreenPosition_;
    private final Rectangle sliderBar_;
    /**
     * Split position in pixels from the edge chosen by isPositionFromMaxActual; it can lie outside
     * the valid range until a press writes back the clamped value.
     */
    private double currentPosition_;
    /**
     * Lower bound for each child's extent; getMinSize raises it to the larger child minimum unless
     * ignoreChildrenMinSize_ is set.
     */
    private double minElementSize_ = 10;
    private boolean isHorizontal_ = true;

    private ContextMenu poupMenu_;
    private final FXSplitKiosk listenerKiosk_;
    private MenuItem changeOrientationItem_;
    /**
     * True when the logical first and second nodes are shown in swapped slots; switchItemsFX
     * toggles it, and listeners receive it as the flip state.
     */
    private boolean userFlipped_ = false;
    private boolean positinFromMax_ = false;
    private boolean ignoreChildrenMinSize_ = false;
    private FXEditOperator userEditOperator_ = null;
	/**
	 * Each clip stays attached to the node in its slot; layoutChildren resizes it in that child's
	 * local coordinates so the content cannot spill over the bar.
	 */
	private Rectangle firstClip_;
	private Rectangle secondClip_;
    
    public FXSplitPaneSupport(final double initialPosition, final boolean initialIsHorizontal, final boolean initialIsFlipped) {
        currentPosition_ = initialPosition;
        listenerKiosk_ = new FXSplitKiosk();
        userFlipped_ = initialIsFlipped;

        firstClip_ = new Rectangle();
        secondClip_ = new Rectangle();

        sliderBar_ = new Rectangle();
        // An unmanaged node is left out of the Pane's own preferred and minimum size computations;
        // its bounds come only from layoutChildren.
        sliderBar_.setManaged(false);
        sliderBar_.setWidth(barSize_);
        sliderBar_.setFill(Color.GREY);
        
        isHorizontal_ = initialIsHorizontal;
        sliderBar_.setCursor(isHorizontal_?Cursor.H_RESIZE:Cursor.V_RESIZE);
        
        getChildren().add(sliderBar_);
        
        sliderBar_.setOnMousePressed(
            (e) -> {
                // The popup trigger is tested on both press and click because platforms differ in
                // which mouse event reports it.
                if (e.isPopupTrigger()) {
                    doMenuPopupFX(e.getScreenX(), e.getScreenY());
                }
                else if (e.isPrimaryButtonDown()) {
                    dragStartScreenPosition_ = (isHorizontal_)?(e.getScreenX()):(e.getScreenY());
                    
                    // Clamping before recording the start means a drag always begins from the
                    // position actually drawn, even if an earlier drag stored a value beyond the
                    // limits.
                    currentPosition_ = getNormalisedPosition(
                        currentPosition_, 
                        getWidth(), getHeight()
                    );

                    dragStartSliderPosition_ = currentPosition_;
                }
            }
        );
        
        sliderBar_.setOnMouseDragged(
            (e) -> {
                if (e.isPrimaryButtonDown()) {
                    // Only movement along the split axis counts; moving the mouse along the bar
                    // has no effect.
                    double delta = (isHorizontal_)?(e.getScreenX()-dragStartScreenPosition_):(e.getScreenY() - dragStartScreenPosition_);

                    // When the position is measured from the far edge, moving toward that edge
                    // shrinks the value: a start of 200 with the mouse moved 30 pixels right gives
                    // 170 rather than 230.
                    setSliderPositionFX(
                        isPositionFromMaxActual()?
                            (dragStartSliderPosition_ - delta):
                            (dragStartSliderPosition_ + delta)
                    );
                }
            }
        );
        
        sliderBar_.setOnMouseClicked(
            (e) -> {
                if (e.isPopupTrigger()) {
                    doMenuPopupFX(e.getScreenX(), e.getScreenY());
                }
            }
        );
        
        poupMenu_ = new ContextMenu(); {
            MenuItem switchItem = new MenuItem("Switch Sides"); {
                // Menu actions pass null as the listener to exclude, so every registered listener
                // hears the change.
                switchItem.setOnAction(  (e) -> { switchItemsFX(null); }  );
            };
            changeOrientationItem_ = new MenuItem(getChangeOrientationText(isHorizontal_)); {
                changeOrientationItem_.setOnAction( (e) -> { switchOrientationFX(null); } );
            }
            
            poupMenu_.getItems().addAll(switchItem,changeOrientationItem_);
        }
    }
    
    @Override
    public void requestUpdate(final FXOrientDependentNode child) {
        boolean isHorizontal = isHorizontal_;
        
        if (first_ != null) {
            FXUtil.notifyInOrientationSpaceFX(!isHorizontal, first_, true);
        }
        if (second_ != null) {
            FXUtil.notifyInOrientationSpaceFX(!isHorizontal, second_, true);
        }
    }

    /**
     * Exclusive or of the two flags: flipped alone or from-max alone gives true, and both or
     * neither gives false. Flipping a pane that is already from-max therefore measures from the
     * leading edge again.
     */
    private boolean isPositionFromMaxActual() {
        if ((userFlipped_ && (!positinFromMax_)) || ((!userFlipped_) && positinFromMax_)) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public void setUserEditOperator(final FXEditOperator operator) {
        userEditOperator_ = operator; 
    }
    
    @Override
    public FXEditOperator getEditOperatorOrNull() { return userEditOperator_; }
    
    /**
     * Builds a pane from the stored position, orientation and flip. It then registers a listener
     * that writes each reported change back to toLink, commits it and returns IS_KEEP. The
     * listener is added with weakRef false, and no other reference to it is held here.
     */
    public static final FXSplitPaneSupport createLinked(final SplitDetailsData toLink) {
        FXSplitPaneSupport result = new FXSplitPaneSupport(
            toLink.getPositionValue(),
            toLink.getIsHorizontalValue(),
            toLink.getIsFlippedValue()
        );
        
        final FXSplitListener listener = new FXSplitListener() {

            @Override
            public ListenerOption positionChanged(double newPosition, FXSplitEventSource source) {
                toLink.setPositionValue(newPosition).commit();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption orientationChanged(boolean isHorizontal, FXSplitEventSource source) {
                toLink.setIsHorizontalValue(isHorizontal).commit();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption flipChanged(boolean newFlip, FXSplitEventSource source) {
                toLink.setIsFlippedValue(newFlip).commit();
                return ListenerOption.IS_KEEP;
            }
            
        };
        
        result.addListener(listener,false);
        
        return result;
    }
    
    private static final String getChangeOrientationText(final boolean isHorizontal) {
        return (isHorizontal?"To Up/Down":"To Left/Right");
    }
    
    public void addListener(final FXSplitListener l, final boolean weakRef) { 
        listenerKiosk_.addListener(l, weakRef);
    }
    
    public void removeListener(final FXSplitListener l) {
        listenerKiosk_.removeListener(l);
    }
    
    private final void doMenuPopupFX(final double screenX, final double screenY) {
        poupMenu_.show(sliderBar_, screenX, screenY);
    }
    
    public void setIsIgnoreChildrenMinSize(final boolean isIgnore) {
        ignoreChildrenMinSize_ = isIgnore;
    }
    
    public void setIsHorizontalFX() {
        setOrientationFX(true, null);
    }
    
    public void setIsVerticalFX() {
        setOrientationFX(false, null);
    }
    
    public void switchOrientationFX(final FXSplitListener listenerToExclude) {
        setOrientationFX(!isHorizontal_,listenerToExclude);
    }
    
    /**
     * Updates the field, bar cursor and menu label, fires the event to every listener except
     * listenerToExclude, re-notifies both children and requests a layout. The stored position is
     * kept, and layout clamps it against the new axis length.
     */
    public void setOrientationFX(final boolean isHorizontal, final FXSplitListener listenerToExclude) {
        isHorizontal_ = isHorizontal;
        
        sliderBar_.setCursor(isHorizontal?Cursor.H_RESIZE:Cursor.V_RESIZE);
        changeOrientationItem_.setText(getChangeOrientationText(isHorizontal));
        
        listenerKiosk_.fireOrientationChangedWithExclude(isHorizontal,listenerToExclude,null);
        
        if (first_!= null) {
            FXUtil.notifyInOrientationSpaceFX(!isHorizontal,first_,true);
        }
        
        if (second_!= null) {
            FXUtil.notifyInOrientationSpaceFX(!isHorizontal,second_,true);
        }
        
        requestLayout();
    }
    
    public void switchItemsFX(final FXSplitListener listenerToExclude) {
        // Toggling the flag while swapping the fields keeps setFirstFX and setSecondFX addressing
        // the same logical nodes afterwards.
        userFlipped_ = !userFlipped_;
        
        Node temp = first_;
        first_ = second_;
        second_ = temp;
        
        // Each clip remains set on the node it was given to, so the fields must follow their
        // nodes; otherwise layout would size one node's clip to the other slot.
        Rectangle temp1 = firstClip_;
        firstClip_ = secondClip_;
        secondClip_ = temp1;

        listenerKiosk_.fireFlipChangedWithExclude(userFlipped_, listenerToExclude, null);
        requestLayout();
    }
    
    /**
     * Routes by logical role: while the pane is flipped, the logical first node lives in the
     * second slot.
     */
    public void setFirstFX(final Node n) {
        if (userFlipped_) {
            setSecondBaseFX(n);
        }
        else {
            setFirstBaseFX(n);
        }
    }
    
    public void setSecondFX(final Node n) {
        if (userFlipped_) {
            setFirstBaseFX(n);
        }
        else {
            setSecondBaseFX(n);
        }
    }

    /**
     * Clears the old node's clip and removes the node before installing the new one, because each
     * clip belongs to its slot; null just empties the slot.
     */
    private void setFirstBaseFX(final Node n) {
        if (first_!= null) {
            first_.setClip(null);
            getChildren().remove(first_);
        }
        
        first_ = n;
        
        if (n != null) {
            getChildren().add(n);
            n.setClip(firstClip_);
            
            FXUtil.notifyInOrientationSpaceFX(!isHorizontal_,n,true);
        }
    }

    private void setSecondBaseFX(final Node n) {
        if (second_!= null) {
            second_.setClip(null);
            getChildren().remove(second_);
        }
        
        second_ = n;
        
        if (n != null) {
            getChildren().add(n);
            n.setClip(secondClip_);
            
            FXUtil.notifyInOrientationSpaceFX(!isHorizontal_,n,true);
        }
    }
    
    /**
     * Stores the raw value without clamping, and listeners receive that unclamped value;
     * layoutChildren clamps only the copy it draws with.
     */
    private final void setSliderPositionFX(final double position) {
        currentPosition_ = position;
        listenerKiosk_.firePositionChanged(position,null);
        
        requestLayout();
    }

    /**
     * Returns the largest of minElementSize_ and each present child's minimum along the split
     * axis; for example 10, 40 and 25 give 40. Both children share this bound, and with
     * ignoreChildrenMinSize_ set only minElementSize_ is used.
     */
    private final double getMinSize(final double width, final double height) {
        double minSize = minElementSize_;
        
        if (ignoreChildrenMinSize_) {
            return minSize;
        }
        if (first_ != null) {
            final double firstMinSize = isHorizontal_?first_.minWidth(height):first_.minHeight(width);
            if (firstMinSize > minSize) {
                minSize = firstMinSize;
            }
        }
        
        if (second_ != null) {
            final double secondMinSize = isHorizontal_?second_.minWidth(height):second_.minHeight(width);
            if (secondMinSize > minSize) {
                minSize = secondMinSize;
            }
        }
        return minSize;
    }
    
    public final void setPositionIsFromMax(boolean value) {
        positinFromMax_ = value;
    }
    
    /**
     * Clamps to the range minSize to length - barSize_ - minSize. With length 300 and a minimum of
     * 10 the range is 10 to 280, so 295 becomes 280 and 5 becomes 10. On a short pane of length 20
     * the upper bound is 0; it is tested first, so the result is 0.
     */
    private final double getNormalisedPosition(final double position, final double width, final double height) {
        final double length = isHorizontal_?width:height;
        
        final double minSize = getMinSize(width, height);
        final double maxPosition = length - barSize_ - minSize;
        final double minPosition = minSize;
        
        double result = position;
        
        if (position > maxPosition) {
            result = maxPosition;
        }
        else if (position < minPosition) {
            result = minPosition;
        }
        
        return result;
    }
    
    @Override
    protected void layoutChildren() {
        
        final double width = getWidth();
        final double height = getHeight();
        final double layoutX = 0;
        final double layoutY = 0;
        
        
        if (isHorizontal_) {
            final double position = getNormalisedPosition(currentPosition_, width, height);
            
            // x is the bar's left edge. With width 300 and position 100, measuring from the
            // leading edge gives first 0 to 100, bar 100 to 110 and second 110 to 300, width 190.
            // Measuring from the far edge gives x 200, a first width of 200 and a second width of
            // 90.
            final double x = (isPositionFromMaxActual()?(width - position):position);

            sliderBar_.setX(layoutX + x);
            sliderBar_.setY(layoutY);
            sliderBar_.setWidth(barSize_);
            sliderBar_.setHeight(height);
            
            // layout each item
            if (first_ != null) {
                first_.resizeRelocate(layoutX, layoutY, x, height);
                // Clip bounds are in the child's own coordinates, so they start at 0,0 wherever
                // the child sits.
                FXUtil.setBounds(firstClip_,0,0,x,height);
            }
            
            if (second_ != null) {
                final double secondX = x + barSize_;
                second_.resizeRelocate(layoutX + secondX, layoutY, width - secondX, height);
                FXUtil.setBounds(secondClip_,0,0,width-secondX,height);
            }
        }
        else
        {
            final double position = getNormalisedPosition(currentPosition_, width, height);
            
            // Same arithmetic as the horizontal branch, with height in place of width and the bar
            // spanning the full width.
            final double y = isPositionFromMaxActual()?(height - position):position;
            
            sliderBar_.setY(layoutY + y);
            sliderBar_.setX(layoutX);
            sliderBar_.setHeight(barSize_);
            sliderBar_.setWidth(width);

            if (first_ != null) {
                first_.resizeRelocate(layoutX, layoutY, width, y);
                FXUtil.setBounds(firstClip_,0,0,width,y);
            }
            
            if (second_ != null) {
                final double secondY = y + barSize_;
                second_.resizeRelocate(layoutX, layoutY + secondY, width, height - secondY);
                FXUtil.setBounds(secondClip_,0,0,width,height-secondY);
            }
            
        }
    }
    /**
     * Compares by identity against the physical slots, not through the flip mapping, and leaves
     * the pane unchanged when the node is in neither slot.
     */
    public void removeIfMatchesFX(final Node component) {
        if (first_ == component) {
            first_ = null;
            component.setClip(null);
            getChildren().remove(component);
        }
        else if (second_ == component) {
            second_ = null;
            component.setClip(null);
            getChildren().remove(component);
        }
    }
    
    public void setMinElementSize(final double size) {
        minElementSize_ = size;
    }
}
