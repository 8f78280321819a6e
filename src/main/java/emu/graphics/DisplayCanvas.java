/*
 * Shows emulator frames on an OCanvas and forwards its key presses and releases, with shift state,
 * to an EmuInteractionCallback. A producer thread calls updateDisplay, which copies the frame into
 * a spare DisplayBuffer under bufferLock_. A looping task on the thread pool waits for that frame,
 * converts it through the OutputHandler under renderLock_, and asks the canvas to redraw; the
 * canvas then calls renderTo with whatever handler is current. Three DisplayBuffer objects rotate
 * between main_, offside_ and store_, so the producer writes into a buffer the loop has already
 * handed back.
 */
package emu.graphics;

import emu.display.ImageBuilder;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import onion.base.OCanvas;
import onion.base.OElement;
import onion.base.ORenderer;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

/* A Canvas display handler that updates the underlying
 * canvas, and allows interaction to happen back
 */
public class DisplayCanvas implements
	DisplayInterface
{
	private final EmuInteractionCallback callback_;
	private final OCanvas baseCanvas_;
	
	private final RedrawHandler redrawHandler_;
	private final TaskInterface redrawTask_;
	
	public DisplayCanvas (final OElement targetLocation, final ImageBuilder imageBuilder,
		final EmuInteractionCallback callback, final ThreadPool threads)
	{
		callback_ = callback;
			
		redrawHandler_ = new RedrawHandler(imageBuilder, this);
				
		// The redraw handler is registered as the canvas renderer, sized to the builder's display
		// dimensions.
		baseCanvas_ = targetLocation.setAsCanvas(redrawHandler_,
			imageBuilder.getDisplayWidth(), imageBuilder.getDisplayHeight());
		baseCanvas_.addKeyListener(new KeyListener()
		{
			public void keyTyped (final KeyEvent keyEvent) {}
	
			public void keyPressed (final KeyEvent keyEvent) 
			{
				callback_.keyPressed(keyEvent.getKeyCode(), keyEvent.isShiftDown());
			}
		
			public void keyReleased (final KeyEvent keyEvent) 
			{
				callback_.keyReleased(keyEvent.getKeyCode(), keyEvent.isShiftDown());
			}
		});
		// Starts the conversion loop in run; it keeps running for the life of the pool task.
		redrawTask_ = threads.doTask(redrawHandler_);
	}
	
	public void setImageBuilder (final ImageBuilder imageBuilder)
	{
		redrawHandler_.setImageBuilder(imageBuilder);
	}
	
	public void updateDisplay (final int [] displayData, final int width,
		final int height)
	{		
		redrawHandler_.doUpdate(displayData, width, height);
	}
	
	/* -------------------------------------------------- */
	
	private final static class RedrawHandler
		implements XRunnable,
			ORenderer
	{
		/**
		 * Replaced by whatever switchImageBuilder or updateImageData returns, so the current
		 * handler is always the last one returned.
		 */
		private OutputHandler handler_;

		/**
		 * main_ holds a frame ready for the loop, or null once the loop has taken it; offside_ is
		 * the buffer the next doUpdate writes; store_ is a spare that becomes offside_ again.
		 */
		private DisplayBuffer main_ = null;
		private DisplayBuffer offside_;
		private DisplayBuffer store_;

		private final DisplayCanvas parent_;
		/**
		 * True when offside_ holds a frame newer than main_, so the loop should skip main_.
		 */
		private boolean offsideHasFreshData_ = false;
		
		private final Object bufferLock_ = new Object();
		private final Object renderLock_ = new Object();
		
		public RedrawHandler (final ImageBuilder imageBuilder,
			final DisplayCanvas parent)
		{
			handler_ = new OutputHandler(imageBuilder);
			parent_ = parent;
			store_ = new DisplayBuffer();
			offside_ = new DisplayBuffer();
		}
		
		public void setImageBuilder (final ImageBuilder imageBuilder)
		{		
			synchronized (renderLock_)
			{
				handler_ = handler_.switchImageBuilder(imageBuilder);
			}
		}

		/**
		 * Trace from main_ null, offside_ A, store_ B: the first call fills A and moves it to
		 * main_, leaving offside_ B; a second call before the loop wakes fills B and sets the
		 * flag, so the loop then takes B and A becomes store_.
		 */
		public void doUpdate (final int [] displayData, final int width,
			final int height)
		{
			synchronized (bufferLock_)
			{
				offside_.updateData(displayData, width, height);
				if (main_ == null)
				{
					main_ = offside_;
					offside_ = store_;
					
					offsideHasFreshData_ = false;
				}
				else
				{
					offsideHasFreshData_ = true;
				}
				// A notify sent while the loop is not waiting is not kept, so the 1000 ms wait
				// timeout bounds how long such a frame waits.
				bufferLock_.notify();
			}
		}
		
		/**
		 * Returns the newest frame after waiting up to one second: offside_ when flagged,
		 * otherwise main_, otherwise null when nothing arrived.
		 */
		private final DisplayBuffer getToDisplay ()
		{
			synchronized (bufferLock_)
			{
				try
				{
					bufferLock_.wait(1000);
				}
				catch (final InterruptedException ie)
				{
				}
				
				if (offsideHasFreshData_)
				{
					// The skipped older frame becomes the spare, so a later doUpdate finding main_
					// null swaps it back into offside_.
					store_ = main_;
					main_ = null;
					
					offsideHasFreshData_ = false;
					
					return offside_;
				}
				else
				if (main_ != null)
				{
					// The returned buffer also becomes store_, so the next doUpdate that finds
					// main_ null writes into it.
					final DisplayBuffer result = (store_ = main_);
					main_ = null;
					
					return result;
				}
				return null;
			}
		}
		
		/**
		 * The loop has no break, so it ends only through an exception such as the declared
		 * AlgorithmHaltedException.
		 */
		public void run (final AlgorithmCallback callback)
			throws AlgorithmHaltedException
		{
			while (true)
			{
				callback.queryPleaseStop();
					
				final DisplayBuffer toDisplay = getToDisplay();
			
				if (toDisplay != null)
				{
					synchronized (renderLock_)
					{
						// Holding renderLock_ keeps this assignment and setImageBuilder's from
						// interleaving.
						handler_ = toDisplay.updateImageData(handler_);
					}
					
					parent_.baseCanvas_.requestDraw();
				}
			}
		}
		
		public void renderTo (final Graphics2D g2d, final int width, final int height)
		{
			// Read once into a local, so the null check and the call use the same handler even if
			// it is replaced meanwhile.
			final OutputHandler handler = handler_;
			if (handler != null)
			{
				handler.renderTo(g2d, width, height);
			}
		}
	}
	
	/**
	 * Owns a private copy of one frame; both methods are synchronized on the buffer, so copying in
	 * and converting out never overlap.
	 */
	private final static class DisplayBuffer
	{
		private int [] bufferData_;
		private int width_;
		private int height_;
		
		public DisplayBuffer ()
		{
		}
		
		public synchronized void updateData (final int [] data, final int width,
			final int height)
		{
			// Reallocates only when the length changes; for example, a 403 by 284 frame reuses the
			// same 114452-int array every call.
			if (bufferData_ == null || data.length != bufferData_.length)
			{
				bufferData_ = new int[data.length];
			}
			
			// Copying lets the caller reuse its own array as soon as updateDisplay returns.
			System.arraycopy(data, 0, bufferData_, 0, data.length);
			
			width_ = width;
			height_ = height;
		}
		
		public synchronized OutputHandler updateImageData (final OutputHandler base)
		{
			return base.updateImageData(bufferData_, width_, height_);
		}
	}
}
