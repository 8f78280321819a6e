/*
 * Builds a two-column form on a new GridPane and hands that grid to the given target. Column 0
 * holds labels and stays at its preferred width, while column 1 takes any extra width. Each
 * element factory reserves the next row at the moment it is called, so rows follow call order
 * rather than the order in which components are later set. Every factory returns an FXElementImpl
 * whose target places the component into its reserved row, and removing it takes the component,
 * plus the label if there is one, out of the grid.
 */
package onion.fx;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;

import onion.fx.system.FXSpecs;

public final class FXSimpleFormPanel
{
    private final GridPane myGrid_;
    private int row_ = 0;
    private final FXStage parentStage_;
    private final Insets insets_;
    private final HPos labelAlignment_;
    private final FXSpecs specs_;
    public FXSimpleFormPanel(Insets insets,HPos labelAlignment,FXElementTarget target, FXStage parentStage, FXSpecs specs)
    {
        labelAlignment_ = labelAlignment;
        insets_ = insets;
        parentStage_ = parentStage;
        specs_ = specs;
        myGrid_ = new GridPane();
        // Column 0 neither grows nor fills, so labels keep their own width. Column 1 grows and
        // fills, so editors absorb any extra width of the form.
        ColumnConstraints c1 = new ColumnConstraints();
        c1.setHgrow(Priority.NEVER);
        c1.setFillWidth(false);
        ColumnConstraints c2 = new ColumnConstraints();
        c2.setHgrow(Priority.ALWAYS);
        c2.setFillWidth(true);

        myGrid_.getColumnConstraints().addAll(c1,c2);

        target.setComponentFX(myGrid_);
    }

    /**
     * Places the component in column 1 only and leaves column 0 of that row empty, so it lines up
     * with the editors of labelled rows.
     */
    public FXElement newUnlabledElement()
    {
        // The row is copied into a final local before the counter moves, so the anonymous target
        // keeps this row however many rows are reserved later. For example, the first call gets
        // row 0 and leaves row_ at 1.
        final int myRow = row_;
        row_++;
        return new FXElementImpl(new FXElementTarget()
                {
                    @Override
                    public void setComponentFX(Node component)
                    {
                        myGrid_.add(component, 1, myRow);
                        // The constraints repeat the column and row given to add and also set
                        // alignment, horizontal growth and the shared insets.
                        GridPane.setConstraints(component, 1, myRow, 1, 1, HPos.LEFT, VPos.CENTER, Priority.ALWAYS, Priority.NEVER, insets_);
                    }

                    @Override
                    public void removeComponentFX(Node component)
                    {
                        myGrid_.getChildren().remove(component);
                    }
                }, parentStage_, specs_);
    }
    /**
     * Starts at column 0 with a column span of 2, so an unlabelled component can cover the full
     * width of the form.
     */
    public FXElement newFullElement()
    {
        final int myRow = row_;
        row_++;
        return new FXElementImpl(new FXElementTarget()
                {
                    @Override
                    public void setComponentFX(Node component)
                    {
                        myGrid_.add(component, 0, myRow);
                        GridPane.setConstraints(component, 0, myRow, 2, 1, HPos.LEFT, VPos.CENTER, Priority.ALWAYS, Priority.NEVER, insets_);
                    }

                    @Override
                    public void removeComponentFX(Node component)
                    {
                        myGrid_.getChildren().remove(component);
                    }
                }, parentStage_, specs_);
    }

    public FXElement newElement(String label)
    {
        final int myRow = row_;
        row_++;
        Label labelNode = new Label(label);
        // Double.NEGATIVE_INFINITY is JavaFX's USE_PREF_SIZE, so the label never shrinks below its
        // text width.
        labelNode.setMinWidth(Double.NEGATIVE_INFINITY);
        // The label is added as soon as the row is reserved, before any component is set, so it
        // shows even while column 1 is empty.
        myGrid_.add(labelNode, 0, myRow);
        GridPane.setConstraints(labelNode, 0, myRow, 1, 1, labelAlignment_, VPos.CENTER, Priority.NEVER, Priority.NEVER, insets_);
        return new FXElementImpl(new FXElementTarget()
                {
                    @Override
                    public void setComponentFX(Node component)
                    {
                        myGrid_.add(component, 1, myRow);
                        GridPane.setConstraints(component, 1, myRow, 1, 1, HPos.LEFT, VPos.CENTER, Priority.ALWAYS, Priority.NEVER, insets_);
                    }

                    @Override
                    public void removeComponentFX(Node component)
                    {
                        // The label is removed together with the component. The row index is not
                        // handed back, so a later element gets a new row below.
                        myGrid_.getChildren().remove(component);
                        myGrid_.getChildren().remove(labelNode);
                    }
                }, parentStage_, specs_);
    }

    public void addEndElement()
    {
    }
}
