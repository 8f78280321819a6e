/*
 * Wraps a DisplayCanvasFX as the emulator's screen and keyboard input. The canvas draws with a PAL
 * two-times-scale image builder made from the given VDUDetails. Its JavaFX key listeners pass each
 * key's code and shift state to an EmuKeyHandlerFXI; a handler returning true consumes the event,
 * while false lets it propagate. Clicking the canvas takes keyboard focus, and getDisplayInterface
 * exposes the same canvas for drawing.
 */
package flappy.application;

import emu.display.ImageBuilder;
import emu.display.PALTwoTimesScaleImageBuilder;
import emu.display.SimpleOneToOneImageBuilder;
import emu.display.SimpleTwoTimesScaleImageBuilder;
import emu.display.VDUDetails;
import emu.graphics.DisplayCanvasFX;
import emu.graphics.DisplayInterface;
import emu.graphics.EmuInteractionCallback;
import emu.graphics.EmuKeyHandlerFXI;

import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

import onion.fx.FXElement;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.thread.ThreadPool;

public class EmuPanelFX
	{
		private final DisplayCanvasFX displayCanvas_;
		
		private final VDUDetails vduDetails_;
		
		public EmuPanelFX(final EmuKeyHandlerFXI keyHandler, final FXElement target, VDUDetails vduDetails, ThreadPool threads)
		{
			// This must be assigned before the canvas is built, because createPALTwoTimesIB reads
			// it on the next line.
			vduDetails_ = vduDetails;
			displayCanvas_ = new DisplayCanvasFX(target, createPALTwoTimesIB(), threads);
			
			// This lets the canvas take part in keyboard focus traversal, so key events can be
			// delivered to it.
			displayCanvas_.setFocusTraversableFX(true);
			displayCanvas_.setOnKeyPressedFX(new EventHandler<KeyEvent>()
				{
					@Override
					public void handle(KeyEvent event)
					{
						Debug.println("Key pressed:", event);
						// Consuming stops the event from reaching other handlers. Keys the handler
						// does not claim are only logged and left to propagate.
						if (keyHandler.keyPressed(event.getCode(), event.isShiftDown()))
							event.consume();
						else
							Debug.println("Not consuming event:", event);
					}
				});
			
			displayCanvas_.setOnKeyReleasedFX(new EventHandler<KeyEvent>()
				{
					@Override
					public void handle(KeyEvent event)
					{
						if (keyHandler.keyReleased(event.getCode(), event.isShiftDown()))
							event.consume();
						else
							Debug.println("Not consuming release event:", event);
					}
				});

			displayCanvas_.setOnMousePressedFX(event ->
				{
					Debug.println("PRESSED C64");
					// Clicking the display gives it keyboard focus, so keys typed afterwards go to
					// the key handler above rather than to another control.
					displayCanvas_.requestFocusFX();
					event.consume();
				});
		}
		
		private final PALTwoTimesScaleImageBuilder createPALTwoTimesIB()
		{
			// This is the builder the canvas starts with; both 0.7 arguments are passed to it
			// unchanged.
			return new PALTwoTimesScaleImageBuilder(vduDetails_, 0.7, 0.7);
		}
		private final ImageBuilder createSimpleTwoTimesIB()
		{
			return new SimpleTwoTimesScaleImageBuilder(vduDetails_);
		}
		private final ImageBuilder createSimpleOneToOneIB()
		{
			return new SimpleOneToOneImageBuilder(vduDetails_);
		}
		
		private final void setViewImageBuilder(ImageBuilder builder)
		{
			displayCanvas_.setImageBuilder(builder);
		}
		
		private static final int loadC64File(EmuInteractionCallback callback, int[] file, boolean autorun)
		{
			if (file.length > 2)
			{
				int fileLocation = file[1] * 256 + file[0];
				Debug.println("File address:", fileLocation);
				callback.loadPRGRequested(file, 2, fileLocation, autorun);
				return fileLocation + file.length - 2;
			}
			else
				return -1;
		}
		
		/**
		 * Returns the canvas itself, so whatever draws through this interface updates the same
		 * node that receives the key events.
		 */
		public DisplayInterface getDisplayInterface()
		{
			return displayCanvas_;
		}
	}
