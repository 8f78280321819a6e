/*
 * Lays out two optional children inside the current margins. The top element gets its preferred
 * height at the top, and the main element fills the rest below it. setBoundsWithSidesFX moves and
 * sizes the pane and adds up border adjustments. The next layout that has a main element reports
 * those adjustments to the watchers once, then resets them to zero. The main-size getters return
 * the values stored by that layout.
 */
package onion.fx;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * This pane implements the layout of FXMovableElement2 in a pane rather
 * than a border-pane.
 * 
 */
public class FXMovableElementSupport extends Pane {

  private double minY_ = Double.NEGATIVE_INFINITY;

  private double minX_ = Double.NEGATIVE_INFINITY;
  private Insets currentMargins_ = Insets.EMPTY;
  private Node mainElement_;
  private Node topElement_;
  private double lastMainHeight_ = 0d;
  private double lastMainWidth_ = 0d;
  private MovableElementSizeWatcher mainElementSizeWatcher_;
  private MovableElementBoundsWatcher mainElementBoundsWatcher_;
  private double leftBorderAdjust_ = 0d;
  private double topBorderAdjust_ = 0d;

  public FXMovableElementSupport() {
    // When unmanaged, the parent's layout does not move or size this pane, so only explicit
    // relocate and resize calls place it.
    this.setManaged(false);
  }

  /**
   * Moves and resizes this pane to the given sides; the border adjustments are
   * accumulated until the next layout.
   */
  public void setBoundsWithSidesFX(double left, double right, double top, double bottom, double leftBorderAdjust, double topBorderAdjust) {
    // Adjustments add up across calls: values 3 and then 2 before one layout are reported as 5.
    leftBorderAdjust_ += leftBorderAdjust;
    topBorderAdjust_ += topBorderAdjust;
    double width = right - left;
    double height = bottom - top;
    resizeRelocate(left, top, width, height);
  }

  /**
   * requestLayout makes the next layout pass recompute child bounds with the new margins.
   */
  public void setMarginsFX(Insets newMargins) {
    currentMargins_ = newMargins;
    requestLayout();
  }

  /**
   * The width of the main element at the last layout.
   */
  public double getMainWidth() {
    // This is not recomputed here, so it stays at the last layout's value until the next layout
    // runs.
    return lastMainWidth_;
  }

  /**
   * The height of the main element at the last layout.
   */
  public double getMainHeight() {
    return lastMainHeight_;
  }

  public void setMainFX(Node n) {
    // Removing the old node first leaves at most one main child. Passing the current main node
    // removes it and then adds it again.
    if (mainElement_ != null) {
      this.getChildren().remove(mainElement_);
    }
    mainElement_ = n;
    getChildren().add(mainElement_);
  }

  public void removeChildFX(Node n) {
    if (mainElement_ == n) {
      getChildren().remove(n);
      mainElement_ = null;
    } else if (topElement_ == n) {
      getChildren().remove(n);
      topElement_ = null;
    } else {
      // For a node that is neither main nor top, the children stay unchanged and only a stack
      // trace goes to standard error.
      Thread.dumpStack();
    }
  }

  /**
   * Sets the watcher notified with the main element's size on layout.
   */
  public void setMainElementSizeWatcher(MovableElementSizeWatcher w) {
    mainElementSizeWatcher_ = w;
  }

  public void setMainElementBoundsWatcher(MovableElementBoundsWatcher w) {
    mainElementBoundsWatcher_ = w;
  }

  public void setTopFX(Node n) {
    if (topElement_ != null) {
      this.getChildren().remove(topElement_);
    }
    topElement_ = n;
    getChildren().add(topElement_);
  }

  @Override
  protected void layoutChildren() {
    // Example: a 200x150 pane with margins of 5 gives an internal width of 190. A top element with
    // preferred height 20 sits at y=5, so line becomes 25, and the main height is 150-5-25=120.
    double width = getWidth();
    double height = getHeight();
    Insets cm = currentMargins_;
    double top = cm.getTop();
    double line = top;
    double left = cm.getLeft();
    double internalWidth = width - left - cm.getRight();

    Node topElement = topElement_;
    if (topElement != null) {
      double topHeight = topElement.prefHeight(internalWidth);
      topElement.resizeRelocate(left, line, internalWidth, topHeight);
      line += topHeight;
    }
    Node mainElement = mainElement_;
    if (mainElement != null) {
      double maxLine = height - cm.getBottom();
      double mainHeight = maxLine - line;
      mainElement.resizeRelocate(left, line, internalWidth, mainHeight);
      lastMainHeight_ = mainHeight;
      lastMainWidth_ = internalWidth;
      // Reading and then clearing the adjustments means each accumulated value is reported in only
      // one layout.
      double leftAdjust = leftBorderAdjust_;
      double topAdjust = topBorderAdjust_;
      leftBorderAdjust_ = 0d;
      topBorderAdjust_ = 0d;
      if (mainElementSizeWatcher_ != null) {
        mainElementSizeWatcher_.mainElementResized(internalWidth, mainHeight, leftAdjust, topAdjust);
      }
      if (mainElementBoundsWatcher_ != null) {
        mainElementBoundsWatcher_.mainElementRebounded(top, left, internalWidth, mainHeight, leftAdjust, topAdjust);
      }
    } else {
      // Without a main element, no watcher is called and the accumulated adjustments stay for a
      // later layout.
      lastMainHeight_ = 0d;
      lastMainWidth_ = 0d;
    }
  }

}
