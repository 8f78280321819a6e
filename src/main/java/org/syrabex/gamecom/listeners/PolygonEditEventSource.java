/*
 * Empty marker type passed as the source of polygon edit callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface PolygonEditEventSource { }
