/*
 * Wraps a JavaFX ToolBar and hands out builders that put their nodes into its item list, each
 * built from the stage and specs passed in at construction. The element targets decide how a node
 * goes in: flip buttons and single elements are wrapped in a StackPane, while select buttons from
 * newSelectButtonSet go in bare. Each target's removal takes out exactly the node that target
 * added.
 */
package onion.fx;

import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.Separator;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.StackPane;

import onion.fx.system.FXSpecs;

public class FXToolBar {
	private final ToolBar base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	/**
	 * Orientation given to every Separator that addSeparator appends.
	 */
	private final Orientation separatorOrientation_;

	public FXToolBar(ToolBar base,Orientation separatorOrientation,FXStage parentStage,FXSpecs specs){
		base_ = base;
		parentStage_ = parentStage;
		specs_ = specs;
		separatorOrientation_ = separatorOrientation;
	}

	public FXToolBar setMinWidthFX(double width){
		base_.setMinWidth(width);
		return this;
	}

	public <Type> FXSelectButtonSet<Type> newSelectButtonSetFX(){
		return new FXSelectButtonSet<Type>(FXElementSetTarget.createStandard(base_.getItems()),parentStage_,specs_);
	}

	public FXToolBar addSeparator(){
		base_.getItems().add(new Separator(separatorOrientation_));
		return this;
	}

	public FXCursor setCursor(){
		return new FXCursor(base_);
	}

	public FXFlipButtonSet newFlipButtonSet(){
		return new FXFlipButtonSet(
			new FXElementSetTarget(){
				@Override
				public Connection addComponentFX(final Node component){
					final StackPane wrapper = new StackPane(component);
					base_.getItems().add(wrapper);
					return new Connection(){
						@Override
						public void removeFX(){
							// Removes the wrapper rather than the component, because the wrapper
							// is what sits in the item list.
							base_.getItems().remove(wrapper);
						}
					};
				}
			},
			parentStage_,specs_);
	}

	public <Type> FXSelectButtonSet<Type> newSelectButtonSet(){
		return new FXSelectButtonSet<Type>(
			new FXElementSetTarget(){
				@Override
				public Connection addComponentFX(final Node component){
					base_.getItems().add(component);
					return new Connection(){
						@Override
						public void removeFX(){
							base_.getItems().remove(component);
						}
					};
				}
			},
			parentStage_,specs_);
	}

	private final Node addNode(final Node component){
		final StackPane wrapper = new StackPane(component);
		base_.getItems().add(wrapper);
		return wrapper;
	}

	public FXElement newElement(){
		return new FXElementImpl(
			new FXElementTarget(){
				// The StackPane made by addNode for the last component set; it is null before any
				// component is set and after removal.
				private Node added_;

				@Override
				public void setComponentFX(final Node component){
					added_ = addNode(component);
				}

				@Override
				public void removeComponentFX(final Node component){
					// The passed component is ignored, because the wrapper recorded here is the
					// node actually in the item list. The null check makes a second removal do
					// nothing.
					if(added_ != null){
						base_.getItems().remove(added_);
						added_ = null;
					}
				}
			},
			parentStage_,specs_);
	}

	public double getHeight(){
		return base_.getHeight();
	}
}
