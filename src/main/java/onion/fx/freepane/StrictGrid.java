/*
 * Draws a rectangular grid of JavaFX lines between two world-space corner points, A and B, inside
 * one Group that is added to a layer. Both corners are converted to view coordinates through the
 * base pane, and the lines are spaced evenly between them. The line arrays must exist before any
 * style setter runs, because those setters loop over them. Stroke, width, dashes and style classes
 * are remembered, so lines rebuilt by setGridFX keep them. An inner DisplayObject lets the layer
 * remove, redraw, measure and reorder the grid, and a two-point adjuster can be linked to edit the
 * corners.
 */
package onion.fx.freepane;

import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Line;

import onion.general.OPoint;
import onion.general.OSpan;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.WorldBoundsKiosk;
import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.solar.general.Debug;

public class StrictGrid implements WorldBoundsEventSource, ZFP_TwoPointObjectAdjuster.TwoPointAdjusterTarget
{
	private final DisplayObject meAsDisplayObject_;
	private final ElementAccessX parent_;
	private final FXFreePaneX base_;
	
	private final Group node_;
	
	private final FPLayerX layer_;
	
	private final boolean isDisabled_ = false;
	private final boolean isVisible_ = true;
	/**
	 * World-space corners: A maps to the first vertical and horizontal line and B to the last.
	 * Both start at the same initial point, so the grid has zero size until a corner moves.
	 */
	private final OPoint<OWorld> currentPositionA_ = new OPoint<>();
	private final OPoint<OWorld> currentPositionB_ = new OPoint<>();
	
	private final double minimuRadius_ = 1;
	
	private final WorldBoundsKiosk boundsListenerKiosk_;
	
	private boolean isAutoLinkAdjuster_ = false;
	private ZFP_TwoPointObjectAdjuster currentAdjuster_;
	
	private Line[] horizontalLines_;
	private Line[] verticalLines_;
	private int colCount_;
	private int rowCount_;
	/**
	 * Remembered styles that buildLine applies to each new line, so regrowing the grid keeps them.
	 */
	private Double[] currentDashArray_ = new Double[] {};
	private double currentStrokeWidth_ = 1;
	private Paint currentStroke_ = Color.BLACK;
	private String[] currentStyleClass_ = new String[] {};
	
	
	public StrictGrid(double initialX,double initialY,ElementAccessX parent,FPLayerX layer,FXFreePaneX base)
	{
		currentPositionA_.set(initialX, initialY);
		currentPositionB_.set(initialX, initialY);
		parent_ = parent;
		layer_ = layer;
		base_ = base;
		boundsListenerKiosk_ = new WorldBoundsKiosk(); 
		// Adapter that the layer and pane call into. Removal clears the node and the adjuster, a
		// bounds refresh redraws the lines, and each reorder call acts on node_.
		this.meAsDisplayObject_ = new DisplayObject()
		{
			@Override
			public void objectRemovedFX(FPLayerX layer)
			{
				StrictGrid.this.doClearObjectFX();
			}

			@Override
			public void updateViewFX(ElementAccessX elementAccessX, FXFreePaneX paneBase)
			{}

			@Override
			public void refreshBoundsFX(FXFreePaneX parent)
			{
				StrictGrid.this.doRebuildViewFX();
			}

			@Override
			public void addBoundsToFX(OSpan<OWorld> worldBounds)
			{
				// Grows the given world span so that it covers both corners.
				worldBounds.ensureSpanInBounds(
						StrictGrid.this.currentPositionA_, 
						StrictGrid.this.currentPositionB_);
			}

			@Override
			public void doMoveToFrontFX(FPLayerX layer)
			{
				layer.internal_moveToFrontFX(node_);
			}

			@Override
			public void doMoveToBackFX(FPLayerX layer)
			{
				layer.internal_moveToBackFX(node_);
			}

			@Override
			public void doMoveBackFX(FPLayerX layer, int numberOfSteps)
			{
				layer.internal_moveBackLowerDownFX(node_,numberOfSteps);
			}

			@Override
			public void doMoveForwardFX(FPLayerX layer, int numberOfSteps)
			{
				layer.internal_moveForwardRaiseUpFX(node_, numberOfSteps);
			}

			@Override
			public void doMarkInLayerReorder(FPLayerX layer)
			{
				layer.internal_addReorderNode(node_);
			}

			@Override
			public void doMoveTargetBehindOf(Node targetNode,FPLayerX layer)
			{
				layer.internal_moveBehindOf(targetNode,node_);
			}

			@Override
			public void doMoveBehind(DisplayObject currentObject, FPLayerX layer)
			{
				// The roles are reversed here: the other object is asked to place itself behind
				// this grid's node.
				currentObject.doMoveTargetBehindOf(node_, layer);
			}
		}; 
		this.node_ = new Group();
		
		node_.setOnMouseClicked(this::handleClickedFX);
		node_.setVisible(true);
		node_.setDisable(false);
		
		layer.internal_addLayerNodeFX(node_);
		
		// Must run before the style setters below, because they loop over the line arrays that
		// this call creates.
		setGridFX(2, 2);
		setFillFX(Color.RED);
		setStrokeWidthFX(1.0);
		
		// Lines made by setGridFX have no coordinates yet; this call places them.
		doRebuildViewFX();
	}
	public StrictGrid setAutoLinkObjectAdjuster(boolean autoLink)
	{
		isAutoLinkAdjuster_ = autoLink;
		return this;
	}
	public ElementAccessX getParent()
	{
		return parent_;
	}
	public ElementAccessX getElement()
	{
		return parent_;
	}
	/**
	 * Runs when the layer removes the object: it detaches the group from the layer and drops any
	 * linked adjuster.
	 */
	private final void doClearObjectFX()
	{
		Debug.println("DOING REMOVE CIRCLE");
		layer_.internal_removeNodeFX(node_);
		unlinkObjectAdjusterFX();
	}
	/**
	 * Stores the dashes for future lines and applies them to each existing line.
	 */
	public StrictGrid setStrokeDashArrayFX(Double ... dashArray)
	{
		currentDashArray_ = dashArray;
		for(int i = verticalLines_.length - 1;i >= 0;i--)
		{
			verticalLines_[i].getStrokeDashArray().setAll(dashArray);
		}
		for(int i = horizontalLines_.length - 1;i >= 0;i--)
		{
			horizontalLines_[i].getStrokeDashArray().setAll(dashArray);
		}
		return this;
	}
	
	DisplayObject getDisplayObjectAccess()
	{
		return meAsDisplayObject_;
	}
	
	public StrictGrid setFillFX(Paint fill)
	{
		for(int i = verticalLines_.length - 1;i >= 0;i--)
		{
			verticalLines_[i].setFill(fill);
		}
		for(int i = horizontalLines_.length - 1;i >= 0;i--)
		{
			horizontalLines_[i].setFill(fill);
		}
		return this;
	}

	public StrictGrid setStrokeFX(Paint stroke)
	{
		currentStroke_ = stroke;
		for(int i = verticalLines_.length - 1;i >= 0;i--)
		{
			verticalLines_[i].setStroke(stroke);
		}
		for(int i = horizontalLines_.length - 1;i >= 0;i--)
		{
			horizontalLines_[i].setStroke(stroke);
		}
		return this;
	}
	
	public StrictGrid setCSSClass(String ... styleClass)
	{
		currentStyleClass_ = styleClass;
		for(int i = verticalLines_.length - 1;i >= 0;i--)
		{
			verticalLines_[i].getStyleClass().setAll(styleClass);
		}
		for(int i = horizontalLines_.length - 1;i >= 0;i--)
		{
			horizontalLines_[i].getStyleClass().setAll(styleClass);
		}
		return this;
	}
	
	public StrictGrid setStrokeWidthFX(double width)
	{
		currentStrokeWidth_ = width;
		for(int i = verticalLines_.length - 1;i >= 0;i--)
		{
			verticalLines_[i].setStrokeWidth(width);
		}
		for(int i = horizontalLines_.length - 1;i >= 0;i--)
		{
			horizontalLines_[i].setStrokeWidth(width);
		}
		return this;
	}
	
	
	public StrictGrid setVisibleFX(boolean visible)
	{
		node_.setVisible(visible);
		return this;
	}
	public StrictGrid setEffectFX(Effect effect)
	{
		node_.setEffect(effect);
		return this;
	}
	public StrictGrid clearEffectFX()
	{
		node_.setEffect(null);
		return this;
	}
	public StrictGrid setBlendModeFX(BlendMode mode)
	{
		node_.setBlendMode(mode);
		return this;
	}
	public boolean isFocusedFX()
	{
		return node_.isFocused();
	}
	public StrictGrid requestFocusFX()
	{
		node_.requestFocus();
		return this;
	}
	/**
	 * Converts both world corners to view coordinates on the base pane and lays the lines out
	 * between them. It is called from the constructor, from a bounds refresh and from the FX
	 * position setters.
	 */
	private final void doRebuildViewFX()
	{
		final double viewX_A = base_.getViewXXX(currentPositionA_);
		final double viewY_A = base_.getViewYYY(currentPositionA_);
		final double viewX_B = base_.getViewXXX(currentPositionB_);
		final double viewY_B = base_.getViewYYY(currentPositionB_);
		rebuildLinesFX(viewX_A,viewY_A,viewX_B,viewY_B);
	}
	
	private final void rebuildLinesFX(final double x1,final double y1,final double x2,final double y2)
	{
		final Line[] horizontalLines = this.horizontalLines_;
		final int rowCount = this.rowCount_;		
		final Line[] verticalLines = this.verticalLines_;
		final int colCount = this.colCount_;
		// Gap between neighbouring lines, negative when B lies left of or above A, so the lines
		// then run from A toward B. Example: A at view (0,0), B at (100,50), 2 columns and 2 rows
		// give vertical lines at x 0, 50 and 100 spanning y 0 to 50, and horizontal lines at y 0,
		// 25 and 50.
		final double hSpacing = (x2 - x1) / (double)(colCount);
		final double vSpacing = (y2 - y1) / (double)(rowCount);
		{
			double x = x1;
			// Inclusive bound: colCount columns need colCount + 1 lines, which matches the array
			// length set by setGridFX.
			for(int i = 0;i <= colCount;i++)
			{
				final Line l = verticalLines[i];
				l.setStartX(x);
				l.setStartY(y1);
				l.setEndX(x);
				l.setEndY(y2);
				x += hSpacing;
			}
		}
		{
			double y = y1;
			for(int i = 0;i <= rowCount;i++)
			{
				final Line l = horizontalLines[i];
				l.setStartX(x1);
				l.setStartY(y);
				l.setEndX(x2);
				l.setEndY(y);
				y += vSpacing;
			}
		}
	}
	/**
	 * Creates one line that carries the remembered stroke, width, dashes and style classes.
	 */
	private final Line buildLine()
	{
		final Line l = new Line();
		l.setStroke(currentStroke_);
		l.setStrokeWidth(currentStrokeWidth_);
		l.getStrokeDashArray().setAll(currentDashArray_);
		// Skips the style classes when setCSSClass was given a null array.
		if(currentStyleClass_ != null)
		{
			l.getStyleClass().setAll(currentStyleClass_);
		}
		return l;
	}
	/**
	 * Replaces all lines with fresh ones: rows + 1 horizontal and columns + 1 vertical. They get
	 * no coordinates here, so a doRebuildViewFX call (as in the constructor) or a bounds refresh
	 * must place them.
	 */
	public void setGridFX(int columns,int rows)
	{
		this.colCount_ = columns;
		this.rowCount_ = rows;
		final Line[] horizontalLines = this.horizontalLines_ = new Line[rows + 1];
		for(int i = rows;i >= 0;i--) { horizontalLines[i] = buildLine(); }
		final Line[] verticalLines = this.verticalLines_ = new Line[columns + 1];
		for(int i = columns;i >= 0;i--) { verticalLines[i] = buildLine(); }
		final Group group = node_;
		final ObservableList<Node> cs = group.getChildren();
		// setAll drops the old lines. The vertical lines are added after the horizontal ones, so
		// they paint over them.
		cs.setAll(horizontalLines);
		cs.addAll(verticalLines);
	}
	

	public WorldBoundsKiosk getBoundsListenerKiosk()
	{
		return boundsListenerKiosk_;
	}
	

	/**
	 * Focuses the grid on a click and, when auto-link is on, attaches the adjuster.
	 */
	private void handleClickedFX(MouseEvent me)
	{
		Debug.println("GENERAL RECT CLICKED:",me);
		node_.requestFocus();
		if(isAutoLinkAdjuster_) { linkObjectAdjusterFX(); }
		// Consumes the click so that it is not passed on to parent handlers.
		me.consume();
	}
	

	/**
	 * Releases any held adjuster first so that only one stays linked, then takes the one the base
	 * pane supplies and links this grid to it, passing parent_.
	 */
	public void linkObjectAdjusterFX()
	{
		unlinkObjectAdjusterFX();
		final ZFP_TwoPointObjectAdjuster adjuster = base_.requestMyTwoPointAdjuster();
		this.currentAdjuster_ = adjuster;
		adjuster.linkTarget(this, parent_, false, false);
	}
	
	
	// TwoPointBounds Adjuster Target
	@Override
	public void setPositions(OPoint<OWorld> a, OPoint<OWorld> b)
	{
		// The adjuster callbacks only copy coordinates and do not redraw; the FX setters below
		// also rebuild the view.
		this.currentPositionA_.copyFrom(a);
		this.currentPositionB_.copyFrom(b);
	}
	// TwoPointBounds Adjuster Target
	@Override
	public void setBPosition(OPoint<OWorld> p)
	{
		currentPositionB_.copyFrom(p);
	}
	// TwoPointBounds Adjuster Target
	@Override
	public void setAPosition(OPoint<OWorld> p)
	{
		currentPositionA_.copyFrom(p);
	}
	/**
	 * Moves corner A and redraws at once.
	 */
	public void setAPositionFX(double x,double y)
	{
		currentPositionA_.set(x, y);
		doRebuildViewFX();
	}
	public void setBPositionFX(double x,double y)
	{
		currentPositionB_.set(x, y);
		doRebuildViewFX();
	}
	public void setPositionsFX(double x1,double y1,double x2,double y2)
	{
		currentPositionA_.set(x1, y1);
		currentPositionB_.set(x2, y2);
		doRebuildViewFX();
	}
	// TwoPointBounds Adjuster Target
	@Override
	public void getBPosition(OPoint<OWorld> bStore)
	{
		currentPositionB_.copyTo(bStore);
	}
	// TwoPointBounds Adjuster Target
	@Override
	public void getAPosition(OPoint<OWorld> aStore)
	{
		currentPositionA_.copyTo(aStore);
	}
	/**
	 * Does nothing when no adjuster is linked. Otherwise it detaches the adjuster from parent_ and
	 * forgets it, so a second call does nothing.
	 */
	public void unlinkObjectAdjusterFX()
	{
		if(currentAdjuster_ != null)
		{
			currentAdjuster_.unlinkIfConnectedFX(parent_);
			currentAdjuster_ = null;
		}
	}
}
