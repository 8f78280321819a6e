package onion.fx;

import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.image.ImageView;

import onion.fx.system.FXSpecs;

/**
 * A movable, resizeable element targeted at the Onion world, laid out by an
 * FXMovableElementSupport pane. The "top" element will appear at the top, and
 * the FX element created for it will be the target.
 *
 * The "main" element will appear under "top", and will be given the remaining
 * vertical space. Its size can be tracked through setMainElementSizeWatcher.
 *
 * {@link #setBounds(double, double, double, double)} sets the bounds of the
 * base pane directly.
 *
 */
public class FXMovableElement2 {

  private final FXMovableElementSupport basePane_;
  private final FXStage parentStage_;
  private final FXSpecs specs_;
  private final FXCursor myCursor_;
  private final ResizeableFramework.ObjectType meAsResizerObject_;
  private final ResizeableFramework resizer_;
  private Node topChild_;

  /**
   * The base pane is set to not be managed; positions for children are
   * determined by it.
   */
  public FXMovableElement2(FXMovableElementSupport basePane, FXStage parentStage, FXSpecs specs) {
    parentStage_ = parentStage;
    specs_ = specs;
    basePane_ = basePane;
    basePane_.setManaged(false);
    basePane_.getStyleClass().add("onion-movable");
    myCursor_ = new FXCursor(basePane_);
    // Only moves are clamped against minX_ and minY_. Side-based resizes are handed to the support
    // pane unclamped, and it does the layout and watcher calls.
    meAsResizerObject_ = new ResizeableFramework.ObjectType() {
      @Override
      public void setIsSelected() {
        // This is ALWAYS selected
      }

      @Override
      public void setPositionToFX(double newLeft, double newTop) {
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
        // The border adjustments accumulate in the support pane and reach the watchers only at its
        // next layout pass.
        basePane_.setBoundsWithSidesFX(left, right, top, bottom, leftBorderAdjust, topBorderAdjust);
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

  public FXMovableElement2 setMinY(double y) {
    minY_ = y;
    return this;
  }

  public FXMovableElement2 setMinX(double x) {
    minX_ = x;
    return this;
  }

  /**
   * This will participate in the confirmSize trail, but does nothing else.
   */
  public void confirmSizes() {
    resizer_.confirmSizes();
  }

  public FXMovableElement2 setIsRatioRestrictedCorners(boolean isRestrict) {
    resizer_.setIsRatioRestrictedCorners(isRestrict);
    return this;
  }

  /**
   * Watchers are stored on the support pane and called from its layout pass, not directly on
   * resize.
   */
  public FXMovableElement2 setMainElementSizeWatcher(MovableElementSizeWatcher w) {
    basePane_.setMainElementSizeWatcher(w);
    return this;
  }

  /**
   * Sets the watcher notified with the main element's bounds on layout.
   */
  public FXMovableElement2 setMainElementBoundsWatcher(MovableElementBoundsWatcher w) {
    basePane_.setMainElementBoundsWatcher(w);
    return this;
  }

  public FXMovableElement2 setMinSize(double width, double height) {
    resizer_.setMinSize(width, height);
    return this;
  }

  /**
   * Sets the pane directly, without clamping to minX_ or minY_.
   */
  public FXMovableElement2 setBounds(double x, double y, double width, double height) {
    basePane_.resizeRelocate(x, y, width, height);
    return this;
  }

  /**
   *
   * @return this
   */
  public FXMovableElement2 setVisible(boolean isVisible) {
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
  public FXMovableElement2 setMarginsFX(Insets i) {
    // The support pane requests a new layout, which recomputes the main size and notifies the
    // watchers.
    basePane_.setMarginsFX(i);
    return this;
  }

  public ImageView createAutoresizeImageFX(boolean preserveRatio) {
    ImageView iv = new ImageView();
    setChildFX(iv);
    iv.setPreserveRatio(preserveRatio);
    // Bound to the full pane width.
    iv.fitWidthProperty().bind(basePane_.widthProperty());
    return iv;
  }

  private final void setChildFX(Node component) {
    basePane_.setMainFX(component);
  }

  private final void removeChildFX(Node component) {
    basePane_.removeChildFX(component);
  }

  private final void setTopChildFX(Node component) {
    basePane_.setTopFX(component);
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

  /**
   * These are the values from the support pane's last layout. They are 0 before the first layout
   * and whenever there is no main element.
   */
  public double getMainWidthFX() {
    return basePane_.getMainWidth();
  }
  
  public double getMainHeightFX() {
    return  basePane_.getMainHeight();
  }

}
