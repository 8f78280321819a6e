/*
 * Declares callbacks for frames being added or removed, and for the current primary frame's image
 * or data changing. The latter two receive a FrameUpdaterEventSource instead.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FrameSourceListener
{

    public ListenerOption framesAddedOrRemoved(FrameSourceEventSource event);

    public ListenerOption currentPrimaryFrameImageChanged(FrameUpdaterEventSource event);

    public ListenerOption currentPrimaryFrameDataChanged(FrameUpdaterEventSource event);

}
