/*
 * Declares a single callback, setToApp, that takes a GSExSpaceEventSource and returns a
 * ListenerOption.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GSExSpaceListener
{

    public ListenerOption setToApp(GSExSpaceEventSource event);

}
