/*
 * Older wrapper around a JavaFX TitledPane that builds an element whose component becomes the
 * pane's content. Removing that element, or calling removePanelFX, asks the RemoveCommander to
 * take the whole pane away. The constructor is private, so instances can only be made inside this
 * class.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.control.TitledPane;

import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

@Deprecated
public class FXTitledPane {
	private final TitledPane base_;
	private final RemoveCommander parent_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	private boolean removed_ = false;
	
	private FXTitledPane(TitledPane base, RemoveCommander parent, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		parent_ = parent;
		parentStage_ = parentStage;
		specs_ = specs;
	}
		
	public void removePanelFX() {
		doRemoveFX();
	}
	
	public FXTitledPane setExpandedFX(boolean isExpanded) {
		base_.setExpanded(isExpanded);
		return this;
	}



	public FXElement createElementFX() {
		return new FXElementImpl(
				new FXElementTarget() {
					@Override
					public void setComponentFX(Node component) {
						base_.setContent(component);
					}

					@Override
					public void removeComponentFX(Node component) {
						assert component == base_;
						doRemoveFX();
					}
				}, parentStage_, specs_
		);
	}
	
	private final void doRemoveFX() {
		// A second removal trips this assertion when assertions are enabled.
		assert !removed_;
		parent_.requestRemovalFX(base_);
		removed_ = true;		
	}

}
