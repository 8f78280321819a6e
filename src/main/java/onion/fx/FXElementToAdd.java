/*
 * Defers attaching an element's node: the element built here reports its node to an inner target
 * that only records it, and addCreatedElement later hands that recorded node to the base target on
 * the JavaFX thread.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.scene.Node;

import onion.fx.system.FXSpecs;

public class FXElementToAdd {
	private final FXElementTarget baseTarget_;
	private final FXElementTarget subTarget_;
	
	private Node component_;
	
	private final FXElementImpl element_;
	
	public FXElementToAdd(FXElementTarget baseTarget, FXStage parentStage, FXSpecs specs){
		baseTarget_ = baseTarget;
		subTarget_ = new FXElementTarget(){
			@Override
			public void setComponentFX(final Node component) {
				doCreateComponent(component);
			}
			@Override
			public void removeComponentFX(final Node component) {
				if(component_ == component){
					component_ = null;
				}
			}
		};
		element_ = new FXElementImpl(subTarget_, parentStage, specs);
	}
	
	private final void doCreateComponent(Node component){
		component_ = component;
	}
	
	public final FXElement getElement(){
		return element_;
	}
	
	public final void addCreatedElement(){
		if(Platform.isFxApplicationThread()){
			baseTarget_.setComponentFX(component_);
		} else {
			// The lambda reads component_ only when it runs, so whatever node is set or cleared
			// before then is the one that gets added.
			Platform.runLater(()->baseTarget_.setComponentFX(component_));
		}
	}
}
