/*
 * Empty marker type passed as the source of JCanvas callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface JCanvasEventSource { }
