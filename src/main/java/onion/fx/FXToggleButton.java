/*
 * Wraps a JavaFX ToggleButton with chained setters, an icon or element graphic, a context menu and
 * removal through a RemoveCommander. Every action event from the button first runs a fixed base
 * action given at construction and then an optional user action set later; either may be null.
 */
package onion.fx;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;

import onion.fx.system.ContextMenuToFXMenu;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

import org.syrabex.solar.general.SimpleAction;

public class FXToggleButton {
	private final ToggleButton base_;
	private final FXStage parentStage_;
	private FXSpecs specs_;
	/**
	 * Supplied by the creator, for example a toggle group that reports the selection; it cannot be
	 * replaced after construction.
	 */
	private final SimpleAction onClickBaseActionMaybeNull_;
	private SimpleAction userOnClickActionMaybeNull_;
	private final RemoveCommander remover_;
	public FXToggleButton(ToggleButton base, SimpleAction onClickBaseActionMaybeNull, 
			RemoveCommander remover, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		remover_ = remover;
		onClickBaseActionMaybeNull_ = onClickBaseActionMaybeNull;
		parentStage_ = parentStage;
		specs_ = specs;
		// Registered once here, so setOnClickAction only swaps the field that handleClick reads
		// instead of adding a second handler.
		base.setOnAction(this::handleClick);

	}
	

	/**
	 * The base action runs before the user action, so user code sees any state the base action
	 * changed.
	 */
	private final void handleClick(ActionEvent me) {
		if (onClickBaseActionMaybeNull_ != null) {
			onClickBaseActionMaybeNull_.doAction();
		}
		if (userOnClickActionMaybeNull_ != null) {
			userOnClickActionMaybeNull_.doAction();
		}
	}

	/**
	 * Holds only one action: a new call replaces the previous one, and null turns it off.
	 */
	public final FXToggleButton setOnClickAction(SimpleAction action) {
		userOnClickActionMaybeNull_ = action;
		return this;
	}

	public FXToggleButton setEnabled(boolean enabled) {
		base_.setDisable(!enabled);
		return this;
	}

	public FXToggleButton setToolTip(String tip) {
		base_.setTooltip(new Tooltip(tip));
		return this;
	}

	public boolean isSelected() {
		return base_.isSelected();
	}
	
	/**
	 * Changes selection through setSelected, which in JavaFX does not raise an action event, so
	 * neither click action runs.
	 */
	public FXToggleButton setSelectedFX(boolean value) {
		base_.setSelected(value);
		return this;
	}
	
	public FXToggleButton requestSelect() {
		base_.setSelected(true);
		return this;
	}
	
	
	public FXToggleButton setLabel(String label) {
		base_.setText(label);
		return this;
	}

	

	public FXToggleButton setDisable(boolean disable) {
		base_.setDisable(disable);
		return this;
	}

	public FXToggleButton setToggleGroup(ToggleGroup group) {
		base_.setToggleGroup(group);
		return this;
	}

	public Toggle getFXToggle() { return base_; }

	public FXToggleButton setGraphic(Node n) {
		base_.setGraphic(n);
		return this;
	}

	/**
	 * The icon node comes from the FXSpecs and replaces any current graphic.
	 */
	public FXToggleButton setGraphicFX(IconMarker n) {
		Node iconImage = specs_.createIconImage(n);
		base_.setGraphic(iconImage);
		return this;
	}

	public FXToggleButton setToolTipFX(String tip) {
		base_.setTooltip(new Tooltip(tip));
		return this;
	}



	/**
	 * The returned element puts its component in the graphic slot; removing it clears the graphic
	 * only while that component is still the one shown.
	 */
	public FXElement createGraphic() {
		return new FXElementImpl(new FXElementTarget() {

			@Override
			public void setComponentFX(Node component) {
				base_.setGraphic(component);
				
			}

			@Override
			public void removeComponentFX(Node component) {
				if (base_.getGraphic() == component) {
					base_.setGraphic(null);
				}

			}

		}, parentStage_, specs_);
	}

	public FXToggleButton setGraphicBelow() {
		base_.setContentDisplay(ContentDisplay.BOTTOM);
		return this;
	}

	public FXToggleButton setGraphicAbove() {
		base_.setContentDisplay(ContentDisplay.TOP);
		return this;
	}

	/**
	 * The RemoveCommander decides how the button leaves its container.
	 */
	public void removeFromSceneFX() {
		remover_.requestRemovalFX(base_);
	}

	public FXToggleButton setDisableFX(boolean disable) {
		base_.setDisable(disable);
		return this;
	}

	public FXToggleButton setTextFX(String newValue) {
		base_.setText(newValue);
		return this;
	}

	/**
	 * Each call installs a new, empty context menu in place of any earlier one.
	 */
	public FXMenu setContextMenuFX() {
		ContextMenu cm = new ContextMenu();
		base_.setContextMenu(cm);
		return new ContextMenuToFXMenu(cm);
	}

}
