/*
 * Shows a window onto a larger world area: this component sits in the centre of a BorderLayout
 * panel with a vertical bar on the east and a horizontal bar on the south, and that panel is what
 * gets handed to the ElementTarget. Moving either bar, or calling scrollTo, stores the world
 * coordinate of the view's top-left corner in topX_/topY_ and repaints. paintComponent then
 * translates the Graphics by the negated corner so the renderer draws in world coordinates. A
 * resize marks the cached view size stale, and the next paint re-reads it and sets the bars'
 * visible amounts. Mouse listeners and popup menus convert between view and world with the same
 * corner offset.
 */
package onion.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;

import onion.base.OColour;
import onion.base.OCursor;
import onion.base.OElement;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.base.OPopupMenu;
import onion.base.ORenderer;
import onion.base.OScrollingCanvas;
import onion.base.OViewportRenderer;
import onion.impl.OToAWTMouseListener;
import onion.impl.OToAWTMouseMotionListener;
import onion.impl.TranslationSource;

/**
 * Scrolling implementation
 * 
 * This component can be thought having two coordinate systems - view and world.
 * World coordinates are known to client - essentially, a client sets desired scrollable canvas area, 
 * in whatever coordinates the object uses, moves objects within it, and sets viewport.
 *
 */
public class OScrollingCanvasSwing extends JComponent
		implements
			OScrollingCanvas
{
	private final ElementTarget target_;
	private final OViewportRenderer renderer_;
	/**
	 * Set on the first paint, so the availability callback fires once, when a real Graphics with a
	 * font render context exists.
	 */
	private boolean initialised_ = false;	
	private final OElement.AvailableCallback callback_;
	/**
	 * True after construction or a resize until the next paint, which copies the component size
	 * into currentWidth_/currentHeight_.
	 */
	private boolean rebuildOffscreen_ = true;
	/**
	 * View size in pixels as of the last rebuild; zero before the first paint, so getRight and
	 * getBottom equal getLeft and getTop until then.
	 */
	private int currentWidth_, currentHeight_;
	private final JScrollBar verticalBar_, horizontalBar_;
	/**
	 * World coordinate shown at the view's top-left corner, kept in step with the scroll bar
	 * values by the adjustment listeners.
	 */
	private int topX_, topY_;
	private final int scrollableWidth_, scrollableHeight_;
	/**
	 * Panel holding this component and both bars; popup menus are positioned relative to it.
	 */
	private final JPanel containerPanel_;
	private SizeWatcher sizeWatcher_;

	public OScrollingCanvasSwing(final ORenderer renderer, final int width, final int height,
			ElementTarget target, OElement.AvailableCallback callback)
	{
		// Adapts a plain ORenderer, which is given only the world coordinate of the viewport's
		// right and bottom edges, e.g. corner (100, 50) with a 300x200 view passes (400, 250).
		this(new OViewportRenderer()
		{
			public void renderTo(Graphics2D g, int viewX, int viewY, int viewWidth, int viewHeight)
			{
				renderer.renderTo(g, viewX + viewWidth, viewY + viewHeight);
			}
			
		}, width, height, target, callback);
	}
		
	/**
	 * Create a scrolling element
	 * @param renderer for rendering
	 * @param width
	 * @param height
	 */
	public OScrollingCanvasSwing(OViewportRenderer renderer, final int width, final int height,
						ElementTarget target, OElement.AvailableCallback callback)
	{
		renderer_ = renderer;
		scrollableWidth_ = width;
		scrollableHeight_ = height;
		target_ = target;
		callback_ = callback;
		JPanel panel = containerPanel_ = new JPanel(new BorderLayout());
		verticalBar_ = new JScrollBar(JScrollBar.VERTICAL);
		horizontalBar_ = new JScrollBar(JScrollBar.HORIZONTAL);
		
		panel.add(this, BorderLayout.CENTER);
		panel.add(verticalBar_, BorderLayout.EAST);
		panel.add(horizontalBar_, BorderLayout.SOUTH);
		
		topX_ = 0; topY_ = 0;
		
		// The panel, not this component, is what the target places, so the bars are laid out along
		// with the canvas.
		target.setComponent(panel, width, height);

		this.addComponentListener(new ComponentListener()
		{
			public void componentShown(ComponentEvent e){}
			public void componentResized(ComponentEvent e){doResized(e);}
			public void componentMoved(ComponentEvent e){}
			public void componentHidden(ComponentEvent e){}				
		});
		
		// Only the maximum is set here; the minimum keeps the JScrollBar default of 0 until world
		// bounds are set.
		horizontalBar_.setMaximum(width);
		verticalBar_.setMaximum(height);
		
		// Bar movements, whether from the user or from setValue in scrollTo, come back here and
		// update the corner.
		horizontalBar_.addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				forceXValue(e.getValue());
			}			
		});
		
		verticalBar_.addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				forceYValue(e.getValue());
			}			
		});
	}
	
	public void setBackgroundColour(final OColour colour)
	{
		setBackground(colour.toAWTColor());
	}
	
	/**
	 * The watcher may return new world bounds for the new view size, e.g. Rectangle (10, 20, 500,
	 * 400) gives left 10, right 510, top 20, bottom 420; a null return keeps the current bounds.
	 */
	private final void doResized(final ComponentEvent e)
	{
		rebuildOffscreen_ = true;
		
		if (sizeWatcher_ != null)
		{
			Dimension viewSize = this.getSize();
			
			Rectangle newSize = sizeWatcher_.newViewSize(viewSize.width, viewSize.height);
			
			if (newSize != null)
				setWorldBoundsSide(newSize.x, newSize.x + newSize.width,  newSize.y, newSize.y + newSize.height);
		}
	}
	
	public void setViewSizeWatcher(SizeWatcher watcher)
	{
		sizeWatcher_ = watcher;
	}
	
	private final void forceXValue(final int x)
	{
		topX_ = x;
		this.repaint();
	}
	
	public int getTop(){return topY_;}
	public int getLeft(){return topX_;}
	/**
	 * Bottom and right use the size cached at the last paint, not the live component size.
	 */
	public int getBottom(){return topY_ + currentHeight_;}
	public int getRight(){return topX_ + currentWidth_;}
	public int getCurrentWorldWidth(){return currentWidth_;}
	public int getCurrentWorldHeight(){return currentHeight_;}

	public OPopupMenu createPopupMenuWorld(int worldX, int worldY)
	{
		// World to view subtracts the corner: world (250, 80) with corner (200, 50) opens the menu
		// at view (50, 30).
		return createPopupMenuView(worldX - topX_, worldY - topY_);
	}
	
	public OPopupMenu createPopupMenuView(int viewX, int viewY)
	{
		JPopupMenu menu = new JPopupMenu();

		return new OPopupMenuSwing(menu, viewX, viewY, containerPanel_);
	}	
	
	private final void forceYValue(final int y)
	{
		topY_ = y;
		this.repaint();
	}

	public OCursor getOCursor(){return new OSwingCursor(this);}
	
	/**
	 * The source reads topX_/topY_ on each call, so listeners see the scroll offset at event time
	 * rather than at the time they were added.
	 */
	private final TranslationSource createTranslationSource()
	{
		return new TranslationSource()
		{
			public int getYTranslation(){return topY_;}					
			public int getXTranslation(){return topX_;}
		};
	}
	
	public void addOMouseMotionListener(OMouseMotionListener l)
	{
		addMouseMotionListener(new OToAWTMouseMotionListener(createTranslationSource(), l));
	}	

	public void addOMouseListener(OMouseListener l)
	{
		addMouseListener(new OToAWTMouseListener(createTranslationSource(), l));	
	}

	public void showArea(int x, int y, int width, int height)
	{
		scrollTo(x, y);
	}

	/**
	 * A JScrollBar value runs from the minimum up to the maximum less the visible amount, so the
	 * farthest reachable corner is right minus the view width.
	 */
	public void setWorldBoundsSide(final int left, final int right, final int top, final int bottom)
	{
		horizontalBar_.setMinimum(left);
		verticalBar_.setMinimum(top);
		
		horizontalBar_.setMaximum(right);
		verticalBar_.setMaximum(bottom);
	}
	
	public void setWorldBounds(Rectangle bounds)
	{
		horizontalBar_.setMinimum(bounds.x);
		verticalBar_.setMinimum(bounds.y);
		
		horizontalBar_.setMaximum(bounds.x + bounds.width);
		verticalBar_.setMaximum(bounds.y + bounds.height);
	}	
	
	public void setDropTarget(DropTargetListener listener)
	{
		// The DropTarget constructor registers itself on this component, so the new object need
		// not be kept.
		new DropTarget(this, listener);
	}	
	
	/**
	 * Sets the corner directly and then moves the bars; if a bar's value changes, its listener
	 * writes that bar's value back into the corner.
	 */
	public void scrollTo(int x, int y)
	{
		topX_ = x;
		topY_ = y;
		horizontalBar_.setValue(x);
		verticalBar_.setValue(y);		
	
		repaint();
	}	

	public void requestViewportDraw()
	{
		repaint();
	}

	public void requestViewportDraw(int worldX, int worldY, int worldWidth, int worldHeight)
	{
		// The world rectangle is shifted into view coordinates by the corner; its size is
		// unchanged.
		repaint(worldX - topX_, worldY - topY_, worldWidth, worldHeight);
	}

	public void requestDraw()
	{
		repaint();
	}
	
    public final void paintComponent(Graphics g)
    {
    	// Re-reads the size only after construction or a resize, and sets each bar's visible
    	// amount to the view size so the thumb shows how much of the world is visible.
    	if (rebuildOffscreen_)
    	{
    		Dimension d = getSize();
    		currentWidth_ = d.width; currentHeight_ = d.height;

    		horizontalBar_.setVisibleAmount(currentWidth_);
    		verticalBar_.setVisibleAmount(currentHeight_);

    		rebuildOffscreen_ = false;    		
    	}
    	
    	if (!initialised_)
    	{
    		initialised_ = true;
    		
    		if (callback_ != null)
    		{
    			callback_.objectIsAvailble(((Graphics2D)g).getFontRenderContext(),
    										getGraphicsConfiguration());
    		}
    	}
    	
    	if (renderer_ != null)
    	{
    		// Translating by the negated corner puts world point (topX_, topY_) at the view
    		// origin, so the renderer draws in world units and the viewport bounds it gets are
    		// world units too.
    		g.translate(-topX_, -topY_);
    		renderer_.renderTo((Graphics2D)g, topX_, topY_, currentWidth_, currentHeight_);
    	}
    }    
}
