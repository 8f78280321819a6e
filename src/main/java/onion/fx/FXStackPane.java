/*
 * Wraps a StackPane in a fluent builder whose alignment and margin settings, CENTER and empty
 * insets at first, apply to elements created afterwards. newElement takes a snapshot of the
 * current settings. The returned FXElementImpl's target adds its component to the stack with those
 * settings, or removes it. Changing the settings later does not affect elements already created.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.layout.StackPane;

import onion.fx.system.FXSpecs;

public class FXStackPane 
{
    private final StackPane base_;
    private final FXSpecs specs_;
    private final FXStage parentStage_;
    private Pos currentPosition_;
    private Insets currentMargins_;
    
    public FXStackPane(final StackPane base, final FXStage parentStage, final FXSpecs specs) {
        currentPosition_ = Pos.CENTER;
        currentMargins_ = Insets.EMPTY;
        
        base_ = base;
        parentStage_ = parentStage;
        specs_ = specs;
    }
    
    public FXStackPane setPrefHeight(final double value) {
        base_.setPrefHeight(value);
        return this;
    }
    
    public FXStackPane setPrefWidth(final double value) {
        base_.setPrefWidth(value);
        return this;
    }
    
    /**
     * Adds the node on top of the stack, then sets its StackPane alignment and margin constraints.
     */
    private final void doAddComponentFX(final Node c, final Pos pos, final Insets margins) {
        base_.getChildren().add(c);
        StackPane.setAlignment(c, pos);
        StackPane.setMargin(c, margins);
    }
    
    public FXStackPane setAlignment(final Pos alignment) {
        currentPosition_ = alignment;
        return this;
    }
    
    public FXStackPane addBoundsListener(final ChangeListener<? super Bounds> listener) {
        base_.layoutBoundsProperty().addListener(listener);
        return this;
    }
    
    public FXStackPane alignCenter() {
        return setAlignment(Pos.CENTER);
    }
    
    public FXStackPane setMargins(final Insets margins) {
        currentMargins_ = margins;
        return this;
    }
    
    /**
     * Applies the same inset to all four sides, so 5 gives 5 pixels at top, right, bottom and
     * left.
     */
    public FXStackPane setMargins(final int margins) {
        currentMargins_ = new Insets(margins);
        return this;
    }

    public FXElement newElement() {
        // Copied to locals so the anonymous target keeps the settings in force at this call, not
        // later ones.
        final Pos myPos = currentPosition_;
        final Insets myMargins = currentMargins_;
        
        return new FXElementImpl(
            new FXElementTarget() {

                @Override
                public void setComponentFX(final Node component) {
                    doAddComponentFX(component, myPos, myMargins);
                }

                @Override
                public void removeComponentFX(final Node component) {
                    base_.getChildren().remove(component);
                }
                
            }, parentStage_, specs_
        );
    }
}
