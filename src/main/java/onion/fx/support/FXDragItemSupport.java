/*
 * A draggable, clickable tile that holds one content node and lays it out inside a 5-pixel margin;
 * the content starts as a Label. While enabled, a drag gesture has the parent fill the clipboard
 * content, then lets an optional user creator add to it, and shows a transparent snapshot of the
 * tile as the drag image. Click handling is installed once, when the first click feature is
 * attached: secondary clicks open the general menu, and primary clicks run actions and notify the
 * parent. Selection is a pseudo-class flag whose final value the parent decides, and an optional
 * remove/undo handler shows a floating image while the pointer is over the tile.
 */
package onion.fx.support;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.FXCSS;
import onion.fx.FXClipboardContentCreator;
import onion.fx.FXMenuBuilderI;
import onion.fx.FXRemoveUndoUser;
import onion.fx.SimpleActionFX;
import onion.fx.system.FXSpecs;
import onion.fx.system.FloatingRemoveUndoImageManager;
import onion.fx.system.FloatingUser;

/**
 * Provides the base for dragging, selecting and some other things.
 *
 */
public class FXDragItemSupport extends Region
{
    /**
     * The content node, which layout sizes and centres; it can be replaced by another node or
     * cleared.
     */
    private Node internal_;
    
    /**
     * Padding in pixels on each side; layout drops it to zero on any axis shorter than twice this
     * value.
     */
    private final int margin_ = 5;
    /**
     * When true and a remove/undo handler exists, layout pins the content to the left margin and
     * the preferred width adds room for the floating image.
     */
    private boolean makeSpaceForIsDeactivate_ = true;
    private final EventHandler<MouseEvent> dragDetectedHandler_;
    /**
     * Set only through the protected setter and read only through the getters; layout never uses
     * them.
     */
    private double baseLayoutBoundStart_, baseLayoutBoundEnd_;
    private final FXDragItemSupportParent parent_;
    private ImageView menuIconOrNull_;
    private ContextMenu buttonMenuOrNull_;
    private IsDeactivatableHandler deactivatableHandlerOrNull_;
    
    /**
     * Gates the start of a drag and is mirrored into the content node's disabled state; click
     * handling does not check it.
     */
    private boolean oEnable_ = true;
    /**
     * Keeps the click handler installed at most once, however many attach methods are called.
     */
    private boolean generalClickHandlerSetup_ = false;
    private SimpleActionFX doubleClickActionOrNull_ = null;
    /**
     * Created on the first attachGeneralMenuFX call; later calls keep this tool and give it a new
     * builder.
     */
    public JITContextMenuTool generalMenuBuilder_;
    private SimpleActionFX singleClickActionOrNull_;
    private FXClipboardContentCreator userDragContentCretorOrNull_;
    
    private boolean isSelected_ = false;
    
    /**
     * Default parent for the one-argument constructor: it ignores drags and clicks and accepts
     * every requested selection value unchanged.
     */
    public static final FXDragItemSupportParent NO_PARENT = new FXDragItemSupportParent() {
        @Override
        public void createListDragInfo(FXDragItemSupport item, ClipboardContent content) {
            // do nothing, just a dummy parent
        }

        @Override
        public void notifyButtonClickedFX(FXDragItemSupport item, boolean isShiftDown, boolean isControlDown) 
        {
            // dummy parent should probably do nothing
        }

        @Override
        public boolean notifyButtonSelectionChangedByUserFX(FXDragItemSupport item, boolean selected) {
            // dummy parent should probably accept the new value for selected
            return selected;
        } };
    
    public FXDragItemSupport(String initialText) {
        this(initialText, NO_PARENT);
    }

    /**
     * the parent is for the use of containers to receive control directly on drag/drop
     * 
     * @param parent gives a chance to replace the clipboard content's fields for dragboard
     */
    public FXDragItemSupport(String initialText, FXDragItemSupportParent parent)
    {
        // Every drag and every primary click calls into the parent, so a tile with no container
        // uses NO_PARENT.
        parent_ = parent;
        
        internal_ = new Label(initialText);
        
        // setAll makes the label the only child, at index 0; setInternalFX later replaces it at
        // that same index.
        this.getChildren().setAll(internal_);
        
        this.getStyleClass().add("dragbutton");
        
        this.setOnMousePressed(event -> handleGeneralPressedFX(event));

        
        dragDetectedHandler_ = new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent e)
            {
                // A disabled tile ignores the gesture completely, so no drag starts and the event
                // is left unconsumed.
                if (oEnable_)
                {
                    // TransferMode.ANY lets the drop target choose between copy, move and link.
                    Dragboard dragboard = FXDragItemSupport.this.startDragAndDrop(TransferMode.ANY);
                    ClipboardContent content = new ClipboardContent();
                
                    SnapshotParameters sp = new SnapshotParameters();
        
                    // Without this, the snapshot uses its default white fill, so the drag image
                    // would lose its see-through corners.
                    sp.setFill(Color.TRANSPARENT);
                    
                    // The parent fills the content first, so its list information is already in
                    // place before any user formats are added.
                    parent_.createListDragInfo(FXDragItemSupport.this, content); // note this may modify the content, could use "instanceof"
                    
                    if (userDragContentCretorOrNull_ != null)
                    {
                        userDragContentCretorOrNull_.addClipboardContentsFX(content);
                    }
                    
                    // The content goes onto the dragboard only after both contributors have filled
                    // it.
                    dragboard.setContent(content);
                    
                    int width = (int)FXDragItemSupport.this.getWidth(); // TODO manually laid out
                    int height = (int)FXDragItemSupport.this.getHeight();
                    
                    // Renders the whole tile, including the content and any icons; passing null
                    // makes JavaFX allocate an image of the tile's size.
                    WritableImage image = FXDragItemSupport.this.snapshot(sp, null);
                    
                    // Offsetting by the press point keeps the image under the pointer where it was
                    // grabbed; for example, a grab at (12, 8) draws the image 12 px left of and 8
                    // px above the cursor.
                    dragboard.setDragView(image, e.getX(), e.getY());
        
                    // Consuming the event stops enclosing nodes from starting their own drag for
                    // the same gesture.
                    e.consume();
                }
            }
        };
        
        this.setOnDragDetected(dragDetectedHandler_);
        
        // TODO create a tooltip to hold text if it is cut
    }

    public void setOEnableFX(boolean enable)
    {
        if (oEnable_ != enable)
        {
            oEnable_ = enable;
            // Only the content node greys out; the tile itself, its menu icon and its click
            // handling stay active.
            internal_.setDisable(!enable);
        }
    }
    
    public void setUserDragContentCreator(FXClipboardContentCreator creator)
    {
        userDragContentCretorOrNull_ = creator;
    }
    
    public void setBackgroundFX(Paint background)
    {
        this.setBackground(FXUtil.createBackgroundFromPaint(background));
    }
    
    private final void setupMouseOverFX()
    {
        // The lambda reads the handler field on each change, so mouse-over events are forwarded
        // only while a handler is attached.
        FXUtil.createSimpleMouseOverHandler(this, (node, mouseOver) -> {
            if (deactivatableHandlerOrNull_ != null)
                deactivatableHandlerOrNull_.handleOverFX(mouseOver);
        });
    }
    
    public void setRemoveUndoableFX(FXSpecs specs, FXRemoveUndoUser user, boolean makeSpaceInLayout)
    {
        // Meant to be called once per tile; with assertions enabled, a second call fails here.
        assert(deactivatableHandlerOrNull_ == null);
        makeSpaceForIsDeactivate_ = makeSpaceInLayout;
        deactivatableHandlerOrNull_ = new IsDeactivatableHandler(specs, user, this);
        setupMouseOverFX();
    }
    
    protected void setBaseLayoutBoundsMarkers(double start, double end)
    {
        baseLayoutBoundStart_ = start;
        baseLayoutBoundEnd_ = end;
    }
    
    public double getBaseLayoutBoundStart()
    {
        return baseLayoutBoundStart_;
    }
    
    public double getBaseLayoutBoundMid()
    {
        // The midpoint of the two markers; for example, start 10 and end 30 give 20.
        return (baseLayoutBoundEnd_ + baseLayoutBoundStart_) / 2.0;
    }
    
    public double getBaseLayoutBoundEnd()
    {
        return baseLayoutBoundEnd_;
    }
    
    public Node attachMenuButtonFX(Image buttonImage, ContextMenu cm)
    {
        // The icon is added after the content, so it draws above it; the requested layout places
        // it at the right edge.
        menuIconOrNull_ = new ImageView(buttonImage);
        
        buttonMenuOrNull_ = cm;
        
        this.getChildren().add(menuIconOrNull_);
        this.requestLayout();
        // This handler does not consume the click, so the click also bubbles up to the tile's own
        // click handler, if one is installed.
        menuIconOrNull_.setOnMouseClicked(event -> handleMenuClickedFX(event)); 
        
        return menuIconOrNull_;
    }
    
    private final void handleMenuClickedFX(MouseEvent me)
    {
        int clickCount = me.getClickCount();
        MouseButton button = me.getButton();
        
        // Only the first click of a sequence, from any button, opens the menu, which appears to
        // the right of the icon with no offset.
        if (clickCount == 1)
        {
            assert(menuIconOrNull_ != null) : "this method should only be called when menu button active";
            
            buttonMenuOrNull_.show(menuIconOrNull_, Side.RIGHT, 0, 0);            
        }
    }
    
    /**
     * The menu here is general to all button clicks.
     */
    public void attachGeneralMenuFX(FXMenuBuilderI builder)
    {
        // The click handler is installed before the builder is stored, so a secondary click can
        // reach the menu.
        setupGeneralClickHandlerFX();
        if (generalMenuBuilder_ == null)
        {
            generalMenuBuilder_ = new JITContextMenuTool(this, builder);
        }
        else 
        {
            generalMenuBuilder_.changeMenuBuilderFX(builder);
        }
    }
    
    private final void setupGeneralClickHandlerFX()
    {
        if (!generalClickHandlerSetup_)
        {
            generalClickHandlerSetup_ = true;
            // One handler serves the general menu, the single-click action and the double-click
            // action.
            setOnMouseClicked(event -> handleGeneralClickedFX(event));
        }
    }
    
    /**
     * 
     * @param doubleClickAction can be set to null if not to be used
     */
    public void attachDoubleClickFX(SimpleActionFX doubleClickAction)
    {
        setupGeneralClickHandlerFX();
        doubleClickActionOrNull_ = doubleClickAction;
    }
    
    public void attachSingleClickFX(SimpleActionFX doubleClickAction)
    {
        setupGeneralClickHandlerFX();
        // Replaces any earlier action on each call; passing null disables it while clicks still
        // notify the parent.
        singleClickActionOrNull_ = doubleClickAction;
    }
    
    private final void handleGeneralPressedFX(MouseEvent me)
    {
    }
    
    private final void handleGeneralClickedFX(MouseEvent me)
    {
        int clickCount = me.getClickCount();
        MouseButton button = me.getButton();
        
        // A secondary single click opens the general menu only when one is attached, and the event
        // is not consumed.
        if (clickCount == 1 && button == MouseButton.SECONDARY && generalMenuBuilder_ != null)
        {
            generalMenuBuilder_.showFX(me);
        }
        else if (clickCount == 1 && button == MouseButton.PRIMARY)
        {    
            if (singleClickActionOrNull_ != null)
                singleClickActionOrNull_.doActionFX();
            
            // notify this in case user needs shift+click+ctrl
            parent_.notifyButtonClickedFX(this, me.isShiftDown(), me.isControlDown());
            // Consuming the event keeps enclosing containers from handling the same primary click.
            me.consume();
        }
        else if (clickCount == 2 && button == MouseButton.PRIMARY)
        {    
            // JavaFX reports a double click as a click with count 1 followed by a click with count
            // 2, so a double click runs the single action and notifies the parent, then runs the
            // double action and notifies the parent again.
            if (doubleClickActionOrNull_ != null)
                doubleClickActionOrNull_.doActionFX();
            
            // notify this in case user needs shift+click+ctrl
            parent_.notifyButtonClickedFX(this, me.isShiftDown(), me.isControlDown());
            me.consume();
        }
    }

    private final void setupDragOver(DragEvent de)
    {
        // important when drag-n-drop
        de.consume();
    }
    
    

    
    
    /**
     * Fills a 20 by 20 image with a single colour, writing the same ARGB value to every pixel, so
     * the loop order has no effect on the result.
     */
    private Image createDragImageFX(Color clickedPaint)
    {
        final int DRAG_PREVIEW_SIZE = 20;
        WritableImage wi = new WritableImage(DRAG_PREVIEW_SIZE, DRAG_PREVIEW_SIZE);
        PixelWriter pw = wi.getPixelWriter();
        
        int argb = FXUtil.toARGB(clickedPaint);
        
        for (int y=DRAG_PREVIEW_SIZE-1; y>=0; y--)
        {
            for (int x=DRAG_PREVIEW_SIZE-1; x>=0; x--)
            {
                pw.setArgb(x, y, argb);
            }
        }
        
        return wi;
    }
    
    
    public void setLabelFX(String text)
    {
        // An existing label keeps its graphic and styling; any other content is replaced by a new,
        // text-only label.
        if (internal_ instanceof Label)
        {
            ((Label)internal_).setText(text);
        }
        else // rebuild as label
        {
            Label l = new Label(text);
            setInternalFX(l);
        }        
    }
    
    public void setLabelColourFX(Color c)
    {
        if (internal_ instanceof Label)
        {
            ((Label)internal_).setTextFill(c);
        }
    }
    
    /**
     * Turns non-label content into an empty label and discards the previous node, so the graphic
     * setters always have a label to work on.
     */
    private final Label getAsLabel()
    {
        if (internal_ instanceof Label)
        {
            return (Label)internal_;
        }
        else
        {
            Label l = new Label();
            setInternalFX(l);
            
            return l;
        }
    }
    
    public void forceSelectedFX(boolean selected)
    {
        // The pseudo-class changes only on a real change, and no parent is consulted, unlike
        // setSelectFX.
        if (selected != isSelected_)
        {
            pseudoClassStateChanged(FXCSS.FLIP_BUTTON_SELECTED_PSEUDO_CLASS, selected);
            isSelected_ = selected;
        }
    }
    
    public boolean isSelected()
    {
        return isSelected_;
    }
    
    public void setSelectFX(boolean selected)
    {
        // The parent decides the final value; for example, a container could refuse a deselection,
        // while NO_PARENT returns the request as given.
        selected = parent_.notifyButtonSelectionChangedByUserFX(this, selected);
        forceSelectedFX(selected);
    }
    
    public void setGraphicFX(Node n)
    {
        // Non-label content is replaced first, so any earlier custom node is lost.
        getAsLabel().setGraphic(n);
    }
    
    public void setGraphicAboveFX()
    {
        getAsLabel().setContentDisplay(ContentDisplay.TOP);
    }
    
    public void clearInternalFX()
    {
        if (internal_ != null)
        {
            this.getChildren().remove(internal_);
            internal_ = null;
        }
    }
    
    public void clearInternalIfFX(Node n)
    {
        // Compares by identity, so the content is removed only if n is still the current content,
        // and a caller holding an older node leaves newer content alone.
        if (internal_ != null && internal_ == n)
        {
            this.getChildren().remove(internal_);
            internal_ = null;
        }
    }
    
    public void setInternalFX(Node n)
    {
        final ObservableList<Node> children = this.getChildren();
        // Mouse-transparent content lets presses and drags fall through to the tile's own
        // handlers.
        n.setMouseTransparent(true);
        if (internal_ != null)
        {
            int index = children.indexOf(internal_);
            assert(index >= 0);
            
            try
            {
                // Replacing at the same index keeps the content's drawing order relative to the
                // menu icon and the floating image.
                children.set(index, n);
            }
            catch (UnsupportedOperationException e)
            {
                // In this fallback the content moves to the end of the child list, so it draws
                // above the other children, and the stack dump records that this path was taken.
                children.remove(internal_);
                children.add(n);
                Thread.dumpStack();
            }
        }
        else
        {
            try
            {
                // Index 0 places the new content beneath any icons already present.
                children.add(0, n);
            }
            catch (UnsupportedOperationException e)
            {
                children.add(n); // should not fail now
                Thread.dumpStack();
            }
        }
        
        internal_ = n;
    }
    
    public void addCSSClassFX(String cssClass)
    {
        this.getStyleClass().add(cssClass);
    }
    
    
    @Override
    protected void layoutChildren() {
        double myWidth = this.getWidth();
        double myHeight = this.getHeight();
        
        // For example, a width of 9 gives no horizontal margin, while a width of 10 gives 5.
        double xMargin = margin_ * 2 > myWidth ? 0 : margin_;
        double yMargin = margin_ * 2 > myHeight ? 0 : margin_;
        
        // The preferred width is clamped to the space inside the margins; for example, in a
        // 100-wide tile a preferred width of 60 stays 60 and starts at 20, while 120 becomes 90
        // and starts at 5.
        double labelWidth = internal_.prefWidth(myHeight); // TODO should not be computing each time (reflection!?)
        double internalWidth = myWidth - xMargin * 2;
        if (labelWidth > internalWidth)
        {
            labelWidth = internalWidth;
        }
        double labelHeight = internal_.prefHeight(labelWidth);
        
        double startX = (myWidth - labelWidth) / 2.0;
        
        if (menuIconOrNull_ != null)
        {
            double menuWidth = menuIconOrNull_.prefWidth(labelHeight);
            double menuHeight = menuIconOrNull_.prefHeight(menuWidth);
            
            // The icon width is capped at 20, and its height is then set to the label height
            // whatever the clamp gave.
            if (menuWidth > 20)
            {
                menuWidth = 20; // 20 is essentially icon size
            }
            if (menuHeight > labelHeight)
            {
                menuHeight = labelHeight;
            }
            
            menuHeight = labelHeight; // for now this seems the best (can a version using this span the width??)
            
            // The icon is pinned margin_ from the right edge, even when the horizontal margin was
            // dropped.
            menuIconOrNull_.resizeRelocate(myWidth - menuWidth - margin_, yMargin, menuWidth, menuHeight);
        }
        
        // With space reserved for the remove/undo image, the content is left-aligned at the
        // margin; for example, a centred start of 20 becomes 5.
        if (deactivatableHandlerOrNull_ != null && makeSpaceForIsDeactivate_ && startX > margin_)
        {
            startX = margin_; // reserve space at beginning of line for icon
        }
        else
        {
            // can expand but not contract
            if (startX < margin_)
            {
                // For example, a tile 8 wide with content preferring 8 has no horizontal margin,
                // so startX is 0; it moves to 5 and the width stays 8.
                labelWidth -= startX;
                startX = margin_;
            }
        }
        
        internal_.resizeRelocate(startX, yMargin, labelWidth, myHeight - 2 * yMargin); // TODO tooltip alignment weirdness!
        
        if (deactivatableHandlerOrNull_ != null)
        {
            // The floating image is laid out last, over the content, at the top-right.
            deactivatableHandlerOrNull_.doLayoutFX(myWidth, myHeight, margin_);
        }
    }
    
    @Override
    protected double computePrefWidth(double height) {
        if (deactivatableHandlerOrNull_ != null && makeSpaceForIsDeactivate_)
        {
            double imageWidth = deactivatableHandlerOrNull_.prefWidth(height);
            
            // Adds the content width, the image width and three 5-pixel gaps; for example, 60 + 16
            // + 15 gives 91, while without the image 60 + 10 gives 70.
            return internal_.prefWidth(height) + imageWidth + 5 * 3;// TODO could be based on CSS instead
        }
        else
        {
            return internal_.prefWidth(height) + margin_ * 2;
        }
    }
    
    @Override
    protected double computePrefHeight(double width) {
        return internal_.prefHeight(width) + margin_ * 2;
    }
    
    /**
     * A singly linked list of tiles, newest first; its constructor and linkButton are private, so
     * only code inside FXDragItemSupport can create and fill a set.
     */
    public static final class SelectionSet
    {
        private SelectionLink buttonsInSet_;
        
        private SelectionSet()
        {
        }
        
        private final void linkButton(FXDragItemSupport toLink)
        {
            // Prepends in constant time; duplicates are not detected, so a tile linked twice is
            // visited twice.
            buttonsInSet_ = new SelectionLink(toLink, buttonsInSet_);
        }
        
        private final void clearAllButFX(FXDragItemSupport toIgnore)
        {
            for (SelectionLink current = buttonsInSet_; current != null; current = current.previous_)
            {
                current.clearSelectionsFX(toIgnore);
            }
        }
        
        public final void clearAllSelectionsFX()
        {
            // Passing null skips no tile, so every linked tile is deselected without any parent
            // being notified.
            clearAllButFX(null);
        }
    }
    
    private static final class SelectionLink
    {
        private final FXDragItemSupport button_;
        private final SelectionLink previous_;
        
        public SelectionLink(FXDragItemSupport button, SelectionLink previous)
        {
            button_ = button;
            previous_ = previous;
        }
        
        public void clearSelectionsFX(FXDragItemSupport toIgnore)
        {
            // Uses forceSelectedFX, so the parent is not consulted.
            if (button_ != toIgnore)
                button_.forceSelectedFX(false);
        }
    }
    
    /**
     * Shows a pooled remove/undo image while the pointer is over the tile, keeps the tile's
     * enabled state in step with the user's active state, and places the image at the top-right
     * during layout.
     */
    private static final class IsDeactivatableHandler implements FloatingUser
    {
        private final FXSpecs specs_;
        private boolean hasFloating_ = false;
        private final FloatingRemoveUndoImageManager removeUndoFloating_;
        private final FXDragItemSupport parent_;
        private ImageView removeUndoNodeOrNull_;
        private final FXRemoveUndoUser user_;
        
        public IsDeactivatableHandler(FXSpecs specs, FXRemoveUndoUser user, FXDragItemSupport parent)
        {
            specs_ = specs;
            user_ = user;
            // Each handler allocates its own floating image manager from the specs when it is
            // constructed.
            removeUndoFloating_ = specs.allocateRemoveUndoFloatingFX();
            parent_ = parent;
        }
        
        public double prefWidth(double height)
        {
            return removeUndoFloating_.prefWidth(height);
        }
        
        public void handleOverFX(boolean mouseOver)
        {
            if (hasFloating_ != mouseOver)
            {
                hasFloating_ = mouseOver;
                // nothing yet
            }
            
            
            if (mouseOver)
            {
                // This guard stops repeated enter events from adding a second image.
                if (removeUndoNodeOrNull_ == null)
                {
                    boolean active = user_.isActive();
                    removeUndoNodeOrNull_ = removeUndoFloating_.allocateFX(this, active);
                    // The enabled state is refreshed from the user each time the image appears.
                    parent_.setOEnableFX(active);
                    parent_.getChildren().add(removeUndoNodeOrNull_);
                    parent_.requestLayout();
                }
            }
            else
            {
                if (removeUndoNodeOrNull_ != null)
                {
                    // The image is handed back to the manager before it is removed from the tile.
                    removeUndoFloating_.returnImageFX(removeUndoNodeOrNull_, this);
                    parent_.getChildren().remove(removeUndoNodeOrNull_);
                    removeUndoNodeOrNull_ = null;
                    parent_.requestLayout();
                }
            }
        }
        
        @Override
        public void releaseNodeFX(Node node)
        {
            // Called from the manager's side to take the node away; unlike the mouse-exit path, it
            // does not call returnImageFX.
            assert(node == removeUndoNodeOrNull_);
            if (removeUndoNodeOrNull_ != null)
            {
                parent_.getChildren().remove(removeUndoNodeOrNull_);
                removeUndoNodeOrNull_ = null;
                parent_.requestLayout();
            }
        }
        
        public void doLayoutFX(double width, double height, double margin)
        {
            ImageView n = removeUndoNodeOrNull_;
            if (n != null)
            {
                double nodeWidth = n.prefWidth(height);
                double nodeHeight = n.prefHeight(nodeWidth);

                // The image is shown at its preferred size and pinned to the top-right; for
                // example, width 100, margin 5 and an image 16 wide give x = 79.
                n.resizeRelocate(width - margin - nodeWidth, margin, nodeWidth, nodeHeight);
            }
        }
        
        @Override
        public boolean removeUndoClickedFX()
        {
            // The user toggles its state and reports the new value, which the tile's enabled state
            // mirrors and which is returned to the caller.
            boolean isActive = user_.toggleActiveState();
            parent_.setOEnableFX(isActive);
            return isActive;
        }
    }
    
    /**
     * Container hooks: createListDragInfo runs on each enabled drag before the user creator,
     * notifyButtonClickedFX runs on each primary click, and notifyButtonSelectionChangedByUserFX
     * returns the selection value to apply.
     */
    public interface FXDragItemSupportParent
    {
        public void createListDragInfo(FXDragItemSupport item, ClipboardContent content);
        public void notifyButtonClickedFX(FXDragItemSupport item, boolean isShiftDown, boolean isControlDown);
        public boolean notifyButtonSelectionChangedByUserFX(FXDragItemSupport item, boolean selected);
    }
}
