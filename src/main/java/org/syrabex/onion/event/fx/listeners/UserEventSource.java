package org.syrabex.onion.event.fx.listeners;

/**
 * Empty marker type that identifies the sender in UserListener callbacks.
 */
public interface UserEventSource
{
}
