/*
 * Builds a JFrame holding a canvas that paints through an OutputHandler. updateDisplay swaps in
 * whatever handler updateImageData returns and asks for a repaint; Swing later calls
 * paintComponent to draw it. Key events on the focused canvas and the window's close request go to
 * the DisplayCallback, with the AWT key code and the shift state.
 */
package emu.graphics;

import emu.display.SimpleTwoTimesScaleImageBuilder;
import emu.display.VDUDetails;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * A plain Swing window showing a machine's frames at twice their size. Keys and the close
 * button go to the callback.
 */
public class SimpleDisplayFrame
	implements DisplayInterface
{
	public static interface DisplayCallback
	{
		void keyPressed (int keycode, boolean withShift);
		void keyReleased (int keycode, boolean withShift);
		void quitRequested ();
	}

	private final JFrame frame_;
	private final JComponent canvas_;
	/**
	 * Not final: updateDisplay replaces it when the frame size changes, and paintComponent always
	 * reads the latest one.
	 */
	private OutputHandler handler_;

	public SimpleDisplayFrame (final VDUDetails vduDetails, final DisplayCallback callback)
	{
		handler_ = new OutputHandler(new SimpleTwoTimesScaleImageBuilder(vduDetails));
		frame_ = new JFrame("Display");
		// Closing does nothing by itself; quitRequested on the callback decides what happens.
		frame_.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		canvas_ = new JComponent()
		{
			@Override
			protected void paintComponent (final Graphics g)
			{
				// The component's current size is passed so the handler can clear it and centre
				// the image.
				handler_.renderTo((Graphics2D) g, getWidth(), getHeight());
			}
		};
		// Sized for the 2x builder, so pack gives a window that fits the frame exactly.
		canvas_.setPreferredSize(new Dimension(vduDetails.getPixelWidth() * 2, vduDetails.getPixelHeight() * 2));
		// Key listeners only receive events while the canvas has focus, which is why it is
		// focusable and setVisible requests focus.
		canvas_.setFocusable(true);
		canvas_.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed (final KeyEvent e)
			{
				callback.keyPressed(e.getKeyCode(), e.isShiftDown());
			}

			@Override
			public void keyReleased (final KeyEvent e)
			{
				callback.keyReleased(e.getKeyCode(), e.isShiftDown());
			}
		});
		frame_.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing (final WindowEvent e)
			{
				callback.quitRequested();
			}
		});
		frame_.getContentPane().add(canvas_);
		frame_.pack();
	}

	public void setVisible (final boolean visible)
	{
		frame_.setVisible(visible);
		if (visible)
		{
			// Focus is requested after showing, as a hidden component cannot take it.
			canvas_.requestFocusInWindow();
		}
	}

	@Override
	public void updateDisplay (final int [] displayData, final int width, final int height)
	{
		// The returned handler is kept, so a size change carries over to later frames and paints.
		handler_ = handler_.updateImageData(displayData, width, height);
		canvas_.repaint();
	}
}
