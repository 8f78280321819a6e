/*
 * Declares a single callback, frameImageUpdated, that takes a GImageEventSource and returns a
 * ListenerOption.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GImageListener
{

    public ListenerOption frameImageUpdated(GImageEventSource event);

}
