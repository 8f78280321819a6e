/*
 * Fills an existing GridPane in reading order by turning a running item index into a cell. The
 * column is the index modulo itemWidth_ and the row is the index divided by itemWidth_. The
 * alignment and margin setters return this, so they can be chained before each newElement call.
 * The alignment is captured when an element is created, while the margin is read only when its
 * component is set.
 */
package onion.fx;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.GridPane;

import onion.fx.system.FXSpecs;

public class FXSimpleGridPane
{
    private final GridPane gp_;
    private final int itemWidth_;
    private int itemIndex_ = 0;
    private FXStage parentStage_;
    private FXSpecs specs_;
    private HPos horizontalAlignment_ = null;
    private Insets currentMargin_ = new Insets(5.0);

    public FXSimpleGridPane(GridPane gp, int itemWidth, FXStage parentStage, FXSpecs specs)
    {
        gp_ = gp;
        itemWidth_ = itemWidth;
        parentStage_ = parentStage;
        specs_ = specs;
    }

    public FXSimpleGridPane setMargin(Insets newInsets)
    {
        currentMargin_ = newInsets;
        return this;
    }

    public FXSimpleGridPane horizontalAlignCenter()
    {
        horizontalAlignment_ = HPos.CENTER;
        return this;
    }

    public FXSimpleGridPane horizontalAlignRight()
    {
        horizontalAlignment_ = HPos.RIGHT;
        return this;
    }

    public FXSimpleGridPane horizontalAlignLeft()
    {
        horizontalAlignment_ = HPos.LEFT;
        return this;
    }

    public FXSimpleGridPane addSeparator()
    {
        // Skips one cell by advancing the index without placing anything, which leaves a gap in
        // the grid.
        itemIndex_++;
        return this;
    }

    public FXElement newElement()
    {
        // For example, with itemWidth_ 3 and index 4 the cell is column 1, row 1. An itemWidth_ of
        // 0 makes both lines throw ArithmeticException.
        final int x = itemIndex_ % itemWidth_;
        final int y = itemIndex_ / itemWidth_;
        itemIndex_++;
        // The alignment is copied so later alignment calls do not change this element.
        // currentMargin_ is not copied, so the margin in effect when setComponentFX runs is the
        // one applied.
        final HPos alignment = horizontalAlignment_;
        return new FXElementImpl(new FXElementTarget()
                {
                    @Override
                    public void setComponentFX(Node component)
                    {
                        gp_.add(component, x, y);
                        // A null alignment means no setHalignment call, so the grid's own default
                        // alignment applies.
                        if (alignment != null)
                            GridPane.setHalignment(component, alignment);
                        GridPane.setMargin(component, currentMargin_);
                    }

                    @Override
                    public void removeComponentFX(Node component)
                    {
                        gp_.getChildren().remove(component);
                    }
                }, parentStage_, specs_);
    }

}
