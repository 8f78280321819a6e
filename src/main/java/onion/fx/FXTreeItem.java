/*
 * Wraps one TreeItem and builds child wrappers that share its tree, stage and specs. Removal goes
 * through a Parent callback given at construction. Children created here get
 * meAsParentForChildren_, which removes them from this item's child list, while the root gets a
 * callback from FXTreeView that clears the tree's root. Selection is delegated to the owning
 * FXTreeView so that its selection bookkeeping stays in one place.
 */
package onion.fx;

import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.TreeItem;

import onion.fx.system.FXSpecs;

public class FXTreeItem<Type> {
	private final TreeItem<Type> base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	private final Parent<Type> parent_;
	/**
	 * Shared by all children made by addLeafFX and addLeafChildrenFX; removing a child that is
	 * already detached leaves the list unchanged.
	 */
	private final Parent<Type> meAsParentForChildren_;
	private final FXTreeView<Type> tree_;

	public FXTreeItem(TreeItem<Type> base,FXTreeView<Type> tree,Parent<Type> parent,FXStage parentStage,FXSpecs specs){
		base_ = base;
		tree_ = tree;
		parent_ = parent;
		parentStage_ = parentStage;
		specs_ = specs;
		meAsParentForChildren_ = new Parent<Type>(){
			@Override
			public void removeItemFX(TreeItem<Type> item){
				base.getChildren().remove(item);
			}
		};
	}

	public FXTreeItem<Type> selectFX(){
		tree_.selectFX(base_);
		return this;
	}

	public FXTreeItem<Type> expand(){
		base_.setExpanded(true);
		return this;
	}

	public FXTreeItem<Type> collapse(){
		base_.setExpanded(false);
		return this;
	}

	public void removeFromSceneFX(){
		parent_.removeItemFX(base_);
	}

	public FXTreeItem<Type>[] addLeafChildrenFX(Type... leafs){
		final int count = leafs.length;
		// The array is sized to the arguments, so a call with no leaves returns an empty array and
		// adds nothing. Leaves are appended after the existing children, in argument order.
		final FXTreeItem<Type>[] result =  new FXTreeItem[count];
		ObservableList<TreeItem<Type>> baseChildren = base_.getChildren();
		for(int i = 0; i < count; i++){
			Type leaf = leafs[i];
			final TreeItem<Type> childBase = new TreeItem<Type>(leaf);
			baseChildren.add(childBase);
			result[i] = new FXTreeItem(childBase,tree_,meAsParentForChildren_,parentStage_,specs_);
		}
		return result;
	}

	public FXTreeItem<Type> removeAllChildrenFX(){
		// Wrappers returned earlier for these children remain usable, but their removeFromSceneFX
		// then changes nothing.
		base_.getChildren().clear();
		return this;
	}

	public FXTreeItem<Type> addLeafFX(Type leaf){
		ObservableList<TreeItem<Type>> baseChildren = base_.getChildren();
		final TreeItem<Type> childBase = new TreeItem<Type>(leaf);
		baseChildren.add(childBase);
		return new FXTreeItem(childBase,tree_,meAsParentForChildren_,parentStage_,specs_);
	}

	public FXTreeItem<Type> setGraphicFX(Node n){
		base_.setGraphic(n);
		return this;
	}

	public FXTreeItem<Type> setGraphicFX(IconMarker icon){
		base_.setGraphic(specs_.createIconImage(icon));
		return this;
	}

	public FXTreeItem<Type> clearGraphicFX(){
		base_.setGraphic(null);
		return this;
	}

	public FXElement createGraphic(){
		return new FXElementImpl(
			new FXElementTarget(){

				@Override
				public void setComponentFX(Node component){
					base_.setGraphic(component);
				}

				@Override
				public void removeComponentFX(Node component){
					// Clears the graphic only if it is still this component, so a graphic set
					// later through another path is kept.
					if(base_.getGraphic() == component){
						base_.setGraphic(null);
					}
				}
			},
			parentStage_,specs_);
	}

	public void valueUpdatedFX(){
		// Setting the same value again fires nothing, so the cells are told through the event.
		Event.fireEvent(base_, new TreeItem.TreeModificationEvent<Type>(TreeItem.valueChangedEvent(), base_, base_.getValue()));
	}

	//----------------------------------------------------------------
	/**
	 * Implemented by object that create
	 * items that reference this.
	 * I reference this.
	 * So, used to remove children that hold a parent, from the
	 * scene graph.
	 */
	interface Parent<Type>{
		public void removeItemFX(TreeItem<Type> item);
	}

}
