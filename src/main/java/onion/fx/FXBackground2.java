/*
 * Gives a content node a painted background by setting a JavaFX Background on a BorderPane rather
 * than drawing a separate shape. The fill paint and margins are kept in fields with zero corner
 * radii. Each change rebuilds the whole Background from these fields, so the setters can be called
 * in any order. createElement returns an FXElement that puts its component in the centre, and drag
 * handlers receive the event's local coordinates.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.input.DragEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Paint;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;

public class FXBackground2
{
	private final FXSpecs specs_;
	private final FXStage parentStage_;

	private final BorderPane base_;
	/**
	 * Used as the fill's insets, so the paint starts this far inside the pane's edges; it does not
	 * pad the content.
	 */
	private Insets currentMargins_;
	
	private Paint fillPaint_ = null;
	private CornerRadii currentCorner_ = new CornerRadii(0);
	
	public FXBackground2(FXElementTarget target,
					FXStage parentStage,
					FXSpecs specs)
	{
		parentStage_ = parentStage;
		specs_ = specs;
		base_ = new BorderPane();
		currentMargins_ = new Insets(0);
		target.setComponentFX(base_);
	}
	
	private final void updateBackgroundFX()
	{
		// With no paint, the background is removed entirely instead of being filled transparently.
		if (fillPaint_ == null)
		{			
			base_.setBackground(null);
		}
		else
		{			
			// Background is immutable, so a new one is built on each change. For example, margins
			// of 4 paint a rectangle inset 4 from every edge, with square corners.
			Background b = new Background(new BackgroundFill(fillPaint_, currentCorner_, currentMargins_));
			base_.setBackground(b);
		}
	}
	
	public FXBackground2 setBackgroundMargins(double all)
	{
		currentMargins_ = new Insets(all);
		updateBackgroundFX();
		return this;
	}
	
	public FXBackground2 setBackgroundFill(Paint p)
	{
		fillPaint_ = p;
		updateBackgroundFX();
		return this;
	}
	
	public FXBackground2 setGraphicsBackgroundFill()
	{
		setBackgroundFill(FXUtil.createBackgroundImagePattern());
		return this;
	}
	
	public FXBackground2 setBackgroundStroke(Paint p)
	{
		return this;
	}
	
	public FXBackground2 setOnDragDropped(final FXDragEventHandler handler)
	{
		base_.setOnDragDropped((me) ->
		{
			Debug.println("DROPPED");
			translateObjectDragFX(me,handler);			
		});
		return this;
	}
	
	public FXBackground2 setOnDragOver(final FXDragEventHandler handler)
	{
		base_.setOnDragOver((me) ->
		{
			translateObjectDragFX(me,handler);			
		});
		return this;
	}	
	
	public FXBackground2 setOnDragEntered(final FXDragEventHandler handler)
	{
		base_.setOnDragEntered((me) ->
		{
			translateObjectDragFX(me,handler);			
		});
		return this;
	}		
	
	public FXBackground2 setOnDragExited(final FXDragEventHandler handler)
	{
		base_.setOnDragExited((me) ->
		{
			translateObjectDragFX(me,handler);			
		});
		return this;
	}	
	
	public FXBackground2 setOnDragDetected(EventHandler<? super MouseEvent> handler)
	{
		base_.setOnDragDetected(handler);
		return this;
	}	
	
	/**
	 * The handler may be null, in which case the event is left untouched.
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
		return new FXElementImpl(new FXElementTarget()
		{
			@Override
			public void setComponentFX(Node component)
			{
				// setCenter replaces any node already in the centre.
				base_.setCenter(component);
			}

			@Override
			public void removeComponentFX(Node component)
			{
				if (base_.getChildren().contains(component))
				{
					base_.getChildren().clear();
				}
			}
			
		}, parentStage_, specs_);
	}
}
