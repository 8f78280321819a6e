package org.syrabex.onion.event.fx.listeners;

/**
 * Empty marker type that identifies the sender in GeneralRectListener callbacks.
 */
public interface GeneralRectEventSource
{
}
