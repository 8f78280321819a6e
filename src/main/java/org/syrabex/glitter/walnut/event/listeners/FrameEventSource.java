package org.syrabex.glitter.walnut.event.listeners;

/** Event that occurs when a frame's name or image type is changed. */
public interface FrameEventSource
{

}
