/*
 * Owns one unmanaged Rectangle that fills the drawing area with a two-colour checkered pattern.
 * Handler registrations for mouse, drag-exit and scroll events go straight to that rectangle. The
 * static create method builds the rectangle, attaches it to an FXElement and wraps it. Callers
 * then size it with alterSizeFX, since the layout never does, and detach handlers with
 * disengageAnyListenersToView when switching tools.
 */
package org.syrabex.gamecom.gui.imageedit2.support;

import java.nio.IntBuffer;

import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.image.PixelFormat;
import javafx.scene.input.MouseDragEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.shape.Rectangle;

import onion.fx.FXElement;
import onion.fx.support.FXUtil;

import org.syrabex.solar.thread.ThreadPool;

/**
 * Background node of the drawing area, filled with a checkered pattern. 
 * User mouse events on it are passed on to whichever handlers are registered 
 * through this class.
 */
public class BackgroundImageTool
{
	/**
	 * Opaque ARGB grey for one set of checker squares; the alpha byte is 0xff, so the pattern
	 * fully covers whatever lies behind it.
	 */
	private int backgroundColourOne_ 
			= 0xffa0a0a0;
	private int backgroundColourTwo_ 
			= 0xff808080;

	private int backgroundBoxShift_ = 2;

	private final PixelFormat<IntBuffer> FX_FORMAT =
		PixelFormat.getIntArgbInstance();

	private final Rectangle backgroundImageView_;

	private final ThreadPool threads_;

	public BackgroundImageTool(Rectangle firstView, ThreadPool threads)
	{
		backgroundImageView_ = firstView;
		// Unmanaged, so the parent layout neither sizes nor positions the rectangle; alterSizeFX
		// is the only place its bounds are set.
		firstView.setManaged(false);
		threads_ = threads;
		int BACKGROUND_BOX_SHIFT = 2;

		firstView.setFill(FXUtil.createBackgroundImagePattern(BACKGROUND_BOX_SHIFT, 
				backgroundColourOne_, 
				backgroundColourTwo_));
		
	}
	/**
	 * Registers the new rectangle with the pane before wrapping it, so the returned tool's view is
	 * already attached to freepane.
	 */
	public static final BackgroundImageTool create(FXElement freepane, ThreadPool threads)
	{
		Rectangle firstView = new Rectangle();
		freepane.setAsGeneralNode(firstView);
		return new BackgroundImageTool(firstView, threads);
	}
	
	public void alterSizeFX(int width, int height)
	{
		FXUtil.setBounds(backgroundImageView_, 0.d, 0.d, width, height);
	}
	/**
	 * Clears the clicked, dragged, exited, moved, pressed and released handlers; handlers set
	 * through setOnMouseDragExited and setOnScroll stay attached.
	 */
	public void disengageAnyListenersToView()
	{
		backgroundImageView_.setOnMouseClicked((EventHandler<? super MouseEvent>) null);
		backgroundImageView_.setOnMouseDragged((EventHandler<? super MouseEvent>) null);
		backgroundImageView_.setOnMouseExited((EventHandler<? super MouseEvent>) null);
		backgroundImageView_.setOnMouseMoved((EventHandler<? super MouseEvent>) null);
		backgroundImageView_.setOnMousePressed((EventHandler<? super MouseEvent>) null);
		backgroundImageView_.setOnMouseReleased((EventHandler<? super MouseEvent>) null);
	}
	public void setOnMouseDragged(EventHandler<? super MouseEvent> value)
	{
		backgroundImageView_.setOnMouseDragged(value);
	}
	public void setOnMousePressed(EventHandler<? super MouseEvent> value)
	{
		backgroundImageView_.setOnMousePressed(value);
	}
	public void setOnMouseReleased(EventHandler<? super MouseEvent> value)
	{
		backgroundImageView_.setOnMouseReleased(value);
	}
	public void setOnMouseDragExited(EventHandler<? super MouseDragEvent> value)
	{
		backgroundImageView_.setOnMouseDragExited(value);
	}
	public void setCursor(Cursor value)
	{
		backgroundImageView_.setCursor(value);
	}
	public void setOnMouseMoved(EventHandler<? super MouseEvent> value)
	{
		backgroundImageView_.setOnMouseMoved(value);
	}
	public void setOnScroll(EventHandler<? super ScrollEvent> value)
	{
		backgroundImageView_.setOnScroll(value);
	}
}
