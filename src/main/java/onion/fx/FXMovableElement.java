package onion.fx;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.shape.Rectangle;

import onion.fx.system.FXSpecs;

/**
 * This class is much like a BorderPane targeted at the Onion world.
 * See also #FXMovableElement2.
 * 
 * The "top" element will appear at the top, and the FX element created for it will be the
 * target.
 * 
 * The "main" element will appear under "top", and will be given the remaining
 * vertical space. Its size can be tracked through setMainElementSizeWatcher.
 * 
 * {@link #setBounds(double, double, double, double)} sets the bounds
 * of the base pane directly.
 * 
 */
public class FXMovableElement {

  private final BorderPane basePane_;
  private final Rectangle clipRect_;
  private Node myElement_;
  private Insets currentMargins_ = Insets.EMPTY;
  private final FXStage parentStage_;
  private final FXSpecs specs_;
  private final FXCursor myCursor_;
  private final ResizeableFramework.ObjectType meAsResizerObject_;
  private final ResizeableFramework resizer_;
  private Node topChild_;
  private MainElementSizeWatcher mainElementSizeWatcher_;
  private MainElementBoundsWatcher mainElementBoundsWatcher_;
  
  /**
   * The base pane is set to not be managed; positions for children are determined here.
   */
  public FXMovableElement(BorderPane basePane, FXStage parentStage, FXSpecs specs) {
    parentStage_ = parentStage;
    specs_ = specs;
    basePane_ = basePane;
    basePane_.setManaged(false);
    basePane_.getStyleClass().add("onion-movable");
    myCursor_ = new FXCursor(basePane_);
    clipRect_ = new Rectangle();
    clipRect_.setX(0d);
    clipRect_.setY(0d);
    clipRect_.widthProperty().bind(basePane_.widthProperty());
    clipRect_.heightProperty().bind(basePane_.heightProperty());
    // The resizer drives this pane only through this object. Moves and resizes are clamped here
    // against minX_ and minY_.
    meAsResizerObject_ = new ResizeableFramework.ObjectType() {
      @Override
      public void setIsSelected() {
        // This is ALWAYS selected
      }

      @Override
      public void setPositionToFX(double newLeft, double newTop) {
        // Only the top-left corner is clamped. With the default of negative infinity nothing is
        // clamped until setMinX or setMinY is called.
        if (newTop < minY_) {
          newTop = minY_;
        }
        if (newLeft < minX_) {
          newLeft = minX_;
        }
        basePane_.relocate(newLeft, newTop);
      }

      @Override
      public void setBoundsWithSidesFX(double left, double right, double top, double bottom, double leftBorderAdjust, double topBorderAdjust) {
        // Clamping moves the edge but not the opposite side, so the pane shrinks. The shift is
        // added to the border adjust so watchers can follow it. Example: top -5 with minY_ 0 gives
        // top 0, topBorderAdjust +5, and a height 5 smaller.
        if (top < minY_) {
          topBorderAdjust += minY_ - top;
          top = minY_;
        }
        if (left < minX_) {
          leftBorderAdjust += minX_ - left;
          left = minX_;
        }
        double width = right - left;
        double height = bottom - top;
        basePane_.resizeRelocate(left, top, width, height);
        // A missing top child takes no height.
        double topHeight = topChild_ == null ? 0d : topChild_.getBoundsInLocal().getHeight();
        // Two pixels are subtracted for the internal border
        double mainWidth = width - currentMargins_.getLeft() - currentMargins_.getRight() - 2d;
        double mainHeight = height - currentMargins_.getTop() - currentMargins_.getBottom() - topHeight - 2d;
        // Both watchers get the same sizes and adjustments; either may be null.
        if (mainElementSizeWatcher_ != null) {
          mainElementSizeWatcher_.mainElementResized(mainWidth, mainHeight, leftBorderAdjust, topBorderAdjust);
        }
        if (mainElementBoundsWatcher_ != null) {
          mainElementBoundsWatcher_.mainElementRebounded(top, left, mainWidth, mainHeight, leftBorderAdjust, topBorderAdjust);
        }
      }

      @Override
      public double getLeft() {
        return basePane_.getLayoutX();
      }

      @Override
      public double getRight() {
        return basePane_.getLayoutX() + basePane_.getWidth();
      }

      @Override
      public double getTop() {
        return basePane_.getLayoutY();
      }

      @Override
      public double getBottom() {
        return basePane_.getLayoutY() + basePane_.getHeight();
      }

      @Override
      public double getWidth() {
        return basePane_.getWidth();
      }

      @Override
      public double getHeight() {
        return basePane_.getHeight();
      }
    };
    resizer_ = new ResizeableFramework(meAsResizerObject_, myCursor_);
    resizer_.attachListenersToNodeFX(basePane_);
    // Deferred so the resizer checks sizes after construction is done and the caller has had a
    // chance to set bounds and children.
    Platform.runLater(this::confirmSizes);
  }
  
  /**
   * Negative infinity means no lower limit on position.
   */
  private double minY_ = Double.NEGATIVE_INFINITY;
  
  private double minX_ = Double.NEGATIVE_INFINITY;
  
  public FXMovableElement setMinY(double y) {
    minY_ = y;
    return this;
  }
  
  public FXMovableElement setMinX(double x) {
    minX_ = x;
    return this;
  }
  
  /**
   * This will participate in the confirmSize trail, but does nothing else.
   */
  public void confirmSizes() {
    resizer_.confirmSizes();
  }
 
  public FXMovableElement setIsRatioRestrictedCorners(boolean isRestrict) {
    resizer_.setIsRatioRestrictedCorners(isRestrict);
    return this;
  }
  
  public interface MainElementSizeWatcher {
    
    /**
     * Note the width and height are the *main* elements only. An adjustment of the master rectangle will
     * be relayed through leftBorderAdjust and topBorderAdjust.
     */
    void mainElementResized(double mainWidth, double mainHeight, double leftBorderAdjust, double topBorderAdjust);
    
  }

  
  /**
   * Uses the same formula as the resize path, including the 2-pixel border, but reads the pane's
   * current width.
   */
  public double getMainWidth() {
    return basePane_.getWidth() - currentMargins_.getLeft() - currentMargins_.getRight() - 2d;
  }
  
  public double getMainHeight() {
    double topHeight = topChild_ == null ? 0d : topChild_.getBoundsInLocal().getHeight();
    return basePane_.getHeight() - currentMargins_.getTop() - currentMargins_.getBottom() - topHeight - 2d;
  }
  
  /**
   * Sets the watcher notified with the main element's size when this is resized.
   */
  public FXMovableElement setMainElementSizeWatcher(MainElementSizeWatcher w) {
    mainElementSizeWatcher_ = w;
    return this;
  }

  public interface MainElementBoundsWatcher {

    /**
     * This like #setMainElementSizeWatcher, expands the interface to include the coordinates.
     * 
     * Note the width and height are the *main* elements only. An adjustment of the master rectangle will
     * be relayed through leftBorderAdjust and topBorderAdjust.
     */
    void mainElementRebounded(double top, double left, double mainWidth, double mainHeight, double leftBorderAdjust, double topBorderAdjust);
    
  }
  
  /**
   * Sets the watcher notified with the main element's bounds when this is resized.
   */
  public FXMovableElement setMainElementBoundsWatcher(MainElementBoundsWatcher w) {
    mainElementBoundsWatcher_ = w;
    return this;
  }
  
  public FXMovableElement setMinSize(double width, double height) {
    resizer_.setMinSize(width, height);
    return this;
  }
  
  
  /**
   * Sets the pane directly. It is not clamped to minX_ or minY_, and no watcher is notified.
   */
  public FXMovableElement setBounds(double x, double y, double width, double height) {
    basePane_.resizeRelocate(x, y, width, height);
    return this;
  }
  
  private final void updateMargins() {
    Node n = myElement_;
    if (n != null) {
      // Margins apply only to the main element, never to the top child. They are reapplied
      // whenever the main element changes.
      BorderPane.setMargin(n, currentMargins_);
    }
  }
  
  /**
   * 
   * @return this
   */
  public FXMovableElement setVisible(boolean isVisible) {
    basePane_.setVisible(isVisible);
    return this;
  }
  
  public boolean isVisible() {
    return basePane_.isVisible();
  }
  
  /**
   * The margins are added to the main part of this object.
   * 
   */
  public FXMovableElement setMargins(Insets i) {
    // Before any main element exists, the margins are only stored and take effect in setChildFX.
    currentMargins_ = i;
    updateMargins();
    return this;
  }
  
  public ImageView createAutoresizeImageFX(boolean preserveRatio) {
    ImageView iv = new ImageView();
    setChildFX(iv);
    iv.setPreserveRatio(preserveRatio);
    iv.fitWidthProperty().bind(basePane_.widthProperty());
    return iv;
  }
  
  public FXStrictScaleImage createStrictScaleImageFX() {
    FXStrictScaleImage iv = new FXStrictScaleImage(new FXElementTarget() {

      @Override
      public void setComponentFX(Node component) {
        setChildFX(component);
      }

      @Override
      public void removeComponentFX(Node component) {
        FXMovableElement.this.removeChildFX(component);
      }
    });
    basePane_.widthProperty().addListener(new ChangeListener<Number>() {
      @Override
      public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
        // The new width is truncated to int before the margins are taken off. Example: width 300.7
        // with margins 10 and 20 gives 300 - 30 = 270.
        iv.setScaleForWidthFX((int)(newValue.intValue() - currentMargins_.getLeft() - currentMargins_.getRight()));
      }
    });
    return iv;
  }
  
  private final void setChildFX(Node component) {
    if (myElement_ != null) {
      // One clip rectangle is shared, and a node can be the clip of only one node at a time, so it
      // is taken off the outgoing element first.
      myElement_.setClip(null);
    }
    myElement_ = component;
    basePane_.setCenter(component);
    myElement_.setClip(clipRect_);
    updateMargins();
  }
  
  private final void removeChildFX(Node component) {
    // The clip is cleared only if it is this element's own rectangle; a clip set elsewhere is left
    // alone.
    if (component.getClip() == clipRect_) {
      component.setClip(null);
    }
    basePane_.getChildren().remove(component);
    if (component == topChild_) {
      topChild_ = null;
    }
  }
  
  private final void setTopChildFX(Node component) {
    basePane_.setTop(component);
    topChild_ = component;
    // The top child's height changes the main height, so sizes are confirmed again once it is in
    // place.
    Platform.runLater(this::confirmSizes);
  }
  
  /**
   * Creates an FXElement object for this.
   */
  public FXElement createElement() {
    FXElement newE = new FXElementImpl(new FXElementTarget() {

      @Override
      public void removeComponentFX(Node component) {
        removeChildFX(component);
      }

      @Override
      public void setComponentFX(Node component) {
        setChildFX(component);
      }
    }, parentStage_, specs_);
    return newE;
  }
  
  /**
   * Creates an FXElement object for the top.
   */
  public FXElement createTopElement() {
    FXElement newE = new FXElementImpl(new FXElementTarget() {

      @Override
      public void setComponentFX(Node component) {
        setTopChildFX(component);
      }

      @Override
      public void removeComponentFX(Node component) {
        removeChildFX(component);
      }
    }, parentStage_, specs_);
    return newE;
  }
  
}
