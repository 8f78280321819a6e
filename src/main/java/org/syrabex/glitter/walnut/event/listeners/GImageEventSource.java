package org.syrabex.glitter.walnut.event.listeners;

/** When a graphic is updated. */
public interface GImageEventSource
{

}
