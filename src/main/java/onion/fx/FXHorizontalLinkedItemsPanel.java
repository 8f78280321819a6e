/*
 * Lays out items side by side in a two-row GridPane, and each created item takes the next free
 * column, counted by the shared column_ counter. Headings and unlinked elements fill both rows of
 * their column. Labelled elements put their label in the top row and their component in the bottom
 * row. The top row never grows vertically and the bottom row takes spare height. An element's
 * column is fixed when it is created, and its node is placed there later, when the element hands
 * it to its target.
 */
package onion.fx;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;

import onion.fx.system.FXSpecs;

public class FXHorizontalLinkedItemsPanel implements FXLinkedItemsPanel {
	private final GridPane myGrid_;
	private int column_ = 0;
	private final FXStage parentStage_;
	private final Insets insets_;
	private final HPos labelAlignment_;
	private final FXSpecs specs_;
	private final Insets headingInsets_;
			
	public FXHorizontalLinkedItemsPanel(Insets insets, HPos labelAlignment, FXElementTarget target, FXStage parentStage, FXSpecs specs) {
		labelAlignment_ = labelAlignment;
		insets_ = insets;
		headingInsets_ = insets;
		parentStage_ = parentStage;
		specs_ = specs;
		
		myGrid_ = new GridPane();
		
		// Row 0 holds the labels and keeps its preferred height.
		RowConstraints r1 = new RowConstraints();
		r1.setVgrow(Priority.NEVER);
		
		RowConstraints r2 = new RowConstraints();
		// Row 1 holds the components and absorbs extra vertical space.
		r2.setVgrow(Priority.ALWAYS);
		
		myGrid_.getRowConstraints().setAll(r1,r2);
		target.setComponentFX(myGrid_);
	}
	
	@Override
	public FXLinkedItemsPanel setDisableFX(boolean b) {
		myGrid_.setDisable(b);
		return this;
	}
	
	@Override
	public FXLinkedItemsPanel createHeading(String text) {
		// The column is claimed at call time, so a heading followed by an element gives the
		// heading column 0 and the element column 1.
		int myColumn = column_++;
		Label labelNode = new Label(text);
		labelNode.setFont(specs_.getBlockHeadingFont());
		// The heading spans both rows (row span 2), so no component sits beneath it.
		myGrid_.add(labelNode, myColumn, 0);
		GridPane.setConstraints(labelNode, myColumn, 0, 1, 2,
			HPos.LEFT, VPos.TOP, Priority.ALWAYS, Priority.ALWAYS, headingInsets_
		);
		return this;
	}
	
	@Override
	public FXLinkedItemsPanel createSubHeading(String text) {
		int myColumn = column_++;
		Label labelNode = new Label(text);
		labelNode.setFont(specs_.getHeadingFont(2));
		myGrid_.add(labelNode, myColumn, 0);
		GridPane.setConstraints(labelNode, myColumn, 0, 1, 2,
			HPos.LEFT, VPos.TOP, Priority.ALWAYS, Priority.ALWAYS, headingInsets_
		);
		return this;
	}
	
	@Override
	public FXElement createUnlinkedElement() {
		// The column is reserved now and captured by the target below; if no component is ever
		// set, the column stays empty.
		int myColumn = column_++;
		return new FXElementImpl(new FXElementTarget() {

			@Override
			public void setComponentFX(Node component) {
				myGrid_.add(component, myColumn, 0);
				GridPane.setConstraints(component, myColumn, 0, 1, 2,
					HPos.LEFT, VPos.TOP, Priority.ALWAYS, Priority.ALWAYS, headingInsets_
				);
			}

			@Override
			public void removeComponentFX(Node component) {
				myGrid_.getChildren().remove(component);
			}
		}, parentStage_, specs_);
	}

	@Override
	public FXElement createElement(String label) {
		int myColumn = column_++;
		Label labelNode = new Label(label);
		myGrid_.add(labelNode, myColumn, 0);
		// The label takes only row 0, uses the configured horizontal alignment and does not grow.
		GridPane.setConstraints(labelNode, myColumn, 0, 1, 1,
			labelAlignment_, VPos.CENTER, Priority.NEVER, Priority.NEVER, insets_
		);
		
		return new FXElementImpl(new FXElementTarget() {

			@Override
			public void setComponentFX(Node component) {
				myGrid_.add(component, myColumn, 1);
				GridPane.setConstraints(component, myColumn, 1, 1, 1,
					HPos.LEFT, VPos.TOP, Priority.ALWAYS, Priority.ALWAYS, insets_
				);
			}

			@Override
			public void removeComponentFX(Node component) {
				// Removing a node does not free its column; column_ only ever increases.
				myGrid_.getChildren().remove(component);
			}
		}, parentStage_, specs_);
	}
}
