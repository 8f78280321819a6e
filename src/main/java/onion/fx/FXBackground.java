/*
 * Puts a content node over a filled rectangle inside a custom Pane and centres it there. The
 * constructor hands the inner Support pane to the given target at once. The setters change the
 * rectangle's paint or the margins. createElement returns an FXElement whose target is Support
 * itself, so content set through it replaces any earlier content. Drag handlers are wrapped so
 * that each receives the event's local x and y together with the event.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.input.DragEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;

public class FXBackground
{
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	/**
	 * Pane that is both the on-screen node and the target for the content element.
	 */
	private final Support support_;
	
	public FXBackground(FXElementTarget target,
					FXStage parentStage,
					FXSpecs specs)
	{
		parentStage_ = parentStage;
		specs_ = specs;
		support_ = new Support();
		target.setComponentFX(support_);
	}
	
	public FXBackground setBackgroundMargins(double all)
	{
		// The margins feed only the preferred size; layoutChildren still stretches the rectangle
		// from edge to edge.
		support_.setBackgroundMargins(new Insets(all));
		return this;
	}
	
	public FXBackground setBackgroundFill(Paint p)
	{
		support_.setBackgroundFill(p);
		return this;
	}
	
	public FXBackground setGraphicsBackgroundFill()
	{
		support_.setBackgroundFill(FXUtil.createBackgroundImagePattern());
		return this;
	}
	
	public FXBackground setBackgroundStroke(Paint p)
	{
		support_.setBackgroundStroke(p);
		return this;
	}
	
	public FXBackground setOnDragDropped(final FXDragEventHandler handler)
	{
		support_.setOnDragDropped((me) ->
		{
			Debug.println("DROPPED");
			translateObjectDragFX(me,handler);			
		});
		return this;
	}
	
	public FXBackground setOnDragOver(final FXDragEventHandler handler)
	{
		support_.setOnDragOver((me) ->
		{
			translateObjectDragFX(me,handler);			
		});
		return this;
	}	
	
	public FXBackground setOnDragEntered(final FXDragEventHandler handler)
	{
		support_.setOnDragEntered((me) ->
		{
			translateObjectDragFX(me,handler);			
		});
		return this;
	}		
	
	public FXBackground setOnDragExited(final FXDragEventHandler handler)
	{
		support_.setOnDragExited((me) ->
		{
			translateObjectDragFX(me,handler);			
		});
		return this;
	}	
	
	public FXBackground setOnDragDetected(EventHandler<? super MouseEvent> handler)
	{
		support_.setOnDragDetected(handler);
		return this;
	}	
	
	/**
	 * With a null handler the wrapping lambda does nothing, so passing null silences the callback
	 * while the lambda stays installed.
	 */
	private final void translateObjectDragFX(DragEvent me, FXDragEventHandler handler)
	{
		if (handler != null)
		{
			double baseX = me.getX();
			double baseY = me.getY();
		
			handler.eventHappened(baseX,baseY,me);
		}			
	}
	
	public FXElement createElement()
	{
		return new FXElementImpl(support_, parentStage_, specs_);
	}
	
	private static final class Support extends Pane implements FXElementTarget
	{
		private final Rectangle background_;
		private Node currentNode_;
		private Insets backgroundMargins_ = Insets.EMPTY;
		
		public Support()
		{
			background_ = new Rectangle();
			// Unmanaged, so the rectangle does not take part in the parent's automatic layout;
			// layoutChildren sizes it by hand.
			background_.setManaged(false);
		}
		
		public void setBackgroundMargins(Insets insets)
		{
			backgroundMargins_ = insets;
		}
		
		public void setBackgroundFill(Paint p)
		{
			background_.setFill(p);
		}
		
		public void setBackgroundStroke(Paint p)
		{
			background_.setStroke(p);
		}		
		
		@Override
		public double computePrefWidth(double height)
		{
			// With margins of 10 on each side and a child preferring 100, the preferred width is
			// 120; with no child it is 20 + 5 = 25.
			double base = backgroundMargins_.getLeft()+backgroundMargins_.getRight();
			return currentNode_ != null
					? base + currentNode_.prefWidth(height)
					: base + 5;
		}
		
		@Override
		public double computePrefHeight(double width)
		{
			double base = backgroundMargins_.getTop()+backgroundMargins_.getBottom();
			return currentNode_ != null
					? currentNode_.prefHeight(width) + base
					: base + 5;
		}
		
		@Override
		protected void layoutChildren()
		{
			double width = getWidth();
			double height = getHeight();
			
			
			background_.setX(0);
			background_.setY(0);
			background_.setWidth(width);
			background_.setHeight(height);
			if (currentNode_ != null)
			{
				// The child gets its own preferred size, not the pane's, and is centred. In a 200
				// by 80 pane, a 120 by 40 child lands at 40,20; a larger child gets negative
				// offsets.
				double nodeWidth = currentNode_.prefWidth(height);
				double nodeHeight = currentNode_.prefHeight(nodeWidth);
				currentNode_.resizeRelocate((width - nodeWidth)/2, (height - nodeHeight)/2, nodeWidth, nodeHeight);
			}
		}

		@Override
		public void setComponentFX(Node component)
		{
			// setAll replaces any previous child and keeps the rectangle first, so it is drawn
			// behind the component.
			currentNode_ = component;
			getChildren().setAll(background_,component);
		}

		@Override
		public void removeComponentFX(Node component)
		{
			// Only the current component can be removed; any other node is ignored.
			if (component == currentNode_)
			{
				currentNode_ = null;
				getChildren().setAll(background_);
			}
		}		
	}	
}
