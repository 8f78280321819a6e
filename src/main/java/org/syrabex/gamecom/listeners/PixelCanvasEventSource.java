/*
 * Empty marker type passed as the source of pixel canvas callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface PixelCanvasEventSource { }
