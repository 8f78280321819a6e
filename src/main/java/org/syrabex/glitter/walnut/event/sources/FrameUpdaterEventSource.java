/*
 * An empty marker type, given as the event to FrameSourceListener's two current-primary-frame
 * callbacks.
 */
package org.syrabex.glitter.walnut.event.sources;

public interface FrameUpdaterEventSource
{

}
