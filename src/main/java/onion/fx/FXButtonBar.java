/*
 * Builds buttons inside a JavaFX ButtonBar and wraps each one in an FXButton that shares this
 * bar's stage and specs. Every button gets ButtonData, which the ButtonBar uses to place it, and a
 * remover that can take only that same button out of the bar.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonBar.ButtonData;

import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

import org.syrabex.solar.general.SimpleAction;

public class FXButtonBar {

	private final ButtonBar base_;
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	
	public FXButtonBar(ButtonBar base, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		parentStage_ = parentStage;
		specs_ = specs;
	}

	public FXButton addGeneralButton(String actionText,
			SimpleAction action) {
		Button b = createAndAddButton(actionText, ButtonData.OTHER);
		return new FXButton(b, action, createRemover(b), parentStage_, specs_);
	}

	/**
	 * The remover captures one node and ignores requests for any other, so an FXButton can remove
	 * only its own button from the bar.
	 */
	private final RemoveCommander createRemover(Node node)
	{
		return new RemoveCommander() {
			@Override
			public void requestRemovalFX(Node relatedNode) {
				if (node == relatedNode)
				{
					base_.getButtons().remove(relatedNode);
				}
			}
		};
	}
	public FXButton addOkayButton(SimpleAction okayAction) {
		// OK_DONE and CANCEL_CLOSE let the ButtonBar order these buttons by platform convention,
		// unlike the OTHER data given to general buttons.
		Button b = createAndAddButton("Okay", ButtonData.OK_DONE);
		return new FXButton(b, okayAction, createRemover(b), parentStage_, specs_);
	}
	
	public FXButton addOkayButton(String label, SimpleAction okayAction) {
		Button b = createAndAddButton(label, ButtonData.OK_DONE);
		return new FXButton(b, okayAction, createRemover(b), parentStage_, specs_);
	}
	
	public FXButton addCancelButton(SimpleAction cancelAction) {
		Button b = createAndAddButton("Cancel", ButtonData.CANCEL_CLOSE);
		return new FXButton(b, cancelAction, createRemover(b), parentStage_, specs_);
	}

	public Button createAndAddButton(String label, ButtonData data) {
		Button b = new Button(label);
		addButton(b, data);
		return b;
	}
	
	public void addButton(Button b, ButtonData data) {
		base_.getButtons().add(b);
		ButtonBar.setButtonData(b, data);
		// False keeps each button at its own width instead of stretching it to match the widest
		// uniform-sized button in the bar.
		ButtonBar.setButtonUniformSize(b, false);
	}
}
