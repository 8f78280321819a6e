/*
 * Places nodes in a wrapped JavaFX AnchorPane by anchor constraints and hands out FXElement slots
 * bound to a corner or to the middle. Each addX method builds an FXElementImpl around an anonymous
 * target. That target's setComponentFX calls the matching addXNode with the distances captured at
 * creation, and its removeComponentFX drops the node from the pane's children. The pane itself
 * sits in a parent reached through nodeDestination_, which deleteFromParent and addToParentAgain
 * use to detach and reattach it.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

import onion.fx.system.FXSpecs;

public class FXAnchorPane
{
	private final AnchorPane base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	/**
	 * Target that holds this whole pane in its own parent; it is used only to remove and re-add
	 * the pane.
	 */
	private final FXElementTarget nodeDestination_;
	
	public FXAnchorPane(AnchorPane base, FXElementTarget nodeDestination,
						FXStage parentStage,
						FXSpecs specs)
	{
		base_ = base;
		nodeDestination_ = nodeDestination;
		parentStage_ = parentStage;
		specs_ = specs;
	}
	
	public FXAnchorPane deleteFromParent()
	{
		nodeDestination_.removeComponentFX(base_);
		
		return this;
	}

	public FXAnchorPane addToParentAgain()
	{
		nodeDestination_.setComponentFX(base_);
		
		return this;
	}
	
	public AnchorPane getBaseFXNode()
	{
		return base_;
	}
	
	/**
	 * Pins the node at the same distance from all four edges, so the pane stretches it. For
	 * example, margins of 8 in a 200 by 100 pane give a node 184 by 84 placed at 8,8.
	 */
	public FXAnchorPane addMiddleNode(Node n, double margins)
	{
		base_.getChildren().add(n);
		AnchorPane.setTopAnchor(n, margins);
		AnchorPane.setBottomAnchor(n, margins);
		AnchorPane.setLeftAnchor(n, margins);
		AnchorPane.setRightAnchor(n, margins);	
		
		return this;
	}
	
	/**
	 * The parameters come in the order left, right, top, bottom, which differs from the order of
	 * the setter calls; the setter order has no effect.
	 */
	public FXAnchorPane addMiddleNode(Node n, 
			double left, double right, double top, double bottom)
	{
		base_.getChildren().add(n);
		AnchorPane.setTopAnchor(n, top);
		AnchorPane.setBottomAnchor(n, bottom);
		AnchorPane.setLeftAnchor(n, left);
		AnchorPane.setRightAnchor(n, right);	
		
		return this;
	}
	
	/**
	 * Only two anchors are set, so the node keeps its preferred size and sits that far from the
	 * two named edges. The other corner methods follow the same pattern.
	 */
	public FXAnchorPane addTopLeftNode(Node n, 
			double top, double left)
	{
		base_.getChildren().add(n);
		AnchorPane.setTopAnchor(n, top);
		AnchorPane.setLeftAnchor(n, left);
		
		return this;
	}	
	
	public FXAnchorPane addTopRightNode(Node n, 
			double top, double right)
	{
		base_.getChildren().add(n);
		AnchorPane.setTopAnchor(n, top);
		AnchorPane.setRightAnchor(n, right);	
		
		return this;
	}		
	
	public FXAnchorPane addBottomLeftNode(Node n, 
			double bottom, double left)
	{
		base_.getChildren().add(n);
		AnchorPane.setBottomAnchor(n, bottom);
		AnchorPane.setLeftAnchor(n, left);
		
		return this;
	}
	
	public FXAnchorPane addBottomRightNode(Node n, 
			double bottom, double right)
	{
		base_.getChildren().add(n);
		AnchorPane.setBottomAnchor(n, bottom);
		AnchorPane.setRightAnchor(n, right);	
		
		return this;
	}
	
	/**
	 * Shared by every target below; removing by identity does nothing if the node is not a child.
	 */
	private final void doRemove(Node c)
	{
		base_.getChildren().remove(c);		
	}
	
	/**
	 * The margin is captured by the target, so each component set through the returned element
	 * gets the same four anchors.
	 */
	public FXElement addMiddle(double margins)
	{
		return new FXElementImpl
			(new FXElementTarget()
			{
				@Override
				public void setComponentFX(Node component)
				{
					addMiddleNode(component, margins);
				}

				@Override
				public void removeComponentFX(Node component)
				{
					doRemove(component);
				}				
			}, parentStage_, specs_);
	}
	
	public FXElement addMiddle(double left, double right,
			double top, double bottom)
	{
		return new FXElementImpl
			(new FXElementTarget()
			{
				@Override
				public void setComponentFX(Node component)
				{
					addMiddleNode(component, left, right, top, bottom);
				}

				@Override
				public void removeComponentFX(Node component)
				{
					doRemove(component);
				}				
			}, parentStage_, specs_);
	}
	
	public FXElement addTopLeft(double top, double left)
	{
		return new FXElementImpl
			(new FXElementTarget()
			{
				@Override
				public void setComponentFX(Node component)
				{
					addTopLeftNode(component, top, left);
				}

				@Override
				public void removeComponentFX(Node component)
				{
					doRemove(component);
				}				
			}, parentStage_, specs_);
	}
	
	public FXElement addTopRight(double top, double right)
	{
		return new FXElementImpl
			(new FXElementTarget()
			{
				@Override
				public void setComponentFX(Node component)
				{
					addTopRightNode(component, top, right);
				}

				@Override
				public void removeComponentFX(Node component)
				{
					doRemove(component);
				}				
			}, parentStage_, specs_);
	}	
	
	public FXElement addBottomLeft(double bottom, double left)
	{
		return new FXElementImpl
			(new FXElementTarget()
			{
				@Override
				public void setComponentFX(Node component)
				{
					addBottomLeftNode(component, bottom, left);
				}

				@Override
				public void removeComponentFX(Node component)
				{
					doRemove(component);
				}				
			}, parentStage_, specs_);
	}
	
	public FXElement addBottomRight(double bottom, double right)
	{
		return new FXElementImpl
			(new FXElementTarget()
			{
				@Override
				public void setComponentFX(Node component)
				{
					addBottomRightNode(component, bottom, right);
				}

				@Override
				public void removeComponentFX(Node component)
				{
					doRemove(component);
				}				
			}, parentStage_, specs_);
	}	
}
