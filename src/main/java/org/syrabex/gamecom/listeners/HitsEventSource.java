/*
 * Empty marker type passed as the source of hit change callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface HitsEventSource { }
