/*
 * Wraps a JavaFX Button as a multi-state toggle that belongs to a ButtonSet. States are kept in a
 * backward-linked chain of StateHandler nodes whose head is the most recently added one. The first
 * state added becomes current, and each StateAppearance repaints the button's text and graphic. A
 * click on an unselected button only asks the set to select it, while a click on the selected
 * button advances to the next state in the order the states were added, wrapping around; both
 * paths then register the interaction and run the click action. The set calls
 * notifySelectedFromParentFX to switch the selected style on or off.
 */
package onion.fx;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Tooltip;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleAction;

public class FXFlipButton<Type> {
	private final Button base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	/**
	 * Run after every click, once any state change is done; may be null, and setOnClick replaces
	 * it.
	 */
	private SimpleAction currentAction_;
	/**
	 * Head of the state chain, which is the most recently added state; null until the first
	 * addState.
	 */
	private StateHandler<Type> states_;
	private final ButtonSet buttonSet_;
	/**
	 * State whose appearance is showing; null only while no state has been added.
	 */
	private StateHandler<Type> currentStateHandler_;

	private boolean isSelected_ = false;

	public FXFlipButton(Button base, SimpleAction currentAction,
			ButtonSet buttonSet, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		currentAction_ = currentAction;
		buttonSet_ = buttonSet;
		parentStage_ = parentStage;
		specs_ = specs;
		base_.setOnAction(this::doClick);
	}

	/**
	 * The set calls this for every member on each selection; the equality check keeps the
	 * flip-selected style class from being added twice or removed when it is absent.
	 */
	protected void notifySelectedFromParentFX(boolean selected) {
		if (selected != isSelected_) {
			if (selected) {
				base_.getStyleClass().add("flip-selected");
			} else {
				base_.getStyleClass().remove("flip-selected");
			}
			isSelected_ = selected;
		}
	}

	/**
	 * Each addState overload prepends a node to the chain. Only the very first node is applied to
	 * the button, so later additions don't change what is shown.
	 */
	public FXFlipButton<Type> addState(IconMarker image, Type state) {
		StateHandler<Type> newState = new StateHandler<Type>(image, state,
				states_);
		if (states_ == null) {
			setCurrentStateDetails(newState);
		}
		states_ = newState;
		return this;
	}

	public FXFlipButton<Type> addState(IconMarker image, String text, Type state) {
		StateHandler<Type> newState = new StateHandler<Type>(image, text, state,
				states_);
		if (states_ == null) {
			setCurrentStateDetails(newState);
		}
		states_ = newState;
		return this;
	}

	public FXFlipButton<Type> addState(Node image, Type state) {
		StateHandler<Type> newState = new StateHandler<Type>(image, state,
				states_);
		if (states_ == null) {
			setCurrentStateDetails(newState);
		}
		states_ = newState;
		return this;
	}

	public FXFlipButton<Type> addState(String text, Type state) {
		StateHandler<Type> newState = new StateHandler<Type>(text, state,
				states_);
		if (states_ == null) {
			setCurrentStateDetails(newState);
		}
		states_ = newState;
		return this;
	}

	/**
	 * Looks the state up by reference (==, not equals), from newest to oldest; an unknown state or
	 * an empty chain leaves the button unchanged.
	 */
	public FXFlipButton<Type> setState(Type state) {
		if (states_ != null) {
			StateHandler<Type> found = states_.getHandler(state);
			if (found != null) {
				setCurrentStateDetails(found);
			}
		}
		return this;
	}

	public Type getCurrentStateOrNull() {
		if (currentStateHandler_ != null) {
			return currentStateHandler_.state_;
		}
		return null;
	}

	/**
	 * An already selected button skips the round trip through the set, so no style updates fire.
	 */
	public FXFlipButton<Type> selectFX() {
		if (!isSelected_) {
			buttonSet_.notifySelected(this);
		}
		return this;
	}

	public Type getCurrentState(Type defaultValue) {
		if (currentStateHandler_ != null) {
			return currentStateHandler_.state_;
		} else {
			return defaultValue;
		}
	}

	/**
	 * Repaints the button before recording the handler as current.
	 */
	private final void setCurrentStateDetails(StateHandler<Type> handler) {
		handler.appearance_.updateBase(base_, specs_);
		currentStateHandler_ = handler;
	}

	private static interface StateAppearance {
		void updateBase(Button base, FXSpecs specs);
	}

	private static final class NodeBasedAppearance implements StateAppearance {
		private final Node graphic_;

		public NodeBasedAppearance(Node graphic) {
			graphic_ = graphic;
		}

		public void updateBase(Button base, FXSpecs specs) {
			base.setText(null);
			base.setGraphic(graphic_);
		}
	}

	private static final class IconBasedAppearance implements StateAppearance {
		private final IconMarker image_;

		public IconBasedAppearance(IconMarker image) {
			image_ = image;
		}

		/**
		 * Asks the specs for an icon node each time this state is applied.
		 */
		public void updateBase(Button base, FXSpecs specs) {
			Node iconImage = specs.createIconImage(image_);
			base.setText(null);
			base.setGraphic(iconImage);
		}
	}

	private static final class IconAndTextBasedAppearance implements
			StateAppearance {
		private final IconMarker image_;
		private final String text_;

		public IconAndTextBasedAppearance(IconMarker image, String text) {
			image_ = image;
			text_ = text;
		}

		public void updateBase(Button base, FXSpecs specs) {
			base.setText(text_);
			Node iconImage = specs.createIconImage(image_);
			base.setGraphic(iconImage);
		}
	}

	private static final class TextBasedAppearance implements StateAppearance {
		private final String text_;

		public TextBasedAppearance(String text) {
			text_ = text;
		}

		public void updateBase(Button base, FXSpecs specs) {
			base.setText(text_);
			base.setGraphic(null);
		}
	}

	/**
	 * Node of a singly linked chain that points to the state added before it; its appearance is
	 * fixed at construction.
	 */
	private static final class StateHandler<Type> {
		private final StateAppearance appearance_;
		private final Type state_;
		private final StateHandler<Type> previous_;

		public StateHandler(IconMarker image, Type state,
				StateHandler<Type> previous) {
			this(new IconBasedAppearance(image), state, previous);
		}

		public StateHandler(IconMarker image, String text, Type state,
				StateHandler<Type> previous) {
			this(new IconAndTextBasedAppearance(image, text), state, previous);
		}

		public StateHandler(String text, Type state, StateHandler<Type> previous) {
			this(new TextBasedAppearance(text), state, previous);
		}

		public StateHandler(Node graphic, Type state, StateHandler<Type> previous) {
			this(new NodeBasedAppearance(graphic), state, previous);
		}

		public StateHandler(StateAppearance appearance, Type state,
				StateHandler<Type> previous) {
			appearance_ = appearance;
			state_ = state;
			previous_ = previous;
		}

		/**
		 * Walks from this node toward the oldest and returns the first node whose state is the
		 * same reference, or null when none matches.
		 */
		public StateHandler<Type> getHandler(Type state) {
			if (state_ == state) {
				return this;
			}
			if (previous_ != null) {
				return previous_.getHandler(state);
			}
			return null;
		}

		/**
		 * Finds the node added right after currentHandler by looking for the one whose previous_
		 * is currentHandler. When currentHandler is the newest, the walk reaches the oldest node
		 * and returns it, which gives the wrap-around. Example: adding A, B, C gives the chain
		 * C→B→A; current A yields B, B yields C, and C yields A.
		 */
		public StateHandler<Type> getNext(StateHandler<Type> currentHandler) {
			if (previous_ == currentHandler) {
				return this;
			}
			if (previous_ != null) {
				return previous_.getNext(currentHandler);
			} else {
				return this;
			}
		}
	}

	/**
	 * FXFlipButtonSet implements this by telling every member whether it is the chosen button.
	 */
	protected interface ButtonSet {
		void notifySelected(FXFlipButton<?> selected);
	}

	/**
	 * The first click on an unselected button selects it without changing its state; later clicks
	 * cycle through the states. Interaction registration and the action run in both cases, after
	 * any state update.
	 */
	private final void doClick(ActionEvent ae) {
		if (isSelected_) {
			// Null only when no state was added, and then states_ is null too, so this guard also
			// keeps the chain walk from running on null.
			if (currentStateHandler_ != null) {
				setCurrentStateDetails(states_.getNext(currentStateHandler_));
			}
		} else {
			buttonSet_.notifySelected(this);
		}
		specs_.registerInteraction(parentStage_);
		if (currentAction_ != null) {
			currentAction_.doAction();
		}
	}

	public Node getFXBaseNode() {
		return base_;
	}

	public FXFlipButton<Type> setDisableFX(boolean v) {
		base_.setDisable(v);
		return this;
	}

	public FXFlipButton<Type> setIsCancel() {
		base_.setCancelButton(true);
		return this;
	}

	public FXFlipButton<Type> setIsDefault() {
		base_.setDefaultButton(true);
		return this;
	}

	/**
	 * Inverse of setDisableFX.
	 */
	public FXFlipButton<Type> setEnabled(boolean v) {
		base_.setDisable(!v);
		return this;
	}

	public FXFlipButton<Type> setOnClick(SimpleAction a) {
		currentAction_ = a;
		return this;
	}

	public FXFlipButton<Type> addStyleClass(String className) {
		base_.getStyleClass().add(className);
		return this;
	}

	public FXFlipButton<Type> setGraphicBelow() {
		base_.setContentDisplay(ContentDisplay.BOTTOM);
		return this;
	}

	public FXFlipButton<Type> setGraphicAbove() {
		base_.setContentDisplay(ContentDisplay.TOP);
		return this;
	}

	public FXFlipButton<Type> setToolTipFX(String text) {
		base_.setTooltip(new Tooltip(text));
		return this;
	}
}
