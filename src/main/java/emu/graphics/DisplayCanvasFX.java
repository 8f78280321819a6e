/*
 * Shows emulator frames in a JavaFX ImageView, using the same three-buffer handoff as the AWT
 * canvas. updateDisplay copies each frame into a spare DisplayBuffer under bufferLock_. A pool
 * task waits for the frame, converts it through OutputHandlerFX under renderLock_, and sets the
 * handler's image on the view. Key and mouse input are not routed internally: callers attach
 * JavaFX handlers to the view through the chainable FX methods, and setFocusTraversableFX decides
 * whether the view can take focus to receive keys.
 */
package emu.graphics;

import emu.display.ImageBuilder;

import javafx.event.EventHandler;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

import onion.fx.FXElement;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

/* A FX version of the DisplayCanvas that renders to a
 * FX ImageView and allow interaction
 */
public class DisplayCanvasFX implements
	DisplayInterface
{
	private final ImageView baseCanvas_ = new ImageView();
	
	private final RedrawHandler redrawHandler_;
	private final TaskInterface redrawTask_;
	
	public DisplayCanvasFX (final FXElement targetLocation,
		final ImageBuilder imageBuilder,
		final ThreadPool threads)
	{	
		// The handler gets the view so it can show a new image whenever its OutputHandlerFX is
		// replaced.
		redrawHandler_ = new RedrawHandler(imageBuilder, baseCanvas_, this);
				
		targetLocation.setAsGeneralNode(baseCanvas_);
		
		// Starts the conversion loop in run; it keeps running for the life of the pool task.
		redrawTask_ = threads.doTask(redrawHandler_);
	}
	
	public void setImageBuilder (final ImageBuilder imageBuilder)
	{
		redrawHandler_.setImageBuilder(imageBuilder);
	}
	
	/**
	 * Set if the display will respond to requestFocus() calls. If yes then a key listener
	 * can be added, else it will ignore requestFocus() calls (default anyway) and the
	 * parent will need to be use the key's listener or something to capture keys.
	 * @param isTraversable
	 */
	public void setFocusTraversableFX (final boolean isTraversable)
	{
		baseCanvas_.setFocusTraversable(isTraversable);
	}
	
	public void updateDisplay (final int [] displayData, final int width,
		final int height)
	{		
		redrawHandler_.doUpdate(displayData, width, height);
	}
	
	/* -------------------------------------------------- */
	
	private final static class RedrawHandler
		implements XRunnable
	{
		/**
		 * Replaced by whatever switchImageBuilder or updateImageData returns; each replacement may
		 * carry a different image, which is why the view is reset after each one.
		 */
		private OutputHandlerFX handler_;
		
		/**
		 * main_ holds a frame ready for the loop, or null once taken; offside_ is written by the
		 * next doUpdate; store_ is the spare that rotates back into offside_.
		 */
		private DisplayBuffer main_ = null;
		private DisplayBuffer offside_;
		private DisplayBuffer store_;

		private final DisplayCanvasFX parent_;
		/**
		 * True when offside_ holds a frame newer than main_.
		 */
		private boolean offsideHasFreshData_ = false;

		private final Object bufferLock_ = new Object();
		private final Object renderLock_ = new Object();
		private final ImageView imageNode_;
		
		public RedrawHandler (final ImageBuilder imageBuilder, final ImageView imageNode,
			final DisplayCanvasFX parent)
		{
			imageNode_ = imageNode;
			
			handler_ = new OutputHandlerFX(imageBuilder);
			// The view shows the handler's image from the start, before any frame arrives.
			imageNode_.setImage( handler_.getBaseImage() );
			
			parent_ = parent;
			store_ = new DisplayBuffer();
			offside_ = new DisplayBuffer();	
		}
		
		public void setImageBuilder (final ImageBuilder imageBuilder)
		{		
			synchronized (renderLock_)
			{
				handler_ = handler_.switchImageBuilder(imageBuilder);
				// The new handler owns a new image, so the view must be pointed at it or it would
				// keep showing the old one.
				imageNode_.setImage( handler_.getBaseImage() );
			}
		}

		/**
		 * Trace from main_ null, offside_ A, store_ B: the first call fills A and moves it to
		 * main_; a second call before the loop wakes fills B and sets the flag, so the loop takes
		 * B and A becomes store_.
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
				// A notify sent while the loop is not waiting is not kept; the 1000 ms wait
				// timeout bounds the delay.
				bufferLock_.notify();
			}
		}
		
		/**
		 * Waits up to one second, then returns offside_ if flagged, else main_, else null.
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
					// The skipped older frame becomes the spare for the next doUpdate that finds
					// main_ null.
					store_ = main_;
					main_ = null;
					
					offsideHasFreshData_ = false;
					
					return offside_;
				}
				else
				if (main_ != null)
				{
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
						// updateImageData may return a new handler with its own image when the
						// frame size needs adjusting.
						handler_ = toDisplay.updateImageData(handler_);
						// Re-set every frame so a handler replaced here is shown at once.
						imageNode_.setImage( handler_.getBaseImage() );
					}
				}
			}
		}
	}
	
	/**
	 * Private copy of one frame; synchronized methods keep copying in and converting out from
	 * overlapping.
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
			// Reallocates only when the incoming length differs from the held array.
			if (bufferData_ == null || data.length != bufferData_.length)
			{
				bufferData_ = new int[data.length];
			}
			
			System.arraycopy(data, 0, bufferData_, 0, data.length);
			
			width_ = width;
			height_ = height;
		}
		
		public synchronized OutputHandlerFX updateImageData (final OutputHandlerFX base)
		{
			return base.updateImageData(bufferData_, width_, height_);
		}
	}

	/**
	 * Each setter returns this, so handler setup can be chained.
	 */
	public DisplayCanvasFX setOnKeyPressedFX (final EventHandler<KeyEvent> eventHandler)
	{
		baseCanvas_.setOnKeyPressed(eventHandler);
		
		return this;
	}

	public DisplayCanvasFX setOnKeyReleasedFX (final EventHandler<KeyEvent> eventHandler)
	{
		baseCanvas_.setOnKeyReleased(eventHandler);
		
		return this;
	}

	public DisplayCanvasFX setOnMousePressedFX (final EventHandler<MouseEvent> eh)
	{
		baseCanvas_.setOnMousePressed(eh);
		
		return this;
	}
	
	/**
	 * The view only takes focus if setFocusTraversableFX(true) was called.
	 */
	public DisplayCanvasFX requestFocusFX ()
	{
		baseCanvas_.requestFocus();
		
		return this;
	}
}
