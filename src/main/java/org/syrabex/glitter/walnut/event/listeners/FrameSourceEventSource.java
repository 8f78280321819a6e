package org.syrabex.glitter.walnut.event.listeners;

/** Event that occurs when frames are added to or removed from the project. */
public interface FrameSourceEventSource
{

}
