/*
 * Builds FXElement instances tied to one stage and spec set. The element from getFXElement records
 * the node it is given, so getCreatedFXNode can return that node until reset clears both
 * references.
 */
package onion.fx;

import javafx.scene.Node;

import onion.fx.system.FXSpecs;

public class FXNodeCreator {
	private FXElementImpl	elementCreator_;
	private Node			createdNode_;

	private final FXStage	parentStage_;
	private final FXSpecs	specs_;

	public FXNodeCreator(FXStage parentStage, FXSpecs specs) {
		parentStage_= parentStage;
		specs_= specs;
	}

	public FXElement generalCreate(FXElementTarget target) {
		return new FXElementImpl(target, parentStage_, specs_);
	}

	public void reset() {
		createdNode_= null;
		elementCreator_= null;
	}

	public FXElement getFXElement() {
		// Each call replaces the kept element. A removal clears the recorded node only when it is
		// that same instance.
		return elementCreator_= new FXElementImpl(new FXElementTarget() {
			@Override
			public void setComponentFX(Node component) {
				createdNode_= component;
			}

			@Override
			public void removeComponentFX(Node component) {
				createdNode_= createdNode_ == component ? null : createdNode_;
			}

		}, parentStage_, specs_);
	}

	public Node getCreatedFXNode() { return createdNode_; }
}
