/*
 * Wraps a JavaFX VBox or HBox as a fluent builder that lays widgets out in one line. Each
 * constructor keeps the box's live child list and builds an anonymous LineType. That LineType
 * sends the direction-specific calls (margins, grow priority, fill, alignment, separator
 * orientation) to the matching VBox or HBox methods, so the rest of the class does not depend on
 * direction. Children added through addChild or addChildAt take the insets and grow priority
 * stored at that moment. Elements, select-button sets and the Ordered helper get add and remove
 * callbacks into the child list, along with this box's stage and specs.
 */
package onion.fx;

import java.util.HashMap;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.TextField;
import javafx.scene.layout.Border;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class FXLineBox implements FXControlContainer {

  /**
   * Live child list of the base node, so adding to it changes the scene directly. It is
   * package-visible so Ordered can remove and re-append nodes without going through setupChild.
   */
  final ObservableList<Node> children_;
  private final Node baseNode_;
  private final LineType lineType_;
  /**
   * Stays null until one of the insets overloads is called; while it is null, setupChild leaves
   * child margins untouched.
   */
  private Insets insets_;
  /**
   * Applied to every child added through addChild or addChildAt; it starts as NEVER, so such
   * children get an explicit NEVER unless a grow method was called first.
   */
  private Priority growPriority_ = Priority.NEVER;

  /*
   * Make sure to null the remover after it is used; it should only be used once.
   */
  private RemoveCommander remover_;

  /*
   * Passed on to the elements this line box creates.
   */
  private final FXStage parentStage_;
  private final FXSpecs specs_;

  /**
   * Hides whether the base is a VBox or an HBox; each constructor builds one instance and it is
   * never replaced.
   */
  private static interface LineType {

    /*
     * This is called on newly created separators when they are added to the line. The line type
     * will configure the separator appropriate, such as setting it to vertical if the box is
     * horizontal.
     */
    void setupSeperatorFX(Separator separator);

    /*
     * Yes, this can be done on the fly. No, it isn't necessary to update the current settings
     * for all existing elements. If you are updating the insets, it usually is done before
     * elements are added.
     */
    void updateInsets(Node n, Insets i);

    /*
     * Same as call above, these are called when a node is added to the line box. Even after
     * changing the active priority, existing nodes don't get updated.
     */
    void updateGrowPriorty(Node n, Priority p);

    /*
     * For HBoxes, this sets whether children fill the height. For VBoxes, this sets whether
     * children fill the width.
     */
    void setFillOther(boolean fill);

    /*
     * Called to set the main base node's alignment.
     */
    void setAlignment(Pos alignment);

    /*
     * Lets children fill the width; only VBoxes do anything here.
     */
    void fillHorizontal();

    /*
     * Lets children fill the height; only HBoxes do anything here.
     */
    void fillVertical();

    /*
     * Stops children filling the space across the line.
     */
    void fillNone();

    /*
     * Equivalent of setting the border of the base node.
     */
    void setBorder(Border b);
  }

  /**
   * Builds a vertical line: separators lie horizontal, margins and vertical grow go through VBox,
   * and fillVertical is a no-op. The remover may be null, as the static factories pass;
   * removeFromParentFX then only prints a stack trace.
   */
  public FXLineBox(
      VBox base,
      RemoveCommander remover,
      FXStage parentStage,
      FXSpecs specs) {
    baseNode_ = base;
    remover_ = remover;
    parentStage_ = parentStage;
    specs_ = specs;
    children_ = base.getChildren();

    lineType_ = new LineType() {

      @Override
      public void setupSeperatorFX(Separator separator) {
        separator.setOrientation(Orientation.HORIZONTAL);
      }

      @Override
      public void updateInsets(Node n, Insets i) {
        VBox.setMargin(n, i);
      }

      @Override
      public void updateGrowPriorty(Node n, Priority p) {
        VBox.setVgrow(n, p);
      }

      @Override
      public void setFillOther(boolean fill) {
        base.setFillWidth(fill);
      }

      @Override
      public void setAlignment(Pos alignment) {
        base.setAlignment(alignment);
      }

      @Override
      public void fillHorizontal() {
        base.setFillWidth(true);
      }

      @Override
      public void fillVertical() {
        // does nothing
      }

      @Override
      public void fillNone() {
        base.setFillWidth(false);
      }

      @Override
      public void setBorder(Border b) {
        base.setBorder(b);
      }
    };
  }

  /**
   * Builds a horizontal line, mirroring the VBox constructor: separators stand vertical, margins
   * and horizontal grow go through HBox, fillVertical toggles fillHeight and fillHorizontal is a
   * no-op.
   */
  public FXLineBox(
      HBox base,
      RemoveCommander remover,
      FXStage parentStage,
      FXSpecs specs) {
    baseNode_ = base;
    remover_ = remover;
    parentStage_ = parentStage;
    specs_ = specs;
    children_ = base.getChildren();

    lineType_ = new LineType() {
      @Override
      public void updateInsets(Node n, Insets i) {
        HBox.setMargin(n, i);
      }

      @Override
      public void updateGrowPriorty(Node n, Priority p) {
        HBox.setHgrow(n, p);
      }

      @Override
      public void setFillOther(boolean fill) {
        base.setFillHeight(fill);
      }

      @Override
      public void setAlignment(Pos alignment) {
        base.setAlignment(alignment);
      }

      @Override
      public void fillHorizontal() {
        // Does nothing
      }

      @Override
      public void setBorder(Border b) {
        base.setBorder(b);
      }

      @Override
      public void fillVertical() {
        base.setFillHeight(true);
      }

      @Override
      public void fillNone() {
        base.setFillHeight(false);
      }

      @Override
      public void setupSeperatorFX(Separator separator) {
        separator.setOrientation(Orientation.VERTICAL);
        // Centers the vertical separator horizontally within its own width.
        separator.setHalignment(HPos.CENTER);
      }

    };
  }

  /**
   * Each call returns a new FXCursor bound to the base node; this class keeps no cursor state.
   */
  public FXCursor setCursor() {
    return new FXCursor(baseNode_);
  }

  /**
   * Clears the children first, then asks the remover once to detach the base node. Nulling
   * remover_ sends any later call to the else branch, which prints a stack trace instead of
   * requesting removal again.
   */
  public void removeFromParentFX() {
    removeAllChildrenFX();
    if (remover_ != null) {
      remover_.requestRemovalFX(baseNode_);
      remover_ = null;
    } else {
      Thread.dumpStack();
    }
  }

  /**
   * Each call makes an independent id map: ids registered in one Ordered are unknown to another,
   * though all of them share this box's child list.
   */
  public <IDType> Ordered<IDType> createOrderedAccss() {
    return new Ordered<IDType>(this);
  }

  /**
   * Remembers which node each id currently owns, so a node can be removed by its id and nodes can
   * be moved to the end of the line in a chosen order.
   */
  public static final class Ordered<IDType> {
    final FXLineBox parent_;
    /**
     * Holds one node per id; setting a component again under the same id overwrites the entry, and
     * the earlier node stays in the child list but can no longer be reached by id.
     */
    final HashMap<IDType, Node> matchup_ = new HashMap<IDType, Node>();

    private Ordered(FXLineBox parent) {
      parent_ = parent;
    }

    /**
     * The element's component is appended through addChild, so it gets the current insets and grow
     * priority, and it is recorded under id.
     */
    public FXElement newElement(IDType id) {
      return new FXElementImpl(new FXElementTarget() {

        @Override
        public void setComponentFX(Node component) {
          parent_.addChild(component);
          matchup_.put(id, component);
        }

        @Override
        public void removeComponentFX(Node component) {
          Node current = matchup_.get(id);
          // Removes only when id still maps to this exact instance (compared by reference);
          // otherwise the call does nothing.
          if (current == component) {
            parent_.children_.remove(component);
            matchup_.remove(id);
          }
        }
      }, parent_.parentStage_, parent_.specs_);
    }

    /**
     * Moves the nodes for the given ids to the end of the line in array order; unnamed nodes keep
     * their relative order in front. Example: children [A,B,C,D] with ids for D then B become
     * [A,C] after removeAll, then [A,C,D,B].
     */
    public Ordered<IDType> reorder(IDType[] newOrder) {
      int newOrderLength = newOrder.length;
      Node[] toReorder = new Node[newOrderLength];
      int validCount = 0;
      // Fills toReorder at the same index as each id and counts the ids that were found; the loop
      // runs backwards, but the result keeps the same order as newOrder.
      for (int i = newOrderLength - 1; i >= 0; i--) {
        Node n = toReorder[i] = matchup_.get(newOrder[i]);
        if (n != null) {
          validCount++;
        }
      }
      // Compacts the array when some ids have no node, keeping order. Example: [X, null, Y] with
      // validCount 2 becomes [X, Y], after a debug line and a stack trace are printed.
      if (validCount != toReorder.length) {
        Debug.println("Not all requested items are actually in list");
        Thread.dumpStack();
        Node[] problem = toReorder;
        toReorder = new Node[validCount];
        int addIndex = 0;
        for (int i = 0; i < newOrderLength; i++) {
          Node n = problem[i];
          if (n != null) {
            toReorder[addIndex++] = n;
          }
        }
      }
      // Re-appended nodes do not pass through setupChild again, so their existing margins and grow
      // priority stay as they were.
      parent_.children_.removeAll(toReorder);
      parent_.children_.addAll(toReorder);
      return this;
    }

  }

  public FXLineBox setBorder(Border b) {
    lineType_.setBorder(b);
    return this;
  }

  /**
   * Only the child list is cleared; any Ordered map keeps its id entries for the detached nodes.
   */
  public FXLineBox removeAllChildrenFX() {
    children_.clear();
    return this;
  }

  /**
   * Each component of the set is appended through addChild; the Connection returned for it removes
   * that same node from the child list.
   */
  public <Type> FXSelectButtonSet<Type> newSelectButtonSetFX() {
    return new FXSelectButtonSet<Type>(new FXElementSetTarget() {

      @Override
      public Connection addComponentFX(Node component) {
        FXLineBox.this.addChild(component);
        return new Connection() {
          @Override
          public void removeFX() {
            FXLineBox.this.children_.remove(component);
          }
        };
      }
    }, parentStage_, specs_);
  }

  public final FXElement addNewElement() {
    return newElement();
  }

  /**
   * Orients the separator across the line via the LineType, but adds it directly, so it gets no
   * margin or grow priority, unlike the divider methods.
   */
  public final FXLineBox addSeparator() {
    Separator separator = new Separator();
    lineType_.setupSeperatorFX(separator);
    children_.add(separator);
    return this;
  }

  /**
   * Bypasses setupChild: the node keeps whatever margin and grow priority it already has.
   */
  public final FXLineBox addGeneralNode(Node n) {
    children_.add(n);
    return this;
  }

  /**
   * In JavaFX, disabling the base node also disables every node inside it.
   */
  public FXLineBox setDisableFX(boolean disable) {
    baseNode_.setDisable(disable);
    return this;
  }

  /**
   * Each align method passes one Pos to the base box's alignment through the LineType and returns
   * this for chaining.
   */
  public FXLineBox alignCenter() {
    lineType_.setAlignment(Pos.CENTER);
    return this;
  }

  public FXLineBox alignCenterLeft() {
    lineType_.setAlignment(Pos.CENTER_LEFT);
    return this;
  }

  public FXLineBox alignCenterRight() {
    lineType_.setAlignment(Pos.CENTER_RIGHT);
    return this;
  }

  public FXLineBox alignTopCenter() {
    lineType_.setAlignment(Pos.TOP_CENTER);
    return this;
  }

  public FXLineBox alignTopLeft() {
    lineType_.setAlignment(Pos.TOP_LEFT);
    return this;
  }

  public FXLineBox alignTopRight() {
    lineType_.setAlignment(Pos.TOP_RIGHT);
    return this;
  }

  public FXLineBox alignBottomCenter() {
    lineType_.setAlignment(Pos.BOTTOM_CENTER);
    return this;
  }

  public FXLineBox alignBottomLeft() {
    lineType_.setAlignment(Pos.BOTTOM_LEFT);
    return this;
  }

  public FXLineBox alignBottomRight() {
    lineType_.setAlignment(Pos.BOTTOM_RIGHT);
    return this;
  }

  public FXLineBox alignBaselineCenter() {
    lineType_.setAlignment(Pos.BASELINE_CENTER);
    return this;
  }

  public FXLineBox alignBaselineLeft() {
    lineType_.setAlignment(Pos.BASELINE_LEFT);
    return this;
  }

  public FXLineBox alignBaselineRight() {
    lineType_.setAlignment(Pos.BASELINE_RIGHT);
    return this;
  }

  /**
   * The component is appended when the element sets it, and removed by reference when the element
   * removes it.
   */
  public final FXElement newElement() {
    return new FXElementImpl(new FXElementTarget() {

      @Override
      public void setComponentFX(Node component) {
        FXLineBox.this.addChild(component);
      }

      @Override
      public void removeComponentFX(Node component) {
        FXLineBox.this.children_.remove(component);
      }
    }, parentStage_, specs_);
  }

  /**
   * The index is used as given at the moment the component is set and is not adjusted for later
   * changes; List.add throws IndexOutOfBoundsException when it exceeds the current size.
   */
  public final FXElement newElement(int index) {
    return new FXElementImpl(new FXElementTarget() {

      @Override
      public void setComponentFX(Node component) {
        FXLineBox.this.addChildAt(component, index);
      }

      @Override
      public void removeComponentFX(Node component) {
        FXLineBox.this.children_.remove(component);
      }
    }, parentStage_, specs_);
  }

  /**
   * Both factories pass a null remover, so removeFromParentFX on these boxes only clears the
   * children and prints a stack trace.
   */
  public static final FXLineBox staticCreateVBox(FXStage parentStage, FXSpecs specs) {
    return new FXLineBox(new VBox(), null, parentStage, specs);
  }

  public static final FXLineBox staticCreateHBox(FXStage parentStage, FXSpecs specs) {
    return new FXLineBox(new HBox(), null, parentStage, specs);
  }

  public static final FXLineBox staticCreateBox(boolean isHorizontal, FXStage parentStage,
      FXSpecs specs) {
    return isHorizontal ? staticCreateHBox(parentStage, specs)
        : staticCreateVBox(parentStage, specs);
  }

  /**
   * Sets the same margin on all four sides for children added after this call; existing children
   * keep their margins.
   */
  public final FXLineBox insets(double topRightBottomLeft) {
    insets_ = new Insets(topRightBottomLeft);
    return this;
  }

  /**
   * Hands this box to specs_ to apply its standard insets; it is called for both HBox and VBox
   * bases.
   */
  public final FXLineBox standardInsets() {
    specs_.setVBoxStandardInsets(this);
    return this;
  }

  /**
   * The arguments come in a different order from the Insets constructor (top, right, bottom,
   * left). Example: insets(4, 2) gives top 2, right 4, bottom 2, left 4.
   */
  public final FXLineBox insets(double leftRight, double topBottom) {
    insets_ = new Insets(topBottom, leftRight, topBottom, leftRight);
    return this;
  }

  public final FXLineBox narrowInsets() {
    specs_.setVBoxNarrowInsets(this);
    return this;
  }

  public final FXLineBox fillHorizontal() {
    /*
     * For VBox, fill across the entire width of the parent's size
     */
    lineType_.fillHorizontal();
    return this;
  }

  public final FXLineBox fillVertical() {
    /*
     * For VBox, this does nothing. For HBox, this fills up the whole vertical space the element
     * is given.
     */
    lineType_.fillVertical();
    return this;
  }

  public final FXLineBox fillNone() {
    /*
     * For VBox, children no longer fill the width. For HBox it is the same, except for the
     * height.
     */
    lineType_.fillNone();
    return this;
  }

  /**
   * The grow methods only store the priority; it is applied to children added later, not to
   * existing ones.
   */
  public final FXLineBox neverGrow() {
    growPriority_ = Priority.NEVER;
    return this;
  }

  public final FXLineBox sometimesGrow() {
    growPriority_ = Priority.SOMETIMES;
    return this;
  }

  public final FXLineBox alwaysGrow() {
    growPriority_ = Priority.ALWAYS;
    return this;
  }

  /**
   * Sets fill across the line: fillWidth for a VBox, fillHeight for an HBox.
   */
  public final FXLineBox setFillOther(boolean fill) {
    lineType_.setFillOther(fill);
    return this;
  }

  /**
   * Margins are applied only once insets were set, but the grow priority is always applied.
   */
  private final void setupChild(Node n) {
    if (insets_ != null) {
      lineType_.updateInsets(n, insets_);
    }
    lineType_.updateGrowPriorty(n, growPriority_);
  }

  /**
   * Package-visible so Ordered's element target can append through the same setup path.
   */
  final void addChild(Node n) {
    setupChild(n);
    children_.add(n);
  }

  private final void addChildAt(Node n, int index) {
    setupChild(n);
    children_.add(index, n);
  }

  /**
   * Appends a new element and returns whatever that element's setVBox produces; addHBox does the
   * same with setHBox.
   */
  @Override
  public FXLineBox addVBox() {
    return newElement().setVBox();
  }

  @Override
  public FXLineBox addHBox() {
    return newElement().setHBox();
  }

  /**
   * Both divider methods use a fixed orientation whatever this box's direction, and they go
   * through addChild, so they get the current margin and grow priority.
   */
  @Override
  public FXLineBox addHorizontalDivider() {
    addChild(new Separator(Orientation.HORIZONTAL));
    return this;
  }

  @Override
  public FXLineBox addVerticalDivider() {
    addChild(new Separator(Orientation.VERTICAL));
    return this;
  }

  /**
   * Adds nothing; it just returns this box for chaining.
   */
  @Override
  public FXLineBox addEndSpace() {
    return this;
  }

  /**
   * The toggle group gets its own nested HBox, added as one child of this line; its buttons go
   * into that HBox's children.
   */
  @Override
  public <Type> FXToggleGroup<Type> addToggleGroup(FXSelectionAction<Type> selectAction) {
    HBox toggleSet = new HBox();
    addChild(toggleSet);
    return new FXToggleGroup<Type>(toggleSet.getChildren(), selectAction,
        parentStage_, specs_);
  }

  public Node getFXBase() {
    return baseNode_;
  }

  /**
   * The cast picks the EventHandler overload; with a null handler the button gets no action.
   */
  @Override
  public Button addButton(String text) {
    return addButton(text, (EventHandler<ActionEvent>) null);
  }

  /**
   * Runs the action, then consumes the event so it does not travel further.
   */
  @Override
  public Button addButton(String text, SimpleAction action) {
    return addButton(
        text,
        new EventHandler<ActionEvent>() {
          @Override
          public void handle(ActionEvent event) {
            action.doAction();
            event.consume();
          }
        });
  }

  /**
   * On press, copies clipboardText (not the label text) through FXUtil and consumes the event.
   */
  public Button addCopyToClipboardButton(String labelText, String clipboardText) {
    return addButton(
        labelText,
        new EventHandler<ActionEvent>() {
          @Override
          public void handle(ActionEvent event) {
            FXUtil.copyTextToClipboardFX(clipboardText);
            event.consume();
          }
        });
  }

  /**
   * The label and the text field are each added through addChild before being wrapped for the
   * caller.
   */
  @Override
  public FXLabel addLabel(String text) {
    Label base = new Label(text);
    addChild(base);
    return new FXLabel(base, parentStage_, specs_);
  }

  @Override
  public FXTextfield addTextField(String text) {
    TextField base = new TextField(text);
    addChild(base);
    return new FXTextfield(base, parentStage_, specs_);
  }

  /**
   * A null action leaves onAction unset, so the button's default handler is kept.
   */
  @Override
  public Button addButton(String text, EventHandler<ActionEvent> action) {
    Button result = new Button(text);
    if (action != null) {
      result.setOnAction(action);
    }
    addChild(result);
    return result;
  }

  /**
   * Appends to the base node's style classes; earlier classes stay.
   */
  public FXLineBox addCSSStyleClassFX(String styleClass) {
    baseNode_.getStyleClass().add(styleClass);
    return this;
  }

}
