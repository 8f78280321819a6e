/*
 * Declares callbacks for a frame's name or image type changing, each returning a ListenerOption.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FrameListener
{

    public ListenerOption frameNameChanged(FrameEventSource event);

    public ListenerOption frameImageTypeChanged(FrameEventSource event);

}
