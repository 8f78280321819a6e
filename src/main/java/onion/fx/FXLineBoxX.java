/*
 * Wraps a JavaFX HBox or VBox inside a StackPane that stays the node handed to parents, so the
 * line can switch direction without its parent noticing. Each wrapper's weight is kept in its node
 * properties under the class key, which lets a direction change rebuild the box and apply growth
 * again. A wrapper joins the box only when its element first receives a component, and leaves it
 * when emptied. While not fixed, the StackPane takes its direction from FXUtil whenever its parent
 * changes.
 */
package onion.fx;

import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

import onion.fx.support.FXOrientDependentNode;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

/**
 * A line of elements that runs vertically or horizontally. It can be fixed to one direction, or
 * left to tend to one direction and follow the direction an enclosing scroll pane gives it. Each
 * element has a weight: a positive weight lets it grow along the line. Centered elements keep
 * their size and sit in the middle across the line; fill-both elements stretch across it. A
 * linked element has a label in front of it.
 */
public class FXLineBoxX {

  private static final double STANDARD_SPACING = 5.0;

  private final RemoveCommander.Factory removerFactory_;
  private final FXStage parentStage_;
  private final FXSpecs specs_;
  /**
   * Always the outer node; box_ under it is replaced on each direction change.
   */
  private final Base base_ = new Base();
  private Pane box_;
  private boolean isHorizontal_ = false;
  private boolean isFixed_ = false;
  /**
   * Starts at 0 until a fixing or tending call sets it; a direction change keeps it.
   */
  private double spacing_ = 0.0;

  /**
   * Follows the direction it is told while not fixed.
   */
  private final class Base extends StackPane implements FXOrientDependentNode {
    Base() {
      // Each time the base is put into a new parent, that parent is asked for a direction.
      parentProperty().addListener((o, oldParent, newParent) -> FXUtil.getParentOrientUpdateFX(newParent, this));
    }

    @Override
    public void setIsDirectedHorizontalFX() {
      if (!isFixed_) {
        setDirectionFX(true);
      }
    }

    @Override
    public void setIsDirectedVerticalFX() {
      if (!isFixed_) {
        setDirectionFX(false);
      }
    }
  }

  public FXLineBoxX(RemoveCommander.Factory removerFactory, FXStage parentStage, FXSpecs specs) {
    removerFactory_ = removerFactory;
    parentStage_ = parentStage;
    specs_ = specs;
    box_ = createBox(false);
    base_.getChildren().add(box_);
  }

  private final Pane createBox(boolean isHorizontal) {
    return isHorizontal ? new HBox(spacing_) : new VBox(spacing_);
  }

  public Node internal_getNode() {
    return base_;
  }

  /**
   * Moves the children into a box of the new direction; their weights are applied again.
   */
  private final void setDirectionFX(boolean isHorizontal) {
    if (isHorizontal == isHorizontal_) {
      // Same direction means no rebuild, but new spacing from fixDirection or setTendVerticalFX
      // still takes effect here.
      setSpacing(box_, spacing_);
      return;
    }
    isHorizontal_ = isHorizontal;
    final Pane newBox = createBox(isHorizontal);
    // Copied first because the old list is cleared before the nodes move to the new box.
    final Node[] children = box_.getChildren().toArray(new Node[0]);
    box_.getChildren().clear();
    for (Node n : children) {
      final Object weight = n.getProperties().get(FXLineBoxX.class);
      newBox.getChildren().add(n);
      // Nodes with no stored weight, such as separators, get 0 and so never grow.
      setGrow(newBox, n, weight instanceof Double ? (Double) weight : 0.0);
      if (n instanceof Separator) {
        ((Separator) n).setOrientation(isHorizontal ? Orientation.VERTICAL : Orientation.HORIZONTAL);
      }
    }
    base_.getChildren().setAll(newBox);
    box_ = newBox;
  }

  private static final void setSpacing(Pane box, double spacing) {
    if (box instanceof HBox) {
      ((HBox) box).setSpacing(spacing);
    } else {
      ((VBox) box).setSpacing(spacing);
    }
  }

  private static final void setGrow(Pane box, Node n, double weight) {
    // Only the sign counts: weights 0.5 and 3 both grow, while 0 and -1 never do.
    final Priority p = weight > 0 ? Priority.ALWAYS : Priority.NEVER;
    if (box instanceof HBox) {
      HBox.setHgrow(n, p);
    } else {
      VBox.setVgrow(n, p);
    }
  }

  private final FXLineBoxX fixDirection(boolean isHorizontal, double spacing) {
    // Set before the direction change, so later parent notifications through Base are ignored.
    isFixed_ = true;
    spacing_ = spacing;
    setDirectionFX(isHorizontal);
    return this;
  }

  public FXLineBoxX setAlwaysVerticalFX() {
    // Keeps the current spacing.
    return fixDirection(false, spacing_);
  }

  public FXLineBoxX setAlwaysVerticalFX(double spacing) {
    return fixDirection(false, spacing);
  }

  public FXLineBoxX setAlwaysVerticalStandardSpacingFX() {
    return fixDirection(false, STANDARD_SPACING);
  }

  public FXLineBoxX setAlwaysHorizontalFX() {
    return fixDirection(true, spacing_);
  }

  public FXLineBoxX setAlwaysHorizontalFX(double spacing) {
    return fixDirection(true, spacing);
  }

  /**
   * Vertical until an enclosing scroll pane gives another direction.
   */
  public FXLineBoxX setTendVerticalFX(double spacing) {
    isFixed_ = false;
    spacing_ = spacing;
    // Applies the spacing again in the present direction, then lets the current parent choose the
    // direction; with no hint from the parent it stays as it was.
    setDirectionFX(isHorizontal_);
    FXUtil.getParentOrientUpdateFX(base_.getParent(), base_);
    return this;
  }

  /**
   * wrapper is what goes into the line; the element's node is placed in it when set.
   */
  private final FXElement newElement(Pane wrapper, double weight, boolean fill) {
    // Stored on the wrapper so setDirectionFX can apply it again after a rebuild.
    wrapper.getProperties().put(FXLineBoxX.class, weight);
    return new FXElementImpl(new FXElementTarget() {
      @Override
      public void setComponentFX(Node component) {
        // Removing the size cap lets a fill component stretch with its wrapper.
        if (fill && component instanceof Region) {
          ((Region) component).setMaxSize(Double.MAX_VALUE, Double.MAX_VALUE);
        }
        if (fill && wrapper instanceof HBox) {
          // In a linked wrapper the component also takes the width left beside the label.
          HBox.setHgrow(component, Priority.ALWAYS);
        }
        wrapper.getChildren().add(component);
        // The wrapper joins the line only on the first component, so elements without a component
        // take no space.
        if (wrapper.getParent() == null) {
          box_.getChildren().add(wrapper);
          setGrow(box_, wrapper, weight);
        }
      }

      @Override
      public void removeComponentFX(Node component) {
        wrapper.getChildren().remove(component);
        // A linked wrapper still holding just its label counts as empty and leaves the line.
        if (wrapper.getChildren().isEmpty() || (wrapper instanceof HBox && wrapper.getChildren().size() == 1)) {
          box_.getChildren().remove(wrapper);
        }
      }
    }, parentStage_, specs_);
  }

  public FXElement newCenteredElement(double weight) {
    return newElement(new StackPane(), weight, false);
  }

  public FXElement newFillBothElement(double weight) {
    return newElement(new StackPane(), weight, true);
  }

  private final FXElement newLinkedElement(String label, double weight, boolean fill) {
    final HBox wrapper = new HBox(STANDARD_SPACING);
    // Fill places the label and component from the left; centred keeps both in the middle.
    wrapper.setAlignment(fill ? javafx.geometry.Pos.CENTER_LEFT : javafx.geometry.Pos.CENTER);
    wrapper.getChildren().add(new Label(label));
    return newElement(wrapper, weight, fill);
  }

  public FXElement newCenteredLinkedElement(String label, double weight) {
    return newLinkedElement(label, weight, false);
  }

  public FXElement newFillBothLinkedElement(String label, double weight) {
    return newLinkedElement(label, weight, true);
  }

  /**
   * A separator line across the line box.
   */
  public FXLineBoxX addLine() {
    // Perpendicular to the line, so a horizontal line gets a vertical separator; it has no weight
    // and never grows.
    final Separator s = new Separator(isHorizontal_ ? Orientation.VERTICAL : Orientation.HORIZONTAL);
    box_.getChildren().add(s);
    return this;
  }

  /**
   * The separator is given the width as padding on both sides.
   */
  public FXLineBoxX addLine(double width) {
    final Separator s = new Separator(isHorizontal_ ? Orientation.VERTICAL : Orientation.HORIZONTAL);
    // Insets(width) pads all four sides, so 4 gives 4 pixels on each side.
    s.setPadding(new javafx.geometry.Insets(width));
    box_.getChildren().add(s);
    return this;
  }

  public FXLineBoxX removeAllChildrenFX() {
    // Removes separators and element wrappers alike; the base node, direction and spacing are
    // kept.
    box_.getChildren().clear();
    return this;
  }

  public FXLineBoxX setDisableFX(boolean disable) {
    base_.setDisable(disable);
    return this;
  }

  public FXLineBoxX setDebugID(String debugID) {
    base_.setId(debugID);
    return this;
  }

  /**
   * Takes the line box out of the element that holds it.
   */
  public void removeFX() {
    // The factory picks a remover for the base node, which detaches it from whatever holds it.
    removerFactory_.createRemover(base_).requestRemovalFX(base_);
  }
}
