/*
 * Turns one placement slot, an FXElementTarget, into a factory of JavaFX controls and layouts:
 * each set or setAs method builds a node, places it in the slot and usually returns a wrapper that
 * shares this element's parent stage and specs. Most placements go through setChild, which hands
 * the node to specs_.doGeneralSetComponentFX on the JavaFX application thread, deferring with
 * Platform.runLater when called from another thread, and records it in createdNode_ for
 * clearElementFX and removeChild. The create methods return a fresh FXElementImpl whose inner
 * target wraps whatever node is later set on it (centring, a leading label, CSS classes, borders,
 * scrolling) before passing it to this element's slot, so these decorators can be chained. Removal
 * runs back through the targets, and through RemoveCommander objects that act only on the exact
 * node they were made for.
 */
package onion.fx;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.Accordion;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuButton;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Separator;
import javafx.scene.control.Slider;
import javafx.scene.control.Spinner;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;
import javafx.scene.control.TreeView;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.TilePane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.TextFlow;

import onion.base.FXViewportRenderer;
import onion.fx.freepane.FXFreePane;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.support.FXDragItemListSupport;
import onion.fx.support.FXDragItemSupport;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;
import onion.fx.system.SimpleActionToFX;

import org.syrabex.onion.event.fx.listeners.GUIInteractionEventSource;
import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleActionForDouble;

public class FXElementImpl implements FXElement
{

  /**
   * Used twice: as the inset on every side of a titled border's content, and as the extra left
   * offset of the title beyond that inset, so the title starts 10 + 10 = 20 px in.
   */
  private static final double TITLED_BORDER_TITLE_INDENT = 10.0;
  /**
   * Slot this element fills; every node built here reaches the scene graph through it, either
   * directly or via specs_.doGeneralSetComponentFX.
   */
  private final FXElementTarget target_;
  /**
   * Last node placed through setChild; null until then and again after removeChild. Methods that
   * pass target_ straight to a wrapper, or call doGeneralSetComponentFX themselves, leave it
   * unchanged.
   */
  private Node createdNode_;
  private final FXStage parentStage_;
  /**
   * Not final because setInteractionEventSource swaps it. The anonymous targets below read this
   * field when they run, so they see a swapped specs, while wrappers already built keep the
   * instance they were given.
   */
  private FXSpecs specs_;

  /**
   * Nothing is placed at construction; the slot stays empty until one of the set methods runs.
   */
  public FXElementImpl(final FXElementTarget target,final FXStage parentStage, final FXSpecs specs)
  {
    target_ = target;
    parentStage_ = parentStage;
    specs_ = specs;
  }

  @Override
  public <Type> FXTreeView<Type> setAsTreeView()
  {
    // The tree view goes through setChild, so it is recorded for clearElementFX, and the wrapper
    // receives the bare TreeView to fill.
    final TreeView<Type> base = new TreeView<>();
    setChild(base);
    return new FXTreeView<>(base,parentStage_,specs_);
  }

  @Override
  public FXDelayedElement createDelayed()
  {
    // The delayed element shares this element's slot, stage and specs, so whatever it builds later
    // lands in the same place a direct set call would.
    return new FXDelayedElement(target_,parentStage_,specs_);
  }

  @Override
  public FXStage getParentStage()
  {
    return parentStage_;
  }

  @Override
  public FXSpecs getSpecs()
  {
    return specs_;
  }

  @Override
  public FXSimpleGridPane setAsWidthSetGridPane(final int itemWidth)
  {
    // Placed with doGeneralSetComponentFX directly rather than setChild, so this runs on the
    // calling thread and createdNode_ keeps its previous value; itemWidth is only passed on to the
    // wrapper.
    final GridPane gp = new GridPane();
    specs_.doGeneralSetComponentFX(target_,gp);
    return new FXSimpleGridPane(gp,itemWidth,parentStage_,specs_);
  }

  @Override
  public FXNodeCreator spawnGeneralCreator()
  {
    // The creator gets no target, so nodes it builds are not placed in this element's slot.
    return new FXNodeCreator(parentStage_,specs_);
  }

  @Override
  public FXBackground setAsWithBackground()
  {
    // The background wrapper places its node through a pass-through target, so that node is
    // recorded as this element's child and is removed through removeChild.
    return new FXBackground(createAsThroughTarget(),parentStage_,specs_);
  }

  @Override
  public FXBackground2 setAsWithBackground2()
  {
    return new FXBackground2(createAsThroughTarget(),parentStage_,specs_);
  }

  @Override
  public FXElement createCenteredIn()
  {
    // Decorator element: the next node set on it is wrapped in a new StackPane, centred, and that
    // pane goes into this element's slot.
    return new FXElementImpl(new FXElementTarget() {

      private StackPane currentStackPane_;

      @Override
      public void setComponentFX(final Node c)
      {
        // Only the most recent stack pane is remembered, so removal works only for the node set
        // last.
        final StackPane sp = currentStackPane_ = new StackPane(c);
        StackPane.setAlignment(c,Pos.CENTER);
        specs_.doGeneralSetComponentFX(target_,sp);
      }

      @Override
      public void removeComponentFX(final Node component)
      {
        // The component is matched by membership in the stack pane, and the whole pane is removed
        // from target_ rather than the inner node; requests for any other node are ignored.
        if (currentStackPane_ != null && currentStackPane_.getChildren().contains(component))
        {
          target_.removeComponentFX(currentStackPane_);
        }
      }

    },parentStage_,specs_);
  }

  @Override
  public FXElement setInteractionEventSource(final GUIInteractionEventSource newSource)
  {
    // Returns this same element, so only nodes built after this call use the new interaction
    // source; earlier wrappers keep their old specs.
    specs_ = specs_.createWithInteractionSourceChanged(newSource);
    return this;
  }

  @Override
  public TabPane setAsTabPane(final Tab... tabs)
  {
    final TabPane result = new TabPane(tabs);
    // Tabs are added when the pane is built; placement bypasses setChild, so there is no thread
    // check and createdNode_ is not updated.
    specs_.doGeneralSetComponentFX(target_,result);
    return result;
  }

  @Override
  public FXElement createLabeled(final String label)
  {
    // This element becomes a left-to-right flow pane whose first item is the label; the returned
    // element adds its node after the label in the same flow.
    final FXFlowLayout base = setFlowLayoutLeftToRightStandardInsets();
    base.newElement().setAsLabel(label);

    return new FXElementImpl(new FXElementTarget() {

      // Tracks the last node added so removal acts only on it; a second set call on the returned
      // element adds another node to the flow instead of replacing the first.
      private Node lastNode_ = null;

      @Override
      public void setComponentFX(final Node c)
      {
        base.addNewNode(c);
        lastNode_ = c;
      }

      @Override
      public void removeComponentFX(final Node component)
      {
        if (lastNode_ != null && lastNode_ == component)
        {
          base.removeNode(component);
        }
      }

    },parentStage_,specs_);
  }

  @Override
  public FXFourWay setAsFourWay(final FXFourWayUser user,final FXFourWay.FourWayStyle style)
  {
    // The four-way receives target_ itself and places its own nodes, so createdNode_ is not set by
    // this call; the free panes and colour picker below work the same way.
    return new FXFourWay(target_,user,style,parentStage_,specs_);
  }

  @Override
  public FXStackPane setAsStackPane()
  {
    final StackPane base = new StackPane();
    specs_.doGeneralSetComponentFX(target_,base);
    return new FXStackPane(base,parentStage_,specs_);
  }

  @Override
  public FXFreePane setAsFreePane()
  {
    return new FXFreePane(target_,parentStage_,specs_);
  }

  @Override
  public FXFreePaneX setAsFreePaneX()
  {
    // Default location record; its values are only handed on to FXFreePaneX.
    final FreePaneLocationRecord location = new FreePaneLocationRecord(100,0,0);
    return new FXFreePaneX(target_,location,parentStage_,specs_);
  }

  @Override
  public FXFreePaneX setAsFreePaneX(final FreePaneLocationRecord locationInfo)
  {
    return new FXFreePaneX(target_,locationInfo,parentStage_,specs_);
  }

  @Override
  public FXColorPickerButton setAsColorPicker()
  {
    return new FXColorPickerButton(target_,parentStage_,specs_);
  }

  @Override
  public void setAsVerticalSeperator()
  {
    final Separator s = new Separator();
    s.setOrientation(Orientation.VERTICAL);
    setChild(s);
  }

  @Override
  public void setAsHorizontalSeperator()
  {
    final Separator s = new Separator();
    s.setOrientation(Orientation.HORIZONTAL);
    setChild(s);
  }

  @Override
  public FXTabPane setAsFXTabPane()
  {
    final TabPane base = new TabPane();
    // The wrapper is built before the pane is placed, and placement uses doGeneralSetComponentFX
    // directly, so it happens on the calling thread.
    final FXTabPane result = new FXTabPane(base,parentStage_,specs_);
    specs_.doGeneralSetComponentFX(target_,base);
    return result;
  }

  @Override
  public <Type> FXSingleItemTabPane<Type> setAsSingleItemTabPane(final FXSingleTabPaneUserI<Type> user)
  {
    final TabPane base = new TabPane();
    final FXSingleItemTabPane<Type> result = new FXSingleItemTabPane<>(
        base,
        user,
        parentStage_,
        specs_);
    specs_.doGeneralSetComponentFX(target_,base);
    return result;
  }

  @Override
  public FXElement createWithCSSClasses(final String... cssClasses)
  {
    return new FXElementImpl(new FXElementTarget() {

      @Override
      public void setComponentFX(final Node c)
      {
        // Classes are appended to the node's existing style classes before placement, so they are
        // in place for the first CSS pass; with no classes given the node is placed unchanged.
        c.getStyleClass().addAll(cssClasses);
        specs_.doGeneralSetComponentFX(target_,c);
      }

      @Override
      public void removeComponentFX(final Node component)
      {
        // Removal is forwarded unchanged because the node itself, not a wrapper, was placed.
        target_.removeComponentFX(component);
      }
    },parentStage_,specs_);
  }

  @Override
  public FXTitledElement createTitled(final String title)
  {
    final TitledPane tp = new TitledPane();
    tp.setText(title);
    setChild(tp);
    // The title is set before placement, and the returned element's remover acts only on this
    // TitledPane.
    return new FXTitledElement(tp,createRemoverX(tp),parentStage_,specs_);
  }

  @Override
  public FXElement createBordered()
  {
    // Decorator element that adds a solid black stroke around the next node set on it.
    return new FXElementImpl(new FXElementTarget() {

      private final BorderStroke createBorder()
      {
        // Default-width solid stroke whose Insets(5) make it draw 5 px inside the region's bounds.
        return new BorderStroke(Color.BLACK,BorderStrokeStyle.SOLID,CornerRadii.EMPTY,BorderWidths.DEFAULT,
            new Insets(5));
      }

      @Override
      public void setComponentFX(final Node c)
      {
        // A Region can carry a border itself, so it is placed unwrapped; other nodes such as
        // shapes or canvases cannot, and get a StackPane wrapper instead.
        if (c instanceof final Region r)
        {
          final Border currentBorder = r.getBorder();
          if (currentBorder == null)
          {
            r.setBorder(new Border(createBorder()));
          } else
          {
            // a Border's stroke list is immutable, so build a new Border with the extra stroke
            final List<BorderStroke> strokes = new ArrayList<>(currentBorder.getStrokes());
            strokes.add(createBorder());
            // Existing border images are kept and only the stroke list grows: a region that had
            // one stroke ends up with two, the new one last in the list.
            r.setBorder(new Border(strokes,currentBorder.getImages()));
          }
          setChild(r);
        } else
        {
          final Border b = new Border(createBorder());
          final StackPane p = new StackPane(c);
          // specs_ applies its standard layout pane setup to the wrapper before the border is set.
          specs_.setupLayoutPaneFX(p);
          p.setBorder(new Border(createBorder()));
          setChild(p);
        }
      }

      @Override
      public void removeComponentFX(final Node component)
      {
        // Removal goes through removeChild, which also clears createdNode_.
        removeChild(component);
      }

    },parentStage_,specs_);
  }

  @Override
  public FXElement createBordered(final String title)
  {
    // Decorator element that wraps the next node in a BorderTitlePaneHandler, giving a bordered
    // frame with the title label sitting on its top edge.
    return new FXElementImpl(new FXElementTarget() {

      private BorderTitlePaneHandler currentHandler_;

      private final BorderStroke createBorder()
      {
        return new BorderStroke(Color.BLACK,BorderStrokeStyle.SOLID,CornerRadii.EMPTY,BorderWidths.DEFAULT,
            new Insets(5));
      }

      @Override
      public void setComponentFX(final Node c)
      {
        // A new handler is made on every set call and replaces the remembered one, so only the
        // most recently framed node can be removed through this target.
        final BorderTitlePaneHandler handler = currentHandler_ = new BorderTitlePaneHandler(
            c,
            new Border(createBorder()),
            new Insets(TITLED_BORDER_TITLE_INDENT),
            title,
            FXElementImpl.this);
        setChild(handler.getBaseNode());
      }

      @Override
      public void removeComponentFX(final Node component)
      {
        // The query is the inner content node, but the handler's whole AnchorPane is what gets
        // removed from the slot.
        if (currentHandler_ != null && currentHandler_.isBase(component))
        {
          removeChild(currentHandler_.getBaseNode());
        }
      }

    },parentStage_,specs_);
  }

  /**
   * Builds and maintains a titled frame: an AnchorPane holding the content, a border region
   * stretched to all four edges and a title label pinned at the top-left. It is also a target, so
   * createElement can swap the framed content in place.
   */
  static final class BorderTitlePaneHandler implements FXElementTarget
  {

    private final AnchorPane basePane_;
    private final Region borderRegion_;
    private final Label titleLabel_;
    /**
     * Current framed node, or null after removeComponentFX; whenever present it sits at index 0 of
     * the pane's children.
     */
    private Node toBorder_;
    private final Insets insets_;
    private final FXElementImpl parent_;
    /**
     * Top anchor for the content: starts at the insets' top, then follows the title label's height
     * so the content sits below the title.
     */
    private double topAdjustment_;

    public BorderTitlePaneHandler(final Node toBorder,
        final Border b,
        final Insets insets,
        final String title,
        final FXElementImpl parent)
    {
      toBorder_ = toBorder;
      insets_ = insets;
      parent_ = parent;
      basePane_ = new AnchorPane();
      borderRegion_ = new Region();
      borderRegion_.setBorder(b);
      titleLabel_ = new Label(title);
      // The style class gives stylesheets a hook for this title label alone.
      titleLabel_.getStyleClass().add("border-title-label");
      topAdjustment_ = insets.getTop();
      // Each change of the label's bounds, such as new text or font changing its height, moves the
      // content's top anchor to that height.
      titleLabel_.boundsInParentProperty().addListener(new ChangeListener<Bounds>() {

        @Override
        public void changed(final ObservableValue<? extends Bounds> observable,final Bounds oldValue,
            final Bounds newValue)
        {
          adjustMainTop(newValue.getHeight());
        }
      });

      // Order sets painting: content first, then the border region, then the label, so the label
      // draws over the border line and the border over the content.
      basePane_.getChildren().addAll(toBorder,borderRegion_,titleLabel_);
      // The border region fills the whole pane; with the stroke's own 5 px insets the line is
      // drawn 5 px in from the pane's edges.
      AnchorPane.setTopAnchor(borderRegion_,0.0);
      AnchorPane.setBottomAnchor(borderRegion_,0.0);
      AnchorPane.setLeftAnchor(borderRegion_,0.0);
      AnchorPane.setRightAnchor(borderRegion_,0.0);
      AnchorPane.setTopAnchor(titleLabel_,0.0);

      // With the 10 px insets that createBordered passes, the left anchor is 10 + 10 = 20 px, so
      // the title starts 15 px past where the stroke begins.
      AnchorPane.setLeftAnchor(titleLabel_,insets.getLeft() + TITLED_BORDER_TITLE_INDENT);

      // The content's first top anchor is the insets' top, 10 px in that case, until the label's
      // first bounds change replaces it with the label height.
      setMainConstraints(toBorder,topAdjustment_,insets);
    }

    public boolean isBase(final Node query)
    {
      // Identity comparison: an equal but distinct node does not count.
      if (query == toBorder_)
      {
        return true;
      }
      return false;
    }

    final void adjustMainTop(final double labelHeight)
    {
      // Stored so that later replacement content gets the same top anchor, for example 17 px when
      // the label is 17 px tall.
      topAdjustment_ = labelHeight;
      AnchorPane.setTopAnchor(toBorder_,labelHeight);
    }

    /**
     * Top uses the supplied value; the other three sides take the insets directly.
     */
    private static final void setMainConstraints(final Node c,final double topInset,final Insets insets)
    {
      AnchorPane.setTopAnchor(c,topInset);
      AnchorPane.setBottomAnchor(c,insets.getBottom());
      AnchorPane.setLeftAnchor(c,insets.getLeft());
      AnchorPane.setRightAnchor(c,insets.getRight());
    }

    @Override
    public void setComponentFX(final Node c)
    {
      if (toBorder_ != null)
      {
        // The old node's anchors are cleared so it carries no stale constraints if it is placed
        // elsewhere.
        AnchorPane.clearConstraints(toBorder_);
        final Node old = toBorder_;
        // replaceAll swaps the node at its own index, keeping the content beneath the border and
        // label in paint order.
        basePane_.getChildren().replaceAll(t -> {
          return t == old ? c : t;
        });
      } else
      {
        // After a removal the new content goes to index 0, again beneath border and label.
        basePane_.getChildren().add(0,c);
      }
      toBorder_ = c;
      // Uses the current topAdjustment_, so a replacement lines up under the title without waiting
      // for another bounds change.
      setMainConstraints(toBorder_,topAdjustment_,insets_);
    }

    @Override
    public void removeComponentFX(final Node component)
    {
      // Only the current content is removed; border and label stay, leaving an empty titled frame.
      if (toBorder_ == component)
      {
        basePane_.getChildren().remove(component);
        toBorder_ = null;
      }
    }

    public FXElement createElement()
    {
      // Element whose placements go to this handler, so each node set on it replaces the framed
      // content.
      return new FXElementImpl(this,parent_.parentStage_,parent_.specs_);
    }

    public AnchorPane getBaseNode()
    {
      return basePane_;
    }
  }

  /**
   * Main placement path. On the JavaFX application thread the node is placed at once; from any
   * other thread placement is queued with Platform.runLater, because scene-graph changes must run
   * on that thread.
   */
  private final void setChild(final Node n)
  {
    if (Platform.isFxApplicationThread())
    {
      specs_.doGeneralSetComponentFX(target_,n);
    } else
    {
      Platform.runLater(() -> {
        specs_.doGeneralSetComponentFX(target_,n);
      });
    }
    // Recorded at once even when placement is deferred, so getCreatedFXNode can return a node that
    // is not yet attached.
    createdNode_ = n;
  }

  @Override
  public void clearElementFX()
  {
    // Removes the last node placed through setChild; createdNode_ itself stays set.
    target_.removeComponentFX(createdNode_);
  }

  private final void removeChild(final Node n)
  {
    // Removal runs on the calling thread with no runLater hop, and createdNode_ is cleared
    // whichever node was passed.
    target_.removeComponentFX(n);
    createdNode_ = null;
  }

  private final FXElementTarget createInternalTarget()
  {
    // Target that routes a wrapper's nodes back through setChild and removeChild, so they get the
    // thread handling and createdNode_ tracking.
    return new FXElementTarget() {
      @Override
      public void setComponentFX(final Node component)
      {
        setChild(component);
      };

      @Override
      public void removeComponentFX(final Node component)
      {
        removeChild(component);
      }

    };
  }

  public Node getCreatedFXNode()
  {
    // The last node recorded by setChild: null before any placement and after removeChild.
    return createdNode_;
  }

  private FXElementImpl createScrollingGeneral(final boolean isFitToWidth,final boolean isFitToHeight)
  {
    return new FXElementImpl(new FXElementTarget() {

      @Override
      public void setComponentFX(final Node component)
      {
        final ScrollPane scroller = new ScrollPane(component);
        scroller.setFitToWidth(isFitToWidth);
        scroller.setFitToHeight(isFitToHeight);
        setChild(scroller);
      }

      @Override
      public void removeComponentFX(final Node component)
      {
        throw Debug.finishMeMarker();
      }

    },parentStage_,specs_);
  }

  private FXScrollPane createScrollingGeneral2(final boolean isFitToWidth,final boolean isFitToHeight)
  {
    // The two fit flags are only passed on; FXScrollPane places its own node through the internal
    // target.
    return new FXScrollPane(
        createInternalTarget(),
        isFitToWidth,
        isFitToHeight,
        parentStage_,
        specs_);
  }

  @Override
  public FXScrollPane createScrolling()
  {
    return createScrollingGeneral2(false,false);
  }

  @Override
  public FXScrollPane createScrollingFitToWidth()
  {
    return createScrollingGeneral2(true,false);
  }

  @Override
  public FXScrollPane createScrollingFitToHeight()
  {
    return createScrollingGeneral2(false,true);
  }

  @Override
  public FXScrollingNode setAsScrollingNode(
      final Node n,
      final double initialWorldWidth,
      final double initialWorldHeight)
  {
    // The node and initial world size go to the wrapper, which places its view through the
    // internal target.
    return new FXScrollingNode(n,initialWorldWidth,initialWorldHeight,createInternalTarget());
  }

  @Override
  public FXScrollingNodeX setAsScrollingNodeX(
      final Node n,
      final double initialWorldWidth,
      final double initialWorldHeight)
  {
    return new FXScrollingNodeX(n,initialWorldWidth,initialWorldHeight,createInternalTarget());
  }

  @Override
  public FXScrollingNodeX.Builder setAsScrollingNodeX(final double initialWorldWidth,final double initialWorldHeight)
  {
    // Builder variant takes no node yet; it gets the target so whatever it finally builds is
    // placed here.
    return new FXScrollingNodeX.Builder(initialWorldWidth,initialWorldHeight,createInternalTarget(),parentStage_,
        specs_);
  }

  @Override
  public FXSimpleFormPanel setAsSimpleForm()
  {
    // Default form: 2 px insets on every side and right-aligned labels.
    return new FXSimpleFormPanel(new Insets(2), HPos.RIGHT,createInternalTarget(),parentStage_, specs_);
  }

  @Override
  public FXLinkedItemsPanel setAsHorizontalLinkedItems()
  {
    // Default linked-items panels use 2 px insets with left-aligned labels; the overloads take the
    // insets either as an Insets or as one int applied to all sides.
    return new FXHorizontalLinkedItemsPanel(new Insets(2),HPos.LEFT,createInternalTarget(),parentStage_, specs_);
  }

  @Override
  public FXLinkedItemsPanel setAsHorizontalLinkedItems(final Insets insets,final HPos labelJustification)
  {
    return new FXHorizontalLinkedItemsPanel(insets,labelJustification,createInternalTarget(),parentStage_, specs_);
  }

  @Override
  public FXLinkedItemsPanel setAsHorizontalLinkedItems(final int insets,final HPos labelJustification)
  {
    return new FXHorizontalLinkedItemsPanel(new Insets(insets),labelJustification,createInternalTarget(),parentStage_,
        specs_);
  }

  @Override
  public FXLinkedItemsPanel setAsVerticalLinkedItems()
  {
    return new FXVerticalLinkedItemsPanel(new Insets(2),HPos.LEFT,createInternalTarget(),parentStage_, specs_);
  }

  @Override
  public FXLinkedItemsPanel setAsVerticalLinkedItems(final Insets insets,final HPos labelJustification)
  {
    return new FXVerticalLinkedItemsPanel(insets,labelJustification,createInternalTarget(),parentStage_, specs_);
  }

  @Override
  public FXLinkedItemsPanel setAsVerticalLinkedItems(final int insets,final HPos labelJustification)
  {
    return new FXVerticalLinkedItemsPanel(new Insets(insets),labelJustification,createInternalTarget(),parentStage_,
        specs_);
  }

  @Override
  public FXSimpleFormPanel setAsSimpleForm(final int insets,final boolean leftJustifyLabels)
  {
    // leftJustifyLabels picks LEFT, otherwise RIGHT, matching the default form's right alignment.
    return new FXSimpleFormPanel(
        new Insets(insets),
        leftJustifyLabels ? HPos.LEFT : HPos.RIGHT,
        createInternalTarget(),
        parentStage_, specs_);
  }

  @Override
  public FXSimpleFormPanel setAsSimpleForm(final Insets insets,final HPos labelJustification)
  {
    return new FXSimpleFormPanel(
        insets,
        labelJustification,
        createInternalTarget(),
        parentStage_, specs_);
  }

  public FXElement clearElement()
  {
    // An empty Label fills the slot instead of the old node being removed, so the slot stays
    // occupied and createdNode_ points at that label.
    setChild(new Label());
    return this;
  }

  @Override
  public FXChangableElement setAsChangable()
  {
    // A BorderPane, so each node set through createElement replaces the previous one in its centre
    // slot.
    final BorderPane sp = new BorderPane();
    setChild(sp);
    return new FXChangableElement() {

      @Override
      public FXChangableElement clearElement()
      {
        // Clears every child of the border pane, not only the centre node.
        sp.getChildren().clear();
        return this;
      }

      @Override
      public FXElement createElement()
      {
        return new FXElementImpl(new FXElementTarget() {

          @Override
          public void setComponentFX(final Node c)
          {
            // setCenter replaces the previous centre node, so each element made here swaps the
            // displayed content.
            sp.setCenter(c);
          }

          @Override
          public void removeComponentFX(final Node component)
          {
            sp.getChildren().remove(component);
          }
        },parentStage_,specs_);
      }
    };
  }

  @Override
  public FXToggleButton setAsToggleButton(final String label)
  {
    final ToggleButton base = new ToggleButton(label);
    setChild(base);
    // The remover acts only on this exact ToggleButton.
    return new FXToggleButton(base,null,createRemoverX(base),parentStage_,specs_);
  }

  @Override
  public FXGridPaneLayout setAsGridPaneLayout()
  {
    final GridPane gp = new GridPane();
    setChild(gp);
    return new FXGridPaneLayout(gp,parentStage_,specs_);
  }

  @Override
  public Canvas setAsDirectCanvas()
  {
    // Canvas() starts at 0 x 0, so nothing shows until the caller sizes it.
    final Canvas c = new Canvas();
    setChild(c);
    return c;
  }

  @Override
  public Canvas setAsDirectCanvas(final double width,final double height)
  {
    final Canvas c = new Canvas(width,height);
    setChild(c);
    return c;
  }

  @Override
  public ResizableCanvas setAsDirectResizableCanvas(final double width,final double height)
  {
    final ResizableCanvas c = new ResizableCanvas(width,height);
    setChild(c);
    return c;
  }

  @Override
  public FXElement setAsGeneralNode(final Node n)
  {
    // Returns this element rather than a wrapper, so the caller keeps direct control of the node.
    setChild(n);
    return this;
  }

  @Override
  public FXLabeledSlider setAsLabeledSlider(final double min,final double max,final double value,final FXFourWay.FourWayStyle style)
  {
    // Delegates with a null label, giving the slider row with no leading label.
    return setAsLabeledSlider(null,min,max,value,style);
  }

  @Override
  public FXLabeledSlider setAsLabeledSlider(final String label,
      final double min,
      final double max,
      final double value,
      final FXFourWay.FourWayStyle style)
  {
    final Slider s = new Slider(min,max,value);
    // The field starts with String.valueOf(value), so 0.5 shows as "0.5"; four preferred columns
    // with a 50 px minimum keep it narrow but readable.
    final TextField l = new TextField(String.valueOf(value));
    l.setPrefColumnCount(4);
    l.setMinWidth(50);

    final Button left = new Button();
    final Button right = new Button();
    left.getStyleClass().add("onion-left-button");
    right.getStyleClass().add("onion-right-button");
    // With a style the buttons show its left and right images; without one they fall back to < and
    // > text.
    if (style != null)
    {
      left.setGraphic(style.getLeftImage());
      right.setGraphic(style.getRightImage());
    } else
    {
      left.setText("<");
      right.setText(">");
    }

    final HBox controls = new HBox();
    controls.setAlignment(Pos.CENTER);
    controls.getChildren().setAll(left,right);

    final HBox vb;
    // Row order is label if given, slider, value field, then the button pair, with 5 px spacing.
    if (label != null)
    {
      final Label fxLabel = new Label(label);
      HBox.setHgrow(l,Priority.SOMETIMES);
      vb = new HBox(5,fxLabel,s,l,controls);
    } else
    {
      vb = new HBox(5,s,l,controls);
    }
    vb.setAlignment(Pos.CENTER);
    HBox.setHgrow(left,Priority.NEVER);
    HBox.setHgrow(right,Priority.NEVER);
    HBox.setMargin(controls,new Insets(5));

    // Extra width goes to the slider first (ALWAYS), to the field only when needed (SOMETIMES),
    // and never to the buttons.
    HBox.setHgrow(s,Priority.ALWAYS);
    HBox.setHgrow(l,Priority.SOMETIMES);
    HBox.setHgrow(controls,Priority.NEVER);
    setChild(vb);
    // The wrapper gets the separate pieces rather than the row so it can link slider, field and
    // buttons; it is given specs but not the stage.
    return new FXLabeledSlider(s,min,max,l,controls,left,right,specs_);
  }

  @Override
  public FXShiftingLabeledSlider setAsShiftingLabeledSlider(final double value,final double range)
  {
    // The range is centred on value: value 10 with range 3 gives a slider from 7 to 13 starting at
    // 10.
    final Slider s = new Slider(value - range,value + range,value);
    final TextField l = new TextField(String.valueOf(value));
    l.setPrefWidth(50);
    final HBox vb = new HBox(5,s,l);
    HBox.setHgrow(s,Priority.ALWAYS);
    // The field keeps its 50 px preferred width and never grows, so the slider takes all extra
    // space.
    HBox.setHgrow(l,Priority.NEVER);

    setChild(vb);
    return new FXShiftingLabeledSlider(value,range,s,l);

  }

  @Override
  public FXStrictScaleImage setAsStrictScaleImage()
  {
    // Receives the raw target and places its own node, so createdNode_ is not updated.
    return new FXStrictScaleImage(target_);
  }

  @Override
  public FXTilePane setAsVerticalGrowingTilePane(final int preferredNumberOfColumns)
  {
    final TilePane tp = new TilePane();
    // The preferred column count only shapes the pane's preferred width; the pane still reflows to
    // its actual width.
    tp.setPrefColumns(preferredNumberOfColumns);
    setChild(tp);
    return new FXTilePane(tp,parentStage_,specs_);
  }

  @Override
  public FXTilePane setAsHorizontalGrowingTilePane(final int preferredNumberOfColumns)
  {
    final TilePane tp = new TilePane();
    tp.setPrefRows(preferredNumberOfColumns);
    setChild(tp);
    return new FXTilePane(tp,parentStage_,specs_);
  }

  @Override
  public FXSplit setAsHorizontalSplit(final double position)
  {
    final SplitPane base = new SplitPane();
    base.setOrientation(Orientation.HORIZONTAL);
    setChild(base);
    // The SplitPane is placed empty; the wrapper is given the divider position to apply.
    return new FXSplit(base,position,parentStage_,specs_);
  }

  @Override
  public FXSplitPane2 setAsSplitX(final SplitDetailsData details)
  {
    // The split support is built from and linked to the details record, then placed like any other
    // node.
    final FXSplitPaneSupport base = FXSplitPaneSupport.createLinked(details);
    setChild(base);
    return new FXSplitPane2(base,parentStage_,specs_);
  }

  @Override
  public <Type> FXDragItemButton<Type> setAsDragButton(final String label,final Type data)
  {
    final FXDragItemSupport base = new FXDragItemSupport(label);
    setChild(base);
    // The drag data goes to the wrapper, and the remover acts only on this support node.
    return new FXDragItemButton<>(base,data,createRemoverX(base),parentStage_,specs_);
  }

  @Override
  public <Type> FXDragItemOverlay<Type> setAsDragItemOverlay()
  {
    final BorderPane basePane = new BorderPane();
    final FXDragItemOverlay<Type> result = new FXDragItemOverlay<>(basePane,parentStage_, specs_);
    setChild(basePane);
    return result;
  }

  @Override
  public <Type> FXDragItemList<Type> setAsDragItemList()
  {
    final FXDragItemListSupport base = new FXDragItemListSupport();
    setChild(base);
    return new FXDragItemList<>(base,parentStage_, specs_);
  }

  @Override
  public FXSplitPane2 setAsSplitX(final double position,final boolean isHorizontal,final boolean isFlipped)
  {
    final FXSplitPaneSupport base = new FXSplitPaneSupport(position,isHorizontal,isFlipped);
    setChild(base);
    return new FXSplitPane2(base,parentStage_,specs_);
  }

  @Override
  public FXSplitPane2 setAsHorizontalSplitX(final double position)
  {
    // Flags (true, false) mean horizontal and not flipped; the vertical variant passes (false,
    // false).
    final FXSplitPaneSupport base = new FXSplitPaneSupport(position,true,false);
    setChild(base);
    return new FXSplitPane2(base,parentStage_,specs_);
  }

  @Override
  public FXSplitPane2 setAsVerticalSplitX(final double position)
  {
    final FXSplitPaneSupport base = new FXSplitPaneSupport(position,false,false);
    setChild(base);
    return new FXSplitPane2(base,parentStage_,specs_);
  }

  @Override
  public FXCardLayout setAsCardLayout()
  {
    final FXCardLayout result = new FXCardLayout(parentStage_,specs_);
    // The card layout builds its own node, fetched with getFXNode for placement.
    setChild(result.getFXNode());
    return result;
  }

  @Override
  public FXScrollingCanvas setAsScrollingCanvas(final FXViewportRenderer renderer,
      final double initialWidth,
      final double initialHeight)
  {
    return new FXScrollingCanvas(renderer,initialWidth,initialHeight,createInternalTarget());
  }

  @Override
  public FXSplit setAsVerticalSplit(final double position)
  {
    final SplitPane base = new SplitPane();
    base.setOrientation(Orientation.VERTICAL);
    setChild(base);
    return new FXSplit(base,position,parentStage_,specs_);
  }

  @Override
  public FXGeneralSplit setAsGeneralHorizontalSplit(final double[] positions)
  {
    final SplitPane base = new SplitPane();
    base.setOrientation(Orientation.HORIZONTAL);
    setChild(base);
    // positions is passed on unchanged; its length and values are interpreted by the wrapper.
    return new FXGeneralSplit(base,positions,parentStage_,specs_);
  }

  @Override
  public FXGeneralSplit setAsGeneralVerticalSplit(final double[] positions)
  {
    final SplitPane base = new SplitPane();
    base.setOrientation(Orientation.VERTICAL);
    setChild(base);
    return new FXGeneralSplit(base,positions,parentStage_,specs_);
  }

  @Override
  public FXFlowLayout setFlowLayoutLeftToRightStandardInsets()
  {
    // The standard x and y values from specs_ become the flow pane's horizontal and vertical gaps
    // between items, not padding.
    final FlowPane base = new FlowPane(Orientation.HORIZONTAL,specs_.getStandardFlowXInsets(),
        specs_.getStandardFlowYInsets());
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  @Override
  public FXFlowLayout setFlowLayoutRightToLeftStandardInsets()
  {
    final FlowPane base = new FlowPane(Orientation.HORIZONTAL,specs_.getStandardFlowXInsets(),
        specs_.getStandardFlowYInsets());
    // TOP_RIGHT pushes each row against the right edge, while items within a row keep their
    // insertion order.
    base.setAlignment(Pos.TOP_RIGHT);
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  @Override
  public FXFlowLayout setFlowLayoutCenterStandardInsets()
  {
    final FlowPane base = new FlowPane(Orientation.HORIZONTAL,specs_.getStandardFlowXInsets(),
        specs_.getStandardFlowYInsets());
    base.setAlignment(Pos.CENTER);
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  private FXFlowLayout setVerticalFlowLayoutStandardInsets(final HPos alignment)
  {
    final FlowPane base = new FlowPane(Orientation.VERTICAL,specs_.getStandardFlowXInsets(),
        specs_.getStandardFlowYInsets());
    // Column halignment places items horizontally within each vertical column.
    base.setColumnHalignment(alignment);
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  @Override
  public FXFlowLayout setVerticalFlowLayoutCenterStandardInsets()
  {
    return setVerticalFlowLayoutStandardInsets(HPos.CENTER);
  }

  @Override
  public FXFlowLayout setVerticalFlowLayoutLeftJustifyStandardInsets()
  {
    return setVerticalFlowLayoutStandardInsets(HPos.LEFT);
  }

  @Override
  public FXFlowLayout setVerticalFlowLayoutRightJustifyInsets()
  {
    return setVerticalFlowLayoutStandardInsets(HPos.RIGHT);
  }

  @Override
  public FXToolBar setAsHorizontalToolBar()
  {
    final ToolBar base = new ToolBar();
    base.setOrientation(Orientation.HORIZONTAL);
    // The 40 px minimum keeps the bar at least that wide even when it holds no items.
    base.setMinWidth(40);
    setChild(base);
    return new FXToolBar(base,Orientation.VERTICAL,parentStage_, specs_);
  }

  @Override
  public FXToolBar setAsVerticalToolBar()
  {
    final ToolBar base = new ToolBar();
    base.setOrientation(Orientation.VERTICAL);
    setChild(base);
    return new FXToolBar(base,Orientation.HORIZONTAL,parentStage_, specs_);
  }

  @Override
  public FXButtonBar setButtonBarStandardInsets()
  {
    final ButtonBar base = new ButtonBar();
    setChild(base);
    return new FXButtonBar(base,parentStage_,specs_);
  }

  @Override
  public FXFlowLayout setFlowLayoutLeftToRight(final double xInset,final double yInset)
  {
    final FlowPane base = new FlowPane(Orientation.HORIZONTAL,xInset,yInset);
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  @Override
  public FXFlowLayout setFlowLayoutRightToLeft(final double xInset,final double yInset)
  {
    final FlowPane base = new FlowPane(Orientation.HORIZONTAL,xInset,yInset);
    base.setAlignment(Pos.TOP_RIGHT);
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  @Override
  public FXFlowLayout setButtonBarFlowLayout()
  {
    // specs_ builds and configures this flow pane itself.
    final FlowPane base = specs_.createButtonBarBaseFlowPane();
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  @Override
  public FXFlowLayout setFlowLayoutCenter(final double xInset,final double yInset)
  {
    final FlowPane base = new FlowPane(Orientation.HORIZONTAL,xInset,yInset);
    base.setAlignment(Pos.CENTER);
    setChild(base);
    return new FXFlowLayout(base,parentStage_, specs_);
  }

  @Override
  public FXBorderPane setBorderLayout()
  {
    final FXBorderPane result = new FXBorderPane(parentStage_,specs_);
    // The border pane wrapper owns its node; internal_getNode supplies the node to place.
    setChild(result.internal_getNode());
    return result;
  }

  @Override
  public FXLineBox setVBox()
  {
    final VBox n = new VBox();
    // The remover is bound to the bare VBox, while getFXBase supplies the node that is actually
    // placed.
    final FXLineBox result = new FXLineBox(n,createRemoverX(n),parentStage_,specs_);
    setChild(result.getFXBase());
    return result;
  }

  @Override
  public FXLineBoxX setLineBoxX()
  {

    // FXLineBoxX gets a factory rather than one remover, so it can make a remover for each node it
    // creates, each removing only its own node.
    final FXLineBoxX result = new FXLineBoxX(createRemoverFactory(),parentStage_,specs_);
    setChild(result.internal_getNode());
    return result;
  }

  @Override
  public FXAccordion setAsAccordian()
  {
    final Accordion base = new Accordion();
    final FXAccordion result = new FXAccordion(base,parentStage_,specs_);
    setChild(base);
    return result;
  }

  @Override
  public FXSelectorList setAsSelectorList()
  {
    final BorderPane base = new BorderPane();
    final FXSelectorList result = new FXSelectorList(base,parentStage_,specs_);
    setChild(base);
    return result;
  }

  @Override
  public FXLineBox setHBox()
  {
    final HBox n = new HBox();
    final FXLineBox result = new FXLineBox(n,createRemoverX(n),parentStage_,specs_);
    setChild(result.getFXBase());
    return result;
  }

  @Override
  public FXLineBox setVBoxStandardInsets()
  {
    final VBox n = new VBox();
    final FXLineBox result = new FXLineBox(n,createRemoverX(n),parentStage_,specs_);
    // Standard insets are applied before placement, so the box never shows without them.
    specs_.setVBoxStandardInsets(result);
    setChild(result.getFXBase());
    return result;
  }

  @Override
  public FXLineBox setHBoxStandardInsets()
  {
    final HBox n = new HBox();
    final FXLineBox result = new FXLineBox(n,createRemoverX(n),parentStage_,specs_);
    specs_.setHBoxStandardInsets(result);
    setChild(result.getFXBase());
    return result;
  }

  @Override
  public <Type> FXToggleGroup<Type> setToggleGroup(final FXSelectionAction<Type> selectAction)
  {
    final HBox toggleSet = new HBox();
    setChild(toggleSet);
    // The toggle group writes its buttons straight into the HBox's live child list.
    return new FXToggleGroup<>(toggleSet.getChildren(),selectAction,parentStage_, specs_);
  }

  @Override
  public FXButton setAsButton(final String text,final SimpleAction action)
  {
    // The action is adapted into the button's onAction handler, and the original SimpleAction is
    // also handed to FXButton.
    final Button b = setButton(text,new SimpleActionToFX(action));
    return new FXButton(b,action,createRemoverX(b),parentStage_,specs_);
  }

  @Override
  public FXLabelWithButton setAsLabelWithButton(final String labelText,
      final IconMarker imageMarker,
      final SimpleAction buttonAction)
  {
    return new FXLabelWithButton(
        labelText,
        imageMarker,
        buttonAction,
        createInternalTarget(),
        parentStage_,
        specs_);
  }

  /**
   * Each remover comes from createRemoverX, so it shares that identity check.
   */
  private final RemoveCommander.Factory createRemoverFactory()
  {
    return new RemoveCommander.Factory() {

      @Override
      public RemoveCommander createRemover(final Node n)
      {
        return createRemoverX(n);
      }
    };
  }

  private final RemoveCommander createRemoverX(final Node node)
  {
    // Requests for any node other than the one given here are ignored; matching ones go to target_
    // directly, so createdNode_ is left as it was.
    return new RemoveCommander() {

      @Override
      public void requestRemovalFX(final Node relatedNode)
      {
        if (node == relatedNode)
        {
          target_.removeComponentFX(relatedNode);
        }
      }
    };
  }

  @Override
  public FXMenuButton setAsMenuButton(final String text)
  {
    final MenuButton mb = new MenuButton(text);
    // Every menu button built here gets the onion-menu-button class for styling.
    mb.getStyleClass().add("onion-menu-button");
    setChild(mb);
    return new FXMenuButton(mb,parentStage_,specs_);
  }

  @Override
  public FXMenuButton setAsMenuButton(final String text,final IconMarker icon)
  {
    // specs_ turns the marker into the graphic node.
    final Node graphic = specs_.createIconImage(icon);
    final MenuButton mb = new MenuButton(text);
    mb.getStyleClass().add("onion-menu-button");
    mb.setGraphic(graphic);
    setChild(mb);
    return new FXMenuButton(mb,parentStage_,specs_);
  }

  @Override
  public FXMenuButton setAsMenuButton(final IconMarker icon)
  {
    final Node graphic = specs_.createIconImage(icon);
    final MenuButton mb = new MenuButton();
    mb.getStyleClass().add("onion-menu-button");
    mb.setGraphic(graphic);
    setChild(mb);
    return new FXMenuButton(mb,parentStage_,specs_);
  }

  @Override
  public FXMenuButton setAsMenuButton(final Node graphic)
  {
    final MenuButton mb = new MenuButton();
    mb.setGraphic(graphic);
    mb.getStyleClass().add("onion-menu-button");
    setChild(mb);
    return new FXMenuButton(mb,parentStage_,specs_);
  }

  @Override
  public FXButton setAsButton(final String text,final Node image,final SimpleAction action)
  {
    // Here the action is not set as onAction; it is only handed to FXButton along with the button.
    final Button b = setButtonBase(text,image);
    return new FXButton(b,action,createRemoverX(b),parentStage_,specs_);
  }

  @Override
  public FXButton setAsDeleteButton(final SimpleAction action)
  {
    // Image-only: the chain runs to setAsButton(null, image, action), so the button has no text.
    final Node deleteIcon = specs_.createDeleteButtonImageNode();
    return setAsButton(deleteIcon,action);
  }

  @Override
  public FXButton setAsStopButton(final SimpleAction action)
  {
    return setAsButton("Stop",specs_.createStopButtonImageNode(),action);
  }

  @Override
  public FXButton setAsButton(final String text,final IconMarker iconMarker,final SimpleAction action)
  {
    final Node image = specs_.createIconImage(iconMarker);
    return setAsButton(text,image,action);
  }

  public FXButton setAsButton(final String text,
      final IconMarker iconMarker,
      final int iconWidth,
      final SimpleAction action)
  {
    // iconWidth is passed to specs_ to size the icon.
    final Node image = specs_.createIconImage(iconMarker,iconWidth);
    return setAsButton(text,image,action);
  }

  @Override
  public FXButton setAsButton(final Node image,final SimpleAction action)
  {
    return setAsButton(null,image,action);
  }

  @Override
  public FXButton setAsButton(final IconMarker iconMarker,final SimpleAction action)
  {
    return setAsButton(null,iconMarker,action);
  }

  @Override
  public FXButton setAsButton(final IconMarker iconMarker,final int iconWidth,final SimpleAction action)
  {
    return setAsButton(null,iconMarker,iconWidth,action);
  }

  @Override
  public Button setButton(final String text)
  {
    // The cast selects the EventHandler overload; a bare null would match both two-argument
    // setButton overloads and not compile.
    return setButton(text,(EventHandler<ActionEvent>) null);
  }

  @Override
  public Button setButton(final String text,final SimpleAction action)
  {
    // The SimpleAction is adapted to an EventHandler and takes the same setButton path.
    return setButton(text,new SimpleActionToFX(action));
  }

  @Override
  public <Type> FXSimpleDropdown<Type> setAsSimpleDropdown()
  {
    // The dropdown builds and places its node through the internal target, as the combo box below
    // does.
    return new FXSimpleDropdown<>(createInternalTarget());
  }

  @Override
  public <Type> FXComboBox<Type> setAsComboBox()
  {
    return new FXComboBox<>(createInternalTarget(),parentStage_,specs_);
  }


  @Override
  public FXLabel setAsLabel(final String labelText)
  {
    final Label base = new Label(labelText);
    setChild(base);
    return new FXLabel(base,parentStage_,specs_);
  }

  @Override
  public FXLabel setAsUserInfoLabel(final String text)
  {
    // User info and alert labels are plain Labels here, with no extra style class added.
    final Label base = new Label(text);
    setChild(base);
    return new FXLabel(base,parentStage_,specs_);
  }


  @Override
  public FXLabel setAsUserAlertLabel(final String text)
  {
    final Label base = new Label(text);
    setChild(base);
    return new FXLabel(base,parentStage_,specs_);
  }

  @Override
  public FXIntSpinner setIntSpinner(final int min,final int max,final int initialValue,final int movementAmount)
  {
    // The spinner is placed bare; range, start value and step go to FXIntSpinner for setup.
    final Spinner<Integer> spinner = new Spinner();
    setChild(spinner);
    return new FXIntSpinner(min,max,initialValue,movementAmount,spinner,parentStage_,specs_);
  }

  @Override
  public FXTextfield setTextField(final String text)
  {
    final TextField base = new TextField(text);
    setChild(base);
    return new FXTextfield(base,parentStage_,specs_);
  }

  @Override
  public FXTextfield setTextfield(final int prefColumnCount)
  {
    // Starts empty; prefColumnCount only sets the preferred width in characters.
    final TextField base = new TextField("");
    base.setPrefColumnCount(prefColumnCount);
    setChild(base);
    return new FXTextfield(base,parentStage_,specs_);

  }

  @Override
  public FXTextArea setTextArea(final String text)
  {
    final TextArea base = new TextArea(text);
    setChild(base);
    // This wrapper is given neither stage nor specs.
    return new FXTextArea(base);
  }

  @Override
  public FXTextArea setTextArea(final int columns,final int rows)
  {
    final TextArea base = new TextArea("");
    base.setPrefColumnCount(columns);
    base.setPrefRowCount(rows);
    setChild(base);
    return new FXTextArea(base);
  }

  @Override
  public FXFileName setAsFileName(final String fileName)
  {
    final TextField fileNameField = new TextField(fileName);
    final Button browseButton = new Button("Browse");

    final HBox panel = new HBox(fileNameField,browseButton);
    // The file field grows with the row while Browse keeps its preferred size; both get 5 px
    // margins all round.
    HBox.setHgrow(fileNameField,Priority.ALWAYS);
    HBox.setHgrow(browseButton,Priority.NEVER);
    panel.setAlignment(Pos.CENTER);
    HBox.setMargin(fileNameField,new Insets(5));
    HBox.setMargin(browseButton,new Insets(5));
    setChild(panel);
    // The wrapper gets the field, the button and the stage, but not specs.
    return new FXFileName(fileNameField,browseButton,parentStage_);

  }

  @Override
  public FXTextArea setTextArea(final String text,final String promptText)
  {
    final TextArea base = new TextArea(text);
    base.setPromptText(promptText);
    setChild(base);
    return new FXTextArea(base);
  }

  @Override
  public Button setButton(final String text,final EventHandler<ActionEvent> action)
  {
    // Placed without an image, then the handler is attached; a null handler leaves the button with
    // no action.
    final Button b = setButtonBase(text,null);
    b.setOnAction(action);

    return b;
  }

  public Button setButtonBase(final String text,final Node image)
  {
    // Null text gives a button with no text, which the image-only overloads rely on.
    final Button result = text == null ? new Button() : new Button(text);
    if (image != null)
    {
      result.setGraphic(image);
    }
    setChild(result);
    return result;
  }

  @Override
  public ImageView setImageView()
  {
    final ImageView iv = new ImageView();
    setChild(iv);
    return iv;
  }

  @Override
  public ImageView setImageView(final IconMarker marker)
  {
    final ImageView iv = new ImageView();
    iv.setImage(specs_.getImageQuiet(marker));
    setChild(iv);
    return iv;
  }

  @Override
  public FXCanvas setAsIndirectCanvas(final FXViewportRenderer renderer,final double width,final double height)
  {
    final Canvas baseNode = new Canvas(width,height);
    setChild(baseNode);
    // The canvas is sized up front and handed to FXCanvas together with the renderer.
    return new FXCanvas(baseNode,renderer);
  }

  @Override
  public FXConfirmationBox setAsConfirmationBox()
  {
    // Like the four-way, receives target_ directly and places its own content.
    return new FXConfirmationBox(target_,parentStage_,specs_);
  }

  @Override
  public void setHorizontalDivider()
  {
    final Separator s = new Separator(Orientation.HORIZONTAL);
    // Zero padding keeps the divider's height down to the line itself.
    s.setPadding(new Insets(0));
    setChild(s);
  }

  @Override
  public void setVerticalDivider()
  {
    setChild(new Separator(Orientation.VERTICAL));
  }

  @Override
  public FXCheckBox setAsCheckBox()
  {
    final CheckBox base = new CheckBox();
    // The wrapper is built before placement in the check box and radio button methods; it wraps
    // the same node either way.
    final FXCheckBox result = new FXCheckBox(base);
    setChild(base);
    return result;
  }

  @Override
  public FXCheckBox setAsCheckBox(final String label)
  {
    final CheckBox base = new CheckBox(label);
    final FXCheckBox result = new FXCheckBox(base);
    setChild(base);
    return result;
  }

  @Override
  public FXRadioButton setAsRadioButton(final String label)
  {
    final RadioButton base = new RadioButton(label);
    final FXRadioButton result = new FXRadioButton(base);
    setChild(base);
    return result;
  }

  @Override
  public FXPaletteGrid setAsPaletteGrid(final int prefColumns,final int itemSize,final Paint[] initialPaints)
  {
    final TilePane tp = new TilePane();
    final FXPaletteGrid result = new FXPaletteGrid(
        tp,
        prefColumns,
        itemSize,
        initialPaints,
        parentStage_,
        specs_);
    setChild(tp);
    return result;
  }

  @Override
  public FXPaintPot setAsPaintPot(final int width,final int height,final Paint initialPaint)
  {
    final Rectangle r = new Rectangle();
    final FXPaintPot result = new FXPaintPot(
        r,
        width,
        height,
        initialPaint,
        parentStage_,
        specs_);
    setChild(r);
    return result;
  }

  @Override
  public FXPaintPot setAsPaintPot(final Paint initialPaint)
  {
    final Rectangle r = new Rectangle();
    // Size comes from the standard paint pot constants.
    final FXPaintPot result = new FXPaintPot(
        r,
        FXConstants.STANDARD_PAINT_POT_WIDTH,
        FXConstants.STANDARD_PAINT_POT_HEIGHT,
        initialPaint,
        parentStage_,
        specs_);
    setChild(r);
    return result;

  }

  @Override
  public FXPane setAsPane()
  {
    final Pane base = new Pane();
    // The wrapper gets the pane and its live child list, so it adds nodes without knowing the
    // container type; the Group and StackPane variants share this wrapper.
    final FXPane result = new FXPane(base,base.getChildren(),parentStage_,specs_);
    setChild(base);
    return result;
  }

  @Override
  public FXPane setAsPane(final int defaultWidth,final int defaultHeight)
  {
    final Pane base = new Pane();
    // Only the preferred size is set, so layout can still make the pane larger or smaller.
    base.setPrefWidth(defaultWidth);
    base.setPrefHeight(defaultHeight);
    final FXPane result = new FXPane(base,base.getChildren(),parentStage_,specs_);
    setChild(base);
    return result;
  }

  @Override
  public FXPane setAsGroup()
  {
    final Group base = new Group();
    final FXPane result = new FXPane(base,base.getChildren(),parentStage_,specs_);
    setChild(base);
    return result;
  }

  @Override
  public FXPane setAsSimpleStackPane()
  {
    final StackPane base = new StackPane();
    final FXPane result = new FXPane(base,base.getChildren(),parentStage_,specs_);
    setChild(base);
    return result;
  }

  @Override
  public FXMovableElement setAsMovableElement()
  {
    final BorderPane basePane = new BorderPane();
    final FXMovableElement result = new FXMovableElement(basePane,parentStage_,specs_);
    setChild(basePane);
    return result;
  }

  @Override
  public FXMovableElement2 setAsMovableElement2()
  {
    final FXMovableElementSupport basePane = new FXMovableElementSupport();
    final FXMovableElement2 result = new FXMovableElement2(basePane,parentStage_,specs_);
    setChild(basePane);
    return result;
  }

  private final FXElementTarget createAsThroughTarget()
  {
    // Pass-through target for the background and picker wrappers, routing to setChild and
    // removeChild just as createInternalTarget does.
    return new FXElementTarget() {

      @Override
      public void setComponentFX(final Node component)
      {
        setChild(component);
      }

      @Override
      public void removeComponentFX(final Node component)
      {
        removeChild(component);
      }

    };
  }

  @Override
  public FXColourPicker setAsColourPickerPane(final ColourStoreRecord colourStore)
  {
    // Default size 200; the picker receives this element itself and builds its content through it.
    return new FXColourPicker(this,200,colourStore,parentStage_,specs_);
  }

  @Override
  public FXColourPicker setAsColourPickerPane(final int size,final ColourStoreRecord colourStore)
  {
    return new FXColourPicker(this,size,colourStore,parentStage_,specs_);
  }

  @Override
  public FXDecorationPicker setAsDecorationPickerPane(final IconMarker addIcon,
      final IconMarker editMarker,
      final IconMarker removeMarker)
  {
    // Receives this element, so the picker places its content through this element's own methods.
    return new FXDecorationPicker(this,addIcon,editMarker,removeMarker,parentStage_,specs_);
  }

  @Override
  public FXSlider setAsHorizontalSlider(final double min,final double max,final double value,final SimpleActionForDouble changeAction)
  {
    final Slider base = new Slider(min,max,value);
    base.setOrientation(Orientation.HORIZONTAL);
    final FXSlider result = new FXSlider(base,changeAction,parentStage_,specs_);
    setChild(base);
    return result;
  }

  @Override
  public FXHueSatPicker setAsHueSatPicker(final ColourStoreRecord colourBase)
  {
    // Defaults: no brightness optimisation and size 200.
    return new FXHueSatPicker(false,200,colourBase,createAsThroughTarget(),parentStage_,specs_);
  }

  @Override
  public FXColourRangePicker setColourRangePicker(final int width,
      final int height,
      final boolean isHorizontal)
  {
    return new FXColourRangePicker(
        width,
        height,
        isHorizontal,
        // opaque red and opaque blue as ARGB values
        -65536,
        -16776961,
        createAsThroughTarget(),
        parentStage_,
        specs_);
  }

  @Override
  public FXHueSatPicker setAsHueSatPicker(final int size,
      final boolean optimiseForBrightnessChanges,
      final ColourStoreRecord colourStore)
  {

    return new FXHueSatPicker(
        optimiseForBrightnessChanges,
        size,
        colourStore,
        createAsThroughTarget(),
        parentStage_,
        specs_);
  }

  @Override
  public FXAnchorPane setAsAnchorPane()
  {
    final AnchorPane ap = new AnchorPane();
    // Both the anchor pane and target_ go to the wrapper, while the pane itself is placed through
    // setChild.
    final FXAnchorPane result = new FXAnchorPane(ap,target_,parentStage_,specs_);
    setChild(ap);
    return result;
  }

  @Override
  public FXStyledText setAsStyledText()
  {
    final TextFlow textFlowBase = new TextFlow();
    final FXStyledText result = new FXStyledText(textFlowBase,parentStage_, specs_);
    setChild(textFlowBase);
    return result;
  }

  @Override
  public FXStyledText setAsStyledText(final double maxWidth)
  {
    final TextFlow textFlowBase = new TextFlow();
    final FXStyledText result = new FXStyledText(textFlowBase,parentStage_, specs_);
    // The wrap length is set before placement, so text flows within maxWidth from the first
    // layout.
    result.setWrapLengthFX(maxWidth);
    setChild(textFlowBase);
    return result;
  }

  @Override
  public FXProgressBar setAsProgressBar()
  {
    final ProgressBar bar = new ProgressBar();
    final FXProgressBar result = new FXProgressBar(bar,parentStage_,specs_);
    setChild(bar);
    return result;
  }

  @Override
  public <Type> FXListView<Type> setAsListView()
  {
    final ListView<Type> baseNode = new ListView();
    // As with the other wrappers here, the list view is wrapped before it is placed.
    final FXListView<Type> result = new FXListView<>(baseNode,parentStage_,specs_);
    setChild(baseNode);
    return result;
  }

}
