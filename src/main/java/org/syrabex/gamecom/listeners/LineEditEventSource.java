/*
 * Empty marker type passed as the source of line edit callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface LineEditEventSource { }
