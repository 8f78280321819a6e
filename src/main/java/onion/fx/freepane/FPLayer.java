/*
 * Wraps one JavaFX Group as a layer of an FXFreePane. Elements and drag sets are made through the
 * pane for this layer, and visibility and disabling apply to the whole group.
 */
package onion.fx.freepane;

import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;

/**
 * A 'link' for a layer in the FP. Can hold elements and drag sets.
 */
public final class FPLayer {
	private final Group layerPane_;
	/**
	 * Caches the Group's children list so that additions need not fetch it each time.
	 */
	final ObservableList<Node> layerChildren_; //for efficient addition
	private final FXFreePane parent_;

	FPLayer(Group layerPane, FXFreePane parent) {
		layerPane_ = layerPane;
		parent_ = parent;
		layerChildren_ = layerPane.getChildren();
	}
	
	public ElementAccess addElement() {
		// A null drag set means the new element belongs to no set.
		return parent_.doAddElement(this, null);
	}
	
	public DragSet addDragSet() {
		return new DragSet(this, parent_);
	}
	
	/**
	 * Removes the JavaFX nodes first, then has the pane drop its records for this layer.
	 */
	public FPLayer clearElementsFX() {
		layerChildren_.clear();
		parent_.removeAllFromLayerFX(this);
		return this;
	}
	
	public FPLayer setDisableFX(boolean disable) {
		layerPane_.setDisable(disable);
		return this;
	}
	
	public FPLayer setVisibleFX(boolean visible) {
		layerPane_.setVisible(visible);
		return this;
	}
}
