/*
 * Empty marker type passed as the source of envelope editor callbacks.
 */
package org.syrabex.gamecom.listeners;

public interface EnvelopeEditorEventSource { }
