/*
 * Removes a node from a child list on request; the factory makes one remover for each node.
 */
package onion.fx.system;

import javafx.collections.ObservableList;
import javafx.scene.Node;

public interface RemoveCommander
{
	public void requestRemovalFX(Node relatedNode);
	public static class SimpleRemover implements RemoveCommander
	{
		private final ObservableList<Node>	children_;
		public SimpleRemover(ObservableList<Node>	children)
		{
			children_=children;
		}
		@Override
		public void requestRemovalFX(Node relatedNode) {
			// Removing a node that is not in the list leaves the list unchanged.
			children_.remove(relatedNode);
		}
	}
	public static class SimpleCheckedRemover implements RemoveCommander
	{
		private final ObservableList<? extends Node>	children_;
		private Node removableNode_;
		public SimpleCheckedRemover(ObservableList<? extends Node>	children, Node removableNode)
		{
			children_=children;
			removableNode_=removableNode;
		}
		@Override
		public void requestRemovalFX(Node relatedNode) {
			// After one removal the stored node is cleared, so with assertions on, a second
			// request fails here.
			assert relatedNode==removableNode_;
			children_.remove(relatedNode);
			removableNode_=null;
		}
	}	
	public static interface Factory
	{
		RemoveCommander createRemover(Node related);
	}
}
