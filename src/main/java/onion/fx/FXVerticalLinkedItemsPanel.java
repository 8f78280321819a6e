/*
 * Lays out labeled fields in a two-column GridPane that is handed to the target at construction.
 * The label column keeps its size, and the field column takes any extra width. Every create method
 * claims the next row from row_ at call time, so rows follow call order even if an element's
 * component is set later. Headings, subheadings and unlinked elements span both columns with
 * headingInsets_, while labeled elements put the label in column 0 and the component in column 1.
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

public class FXVerticalLinkedItemsPanel implements FXLinkedItemsPanel {
	private final GridPane myGrid_;
	private int row_ = 0;
	private final FXStage parentStage_;
	private final Insets insets_;
	private final Insets headingInsets_;
	private final HPos labelAlignment_;
	private final FXSpecs specs_;

	public FXVerticalLinkedItemsPanel(Insets insets,HPos labelAlignment,
		FXElementTarget target,FXStage parentStage,FXSpecs specs){

		labelAlignment_ = labelAlignment;
		insets_ = insets;
		// Same as insets with 10 added to the top; for example, insets of 5 on all sides give
		// headings a top of 15.
		headingInsets_ = new Insets(
			insets.getTop() + 10,insets.getRight(),insets.getBottom(),insets.getLeft());
		parentStage_ = parentStage;
		specs_ = specs;

		myGrid_ = new GridPane();

		ColumnConstraints labelColumn = new ColumnConstraints();
		labelColumn.setHgrow(Priority.NEVER);

		ColumnConstraints fieldColumn = new ColumnConstraints();
		fieldColumn.setHgrow(Priority.ALWAYS);

		myGrid_.getColumnConstraints().setAll(labelColumn,fieldColumn);

		target.setComponentFX(myGrid_);
	}


	@Override
	public FXLinkedItemsPanel setDisableFX(boolean disable){
		myGrid_.setDisable(disable);
		return this;
	}

	@Override
	public FXElement createUnlinkedElement(){
		// The row is taken now, even if no component is ever set, and it is never given back.
		final int myRow = row_;
		row_++;

		return new FXElementImpl(
			new FXElementTarget(){

				@Override
				public void setComponentFX(Node component){
					myGrid_.add(component,0,myRow);
					// Calling setConstraints after add widens the node to span two columns and
					// sets alignment, growth and margin in one call.
					GridPane.setConstraints(component,
						0,myRow,
						2,1,
						HPos.LEFT,VPos.TOP,
						Priority.ALWAYS,Priority.ALWAYS,
						headingInsets_);
				}

				@Override
				public void removeComponentFX(Node component){
					myGrid_.getChildren().remove(component);
				}
			},

			parentStage_,specs_);
	}

	@Override
	public FXLinkedItemsPanel createHeading(String text){
		int myRow = row_;
		row_++;

		final Label labelNode = new Label(text);
		myGrid_.add(labelNode,0,myRow);
		labelNode.setFont(specs_.getBlockHeadingFont());
		GridPane.setConstraints(labelNode,
			0,myRow,
			2,1,
			HPos.LEFT,VPos.TOP,
			Priority.ALWAYS,Priority.ALWAYS,
			headingInsets_);

		return this;
	}

	@Override
	public FXLinkedItemsPanel createSubHeading(String text){
		int myRow = row_;
		row_++;

		final Label labelNode = new Label(text);
		myGrid_.add(labelNode,0,myRow);
		labelNode.setFont(specs_.getHeadingFont(2));
		GridPane.setConstraints(labelNode,
			0,myRow,
			2,1,
			HPos.LEFT,VPos.TOP,
			Priority.ALWAYS,Priority.ALWAYS,
			headingInsets_);

		return this;
	}

	@Override
	public FXElement createElement(String label){
		final int myRow = row_;
		row_++;

		final Label labelNode = new Label(label);
		myGrid_.add(labelNode,0,myRow);

		// The label keeps its own size and uses the plain insets_, unlike headings.
		GridPane.setConstraints(labelNode,
			0,myRow,
			1,1,
			labelAlignment_,VPos.CENTER,
			Priority.NEVER,Priority.NEVER,
			insets_);

		return new FXElementImpl(
			new FXElementTarget(){

				@Override
				public void setComponentFX(Node component){
					myGrid_.add(component,1,myRow);
					GridPane.setConstraints(component,
						1,myRow,
						1,1,
						HPos.LEFT,VPos.TOP,
						Priority.ALWAYS,Priority.ALWAYS,
						insets_);
				}

				@Override
				public void removeComponentFX(Node component){
					// Only the component leaves the grid; its label and claimed row stay in place.
					myGrid_.getChildren().remove(component);
				}
			},
			parentStage_,specs_);
	}
}
