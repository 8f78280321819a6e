/*
 * Empty marker type passed as the source of rectangle edit callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface RectangleEditEventSource { }
