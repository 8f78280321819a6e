/*
 * Shows a label followed by an icon button in a horizontal box, and hands that box to the given
 * target when constructed. A click reports the interaction to the specs for the parent stage, then
 * runs the current action if one is set. The label text can be replaced later, with chained calls.
 */
package onion.fx;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleAction;

/*
 * 버튼크기는 labelbutton class에서 제어한다.
 */
public class FXLabelWithButton {

	private final HBox layout_;
	private final Label textLabel_;
	private final Button button_;
	/**
	 * May be null; a click then only registers the interaction.
	 */
	private SimpleAction currentAction_;
	
	private final FXSpecs specs_;
	private final FXStage parentStage_; 
	
	public FXLabelWithButton(final String initialLabelText, final IconMarker buttonImage, final SimpleAction initialAction,
			final FXElementTarget target, final FXStage parentStage, final FXSpecs specs) {
		parentStage_ = parentStage; 
		specs_ = specs;
		Node graphic = specs_.createIconImage(buttonImage);
		
		currentAction_ = initialAction;
		
		layout_ = new HBox(2.0); 
		textLabel_ = new Label(initialLabelText);
		button_ = new Button();
		button_.getStyleClass().add("labelbutton");
		button_.setGraphic(graphic); 
		button_.setOnAction(e -> doClickFX(e)); 
		layout_.getChildren().setAll(textLabel_, button_);
		target.setComponentFX(layout_);
	}
	
	
	public FXLabelWithButton setLabelFX(final String newLabel) {
		textLabel_.setText(newLabel);
		return this;
	}
	
	
	
	
	private final void doClickFX(final ActionEvent e) {
		// Runs before the null check, so every click is registered even when no action is set.
		specs_.registerInteraction(parentStage_);
		if (currentAction_ != null) {
			currentAction_.doAction();
		}
	}
}
