/*
 * Empty marker type that identifies the sender in AdjusterListener callbacks.
 */
package org.syrabex.onion.event.fx.listeners;

public interface AdjusterEventSource
{
}
