/*
 * Adds toggle buttons to a children list owned by the caller's container and joins them in one
 * JavaFX ToggleGroup, so at most one is selected at a time. Each button's base click action
 * reports its data value to the FXSelectionAction with true. Each button can also remove itself
 * from that same list.
 */
package onion.fx;

import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;

import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

public class FXToggleGroup<Type> {
	private ObservableList<Node> children_;
	private ToggleGroup base_;
	private FXSelectionAction<Type> action_;
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	public FXToggleGroup(ObservableList<Node> children, FXSelectionAction<Type> action, FXStage parentStage, FXSpecs specs)  {
		action_ = action;
		parentStage_ = parentStage;
		specs_ = specs;
		base_ = new ToggleGroup();
		children_ = children;
	}

	public void clearAll() {
		children_.clear();
	}

	
	/**
	 * The name becomes the button text; the button is added to the children list, and its remover
	 * checks against that same list.
	 */
	public FXToggleButton addButton(String name , final Type type, boolean selected) {
		ToggleButton t = new ToggleButton(name);
		children_.add(t);
		t.setToggleGroup(base_);
		return new FXToggleButton(t, (() -> 
					action_.selected(type ,true))
				, new RemoveCommander.SimpleCheckedRemover(children_, t)
				, parentStage_
				, specs_
				);
	}
	
	/**
	 * Selects the default only when nothing in the group is selected; requestSelect goes through
	 * setSelected, so no click actions run.
	 */
	public FXToggleGroup<Type> ensureSelectionFX(final FXToggleButton defaultButton) {
		if (base_.getSelectedToggle() == null) {
			defaultButton.requestSelect();
		}
		return this;
	}
	
	/**
	 * Same as the text version, but the button shows only an icon built by the FXSpecs.
	 */
	public FXToggleButton addButton(IconMarker icon , final Type type, boolean selected) {
		ToggleButton t = new ToggleButton();
		t.setGraphic(specs_.createIconImage(icon));
		children_.add(t);
		t.setToggleGroup(base_);
		return new FXToggleButton(t, (() -> action_.selected(type ,true))
				, new RemoveCommander.SimpleCheckedRemover(children_, t)
				, parentStage_
				, specs_
				);
	}


}
