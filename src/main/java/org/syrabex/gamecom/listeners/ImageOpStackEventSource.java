/*
 * Empty marker type passed as the source of operation stack callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface ImageOpStackEventSource { }
