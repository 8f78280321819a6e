package org.syrabex.glitter.walnut.event.listeners;

/** Event that occurs when the primary image for a background/stage is changed. */
public interface BackgroundUseEventSource
{

}
