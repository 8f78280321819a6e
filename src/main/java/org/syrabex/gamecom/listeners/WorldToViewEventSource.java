/*
 * Empty marker type passed as the source of mapping change callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface WorldToViewEventSource { }
