/*
 * Empty marker type passed as the source of lookup colour callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface LookupColourEventSource { }
