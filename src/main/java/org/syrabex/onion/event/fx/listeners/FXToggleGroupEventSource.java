package org.syrabex.onion.event.fx.listeners;

/**
 * Empty marker type that identifies the sender of toggle group events.
 */
public interface FXToggleGroupEventSource
{
}
