/*
 * Single-buffered AWT canvas that registers itself with its element target and draws by handing
 * the on-screen Graphics to the most recently supplied renderer. It also adapts mouse and drop
 * listeners to AWT.
 */
package onion.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

import onion.base.OCanvas;
import onion.base.OColour;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.base.ORenderer;
import onion.impl.OToAWTMouseListener;
import onion.impl.OToAWTMouseMotionListener;

public class OCanvasAWT extends Canvas implements OCanvas
{
private final ElementTargetAWT target_;
private ORenderer renderer_;

public OCanvasAWT(int width, int height, ElementTargetAWT target)
	{
	target_ = target;
	target.setComponent(this,width,height);
	setSize(width,height);
	setFocusable(true);
	}

public java.awt.Graphics2D getGraphicsTarget()
	{
	return (java.awt.Graphics2D)getGraphics();
	}
	
@Override
public void setBackgroundColour(OColour colour)
	{
	setBackground(colour.toAWTColor());
	}
	
@Override
public void addOMouseListener(OMouseListener l)
	{
	addMouseListener(new OToAWTMouseListener(l));
	}
	
@Override
public void requestDraw()
	{
	repaint();
	}

@Override
public void addOMouseMotionListener(OMouseMotionListener l)
	{
	addMouseMotionListener(new OToAWTMouseMotionListener(l));
	}

@Override
public void setDropTarget(DropTargetListener listener)
	{
	new DropTarget(this,listener);
	}

public void requestDraw(ORenderer renderer)
	{
	// Stores the renderer for every later repaint, including those asked for by requestDraw() with
	// no argument.
	renderer_ = renderer;
	repaint();
	}

/**
 * Overridden without clearing the background, so the renderer must cover the whole area; nothing
 * is drawn until a renderer has been supplied.
 */
@Override
public final void update(Graphics g)
	{
	if (renderer_ != null)
		{
		Dimension d = getSize();
		// The current size is passed, so a resized canvas renders at its new size.
		renderer_.renderTo((Graphics2D)g,d.width,d.height);
		}
	}

@Override
public void paint(Graphics g)
	{
	update(g);
	}

public Graphics2D getDirectGraphics()
	{
	return getGraphicsTarget();
	}
}
