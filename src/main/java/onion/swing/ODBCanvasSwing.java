/*
 * Double-buffered Swing canvas: each paint renders through the ORenderer into an opaque offscreen
 * image sized to the component, then copies that image onto the screen. A component listener flags
 * the buffer for rebuilding on resize, and the first paint reports the font render context and
 * graphics configuration to an optional callback. Drawing code can also write straight into the
 * buffer through getDirectGraphics and push it out with updateMainDisplay.
 */
package onion.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import onion.base.OColour;
import onion.base.ODBCanvas;
import onion.base.OElement;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.base.ORenderer;
import onion.impl.OToAWTMouseListener;
import onion.impl.OToAWTMouseMotionListener;
import onion.util.DefaultImageObserver;

public class ODBCanvasSwing extends JComponent implements ODBCanvas {
	private final ElementTarget target_;
	private final ORenderer renderer_;
	/**
	 * Null until the first paint, since creating it needs the component's graphics configuration.
	 */
	private BufferedImage offscreenVersion_;
	private boolean initialised_ = false;
	private final OElement.AvailableCallback callback_;
	private boolean rebuildOffscreen_ = true;
	/**
	 * Size recorded when the buffer was last built; rendering uses these values rather than a
	 * fresh getSize, so the renderer's area matches the image.
	 */
	private int currentWidth_;
	private int currentHeight_;
	
	public ODBCanvasSwing(final ORenderer renderer, final int width, final int height, final ElementTarget target, 
			final OElement.AvailableCallback callback) {
		renderer_ = renderer;
		target_ = target;
		callback_ = callback;
		target.setComponent(this, width, height);
		this.addComponentListener(new ComponentListener() {
			@Override public void componentShown(final ComponentEvent event) { }
			@Override public void componentResized(final ComponentEvent event) {
				// Only flags the buffer; the new image is created in the next paintComponent.
				rebuildOffscreen_ = true;
			}
			@Override public void componentMoved(final ComponentEvent event) { }
			@Override public void componentHidden(final ComponentEvent event) { }
		});
		setSize(width, height);
		setFocusable(true);
	}
	
	@Override public void setBackgroundColour(final OColour colour) {
		setBackground(colour.toAWTColor());
	}

	public Graphics2D getGraphicsTarget() {
		return (Graphics2D) offscreenVersion_.getGraphics();
	}

	@Override public void setDropTarget(final DropTargetListener listener) {
		new DropTarget(this, listener);
	}
	
	@Override public void addOMouseMotionListener(final OMouseMotionListener l) {
		addMouseMotionListener(new OToAWTMouseMotionListener(l));
	}

	@Override public void addOMouseListener(final OMouseListener l) {
		addMouseListener(new OToAWTMouseListener(l));
	}
	
	@Override public Graphics2D getDirectGraphics() {
		return getGraphicsTarget();
	}
	
	@Override public void requestDraw() {
		repaint();
	}
	
	@Override public final void paintComponent(final Graphics g) {
		if (rebuildOffscreen_) {
			final Dimension d = getSize();
			currentWidth_ = d.width;
			currentHeight_ = d.height;
			// Example: after a resize to 400 by 300, a 400 by 300 image is created, the renderer
			// is told 400 and 300, and the image is drawn at 0,0.
			offscreenVersion_ = getGraphicsConfiguration().createCompatibleImage(currentWidth_, currentHeight_, Transparency.OPAQUE);
		}
		if (!initialised_) {
			// Set before the callback, so the availability notice is sent once, on the first
			// paint.
			initialised_ = true;
			if (callback_ != null) {
				callback_.objectIsAvailble(((Graphics2D) g).getFontRenderContext(), getGraphicsConfiguration());
			}
		}
		if (renderer_ != null) {
			// Render into the offscreen buffer, then copy it onto the screen
			final Graphics2D bufferG = (Graphics2D) offscreenVersion_.getGraphics();
			if (bufferG != null) {
				renderer_.renderTo(bufferG, currentWidth_, currentHeight_);
				final Graphics2D g2 = (Graphics2D) g;
				g2.drawImage(offscreenVersion_, 0, 0, DefaultImageObserver.INSTANCE);
			}
		}
	}
	
	@Override public void updateMainDisplay() {
		final Graphics2D g2 = (Graphics2D) getGraphics();
		if (g2 != null) {
			// Copies the buffer as it stands, without rendering; getGraphics is null while the
			// component is not displayable, and then nothing is shown.
			g2.drawImage(offscreenVersion_, 0, 0, DefaultImageObserver.INSTANCE);
		}
	}
}
