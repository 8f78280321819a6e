/*
 * Builds a panel in which a row of heading buttons across the top of a BorderPane chooses what is
 * shown in its center. addPane adds a Button to the FlowPane and wraps it in a PaneHandler.
 * Clicking that button asks the pane's FXJITElementCreator to build its element against
 * meAsElementTarget_, which routes the built node into the center. An empty center is filled at
 * once; an occupied one is swapped through the FXTransitionHandler. The drag setters pass straight
 * through to the BorderPane and return this so calls can be chained.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.input.DragEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.FlowPane;
import javafx.scene.paint.Paint;

import onion.fx.support.FXTransitionHandler;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleVector;

public class FXSelectorList implements FXTitledListI 
    {
    private final BorderPane base_;
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    private FlowPane buttonPane_;
    /**
     * Holds one PaneHandler per addPane call, in the order the panes were added.
     */
    private final SimpleVector<PaneHandler> handlers_;
    private FXElementTarget meAsElementTarget_;
    private final Insets headingMargins_;
    private final FXTransitionHandler transitionHandler_;
    
    public FXSelectorList(final BorderPane base, final FXStage parentStage, final FXSpecs specs) 
        {
        this.base_ = base;
        this.parentStage_ = parentStage;
        this.specs_ = specs;
        transitionHandler_ = new FXTransitionHandler(parentStage.getThreads());
        handlers_ = new SimpleVector<>();
        buttonPane_ = new FlowPane();
        // One Insets object with 5.0 on every side, shared as the margin of all heading buttons.
        this.headingMargins_ = new Insets(5.0); 
        base_.setTop(buttonPane_);
        // The target that every built element receives. Setting a component shows it in the
        // center. Removing a component clears the center whichever node is passed, so it also
        // drops a node that replaced the one being removed.
        meAsElementTarget_ = new FXElementTarget() 
            {
                @Override
                public void setComponentFX(final Node component) 
                    {
                    setMainFX(component);
                    }

                @Override
                public void removeComponentFX(final Node component) 
                    {
                    clearMainFX();
                    }
            };
        }

    /**
     * Ties one heading button to the creator that builds its content; both colour setters restyle
     * only the button, never the content in the center.
     */
    private static final class PaneHandler implements FXSelectorPane 
        {
        private final String heading_;
        private final Button button_;
        private final FXJITElementCreator elementCreator_;
        private FXSelectorList parent_;
        
        /**
         * @param heading 
         * @param button 
         * @param elementCreator 
         */
        public PaneHandler(final String heading, final Button button, final FXJITElementCreator elementCreator, final FXSelectorList parent) 
            {
            this.heading_ = heading;
            this.button_ = button;
            this.button_.getStyleClass().add("selectheading");
            this.elementCreator_ = elementCreator;
            this.parent_ = parent;
            // Each click goes through doShowFX, which makes a new FXElementImpl and has the
            // creator build again, so content is produced on demand at every press rather than
            // cached.
            button_.setOnAction(e -> parent_.doShowFX(elementCreator_));
            }

        @Override
        public FXTitledItemI setHeadingColourFX(final Paint colour) 
            {
            button_.setBackground(FXUtil.createBackgroundFromPaint(colour));
            return this;
            }

        public void setBackgroundFX(final Paint background) 
            {
            button_.setBackground(FXUtil.createBackgroundFromPaint(background));
            }
        }

    /**
     * With no current center the node is set directly. Otherwise the transition handler gets the
     * old node, the new node and a callback that sets the center, so getCenter keeps returning the
     * old node until that callback runs.
     */
    private final void setMainFX(final Node node) 
        {
        final Node currentNode = base_.getCenter();
        if (currentNode==null)
            {
            base_.setCenter(node);
            }
        else
            {
            transitionHandler_.setTransition(currentNode, node, ()-> base_.setCenter(node));
            }
        }

    private final void clearMainFX() 
        {
        base_.setCenter(null);
        }

    private final void doShowFX(final FXJITElementCreator elementCreator) 
        {
        elementCreator.buildElement(new FXElementImpl(meAsElementTarget_, parentStage_, specs_));
        }

    @Override
    public FXSelectorPane addPane(final String heading, final FXJITElementCreator elementCreator) 
        {
        //TODO Style button heading
        final Button b = new Button(heading);
        buttonPane_.getChildren().add(b);
        FlowPane.setMargin(b, headingMargins_);
        final PaneHandler ph = new PaneHandler(heading, b, elementCreator, this);
        handlers_.addElement(ph);
        return ph;
        }

    /**
     * @see javafx.scene.layout.Pane#setOnDragExited(javafx.event.EventHandler)
     */
    public FXSelectorList setOnDragExited(final EventHandler<? super DragEvent> value) 
        {
        // JavaFX on* properties hold a single handler, so each of these setters replaces any
        // handler set earlier on the BorderPane.
        base_.setOnDragExited(value);
        return this;
        }

    /**
     * @see javafx.scene.layout.Pane#setOnDragEntered(javafx.event.EventHandler)
     */
    public FXSelectorList setOnDragEntered(final EventHandler<? super DragEvent> value) 
        {
        base_.setOnDragEntered(value);
        return this;
        }

    /**
     * @see javafx.scene.layout.Pane#setOnDragOver(javafx.event.EventHandler)
     */
    public FXSelectorList setOnDragOver(final EventHandler<? super DragEvent> value) 
        {
        base_.setOnDragOver(value);
        return this;
        }
    
    /**
     * @see javafx.scene.layout.Pane#setOnDragDropped(javafx.event.EventHandler)
     */
    public FXSelectorList setOnDragDropped(final EventHandler<? super DragEvent> value) 
        {
        base_.setOnDragDropped(value);
        return this;
        }
    
    }
