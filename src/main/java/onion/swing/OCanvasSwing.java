/*
 * Swing component that paints by passing its Graphics2D and current size to an ORenderer whenever
 * Swing repaints it; requestDraw only schedules that repaint. The constructor registers the canvas
 * with its ElementTarget, and mouse and drop listeners are wrapped into their AWT equivalents.
 */
package onion.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

import javax.swing.JComponent;

import onion.base.OCanvas;
import onion.base.OColour;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.base.ORenderer;
import onion.impl.OToAWTMouseListener;
import onion.impl.OToAWTMouseMotionListener;

public class OCanvasSwing extends JComponent implements OCanvas {
	private final ElementTarget target_;
	private final ORenderer renderer_;
	
	public OCanvasSwing(final ORenderer renderer, final int width, final int height, final ElementTarget target) {
		renderer_ = renderer;
		target_ = target;
		target.setComponent(this, width, height);
		setSize(width, height);
		setFocusable(true);
	}
	
	@Override public void setDropTarget(final DropTargetListener listener) {
		// The DropTarget constructor attaches itself to this component, so the new object need not
		// be kept.
		new DropTarget(this, listener);
	}
	
	@Override public void setBackgroundColour(final OColour colour) {
		setBackground(colour.toAWTColor());
	}

	@Override public void addOMouseMotionListener(final OMouseMotionListener l) {
		addMouseMotionListener(new OToAWTMouseMotionListener(l));
	}

	@Override public void addOMouseListener(final OMouseListener l) {
		addMouseListener(new OToAWTMouseListener(l));
	}

	public Graphics2D getGraphicsTarget() {
		// Returns the component's live on-screen graphics, which is null while the component is
		// not displayable.
		return (Graphics2D) getGraphics();
	}

	public Graphics2D getDirectGraphics() {
		return getGraphicsTarget();
	}

	@Override public void requestDraw() {
		repaint();
	}
	
	@Override public final void paintComponent(final Graphics g) {
		// With a null renderer this method draws nothing.
		if (renderer_ != null) {
			final Dimension d = getSize();
			renderer_.renderTo((Graphics2D) g, d.width, d.height);
		}
	}
}
