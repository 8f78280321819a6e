/*
 * Double-buffered AWT canvas in which a renderer draws into an opaque offscreen image of the size
 * given to the constructor, and that image is then copied to the screen. requestDraw(renderer)
 * stores the renderer and asks AWT to repaint, and update then renders into the buffer and copies
 * it out. updateMainDisplay copies the current buffer without rendering again, so drawing done
 * through getDirectGraphics becomes visible. update, paint and updateMainDisplay each run
 * checkInitialised first, so the availability callback fires once, from whichever of them first
 * gets a Graphics.
 */
package onion.awt;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.image.BufferedImage;

import onion.base.OColour;
import onion.base.ODBCanvas;
import onion.base.OElement;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.base.ORenderer;
import onion.impl.OToAWTMouseListener;
import onion.impl.OToAWTMouseMotionListener;
import onion.util.DefaultImageObserver;

public class ODBCanvasAWT extends Canvas implements ODBCanvas
{
private final ElementTargetAWT target_;
private ORenderer renderer_;
/**
 * Created lazily by getGraphicsTarget, and kept at the constructor size even if the canvas is
 * later resized.
 */
private BufferedImage offscreenVersion_;
private final int width_;
private final int height_;
private final OElement.AvailableCallback callback_;
private boolean initialised_ = false;

public ODBCanvasAWT(int width, int height, ElementTargetAWT target, OElement.AvailableCallback callback)
	{
	width_ = width;
	height_ = height;
	target_ = target;
	callback_ = callback;
	target.setComponent(this,width,height);
	setSize(width,height);
	setFocusable(true);
	}

@Override
public void setBackgroundColour(OColour colour)
	{
	setBackground(colour.toAWTColor());
	}
	
@Override
public void setDropTarget(DropTargetListener listener)
	{
	new DropTarget(this,listener);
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

public Graphics2D getGraphicsTarget()
	{
	if (offscreenVersion_ == null)
		{
		// getGraphicsConfiguration returns null until the canvas has been added to a container, so
		// a first call before then throws NullPointerException.
		offscreenVersion_ = getGraphicsConfiguration().createCompatibleImage(
			width_,height_,Transparency.OPAQUE);
		}
	return (Graphics2D)offscreenVersion_.getGraphics();
	}

@Override
public Graphics2D getDirectGraphics()
	{
	return getGraphicsTarget();
	}

public void requestDraw(ORenderer renderer)
	{
	renderer_ = renderer;
	repaint();
	}

private void checkInitialised(Graphics2D target)
	{
	if (initialised_ == false)
		{
		// The flag is set before the callback runs, so a callback that triggers painting does not
		// fire it again; with no callback the flag is still set.
		initialised_ = true;
		if (callback_ != null)
			{
			callback_.objectIsAvailble(target.getFontRenderContext(),getGraphicsConfiguration());
			}
		}
	}

@Override
public final void update(Graphics g)
	{
	/* inform callback of initialisation... */
	checkInitialised((Graphics2D)g);
	
	if (renderer_ != null)
		{
		Graphics2D bufferG = getDirectGraphics();
		
		if (bufferG != null)
			{
			// Renders at the fixed buffer size, not at the current component size.
			renderer_.renderTo(bufferG,width_,height_);
			final Graphics2D g2 = (Graphics2D)g;
			g2.drawImage(offscreenVersion_,0,0,DefaultImageObserver.INSTANCE);
			}
		}
	}

/**
 * Only runs the initialisation check and draws nothing; the picture reaches the screen through
 * update or updateMainDisplay.
 */
@Override
public void paint(Graphics g)
	{
	/* inform callback of initialisation... */
	checkInitialised((Graphics2D)g);
	}
	
@Override
public void updateMainDisplay()
	{
	final Graphics2D g2 = (Graphics2D)getGraphics();
	
	if (g2 != null)
		{
		/* inform callback of initialisation... */
		checkInitialised(g2);
		g2.drawImage(offscreenVersion_,0,0,DefaultImageObserver.INSTANCE);
		}
	}
}
