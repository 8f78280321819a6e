/*
 * Wraps a FlowPane and hands out element targets, button sets and direct add and remove calls that
 * put nodes into it. Nodes added through the element targets or addNewNode(s) get the current
 * margin, which starts at 10 on every side; changing the insets only affects nodes added
 * afterwards. The add and clear methods that check the thread apply changes directly on the JavaFX
 * application thread and otherwise defer them with Platform.runLater. The removal methods change
 * the children list on the calling thread.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.input.DragEvent;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.StackPane;

import onion.fx.system.FXSpecs;

public class FXFlowLayout implements FXGeneralPane {
	private final FlowPane base_;

	/**
	 * Margin applied by updateNode; the insets methods replace it rather than mutate it, so
	 * earlier nodes keep theirs.
	 */
	private Insets currentInsets_ = new Insets(10);
	private final FXStage parentStage_;
	private final FXSpecs specs_;

	public FXFlowLayout(FlowPane base, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		parentStage_ = parentStage;
		specs_ = specs;
	}

	private final void updateNode(Node n) {
		FlowPane.setMargin(n, currentInsets_);
	}

	public FXFlowLayout insets(double value) {
		currentInsets_ = new Insets(value);
		return this;
	}

	public FXFlowLayout insets(double top, double right, double bottom,
			double left) {
		currentInsets_ = new Insets(top, right, bottom, left);
		return this;
	}

	public FXFlowLayout setVisibleFX(boolean visible) {
		base_.setVisible(visible);
		return this;
	}

	public void removeNode(Node n) {
		base_.getChildren().remove(n);
	}

	/**
	 * Insets takes top, right, bottom, left, so insets(4, 8) gives 8 above and below and 4 on the
	 * left and right.
	 */
	public FXFlowLayout insets(double leftRight, double topBottom) {
		currentInsets_ = new Insets(topBottom, leftRight, topBottom, leftRight);
		return this;
	}

	public FXElementToAdd createNewElement() {
		return new FXElementToAdd(formElementTarget(), parentStage_, specs_);
	}

	/**
	 * Appends each component and then sets its margin; the captured children list is the pane's
	 * live list.
	 */
	private final FXElementTarget formElementTarget() {

		final ObservableList<Node> children = base_.getChildren();

		return new FXElementTarget() {
			@Override
			public void setComponentFX(Node component) {
				children.add(component);
				updateNode(component);
			}

			@Override
			public void removeComponentFX(Node component) {
				children.remove(component);
			}
		};
	}

	/**
	 * Each button is wrapped in its own StackPane before it is added, so removal has to target the
	 * wrapper, which the returned connection does. No margin is applied here.
	 */
	public FXFlipButtonSet newFlipButtonSet() {
		return new FXFlipButtonSet(new FXElementSetTarget() {

			public Connection addComponentFX(Node component) {

				final StackPane e = new StackPane(component);

				base_.getChildren().add(e);

				return new Connection() {

					public void removeFX() {
						base_.getChildren().remove(e);
					}

				};
			}

		}, parentStage_, specs_);
	}

	/**
	 * Unlike the flip set, components are added unwrapped and without a margin.
	 */
	public <Type> FXSelectButtonSet<Type> newSelectButtonSet() {
		return new FXSelectButtonSet<>(new FXElementSetTarget() {

			public Connection addComponentFX(Node component) {

				base_.getChildren().add(component);

				return new Connection() {

					public void removeFX() {
						base_.getChildren().remove(component);
					}

				};
			}

		}, parentStage_, specs_);
	}

	/**
	 * The index is fixed when the target is made. If the pane has shrunk to that size or below by
	 * the time the component arrives, the component is appended instead of throwing.
	 */
	private final FXElementTarget formElementInsertTarget(final int childIndex) {

		final ObservableList<Node> children = base_.getChildren();

		return new FXElementTarget() {
			@Override
			public void setComponentFX(Node component) {
				if (childIndex < children.size()) {
					children.add(childIndex, component);
				} else {
					children.add(component);
				}
				updateNode(component);
			}

			@Override
			public void removeComponentFX(Node component) {
				children.remove(component);
			}
		};
	}

	public FXElement newElement() {
		return new FXElementImpl(formElementTarget(), parentStage_, specs_);
	}

	/**
	 * Reserves the current end position. With 3 children the index is 3, so if two nodes are added
	 * before this element's component arrives, it is inserted at 3, ahead of them.
	 */
	public FXElement addInsertNewElement() {
		final int insertIndex = base_.getChildren().size();

		return new FXElementImpl(formElementInsertTarget(insertIndex),
				parentStage_, specs_);
	}

	public FXFlowLayout addNewNode(final Node n) {

		final ObservableList<Node> children = base_.getChildren();

		// The margin is set before the node joins the pane, whether or not the add is deferred.
		updateNode(n);

		if (Platform.isFxApplicationThread()) {
			children.add(n);
		} else {
			Platform.runLater(() -> {
				children.add(n);
			});
		}
		return this;
	}

	public FXFlowLayout addNewNodes(final Node[] ns) {

		final ObservableList<Node> children = base_.getChildren();

		for (Node n : ns) {
			updateNode(n);
		}

		if (Platform.isFxApplicationThread()) {
			children.addAll(ns);
		} else {
			Platform.runLater(() -> {
				children.addAll(ns);
			});
		}
		return this;
	}

	public FXFlowLayout removeNodes(final Node[] ns) {

		final ObservableList<Node> children = base_.getChildren();

		children.removeAll(ns);

		return this;
	}

	public FXFlowLayout clearAll() {

		if (Platform.isFxApplicationThread()) {
			base_.getChildren().clear();
		} else {
			Platform.runLater(() -> {
				base_.getChildren().clear();
			});
		}
		return this;
	}

	public FXFlowLayout setIsVerticalOrientation() {
		base_.setOrientation(Orientation.VERTICAL);
		return this;
	}

	public FXFlowLayout setIsHorizontalOrientation() {
		base_.setOrientation(Orientation.HORIZONTAL);
		return this;
	}

	public FXFlowLayout setCenterElements() {
		base_.setAlignment(Pos.CENTER);
		return this;
	}

	public FXFlowLayout setOnDragDropped(EventHandler<? super DragEvent> handler) {
		base_.setOnDragDropped(handler);
		return this;
	}

	public FXFlowLayout setOnDragOver(EventHandler<? super DragEvent> handler) {
		base_.setOnDragOver(handler);
		return this;
	}

	public FXFlowLayout setTranslateX(double value) {
		base_.setTranslateX(value);
		return this;
	}

	public FXFlowLayout setTranslateY(double value) {
		base_.setTranslateY(value);
		return this;
	}

	public FXFlowLayout setDisableFX(boolean b) {
		base_.setDisable(b);
		return this;
	}

	public FXFlowLayout addCSSStyleClassFX(String styleClass) {
		base_.getStyleClass().add(styleClass);
		return this;
	}

	public FXFlowLayout setPrefWidthFX(double width) {
		base_.setPrefWidth(width);
		return this;
	}

	public FXFlowLayout setPrefWrapLengthFX(double width) {
		base_.setPrefWrapLength(width);
		return this;
	}

}
