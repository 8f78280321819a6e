/*
 * Declares callbacks for the frame selection changing, which also passes the anchor frame, or
 * being cleared; each returns a ListenerOption.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.glitter.project.FrameData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FrameSelectionListener
{

    public ListenerOption selectionChangedFX(FrameData anchorFrame, FrameSelectionEventSource event);

    public ListenerOption selectionClearedFX(FrameSelectionEventSource event);

}
