/*
 * Deprecated abstract type that joins both event-source interfaces with BitmapCanvasManagerI and
 * declares no members of its own.
 */
package org.syrabex.gamecom.gui.imageedit2;

import org.syrabex.gamecom.listeners.JCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasEventSource;

@Deprecated
public abstract class JCanvasToFXCanvas implements PixelCanvasEventSource, JCanvasEventSource, BitmapCanvasManagerI {
}
