/*
 * Lays out up to five regions of a BorderPane subclass and hands out one FXElement factory per
 * region. Each factory's target puts its component into that region and applies the shared child
 * margin if one was set; removal takes the node out of the pane's children. The pane also carries
 * a user edit operator, which it reports through FXEditOperatorSource. The constructor lets the
 * specs set the pane up before any region is filled.
 */
package onion.fx;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.layout.BorderPane;

import onion.fx.system.FXSpecs;

public class FXBorderPane
{
	private final FXBorderSupport base_ = new FXBorderSupport();
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	/**
	 * Null until setChildMargins is called; while it is null, components are placed with no
	 * margin.
	 */
	private Insets insets_;
	
	public FXBorderPane(FXStage parentStage,  FXSpecs specs)
	{
		parentStage_ = parentStage;
		specs_ = specs;
		specs.setupLayoutPaneFX(base_);
	}
	
	private static final class FXBorderSupport extends BorderPane
			implements FXEditOperatorSource
	{
		/**
		 * Starts as the null operator, so getEditOperatorOrNull returns that object until another
		 * operator is set.
		 */
		private FXEditOperator userEditOperator_ = FXEditOperator.NULL_OPERATOR;
		
		public void setUserEditOperator(FXEditOperator operator)
		{
			userEditOperator_ = operator;
		}

		@Override
		public FXEditOperator getEditOperatorOrNull()
		{
			return userEditOperator_;
		}
	}
	
	/**
	 * Affects only components placed after this call; nodes already in a region keep their current
	 * margin.
	 */
	public FXBorderPane setChildMargins(Insets insets)
	{
		insets_ = insets;
		return this;
	}
	
	public FXBorderPane setChildMargins(int size)
	{
		insets_ = new Insets(size);
		return this;
	}	
	
	public FXBorderPane setMinimumSize(double width, double height)
	{		
		base_.setMinSize(width, height);
		return this;
	}
	
	public BorderPane getBaseFXNode()
	{
		return base_;
	}
	
	private final void doRemove(Node c)
	{
		base_.getChildren().remove(c);		
	}
		
	/**
	 * Runs after the node is put in its region; the margin is stored on the node and read by the
	 * pane during layout.
	 */
	private final void checkMargin(Node n)
	{
		if (insets_ != null)
		{
			BorderPane.setMargin(n, insets_);
		}
	}
	
	public FXElement createNorthElement()
	{
		return new FXElementImpl
				(new FXElementTarget()
				{
					@Override
					public void setComponentFX(Node component)
					{
						base_.setTop(component);
						checkMargin(component);						
					}

					@Override
					public void removeComponentFX(Node component)
					{
						doRemove(component);						
					}					
				}, parentStage_, specs_);
	}
	
	public FXElement createSouthElement()
	{
		return new FXElementImpl
				(new FXElementTarget()
				{
					@Override
					public void setComponentFX(Node component)
					{
						base_.setBottom(component);	
						checkMargin(component);							
					}

					@Override
					public void removeComponentFX(Node component)
					{
						doRemove(component);						
					}					
				}, parentStage_, specs_);
	}	
	
	public FXElement createEastElement()
	{
		return new FXElementImpl
				(new FXElementTarget()
				{
					@Override
					public void setComponentFX(Node component)
					{
						base_.setRight(component);	
						checkMargin(component);							
					}

					@Override
					public void removeComponentFX(Node component)
					{
						doRemove(component);						
					}					
				}, parentStage_, specs_);
	}	

	public FXElement createWestElement()
	{
		return new FXElementImpl
				(new FXElementTarget()
				{
					@Override
					public void setComponentFX(Node component)
					{
						base_.setLeft(component);	
						checkMargin(component);							
					}

					@Override
					public void removeComponentFX(Node component)
					{
						doRemove(component);						
					}					
				}, parentStage_, specs_);
	}	
	
	public FXElement createCenterElement()
	{
		return new FXElementImpl
				(new FXElementTarget()
				{
					@Override
					public void setComponentFX(Node component)
					{
						base_.setCenter(component);	
						checkMargin(component);							
					}

					@Override
					public void removeComponentFX(Node component)
					{
						doRemove(component);						
					}					
				}, parentStage_, specs_);
	}	
	
	public FXBorderPane clearCenterFX()
	{
		// Clears the old centre's constraints, including any margin from checkMargin, so the node
		// carries none of them if it is reused elsewhere.
		Node current = base_.getCenter();
		if (current != null)
		{
			BorderPane.clearConstraints(current);
		}
		base_.setCenter(null);
		return this;
	}
	
	public FXBorderPane setDisableFX(boolean disable)
	{
		base_.setDisable(disable);
		return this;
	}
	
	public FXBorderPane addCSSStyleClassFX(String styleClass)
	{
		base_.getStyleClass().add(styleClass);
		return this;
	}
	
	public void requestFocusFX()
	{
		base_.requestFocus();
	}
	
	public FXBorderPane setUserEditOperator(FXEditOperator operator)
	{
		base_.setUserEditOperator(operator);
		return this;
	}
	
	/**
	 * Returns the same node as getBaseFXNode, typed as a plain Node.
	 */
	public Node internal_getNode()
	{
		return base_;
	}
}
