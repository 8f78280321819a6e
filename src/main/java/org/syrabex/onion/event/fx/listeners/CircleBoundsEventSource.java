package org.syrabex.onion.event.fx.listeners;

/**
 * Empty marker type that identifies the sender in CircleBoundsListener callbacks.
 */
public interface CircleBoundsEventSource
{
}
