package org.syrabex.glitter.walnut.event.listeners;

/** Event that occurs when the frame selection is changed or cleared. */
public interface FrameSelectionEventSource
{

}
