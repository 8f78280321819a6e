/*
 * Declares a single callback for a primary image change, which returns a ListenerOption.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface BackgroundUseListener
{

    public ListenerOption primaryImageChanged(BackgroundUseEventSource event);

}
