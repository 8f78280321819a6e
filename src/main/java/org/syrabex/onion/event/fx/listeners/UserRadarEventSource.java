package org.syrabex.onion.event.fx.listeners;

/**
 * Empty marker type that identifies the sender in UserRadarListener callbacks.
 */
public interface UserRadarEventSource
{
}
